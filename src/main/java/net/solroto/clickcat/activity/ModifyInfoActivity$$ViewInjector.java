/*
 * Binds the views of the profile-editing screen onto a ModifyInfoActivity and wires its clicks.
 * inject looks up each id in the given source through the ButterKnife finder and casts the view
 * into the matching target field. For the eight clickable ids it also attaches a listener that
 * forwards to target.onViewClicked, which switches on the view id. reset later clears the twelve
 * view fields that inject set.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class ModifyInfoActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. Each findRequiredView call fails
   * when its id is missing from source and uses the quoted field or method text as the
   * description, so a layout lacking any of these ids stops injection at that point.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.ModifyInfoActivity target, Object source) {
    // view is reused for each lookup so the same reference can be cast into a field and also given
    // a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'mNextImg'");
    target.mNextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name_Tv, "field 'mNameTv'");
    target.mNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sex_Tv, "field 'mSexTv'");
    target.mSexTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.location_Tv, "field 'mLocationTv'");
    target.mLocationTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (SimpleDraweeView) view;
    // next_tv is both stored and clickable; its click reaches onViewClicked, which starts the
    // profile commit.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Display-only fields are cast straight from the lookup because they take no listener.
    target.textSchool = (TextView) finder.findRequiredView(source, R.id.text_school, "field 'textSchool'");
    view = finder.findRequiredView(source, R.id.re_school, "field 'reSchool' and method 'onViewClicked'");
    target.reSchool = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvWork = (TextView) finder.findRequiredView(source, R.id.tv_work, "field 'tvWork'");
    view = finder.findRequiredView(source, R.id.re_work, "field 'reWork' and method 'onViewClicked'");
    target.reWork = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvIntro = (TextView) finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.re_intro, "field 'reIntro' and method 'onViewClicked'");
    target.reIntro = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The four row containers from here on get click listeners but no field, so reset has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.head_Rl, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex_Rl, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location_Rl, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.name_Rl, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only nulls the field references; the click listeners set in inject stay on the views and still
   * hold target.
   */
  public static void reset(net.solroto.clickcat.activity.ModifyInfoActivity target) {
    target.mNextImg = null;
    target.mNameTv = null;
    target.mSexTv = null;
    target.mLocationTv = null;
    target.mHeadImg = null;
    target.mNextTv = null;
    target.textSchool = null;
    target.reSchool = null;
    target.tvWork = null;
    target.reWork = null;
    target.tvIntro = null;
    target.reIntro = null;
  }
}

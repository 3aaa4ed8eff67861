/*
 * Binds the five category images and five category labels of a CategoryActivity and attaches a
 * click listener to each of the five row views re_photo, re_sport, re_art, re_food and
 * re_Parenting. Every listener passes the tapped view to the same onViewClicked, which tells the
 * rows apart by view id. reset clears the ten view fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class CategoryActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with a message naming the field or method when its id is missing
   * from source, so the layout must contain all fifteen views.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.CategoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_photo, "field 'mImgPhoto'");
    target.mImgPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_sport, "field 'mImgSport'");
    target.mImgSport = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_art, "field 'mImgArt'");
    target.mImgArt = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_food, "field 'mImgFood'");
    target.mImgFood = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_Parenting, "field 'mImgParenting'");
    target.mImgParenting = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto'");
    target.mTvPhoto = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sport, "field 'mTvSport'");
    target.mTvSport = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_art, "field 'mTvArt'");
    target.mTvArt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_food, "field 'mTvFood'");
    target.mTvFood = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_Parenting, "field 'mTvParenting'");
    target.mTvParenting = (TextView) view;
    // The row views are not stored in fields; they are looked up only so they can receive a
    // listener.
    view = finder.findRequiredView(source, R.id.re_photo, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // p0 is the row that was tapped, so its id selects the branch in onViewClicked.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_sport, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_art, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_food, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_Parenting, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the ten field references are dropped; the listeners on the five rows stay attached.
   */
  public static void reset(net.solroto.clickcat.activity.CategoryActivity target) {
    target.mImgPhoto = null;
    target.mImgSport = null;
    target.mImgArt = null;
    target.mImgFood = null;
    target.mImgParenting = null;
    target.mTvPhoto = null;
    target.mTvSport = null;
    target.mTvArt = null;
    target.mTvFood = null;
    target.mTvParenting = null;
  }
}

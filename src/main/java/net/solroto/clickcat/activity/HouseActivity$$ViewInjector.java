/*
 * Binds HouseActivity's views by resource ID. The title and the four count TextViews are stored in
 * the activity's fields. Each of the ten button views gets its own click listener, and every
 * listener forwards the clicked view to target.onViewClicked, which tells the buttons apart by ID.
 * inject must run after the layout is set, because every lookup searches the view hierarchy
 * reachable from source. reset clears only the five stored fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class HouseActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error if the ID is not in the hierarchy, and the quoted string
   * names the field or method in that error. target is final so the anonymous listeners below can
   * capture it.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.HouseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.title_tv, "field 'mTitleTv'");
    // The cast assumes the element with id title_tv is a TextView; any other view type throws a
    // ClassCastException here, during injection.
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_numPerson, "field 'mTvNumPerson'");
    target.mTvNumPerson = (TextView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_numBedroom, "field 'mTvNumBedroom'");
    target.mTvNumBedroom = (TextView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_numToilet, "field 'mTvNumToilet'");
    target.mTvNumToilet = (TextView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_num_bed, "field 'mTvNumBed'");
    target.mTvNumBed = (TextView) view;
    // From here on the found views are not stored; they only receive listeners. There are ten in
    // all, so a new button needs both a listener here and a matching case in onViewClicked's
    // switch, or its click falls through doing nothing.
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          // The view itself is passed on so onViewClicked can switch on its getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_reducePerson, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_plusReduce, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_reduceBedroomNum, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_plusBedroomNum, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_reduceToilet, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_plusToilet, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_reduceBed, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.lin_plusBed, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the injected fields are set to null; the listeners stay on the views, since the views
   * themselves are not touched.
   */
  public static void reset(net.solroto.clickcat.activity.HouseActivity target) {
    target.mTitleTv = null;
    target.mTvNumPerson = null;
    target.mTvNumBedroom = null;
    target.mTvNumToilet = null;
    target.mTvNumBed = null;
  }
}

/*
 * Binds RealNameTwoActivity's views. It stores the front and back image views on the target. It
 * gives those two images, the look link and the commit button one listener each, and every
 * listener calls the target's onViewClicked with the tapped view. The target tells the taps apart
 * by view id.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class RealNameTwoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.RealNameTwoActivity target, Object source) {
    View view;
    // The front and back images are both kept as fields and made clickable. This is because the
    // activity later shows the chosen picture in the same view that was tapped.
    view = finder.findRequiredView(source, R.id.img_positive, "field 'mImgPositive' and method 'onViewClicked'");
    target.mImgPositive = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_otherside, "field 'mImgOtherside' and method 'onViewClicked'");
    target.mImgOtherside = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The look and commit views are only given a click listener and are not stored on the target.
    view = finder.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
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
   * Nulls the two image fields only. Listeners set on the four views are not removed.
   */
  public static void reset(net.solroto.clickcat.activity.RealNameTwoActivity target) {
    target.mImgPositive = null;
    target.mImgOtherside = null;
  }
}

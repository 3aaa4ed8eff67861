/*
 * Binds HouseOwnerActivity's seven views by resource ID: the background image, the Fresco
 * SimpleDraweeView avatar, the name, the library RatingBar, and the school, work and introduction
 * texts. Each view is cast to its field type, and reset sets all seven back to null. No click
 * listeners are attached.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.applibrary.wight.RatingBar;
import net.solroto.clickcat.R;

public class HouseOwnerActivity$$ViewInjector {
  /**
   * Each lookup throws if its ID is absent, naming the field from the quoted string, so all seven
   * IDs must exist in activity_house_owner.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.HouseOwnerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = (ImageView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.sdv_head, "field 'mSdvHead'");
    target.mSdvHead = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.rb_ratingBar, "field 'mRbRatingBar'");
    // The cast is to net.solroto.applibrary.wight.RatingBar, not android.widget.RatingBar, so the
    // layout must use that class.
    target.mRbRatingBar = (net.solroto.applibrary.wight.RatingBar) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = (TextView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_work, "field 'mTvWork'");
    target.mTvWork = (TextView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = (TextView) view;
  }

  public static void reset(net.solroto.clickcat.activity.HouseOwnerActivity target) {
    target.mIvBg = null;
    target.mSdvHead = null;
    target.mTvName = null;
    target.mRbRatingBar = null;
    target.mTvSchool = null;
    target.mTvWork = null;
    target.tvIntroduction = null;
  }
}

/*
 * Binds the views of the detail screen to the fields of a LookActivityDetailActivity and wires its
 * clickable views to the activity's single onClick method. For each id, inject looks the view up
 * through the finder, casts it to the field's type, stores it on the target and, for clickable
 * ids, adds a listener that forwards the click. The layout must already be inflated before inject
 * runs, and every listed id must be present in it. reset undoes the field assignments by setting
 * each one back to null.
 */
package net.solroto.clickcat.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

import net.solroto.clickcat.R;

public class LookActivityDetailActivity$$ViewInjector {
  /**
   * The finder searches source for each id. When the activity calls ButterKnife.inject(this),
   * source is the activity itself. The single local view is reused for every lookup, so each
   * listener is attached right after its own lookup and before view is reassigned.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.LookActivityDetailActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is not found. The quoted description, which names the
    // field and any bound method, is used in that error message.
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'mCustomViewPager'");
    // The cast throws ClassCastException if the layout declares this id on a view of a different
    // type.
    target.mCustomViewPager = (Banner) view;
    view = finder.findRequiredView(source, R.id.tv_banner_price, "field 'mTvBannerPrice'");
    target.mTvBannerPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'mSdvHead'");
    target.mSdvHead = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.lin_user, "field 'mLinUser' and method 'onClick'");
    target.mLinUser = (LinearLayout) view;
    // The anonymous listener captures target, which is why the parameter is declared final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Every listener forwards to the same target.onClick, and the activity tells the sources
          // apart by view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_least_persons, "field 'mTvLeastPersons'");
    target.mTvLeastPersons = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'mTvIntroduction'");
    target.mTvIntroduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.mv_location, "field 'mMvLocation'");
    target.mMvLocation = (TextureMapView) view;
    view = finder.findRequiredView(source, R.id.lin_location, "field 'mLinLocation' and method 'onClick'");
    target.mLinLocation = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tdzc, "field 'mTvTdzc' and method 'onClick'");
    // The view is cast to LinearLayout to match the field's declared type, so the layout must put
    // tv_tdzc on a LinearLayout.
    target.mTvTdzc = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_ewfy, "field 'mLinEwfy' and method 'onClick'");
    target.mLinEwfy = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_history, "field 'mRvHistory'");
    target.mRvHistory = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sv_root, "field 'mSvRoot'");
    target.mSvRoot = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onClick'");
    target.mIvCollect = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field name differs from the id here: rl_head_name fills mRlHeadTitle, and the
    // description string uses the field name.
    view = finder.findRequiredView(source, R.id.rl_head_name, "field 'mRlHeadTitle'");
    target.mRlHeadTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lin_customer_service, "field 'mLinCustomerService' and method 'onClick'");
    target.mLinCustomerService = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_call, "field 'mLinCall' and method 'onClick'");
    target.mLinCall = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener is attached to this view, since it is not among the activity's @OnClick ids.
    view = finder.findRequiredView(source, R.id.lin_boom, "field 'mLinBoom'");
    target.mLinBoom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_book, "field 'mLinBook' and method 'onClick'");
    target.mLinBook = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Clears the same fields inject set, in the same order. The click listeners stay attached to the
   * views themselves.
   */
  public static void reset(net.solroto.clickcat.activity.LookActivityDetailActivity target) {
    target.mCustomViewPager = null;
    target.mTvBannerPrice = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mSdvHead = null;
    target.mLinUser = null;
    target.mTvLeastPersons = null;
    target.mTvIntroduction = null;
    target.mMvLocation = null;
    target.mLinLocation = null;
    target.mTvTdzc = null;
    target.mLinEwfy = null;
    target.mRvHistory = null;
    target.mSvRoot = null;
    target.mBackImg = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mRlHeadTitle = null;
    target.mLinCustomerService = null;
    target.mLinCall = null;
    target.mLinBoom = null;
    target.mTvPrice = null;
    target.mLinBook = null;
  }
}

/*
 * Connects HotelDetailActivity's view fields and click handling to a layout that is already
 * inflated. inject looks up each id in source through the ButterKnife Finder, casts the view to
 * the field's type and stores it on target. For twelve ids it also installs a listener that
 * forwards the click to target.onClick, which then dispatches on the view's id. Four of those ids
 * (lin_ewfy, lin_customer_service, lin_call, lin_book) get only the listener and no field. reset
 * sets back to null every field that inject assigned, but leaves the listeners on the views.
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

import net.solroto.applibrary.wight.RatingBar;
import net.solroto.clickcat.R;
import net.solroto.clickcat.view.AttentionView;

/**
 * Holds only static methods that write the activity's fields directly, so those fields must stay
 * visible to this package (not private) for the assignments to compile.
 */
public class HotelDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with an exception carrying the quoted
   * description when source has no view with that id. Every id listed here must therefore exist in
   * the layout, and each cast requires the declared view class there, or a ClassCastException is
   * thrown. target is final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.HotelDetailActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.customViewPager, "field 'mCustomViewPager'");
    target.mCustomViewPager = (Banner) view;
    view = finder.findRequiredView(source, R.id.tv_banner_price, "field 'mTvBannerPrice'");
    target.mTvBannerPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'mSdvHead'");
    target.mSdvHead = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_least_days, "field 'mTvLeastDays'");
    target.mTvLeastDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'mTvIntroduction'");
    target.mTvIntroduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_fwss, "field 'mRvFwss'");
    target.mRvFwss = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv_history, "field 'mRvHistory'");
    target.mRvHistory = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.sv_root, "field 'mSvRoot'");
    target.mSvRoot = (NestedScrollView) view;
    // The field name does not follow the id here (rl_head_name becomes mRlHeadTitle, and later
    // tv_name_center becomes tvTitleCenter), so a search by either name finds only one side.
    view = finder.findRequiredView(source, R.id.rl_head_name, "field 'mRlHeadTitle'");
    target.mRlHeadTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = (ImageView) view;
    // From here on, a description that names both a field and 'onClick' means the same view is
    // stored and also given a forwarding listener.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onClick'");
    target.mIvCollect = (AttentionView) view;
    // The listener keeps a reference to target and passes the clicked view on unchanged, so
    // target.onClick can tell the twelve sources apart only by getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_user, "field 'mLinUser' and method 'onClick'");
    target.mLinUser = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sdv_user_head, "field 'mSdvUserHead'");
    target.mSdvUserHead = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_good_ratingBar, "field 'mRbGoodRatingBar'");
    target.mRbGoodRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_picture, "field 'mRvPicture'");
    target.mRvPicture = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mv_location, "field 'mMvLocation'");
    target.mMvLocation = (TextureMapView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_boom, "field 'mLinBoom'");
    target.mLinBoom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_comment, "field 'linComment' and method 'onClick'");
    target.linComment = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imv_1, "field 'imv1'");
    target.imv1 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.imv_2, "field 'imv2'");
    target.imv2 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.imv_3, "field 'imv3'");
    target.imv3 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.imv_4, "field 'imv4'");
    target.imv4 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.li_least_night, "field 'liLeastNight'");
    target.liLeastNight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_least_persons, "field 'tvLeastPersons'");
    target.tvLeastPersons = (TextView) view;
    view = finder.findRequiredView(source, R.id.li_least_number, "field 'liLeastNumber'");
    target.liLeastNumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_fangwusheshi, "field 'linFangwusheshi'");
    target.linFangwusheshi = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_location, "field 'linLocation' and method 'onClick'");
    target.linLocation = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // viewLine is typed as plain View, so no cast is made and any view class under view_line is
    // accepted.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    // The view with id tv_tdzc is cast to LinearLayout, so the layout must declare that id on a
    // LinearLayout or injection throws.
    view = finder.findRequiredView(source, R.id.tv_tdzc, "field 'liTdzc' and method 'onClick'");
    target.liTdzc = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_cyzyq, "field 'liCyzyq' and method 'onClick'");
    target.liCyzyq = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_house_room, "field 'liHouseRoom'");
    target.liHouseRoom = (LinearLayout) view;
    // tv_book is stored for visibility changes only; it gets no listener, and booking clicks
    // arrive through lin_book below.
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tv_book'");
    target.tv_book = (TextView) view;
    // These four ids are looked up only to attach the listener; the view is not kept, so the
    // activity has no field for it and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lin_ewfy, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_customer_service, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_call, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_book, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that inject set so the activity stops pointing at its views. The click
   * listeners installed by inject stay on those views and still hold target.
   */
  public static void reset(net.solroto.clickcat.activity.HotelDetailActivity target) {
    target.mCustomViewPager = null;
    target.mTvBannerPrice = null;
    target.mTvTitle = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mSdvHead = null;
    target.mTvName = null;
    target.mTvLeastDays = null;
    target.mTvIntroduction = null;
    target.mRvFwss = null;
    target.mRvHistory = null;
    target.mTvPrice = null;
    target.mSvRoot = null;
    target.mRlHeadTitle = null;
    target.mBackImg = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mLinUser = null;
    target.mSdvUserHead = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mRbGoodRatingBar = null;
    target.mTvContent = null;
    target.mRvPicture = null;
    // The activity's onResume and onDestroy check mMvLocation for null, so after this they skip
    // their map calls instead of throwing.
    target.mMvLocation = null;
    target.mTvAddress = null;
    target.mLinBoom = null;
    target.tvTitleCenter = null;
    target.tvMore = null;
    target.linComment = null;
    target.imv1 = null;
    target.imv2 = null;
    target.imv3 = null;
    target.imv4 = null;
    target.liLeastNight = null;
    target.tvLeastPersons = null;
    target.liLeastNumber = null;
    target.linFangwusheshi = null;
    target.linLocation = null;
    target.viewLine = null;
    target.liTdzc = null;
    target.liCyzyq = null;
    target.liHouseRoom = null;
    target.tv_book = null;
  }
}

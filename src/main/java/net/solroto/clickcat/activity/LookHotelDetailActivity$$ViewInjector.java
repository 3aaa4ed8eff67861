/*
 * Binds every view the hotel detail screen needs from the inflated layout into fields of the given
 * activity, and routes taps on eleven views to that activity's single onClick method. inject looks
 * up each id through the Finder in a fixed sequence and casts the found view to the field's
 * declared type. For clickable ids it then installs a listener that forwards the tapped view.
 * reset sets all twenty-eight view fields back to null. It does not detach the listeners, so they
 * stay on the views.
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

public class LookHotelDetailActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. source is the object the
   * Finder searches for each id. The one View local is reused for every lookup. Each cast assumes
   * the layout declares that id with a compatible widget type; if one fails, injection stops
   * part-way with the earlier fields already assigned.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.LookHotelDetailActivity target, Object source) {
    View view;
    // The quoted text names the binding being made. ButterKnife puts it in the error it raises
    // when the id is not found in source.
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'mCustomViewPager'");
    target.mCustomViewPager = (Banner) view;
    view = finder.findRequiredView(source, R.id.tv_banner_price, "field 'mTvBannerPrice'");
    target.mTvBannerPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.rl_head_name, "field 'mRlHeadTitle'");
    target.mRlHeadTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = (ImageView) view;
    // Ids that carry both a field and a click handler are assigned first and then given a
    // listener. The description names both, so a missing view reports which binding failed.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onClick'");
    target.mIvCollect = (ImageView) view;
    // Each listener is its own anonymous class, but all of them call the same target.onClick,
    // which tells the sources apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_user, "field 'mLinUser' and method 'onClick'");
    target.mLinUser = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sdv_user_head, "field 'mSdvUserHead'");
    target.mSdvUserHead = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    // RatingBar here is the app library's own widget, not android.widget.RatingBar, so the cast
    // targets that class.
    view = finder.findRequiredView(source, R.id.rb_good_ratingBar, "field 'mRbGoodRatingBar'");
    target.mRbGoodRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_picture, "field 'mRvPicture'");
    target.mRvPicture = (RecyclerView) view;
    // The map view is cast like any other view. Getting its map controller and forwarding its
    // lifecycle calls are left to the activity.
    view = finder.findRequiredView(source, R.id.mv_location, "field 'mMvLocation'");
    target.mMvLocation = (TextureMapView) view;
    view = finder.findRequiredView(source, R.id.lin_boom, "field 'mLinBoom'");
    target.mLinBoom = (LinearLayout) view;
    // From here on the ids have no field. Each view is looked up only so its click can be
    // forwarded, and the local reference is overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.lin_location, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_fangwusheshi, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_comment, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tdzc, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_ewfy, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_customer_service, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_call, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_book, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields inject assigned, in the same order. The eight listener-only ids have
   * no field, so nothing is cleared for them. Listeners already set stay attached, so a tap that
   * arrives after reset still reaches target.onClick.
   */
  public static void reset(net.solroto.clickcat.activity.LookHotelDetailActivity target) {
    target.mCustomViewPager = null;
    target.mTvBannerPrice = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mSdvHead = null;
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
    target.mMvLocation = null;
    target.mLinBoom = null;
  }
}

/*
 * Binds each view field of FilterActivity to the view found under its id in source, and routes
 * clicks on the search view to target.onClick(). reset sets those same fields back to null. Each
 * lookup uses findRequiredView, so a layout without one of these ids fails at bind time. The
 * quoted text passed with each lookup names the field or method in that failure message.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.applibrary.flowtag.FlowTagLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.view.ATDragView;

public class FilterActivity$$ViewInjector {
  /**
   * Runs in field order, so a missing id stops binding at that view. Fields before it stay set and
   * fields after it stay null. The search view is not stored in a field; only its click listener
   * is attached.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.FilterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ftl_place, "field 'mFtlPlace'");
    target.mFtlPlace = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.ftl_region, "field 'mFtlRegion'");
    target.mFtlRegion = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.at_dragView, "field 'mAtDragView'");
    target.mAtDragView = (ATDragView) view;
    view = finder.findRequiredView(source, R.id.ftl_house_type, "field 'mFtlHouseType'");
    target.mFtlHouseType = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.ftl_facilities, "field 'mFtlFacilities'");
    target.mFtlFacilities = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.ftl_nearby, "field 'mFtlNearby'");
    target.mFtlNearby = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.cb_fapiao, "field 'mCbFapiao'");
    target.mCbFapiao = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_yajing, "field 'mCbYajing'");
    target.mCbYajing = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_dingjing, "field 'mCbDingjing'");
    target.mCbDingjing = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_suding, "field 'mCbSuding'");
    target.mCbSuding = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_dangmianfu, "field 'mCbDangmianfu'");
    target.mCbDangmianfu = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) view;
    // The anonymous listener calls target.onClick() with no arguments, so the clicked view is
    // dropped.
    view = finder.findRequiredView(source, R.id.lin_search, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }
  /**
   * Clears only the twelve injected fields. The click listener set in inject stays on the search
   * view.
   */
  public static void reset(net.solroto.clickcat.activity.FilterActivity target) {
    target.mFtlPlace = null;
    target.mFtlRegion = null;
    target.mAtDragView = null;
    target.mFtlHouseType = null;
    target.mFtlFacilities = null;
    target.mFtlNearby = null;
    target.mCbFapiao = null;
    target.mCbYajing = null;
    target.mCbDingjing = null;
    target.mCbSuding = null;
    target.mCbDangmianfu = null;
    target.mTvNum = null;
  }
}

/*
 * Fills the five view fields of RecordAdapter.ViewHolder from an item_record row and can null them
 * again. Each view is found by id, cast to the field's declared type and assigned.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class RecordAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RecordAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup fails with an error naming its field if the id is absent. A different view class
    // at that id fails at the cast.
    view = finder.findRequiredView(source, R.id.account_tv, "field 'mAccountTv'");
    target.mAccountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_all, "field 'mReAll'");
    target.mReAll = (LinearLayout) view;
  }

  /**
   * Releases every reference inject stored, leaving the holder with no views.
   */
  public static void reset(RecordAdapter.ViewHolder target) {
    target.mAccountTv = null;
    target.mTvReason = null;
    target.mTvTime = null;
    target.mTvMoney = null;
    target.mReAll = null;
  }
}

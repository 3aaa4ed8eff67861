/*
 * Connects each view field of the wallet row holder to the view with the matching resource id, and
 * clears those fields again. inject asks the ButterKnife finder for each required view inside
 * source and casts it to the field's declared type. reset sets the same six fields back to null.
 * The holder constructor reaches inject through ButterKnife.inject, so these ids must match its
 * @InjectView annotations.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class WalletAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView stops binding with an error that names the quoted field when source has no
   * view with that id.
   */
  public static void inject(ButterKnife.Finder finder, final WalletAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_tv, "field 'mAccountTv'");
    target.mAccountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_all, "field 'mReAll'");
    target.mReAll = (LinearLayout) view;
  }

  /**
   * Mirrors inject field for field, so a new field needs a line in both methods.
   */
  public static void reset(WalletAdapter.ViewHolder target) {
    target.mAccountTv = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.mTvMoney = null;
    target.mReAll = null;
  }
}

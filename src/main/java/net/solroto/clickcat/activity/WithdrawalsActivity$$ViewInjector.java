/*
 * Binds WithdrawalsActivity's views and click handlers. The add-account row, the withdraw-all row
 * and the withdraw button all call the one onViewClicked, which tells them apart by view id. The
 * add-account row, the balance text and the amount field are also stored in fields. reset nulls
 * only those three fields, because the other two views are used only for their listeners.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class WithdrawalsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WithdrawalsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_add, "field 'mReAdd' and method 'onViewClicked'");
    target.mReAdd = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = (EditText) view;
    // This view only gets a listener, so its description names just the method, for the error
    // raised if the view is missing.
    view = finder.findRequiredView(source, R.id.re_all, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_Withdrawals, "method 'onViewClicked'");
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

  public static void reset(WithdrawalsActivity target) {
    target.mReAdd = null;
    target.mTvBalance = null;
    target.mTvMoney = null;
  }
}

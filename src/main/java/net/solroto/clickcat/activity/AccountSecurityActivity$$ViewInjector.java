/*
 * Binds the account security screen's views from a source, wires their clicks, and clears those
 * bindings on reset. inject looks up each id through the finder, casts the view to its field's
 * type and stores it on the target. All six clickable rows share one listener body that calls
 * target.onViewClicked, which switches on the view id. reset nulls the five stored fields only, so
 * the four rows kept only as listeners are not touched.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class AccountSecurityActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is absent from the source, and the quoted text
   * names the field or method in that failure's message. The casts must match the layout's view
   * types or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final AccountSecurityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stateQq, "field 'mTvStateQq'");
    target.mTvStateQq = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_stateWx, "field 'mTvStateWx'");
    target.mTvStateWx = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_root, "field 'lin_root'");
    target.lin_root = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.re_qq, "field 'nlinQQ' and method 'onViewClicked'");
    target.nlinQQ = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_wx, "field 'mlinWX' and method 'onViewClicked'");
    target.mlinWX = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The rows from here on get only a listener and no field, since the activity declares no field
    // for them.
    view = finder.findRequiredView(source, R.id.re_ModifyLoginPwd, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_ModifyPayPwd, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_bindingPhone, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_safetyInstructions, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(AccountSecurityActivity target) {
    target.mTvStateQq = null;
    target.mTvStateWx = null;
    target.lin_root = null;
    target.nlinQQ = null;
    target.mlinWX = null;
  }
}

/*
 * Binds the eight view fields of ResetPwdActivity from a source by resource id, and sends clicks
 * on the get-code label and the reset button to the activity's onViewClicked. inject must run
 * before the activity touches any of these fields. reset nulls all of them so the target no longer
 * holds the views. Each lookup uses findRequiredView, and its description string names the field
 * in the failure message when the id is absent from the layout.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class ResetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.ResetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_et, "field 'mAccountEt'");
    target.mAccountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.code_edt, "field 'mCodeEdt'");
    target.mCodeEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = (TextView) view;
    // The get-code label and the reset button share one handler, and the activity tells them apart
    // by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'mPwdEt'");
    target.mPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd_checkbox, "field 'mPwdCheckbox'");
    target.mPwdCheckbox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.ensurePwd_et, "field 'mEnsurePwdEt'");
    target.mEnsurePwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.ensurePwd_checkbox, "field 'mEnsurePwdCheckbox'");
    target.mEnsurePwdCheckbox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.reset_btn, "field 'mResetBtn' and method 'onViewClicked'");
    target.mResetBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every field that inject set, in the same order, so none of the views are kept after
   * unbinding.
   */
  public static void reset(net.solroto.clickcat.activity.ResetPwdActivity target) {
    target.mAccountEt = null;
    target.mCodeEdt = null;
    target.mTvGetCode = null;
    target.mPwdEt = null;
    target.mPwdCheckbox = null;
    target.mEnsurePwdEt = null;
    target.mEnsurePwdCheckbox = null;
    target.mResetBtn = null;
  }
}

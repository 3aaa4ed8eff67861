/*
 * Binds the registration screen's ten views onto the fields of RegisterNextActivity and routes
 * clicks from three of them to its onViewClicked method. inject must run after the layout is set,
 * because each lookup resolves an id inside the source; reset nulls the same fields so the
 * activity no longer holds its views.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;
import net.solroto.clickcat.utils.CustomCheckBox;

public class RegisterNextActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterNextActivity target, Object source) {
    View view;
    // Each findRequiredView call looks up one id and fails, quoting the description string, if the
    // layout lacks it, so the casts that follow assume the layout declares these exact widget
    // types.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.code_edt, "field 'mCodeEdt'");
    target.mCodeEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = (TextView) view;
    // All three listeners forward the clicked view, so onViewClicked tells the get-code text, the
    // register button and the agreement link apart by the view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'mPwdEt'");
    target.mPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd_checkbox, "field 'mPwdCheckbox'");
    target.mPwdCheckbox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.Invitation_et, "field 'mInvitationEt'");
    target.mInvitationEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CustomCheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = (TextView) view;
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

  /**
   * Clears exactly the ten fields set by inject; the click listeners are left on the views.
   */
  public static void reset(RegisterNextActivity target) {
    target.mTitleTv = null;
    target.mTvPhone = null;
    target.mCodeEdt = null;
    target.mTvGetCode = null;
    target.mPwdEt = null;
    target.mPwdCheckbox = null;
    target.mInvitationEt = null;
    target.mLoginBtn = null;
    target.mCheckBox = null;
    target.mTvAgreement = null;
  }
}

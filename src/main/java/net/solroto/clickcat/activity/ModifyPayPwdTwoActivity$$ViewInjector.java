/*
 * Binds ModifyPayPwdTwoActivity's views. inject finds each id in source through the ButterKnife
 * finder and fills the five fields. Clicks on the commit view go to the target's onViewClicked.
 * reset nulls those fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class ModifyPayPwdTwoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.ModifyPayPwdTwoActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted text names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_pwdTwo, "field 'mEdtPwdTwo'");
    target.mEdtPwdTwo = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_checkbox, "field 'mPwdCheckBox'");
    target.mPwdCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.pwd_checkbox2, "field 'mPwdCheckBox2'");
    target.mPwdCheckBox2 = (CheckBox) view;
  }

  /**
   * Only the fields are cleared; the commit listener stays on its view.
   */
  public static void reset(net.solroto.clickcat.activity.ModifyPayPwdTwoActivity target) {
    target.mEdtPwd = null;
    target.mEdtPwdTwo = null;
    target.mTvCommit = null;
    target.mPwdCheckBox = null;
    target.mPwdCheckBox2 = null;
  }
}

/*
 * Connects a LoginBindActivity to its layout: inject finds each view by id in source, casts it
 * into the matching field and routes the login button's click to onViewClicked, while reset clears
 * those fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class LoginBindActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginBindActivity target, Object source) {
    View view;
    // findRequiredView uses the quoted text to name the field or method in its error when the id
    // is missing.
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(LoginBindActivity target) {
    target.mEdtPhone = null;
    target.mEdtPwd = null;
    target.mTvName = null;
  }
}

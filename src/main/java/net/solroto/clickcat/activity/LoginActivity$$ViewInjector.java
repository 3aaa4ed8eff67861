/*
 * Binds the views of a LoginActivity's layout to its thirteen view fields and hooks the clickable
 * ones to its single click handler. inject looks each view up by id through the given Finder,
 * casts it to the field's declared type and stores it on the target. Ten of the views also get a
 * listener that forwards the clicked View to target.onViewClicked, which tells them apart by id.
 * reset undoes only the field half by nulling every field, so the activity must not use them
 * afterwards until inject runs again.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class LoginActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views, so the layout must already be set before
   * this runs. Each findRequiredView call fails if the id is absent, and the quoted text names the
   * field and method in that failure's message. A view whose class differs from the field type
   * fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.LoginActivity target, Object source) {
    View view;
    // The single View local is reused for every lookup, so each listener is attached right after
    // its own lookup and before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = (ImageView) view;
    // Every listener passes the clicked View itself, so all ten share one method, and
    // onViewClicked must switch on view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_img, "field 'mNextImg' and method 'onViewClicked'");
    target.mNextImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The account and password inputs and the checkbox get fields only, with no click listener;
    // the activity adds its own listeners to the checkbox and the password field.
    view = finder.findRequiredView(source, R.id.account_et, "field 'mAccountEt'");
    target.mAccountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.account_img, "field 'mAccountImg' and method 'onViewClicked'");
    target.mAccountImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'mPwdEt'");
    target.mPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd_checkbox, "field 'mPwdCheckBox'");
    target.mPwdCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.pwd_img2, "field 'mPwdImg2' and method 'onViewClicked'");
    target.mPwdImg2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_btn, "field 'mForgetBtn' and method 'onViewClicked'");
    target.mForgetBtn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onViewClicked'");
    target.mRegisterBtn = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_qq, "field 'mLinQq' and method 'onViewClicked'");
    target.mLinQq = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_wx, "field 'mLinWx' and method 'onViewClicked'");
    target.mLinWx = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_sina, "field 'mLinSina' and method 'onViewClicked'");
    target.mLinSina = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the field references. The click listeners set in inject stay on the views and
   * still hold the target until the views themselves are discarded.
   */
  public static void reset(net.solroto.clickcat.activity.LoginActivity target) {
    target.mBackImg = null;
    target.mNextImg = null;
    target.mAccountEt = null;
    target.mAccountImg = null;
    target.mPwdEt = null;
    target.mPwdCheckBox = null;
    target.mPwdImg2 = null;
    target.mLoginBtn = null;
    target.mForgetBtn = null;
    target.mRegisterBtn = null;
    target.mLinQq = null;
    target.mLinWx = null;
    target.mLinSina = null;
  }
}

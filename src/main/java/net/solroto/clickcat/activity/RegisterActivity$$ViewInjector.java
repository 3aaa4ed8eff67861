/*
 * Binds RegisterActivity's views. It stores the back image, the next button and the account field
 * on the target. Only the next button gets a listener, which calls onViewClicked. reset nulls all
 * three fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = (android.widget.ImageView) view;
    // The next button is both kept as a field and made clickable. This is because the activity
    // enables it and restyles it as the text changes.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.account_et, "field 'mAccountEt'");
    target.mAccountEt = (android.widget.EditText) view;
  }

  public static void reset(net.solroto.clickcat.activity.RegisterActivity target) {
    target.mBackImg = null;
    target.mNextTv = null;
    target.mAccountEt = null;
  }
}

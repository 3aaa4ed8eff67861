/*
 * Binds CheckPhoneActivity's phone input and next button to its fields and routes taps on the
 * button to onViewClicked; reset nulls both fields so the activity stops holding the views.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class CheckPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.CheckPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = (EditText) view;
    // findRequiredView throws rather than returning null when the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }
  public static void reset(net.solroto.clickcat.activity.CheckPhoneActivity target) {
    target.mEdtPhone = null;
    target.mTvNext = null;
  }
}

/*
 * Binds ModifyPayPwdActivity's views. inject finds each id in source with the ButterKnife finder
 * and fills the four fields. Clicks on the get-code and next views go to the target's
 * onViewClicked. reset nulls the fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class ModifyPayPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.ModifyPayPwdActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is not in source; the string describes the binding for that
    // error.
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'");
    target.mEdtCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields only; the click listeners remain attached to the views.
   */
  public static void reset(net.solroto.clickcat.activity.ModifyPayPwdActivity target) {
    target.mTvGetCode = null;
    target.mTvPhone = null;
    target.mEdtCode = null;
    target.mTvNext = null;
  }
}

/*
 * Binds PaymentMethodActivity's views to its fields by id and hooks the pay text and both radio
 * buttons to its click handlers, while reset nulls the same five fields. The activity calls
 * ButterKnife.inject(this) right after setContentView, so every id must already be in the inflated
 * layout.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class PaymentMethodActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.PaymentMethodActivity target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is missing, so a
    // renamed layout id breaks at start-up rather than later.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = (TextView) view;
    // The pay text goes to the no-argument onViewClicked, which starts payment with the current
    // payType.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onViewClicked'");
    target.rbAlipay = (RadioButton) view;
    // Each radio button passes the tapped view on, so the one-argument onViewClicked can tell them
    // apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx' and method 'onViewClicked'");
    target.rbWx = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(net.solroto.clickcat.activity.PaymentMethodActivity target) {
    target.titleTv = null;
    target.tvPay = null;
    target.headView = null;
    target.rbAlipay = null;
    target.rbWx = null;
  }
}

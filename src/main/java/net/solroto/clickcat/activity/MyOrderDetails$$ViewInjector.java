/*
 * Ties each view of the order details layout to its MyOrderDetails field and routes button taps
 * into that activity. ButterKnife.inject in onCreate reaches inject after setContentView, so every
 * id can be found in the inflated layout. Five of the views (pay, cancel, comment, re-order and
 * refund) also get a click listener that passes the tapped view to onViewClicked. That method then
 * dispatches on the view's id. reset clears every field so the activity stops holding the views.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class MyOrderDetails$$ViewInjector {
  /**
   * Each findRequiredView call fails when its id is missing from source, and the quoted text names
   * the field in that failure. A layout change that drops any of these ids therefore breaks the
   * screen as soon as it opens.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.MyOrderDetails target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = (TextView) view;
    // The anonymous listener keeps a reference to target, which is why the parameter is final. All
    // five click bindings here call the same method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // Assigned in one step without the shared view variable; the result is the same as for the
    // other lookups.
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_liuyan, "field 'tvLiuYan'");
    target.tvLiuYan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy'");
    target.tvPolicy = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_resident, "field 'tvResident'");
    target.tvResident = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_check_in_time, "field 'tvCheckInTime'");
    target.tvCheckInTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'");
    target.tvCreateOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_allprice, "field 'tvAllPrice'");
    target.tvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = (TextView) view;
    // Cancel, like pay, is both stored in a field and wired to onViewClicked, which tells the
    // buttons apart by view id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_re_order, "field 'tvReOrder' and method 'onViewClicked'");
    target.tvReOrder = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // A tap here reaches onViewClicked, which opens the refund reason popup for the loaded order.
    view = finder.findRequiredView(source, R.id.refund, "field 'refund' and method 'onViewClicked'");
    target.refund = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The payment and success containers below are shown or hidden by setOrderDetails according to
    // the order's small_state.
    view = finder.findRequiredView(source, R.id.ll_state_payment, "field 'llStatePayment'");
    target.llStatePayment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_state_success, "field 'llStateSuccess'");
    target.llStateSuccess = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'llRootView'");
    target.llRootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.backdrop, "field 'backdrop'");
    target.backdrop = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_refund_order_time, "field 'tvRefundOrderTime'");
    target.tvRefundOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_refund, "field 'llRefund'");
    target.llRefund = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_design, "field 'tvDesign'");
    target.tvDesign = (TextView) view;
    // The discount row and the two price views after it are filled only from intent extras in
    // init, not from the fetched order.
    view = finder.findRequiredView(source, R.id.ll_youhui, "field 'llYouHui'");
    target.llYouHui = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = (TextView) view;
    // The layout id tv_total_price is bound to a field spelled tcTotalPrice, and the quoted text
    // uses that spelling too.
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tcTotalPrice'");
    target.tcTotalPrice = (TextView) view;
  }

  /**
   * Sets every bound field back to null. Listeners already set stay attached to the views
   * themselves.
   */
  public static void reset(net.solroto.clickcat.activity.MyOrderDetails target) {
    target.titleTv = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvLiuYan = null;
    target.tvPolicy = null;
    target.tvResident = null;
    target.tvPhone = null;
    target.tvCheckInTime = null;
    target.tvOrderNo = null;
    target.tvCreateOrderTime = null;
    target.tvAllPrice = null;
    target.tvOrderState = null;
    target.tvPayPrice = null;
    target.tvCancel = null;
    target.tvComment = null;
    target.tvReOrder = null;
    target.refund = null;
    target.llStatePayment = null;
    target.llStateSuccess = null;
    target.llRootView = null;
    target.backdrop = null;
    target.tvName = null;
    target.tvRefundOrderTime = null;
    target.llRefund = null;
    target.tvDesign = null;
    target.llYouHui = null;
    target.tvPrice2 = null;
    target.tcTotalPrice = null;
  }
}

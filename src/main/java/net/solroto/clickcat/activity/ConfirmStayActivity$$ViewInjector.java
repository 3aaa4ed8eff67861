/*
 * Binds the views of ConfirmStayActivity's layout to its fields and sends their clicks to its
 * onClick method; reset clears those field references again. ButterKnife.inject(this) in the
 * activity runs inject once, after setContentView, so every id looked up here must already be in
 * the inflated layout.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class ConfirmStayActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source and fails if that id is absent; the
   * quoted text names the field or method and is used in that failure message. The view is then
   * cast to the field's declared type, so a layout widget of a different class fails with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.ConfirmStayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_photo, "field 'mSdvPhoto'");
    target.mSdvPhoto = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count_time1, "field 'mTvCountTime1'");
    target.mTvCountTime1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count_time2, "field 'mTvCountTime2'");
    target.mTvCountTime2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay'");
    target.mRbAlipay = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_weichat, "field 'mRbWeichat'");
    target.mRbWeichat = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_unionPay, "field 'mRbUnionPay'");
    target.mRbUnionPay = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_balance, "field 'mRbBalance'");
    target.mRbBalance = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_pay_way, "field 'mRgPayWay'");
    target.mRgPayWay = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.tv_num_use, "field 'mTvNumUse'");
    target.mTvNumUse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_canuse, "field 'mTvCanuse'");
    target.mTvCanuse = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'mEtRemarks'");
    target.mEtRemarks = (EditText) view;
    // tv_count_money is both stored in a field and given a click listener, so its description
    // lists both uses.
    view = finder.findRequiredView(source, R.id.tv_count_money, "field 'mTvCountMoney' and method 'onClick'");
    target.mTvCountMoney = (TextView) view;
    // Every listener in this method forwards to the one target.onClick, which tells the sources
    // apart by view id; the field is final so these anonymous classes can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_root, "field 'mLinRoot'");
    target.mLinRoot = (LinearLayout) view;
    // The ids from here to the end are bound only for clicks and stored in no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_delete_phone, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_start_time, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_yhq, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_delete_remarks, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm_pay, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the stored field references are set to null; the listeners attached in inject stay on the
   * views themselves.
   */
  public static void reset(net.solroto.clickcat.activity.ConfirmStayActivity target) {
    target.mSdvPhoto = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvCountTime1 = null;
    target.mEtPhone = null;
    target.mTvStartTime = null;
    target.mTvCountTime2 = null;
    target.mTvEndTime = null;
    target.mRbAlipay = null;
    target.mRbWeichat = null;
    target.mRbUnionPay = null;
    target.mRbBalance = null;
    target.mRgPayWay = null;
    target.mTvNumUse = null;
    target.mTvCanuse = null;
    target.mTextView2 = null;
    target.mEtRemarks = null;
    target.mTvCountMoney = null;
    target.mLinRoot = null;
  }
}

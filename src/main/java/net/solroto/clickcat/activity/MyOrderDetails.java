/*
 * Shows one order's details and lets the user pay, cancel, review, reorder or request a refund,
 * depending on the order's state. init reads the order number, discount and paid price from intent
 * extras and may mark a message as read. Then getDataForNet fetches the order; its success
 * callback stores the result in detailsData, and setOrderDetails fills the views and shows the
 * action rows that fit the state. onViewClicked and the refund popup read detailsData, so they
 * depend on that fetch having succeeded. A successful cancel fetches the order again so the shown
 * state refreshes.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.dialog.CancelOrderDialog;
import net.solroto.clickcat.entity.OrderDetails;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class MyOrderDetails extends BaseActivity {

    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.tv_pay)
    TextView tvPay;
    @InjectView(R.id.refund)
    TextView refund;
    @InjectView(R.id.ll_state_payment)
    LinearLayout llStatePayment;
    @InjectView(R.id.ll_state_success)
    LinearLayout llStateSuccess;
    @InjectView(R.id.tv_comment)
    TextView tvComment;
    @InjectView(R.id.tv_re_order)
    TextView tvReOrder;
    @InjectView(R.id.ll_root_view)
    LinearLayout llRootView;
    @InjectView(R.id.backdrop)
    SimpleDraweeView backdrop;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.tv_liuyan)
    TextView tvLiuYan;
    @InjectView(R.id.tv_policy)
    TextView tvPolicy;
    @InjectView(R.id.tv_resident)
    TextView tvResident;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_check_in_time)
    TextView tvCheckInTime;
    @InjectView(R.id.tv_order_no)
    TextView tvOrderNo;
    @InjectView(R.id.tv_create_order_time)
    TextView tvCreateOrderTime;
    @InjectView(R.id.tv_refund_order_time)
    TextView tvRefundOrderTime;
    @InjectView(R.id.ll_refund)
    LinearLayout llRefund;
    @InjectView(R.id.tv_design)
    TextView tvDesign;
    @InjectView(R.id.tv_allprice)
    TextView tvAllPrice;
    @InjectView(R.id.tv_order_state)
    TextView tvOrderState;
    @InjectView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.ll_youhui)
    LinearLayout llYouHui;
    @InjectView(R.id.tv_price2)
    TextView tvPrice2;
    @InjectView(R.id.tv_total_price)
    TextView tcTotalPrice;
    /**
     * Popup helper from PopupWindowUtils.getInstance, reassigned each time the refund popup opens;
     * the popup callbacks dismiss through this field.
     */
    private PopupWindowUtils popupWindowUtils;
    /**
     * Null until the first successful fetch, and replaced on every later fetch.
     */
    private OrderDetails detailsData;
    /**
     * Refund reason code sent with the refund request: 1 to 4, set by the radio button last tapped
     * in the popup. It starts at 1 and keeps its value between popups.
     */
    private int refundType = 1;
    /**
     * Order number from the "orderID" extra, used only to fetch details; the action handlers use
     * detailsData's own order number instead.
     */
    private String orderNo;
    /**
     * Kept as a field so the network callbacks can dismiss the dialog once the request ends.
     */
    private CancelOrderDialog cancelOrderDialog;
    /**
     * Last small_state value received; values outside 1 to 6 match no case in setOrderDetails.
     */
    private int orderState;
    /**
     * Raw strings from the "youhui" and "payPrice" extras; payPrice is shown only when a discount
     * is present.
     */
    private String yhPrice,payPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        titleTv.setText("订单详情");
        orderNo = getIntent().getStringExtra("orderID");
        yhPrice = getIntent().getStringExtra("youhui");
        payPrice = getIntent().getStringExtra("payPrice");
        // The test compares text. Only null or exactly "0.0" hides the discount row, while a value
        // such as "0" or "15.5" shows it along with both prices.
        if (yhPrice != null && !yhPrice.equals("0.0")){//有优惠
            llYouHui.setVisibility(View.VISIBLE);
            tvPrice2.setText(yhPrice);
            tcTotalPrice.setText(payPrice);
        }else{//无优惠
            llYouHui.setVisibility(View.GONE);
        }
        // An empty or absent "msgID" extra skips the mark-read request entirely.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msgID"))) {
            setMsgRead(getIntent().getStringExtra("msgID"));
        }
        getDataForNet();
    }

    private void setMsgRead(String msgID) {
        NetUtils.getInstance().setMgsRead(MyApplication.getInstance().mUser.getToken(), msgID, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // Result code 1 with an empty intent lets the caller tell, once this screen
                // returns, that the message was marked read. On failure the result is left unset.
                Intent intent = new Intent();
                MyOrderDetails.this.setResult(1, intent);
            }

            @Override
            public void onFail(boolean isConnected, int stateCode, String mssage) {

            }
        }, null);
    }

    public void getDataForNet() {
        // The wait dialog is dismissed in both callbacks, so each fetch ends with it closed.
        Tools.showDialog(this);
        NetUtils.getInstance().getOrderDetails(orderNo, MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // OrderDetails.class is passed below as the model class, which this cast relies
                // on.
                detailsData = (OrderDetails) model.getModel();
                setOrderDetails(detailsData);

            }

            @Override
            public void onFail(boolean isConnected, int stateCode, String mssage) {
                Tools.dismissWaitDialog();
                // The failure message is shown as a toast; detailsData and the views stay as they
                // were.
                ToastUtil.shortShowToast(mssage);
            }
        }, OrderDetails.class);


    }

    private void setOrderDetails(OrderDetails detailsData) {

        // Each known state sets the label and the visibility of the payment row, success row,
        // review button and refund row. The review button shows only for pending payment (1) and
        // completed (6). An unknown state leaves the label and rows unchanged.
        orderState = detailsData.getSmall_state();
        switch (orderState) {
            case 1://待付款
                tvOrderState.setText("待付款");
                llStateSuccess.setVisibility(View.GONE);
                llStatePayment.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                llRefund.setVisibility(View.GONE);

                break;
            case 2://已付款
                tvOrderState.setText("已付款");
                llStateSuccess.setVisibility(View.VISIBLE);
                llStatePayment.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llRefund.setVisibility(View.GONE);
                break;
            case 3://退款中
                tvOrderState.setText("退款中");
                llStateSuccess.setVisibility(View.GONE);
                llStatePayment.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llRefund.setVisibility(View.GONE);

                break;
            case 4://已取消
                tvOrderState.setText("已取消");
                llStateSuccess.setVisibility(View.GONE);
                llStatePayment.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llRefund.setVisibility(View.GONE);
                break;
            case 5://已退款
                tvOrderState.setText("已退款");
                llStateSuccess.setVisibility(View.GONE);
                llStatePayment.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llRefund.setVisibility(View.VISIBLE);
                // Only the refunded state shows the refund row, so only here is the refund end
                // time filled in.
                tvRefundOrderTime.setText(detailsData.getRefund_end());
                break;
            case 6://已完成
                tvOrderState.setText("已完成");
                llStateSuccess.setVisibility(View.VISIBLE);
                llStatePayment.setVisibility(View.GONE);
                tvComment.setVisibility(View.VISIBLE);
                llRefund.setVisibility(View.GONE);
                break;

        }
        // The paid price appears twice, here and in tvAllPrice, each with the ￥ prefix.
        tvPayPrice.setText("￥" + detailsData.getPay_price());

        // Glide loads the cover into the SimpleDraweeView through its ImageView side,
        // center-cropped.
        Glide.with(this).load(detailsData.getCover()).centerCrop().into(backdrop);
        tvName.setText(detailsData.getTitle());
        tvPrice.setText("￥" + detailsData.getPrice());
        // Appending "" turns the value into text, so setText takes its CharSequence form rather
        // than treating a number as a resource id.
        tvNum.setText(detailsData.getStay()+"");
        tvAllPrice.setText("￥" + detailsData.getPay_price());
        tvLiuYan.setText(detailsData.getBak());
        tvPolicy.setText(detailsData.getPolicy());
        tvResident.setText(detailsData.getNick());
        tvPhone.setText(detailsData.getUser_phone());
        tvCheckInTime.setText(detailsData.getTime());
        tvOrderNo.setText(detailsData.getOrder_no());
        tvCreateOrderTime.setText(detailsData.getCreateTime());

    }

    /**
     * One handler for all five buttons. Every branch reads detailsData, which exists only once a
     * fetch has succeeded.
     */
    @OnClick({R.id.tv_pay, R.id.tv_cancel, R.id.tv_comment, R.id.tv_re_order,R.id.refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay://支付
                startActivity(new Intent(this,PaymentMethodActivity.class).putExtra("orderNo",detailsData.getOrder_no()));
                break;
            case R.id.tv_cancel:
                // A new dialog is built on each tap, and the field points at the latest one, which
                // the request callbacks dismiss.
                cancelOrderDialog = new CancelOrderDialog(this);
                cancelOrderDialog.setCanceledOnTouchOutside(false);
                cancelOrderDialog.show();
                // The cancel request is sent only from negativeCall, the single callback this code
                // overrides.
                cancelOrderDialog.setCallBack(new CancelOrderDialog.callBack() {
                    @Override
                    public void negativeCall() {
                        Tools.showWaitDialog(MyOrderDetails.this, "正在取消...");
                        NetUtils.getInstance().cancelOrder(detailsData.getOrder_no(), MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                Tools.dismissWaitDialog();
                                cancelOrderDialog.dismiss();
                                ToastUtil.shortShowToast("订单取消成功");
                                // Fetching again loads the order's new state, so setOrderDetails
                                // swaps the visible rows.
                                getDataForNet();
                            }

                            @Override
                            public void onFail(boolean isConnected, int stateCode, String mssage) {
                                Tools.dismissWaitDialog();
                                cancelOrderDialog.dismiss();
                                ToastUtil.shortShowToast(mssage);
                            }
                        }, null);
                    }
                });
                break;
            case R.id.tv_comment:
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("orderNo", detailsData.getOrder_no()));
                break;
            case R.id.tv_re_order:
                // Only title, cover, price and house id are copied into a new HouseDetileInfo for
                // the booking screen; its other fields keep their defaults.
                HouseDetileInfo houseInfo = new HouseDetileInfo();
                houseInfo.setTitle(detailsData.getTitle());
                houseInfo.setCover(detailsData.getCover());
                houseInfo.setPrice(detailsData.getPrice());
                houseInfo.setId(detailsData.getHouseId());
                Intent intent = new Intent();
                intent.setClass(this,ConfirmStayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("house",houseInfo);
                // The Bundle itself is the "house" extra. The receiver must read that bundle first
                // and then the "house" parcelable inside it.
                intent.putExtra("house",bundle);
                startActivity(intent);
                break;
            case R.id.refund://申请退款
                showPopupWindow(detailsData.getOrder_no());
                break;
        }
    }

    /**
     * orderNo here is the parameter taken from detailsData, and it shadows the field of the same
     * name.
     */
    private void showPopupWindow(final String orderNo) {
        popupWindowUtils = PopupWindowUtils.getInstance();
        // The popup is full width and wraps its height, and it is attached to llRootView with
        // bottom gravity. The ids after the listener are the ones its switch handles.
        popupWindowUtils.attachActivity(this, R.layout.popu_refund_method, llRootView).wiewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).location(Gravity.BOTTOM).focuseAble(true).setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
            @Override
            public void onPopWindowItemViewClickListener(int viewId) {

                switch (viewId) {
                    case R.id.tv_cancel_pop:
                        popupWindowUtils.dissMissPopWindow();
                        break;
                    case R.id.tv_refund_pop:
                        Tools.showWaitDialog(MyOrderDetails.this, "正在申请退款...");
                        // Sends the reason code chosen last; if no radio button was tapped, the
                        // earlier value is used, which is 1 at first.
                        NetUtils.getInstance().refundOrder(orderNo, refundType, MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                Tools.dismissWaitDialog();
                                // On success the confirmation screen opens and the popup closes.
                                // On failure the popup closes and the message is shown.
                                startActivity(new Intent(MyOrderDetails.this, SuccessfulRefundActivity.class));
                                popupWindowUtils.dissMissPopWindow();
                            }

                            @Override
                            public void onFail(boolean isConnected, int stateCode, String mssage) {
                                Tools.dismissWaitDialog();
                                popupWindowUtils.dissMissPopWindow();
                                ToastUtil.shortShowToast(mssage);

                            }
                        }, null);
                        break;
                    // The four radio buttons map in order to reason codes 1 to 4. Tapping one only
                    // records the code; the request waits for the refund button.
                    case R.id.rb_variance:
                        refundType = 1;
                        break;
                    case R.id.rb_no_find_address://找不到地址
                        refundType = 2;
                        break;
                    case R.id.rb_change:
                        refundType = 3;
                        break;
                    case R.id.rb_other://其他
                        refundType = 4;
                        break;
                }
            }
        }, R.id.tv_cancel_pop, R.id.tv_refund_pop, R.id.rb_variance, R.id.rb_no_find_address, R.id.rb_change, R.id.rb_other).show();

    }

}

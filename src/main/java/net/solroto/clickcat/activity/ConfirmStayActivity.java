/*
 * Books a stay for one house and pays for it. The house comes from the launching intent, the dates
 * arrive from SelectTimeActivity as an EventBus event, and a coupon comes back from
 * MyTicketActivity through onActivityResult; together these set startTime/endTiem, ticket,
 * couponId and finalPrice. On confirm, initMap turns that state into request params, createOrder
 * sends them and stores orderNo, and then WeChat Pay or Alipay is launched on a background thread.
 * The Alipay result returns through mHandler, which reports it with payBack, so orderNo must be
 * set before that message arrives.
 */
package net.solroto.clickcat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.AlieOrderInfo;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.bean.PayInfo;
import net.solroto.clickcat.bean.PayResult;
import net.solroto.clickcat.bean.WxOrderInfo;
import net.solroto.clickcat.entity.SelectTime;
import net.solroto.clickcat.entity.TicketData;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.LogUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * ConfirmStayActivity
 * 确认入住界面
 */
public class ConfirmStayActivity extends BaseActivity {

    /**
     * Screen width minus 100 pixels, set in init and used as the width of the balance-password
     * popup.
     */
    private int width;

    /**
     * Rebuilt from scratch by initMap on every payment attempt and read by createOrder.
     */
    private Map<String, Object> params;

    /**
     * Read from the intent before super.onCreate; when it is null, init leaves the views unfilled
     * and onEventMainThread skips the price update.
     */
    private HouseDetileInfo homeDetails;

    @InjectView(R.id.sdv_photo)
    SimpleDraweeView mSdvPhoto;
    @InjectView(R.id.tv_name)
    TextView mTvTitle;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.tv_count_time1)
    TextView mTvCountTime1;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.tv_start_time)
    TextView mTvStartTime;
    @InjectView(R.id.tv_count_time2)
    TextView mTvCountTime2;
    @InjectView(R.id.tv_end_time)
    TextView mTvEndTime;
    @InjectView(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @InjectView(R.id.rb_weichat)
    RadioButton mRbWeichat;
    @InjectView(R.id.rb_unionPay)
    RadioButton mRbUnionPay;
    @InjectView(R.id.rb_balance)
    RadioButton mRbBalance;
    @InjectView(R.id.rg_pay_way)
    RadioGroup mRgPayWay;
    @InjectView(R.id.tv_num_use)
    TextView mTvNumUse;
    @InjectView(R.id.tv_canuse)
    TextView mTvCanuse;
    @InjectView(R.id.textView2)
    TextView mTextView2;
    @InjectView(R.id.et_remarks)
    EditText mEtRemarks;
    @InjectView(R.id.tv_count_money)
    TextView mTvCountMoney;
    @InjectView(R.id.lin_root)
    LinearLayout mLinRoot;

    /**
     * token and phone come from the logged-in user; startTime and endTiem hold yyyy-MM-dd strings
     * set only by onEventMainThread; price ends up in cents after initMap.
     */
    String token;
    String houseId;
    String phone;
    String price;
    String startTime;
    String endTiem;
    String bak;
    String couponId;
    String orderNo;
    int type;
    /**
     * Total minus the coupon's amount, set only once a coupon is applied; while it is non-null,
     * initMap charges it instead of the displayed total.
     */
    Double finalPrice;
    TicketData.ListBean ticket;


    /**
     * These codes are sent to the server as "payType" and pick the branch in createOrder; the
     * default of Alipay matches the radio button that init checks first.
     */
    private final int TYPE_WEICHAT = 1;
    private final int TYPE_ALIPAY = 2;
    private final int TYPE_UNIONPAY = 3;
    private final int TYPE_BALANCE = 0;
    int payType = TYPE_ALIPAY;

    /**
     * The Handler is created with the activity on the main thread, so the toasts here run on the
     * UI thread even though aliPay posts from a worker thread; only what == 2 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    String resultInfo = (String) msg.obj;
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String result = payResult.getResult();
                    // Success and failure both report orderNo to the server through payBack, with
                    // status 1 or 0 and the current user id, and the toast appears only when that
                    // call succeeds; the pending status makes no server call.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        NetUtils.getInstance().payBack(orderNo, 1, MyApplication.getInstance().mUser.getId(), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel resultModel) {
                                ToastUtils.showCenterToast(ConfirmStayActivity.this, "支付成功");

                            }

                            @Override
                            public void onFail(boolean showDialog, int error, String message) {

                            }
                        }, null);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showCenterToast(ConfirmStayActivity.this, "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            NetUtils.getInstance().payBack(orderNo, 0, MyApplication.getInstance().mUser.getId(), new NetCallBack() {
                                @Override
                                public void onSuccess(String response, String mssage, ResultModel resultModel) {
                                    ToastUtils.showCenterToast(ConfirmStayActivity.this, "支付失败");

                                }

                                @Override
                                public void onFail(boolean showDialog, int error, String message) {

                                }
                            }, null);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Needs a "house" bundle extra; if it is missing, getBundleExtra returns null and this
        // line throws before the activity is set up.
        homeDetails = getIntent().getBundleExtra("house").getParcelable("house");
        super.onCreate(savedInstanceState);
        // Registered so that onEventMainThread receives the dates picked in SelectTimeActivity;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_confirm_stay);
        // Must follow setContentView, because the injected views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth() - 100;

        setTitleTv("确认入住");
        // The initial check happens before the listener is attached, so it leaves payType at its
        // TYPE_ALIPAY default instead of going through the switch.
        mRgPayWay.check(R.id.rb_alipay);
        mRgPayWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alipay:
                        payType = TYPE_ALIPAY;
                        break;
                    case R.id.rb_weichat:
                        payType = TYPE_WEICHAT;
                        break;
                    case R.id.rb_unionPay:
                        payType = TYPE_UNIONPAY;
                        break;
                    case R.id.rb_balance:
                        payType = TYPE_BALANCE;
                        break;
                }
            }
        });

        // Each value is applied only when it is non-empty; at first the price and the amount due
        // both show the price of a single night.
        if (homeDetails != null) {
            if (!TextUtils.isEmpty(homeDetails.getId())) {
                houseId = homeDetails.getId();
            }
            if (!TextUtils.isEmpty(homeDetails.getCover())) {

                mSdvPhoto.setImageURI(homeDetails.getCover());

            }
            if (!TextUtils.isEmpty(homeDetails.getTitle())) {
                mTvTitle.setText(homeDetails.getTitle() + "");
            }
            if (!TextUtils.isEmpty(homeDetails.getPrice())) {
                price = homeDetails.getPrice() + "";
                mTvPrice.setText(price);
                mTvCountMoney.setText("共需支付: ￥" + price);
            }
            // Concatenating with "" turns a null token or phone into the text "null" instead of
            // leaving it null.
            if (MyApplication.getInstance().mUser != null) {
                token = MyApplication.getInstance().mUser.getToken() + "";
                phone = MyApplication.getInstance().mUser.getPhone() + "";
                mEtPhone.setText(phone);
            }
        }


    }

    /**
     * tv_count_money is in the list but has no case, so a click on it does nothing.
     */
    @OnClick({R.id.iv_delete_phone, R.id.lin_start_time, R.id.lin_yhq, R.id.iv_delete_remarks, R.id.tv_confirm_pay, R.id.tv_count_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_phone:
                //清除手机号码
                mEtPhone.setText("");
                break;
            case R.id.lin_start_time:
                //选择入住时间

                Intent intent = new Intent(this, SelectTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_yhq:
                //选择优惠券
                Intent ticketIntent = new Intent(this, MyTicketActivity.class);
                // Sends the displayed price, which after a date pick is the total for all nights,
                // and expects it to parse as a number; request code 100 is matched in
                // onActivityResult.
                ticketIntent.putExtra("price", Double.valueOf(mTvPrice.getText().toString()));
                startActivityForResult(ticketIntent, 100);
                break;
            case R.id.iv_delete_remarks:
                //清除备注
                mEtRemarks.setText("");
                break;
            case R.id.tv_confirm_pay:
                //确认支付
                toPay();
                break;
        }
    }

    /**
     * Balance payment only shows a centered, modal password popup, where the listener handles
     * cancel_btn by closing it. Every other type validates input and creates an order; the wait
     * dialog shown here is dismissed on each exit path, either here or in createOrder's callbacks.
     */
    private void toPay() {
        if (payType == TYPE_BALANCE) {
            PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();
            popupWindowUtils
                    .attachActivity(this, R.layout.pop_pay_password, mLinRoot)
                    .wiewSize(width, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .location(Gravity.CENTER)
                    .focuseAble(true)
                    .isDarkened(true)
                    .Animation(PopupWindowUtils.ANIMATION_MODAL_IN)
                    .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                        @Override
                        public void onPopWindowItemViewClickListener(int id) {
                            switch (id) {
                                //取消密码的支付
                                case R.id.cancel_btn:
                                    popupWindowUtils.dissMissPopWindow();
                                    break;
                            }
                        }
                    }, R.id.cancel_btn, R.id.confirm_btn).show();
        } else {
            if (initMap()) {
                Tools.showWaitDialog(this, "加载中。。。");
                // Equal start and end strings mean zero nights, so no order is created.
                if(startTime.equals(endTiem)){
                    Tools.dismissWaitDialog();
                    ToastUtils.showCenterToast(this,"请重新选择入住时间");
                }else {
                    createOrder();
                }
            } else {
                Tools.dismissWaitDialog();
            }
        }


    }

    /**
     * Returns false, after a toast, at the first missing date, leaving params only partly filled;
     * those params are unused because toPay stops there.
     */
    private boolean initMap() {
        boolean isSuc = true;
        params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("token", token);
        if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
            phone = mEtPhone.getText().toString();
        }
        params.put("phone", phone);
        if (finalPrice != null) {
            price = finalPrice + "";
        } else {
            price = mTvPrice.getText().toString();
        }
        if (!TextUtils.isEmpty(price)) {
            // The yuan amount becomes whole cents, rounded: "398.5" gives 39850, and finalPrice
            // 348.0 gives "348.0" and then 34800. Text that is not a number throws a
            // NumberFormatException here.
            double priceValue = Double.valueOf(price);
            int priceCents = (int) Math.round(priceValue * 100);
            price = priceCents + "";
            params.put("price", price);
        }
        // Rejects both an empty value and the literal text "null".
        if (!TextUtils.isEmpty(startTime) && !startTime.equals("null")) {
            params.put("start", startTime);
        } else {
            isSuc = false;
            ToastUtils.showCenterToast(this, "请选择入住日期");
            return isSuc;
        }
        if (!TextUtils.isEmpty(endTiem) && !endTiem.equals("null")) {
            params.put("end", endTiem);
        } else {
            isSuc = false;
            ToastUtils.showCenterToast(this, "请选择入住日期");
            return isSuc;
        }
        params.put("bak", mEtRemarks.getText().toString() + "");
        params.put("payType", payType);

        // type 2 marks an order that uses a coupon and type 1 one that doesn't; without a coupon,
        // couponId is still sent, as an empty string.
        if (!TextUtils.isEmpty(couponId)) {
            params.put("couponId", couponId);
            params.put("type", 2);
        } else {
            params.put("couponId", "");
            params.put("type", 1);
        }
        LogUtils.print(params.toString());

        return isSuc;
    }

    /**
     * Parses the response into the order class for the chosen channel and saves orderNo before
     * starting payment; for UnionPay or any other type it only closes the dialog.
     */
    private void createOrder() {
        NetUtils.getInstance().createOrder(params, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                switch (payType) {
                    case TYPE_WEICHAT:
                        WxOrderInfo orderInfo = JSON.parseObject(response, WxOrderInfo.class);
                        orderNo = orderInfo.getOrderNo();
                        wxPay(orderInfo);
                        break;
                    case TYPE_ALIPAY:
                        AlieOrderInfo alieOrderInfo = JSON.parseObject(response, AlieOrderInfo.class);
                        orderNo = alieOrderInfo.getOrderNo();
                        aliPay(alieOrderInfo);
                        break;
                    case TYPE_UNIONPAY:
                        break;
                }
            }

            @Override
            public void onFail(boolean showDialog, int error, String message) {
                Tools.dismissWaitDialog();
            }
        }, null);
    }

    /**
     * Asks the server to create a payment for an existing order number with the user token, then
     * logs the returned PayInfo and closes the wait dialog.
     */
    private void createPay(String orderNo) {
        switch (payType) {
            case TYPE_WEICHAT:
                NetUtils.getInstance().wxPayCreate(orderNo, token, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel resultModel) {
                        PayInfo payInfo = (PayInfo) resultModel.getModel();
                        LogUtils.print(payInfo.toString());
                        Tools.dismissWaitDialog();
                    }

                    @Override
                    public void onFail(boolean showDialog, int error, String message) {
                        Tools.dismissWaitDialog();
                    }
                }, PayInfo.class);
                break;
            case TYPE_ALIPAY:
                NetUtils.getInstance().aliPayCreate(orderNo, token, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel resultModel) {
                        PayInfo payInfo = (PayInfo) resultModel.getModel();
                        LogUtils.print(payInfo.toString());
                        Tools.dismissWaitDialog();
                    }

                    @Override
                    public void onFail(boolean showDialog, int error, String message) {
                        Tools.dismissWaitDialog();
                    }
                }, PayInfo.class);
                break;
            case TYPE_UNIONPAY:
                break;
        }
    }

    private void wxPay(final WxOrderInfo orderInfo) {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = orderInfo.getPayParam().getAppid();
                req.partnerId = orderInfo.getPayParam().getPartnerid();
                req.prepayId = orderInfo.getPayParam().getPrepayid();
                // Fixed package value that the WeChat SDK expects for app payment requests; the
                // other fields are copied from the server's payParam.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = orderInfo.getPayParam().getNoncestr();
                req.timeStamp = orderInfo.getPayParam().getTimestamp();
                req.sign = orderInfo.getPayParam().getSign();

                api.sendReq(req);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 调起支付宝支付
    private void aliPay(final AlieOrderInfo alieOrderInfo) {
        // The dialog is closed before the Alipay screen opens, because PayTask.pay blocks until
        // the user finishes and therefore runs on the new thread below.
        Tools.dismissWaitDialog();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ConfirmStayActivity.this);
                // 调用支付接口，获取支付结果

                String version = alipay.getVersion();

                // With an empty payParam nothing is sent to mHandler, so no result or payBack
                // follows.
                if (!TextUtils.isEmpty(alieOrderInfo.getPayParam())) {
                    String result = alipay.pay(alieOrderInfo.getPayParam(), true);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * EventBus calls this on the main thread for every UserEvent posted while the activity is
     * registered, and the message is cast to SelectTime, so any other message type throws here.
     * The dates are shown with the weekday and stored as yyyy-MM-dd for the request.
     */
    public void onEventMainThread(UserEvent event) {
        LogUtils.print(event.getMessage().toString());
        SelectTime time = (SelectTime) event.getMessage();
        Date startDate = new Date(time.getStartTime());
        Date endDate = new Date(time.getEndTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 E");
        String start = dateFormat.format(startDate);
        String end = dateFormat.format(endDate);

        mTvStartTime.setText(start);
        mTvEndTime.setText(end);

        SimpleDateFormat dateFormatNet = new SimpleDateFormat("yyyy-MM-dd");
        startTime = dateFormatNet.format(startDate);
        endTiem = dateFormatNet.format(endDate);
        // Whole days by integer division of milliseconds: 172,800,000 ms gives 2 nights, and
        // 100,000,000 ms truncates to 1.
        int days = (int) ((time.getEndTime() - time.getStartTime()) / (1000 * 60 * 60 * 24));
        mTvCountTime1.setText("共" + days + "晚");

        if (homeDetails != null) {
            try {
                // The nightly price times the nights, for example 199 × 2 = 398.0. If a coupon is
                // already chosen, finalPrice is recomputed for the new total; a price that doesn't
                // parse is only logged, and any text set before the failure stays.
                mTvPrice.setText(Double.valueOf(homeDetails.getPrice()) * days + "");
                mTvCountMoney.setText("共需支付: ￥" + (Double.valueOf(homeDetails.getPrice()) * days) + "");
                if (ticket != null) {
                    finalPrice = Double.valueOf(homeDetails.getPrice()) * days - Double.valueOf(ticket.getSubtractMoney());
                    mTvCountMoney.setText("共需支付: ￥" + finalPrice);
                }
            } catch (Exception e) {
                LogUtils.printE("价格类型转换异常");
            }

        }
        mTvCountTime2.setText("共" + days + "晚");
    }

    /**
     * Accepts request 100 only with result code 0, the value of Activity.RESULT_CANCELED; the
     * break sits inside the if, so any other result falls out of the switch unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == 0) {

                    if (data != null) {
                        couponId = data.getStringExtra("id");
                        try {
                            // If there is no "ticke" bundle, the NullPointerException is caught
                            // and ticket keeps its earlier value, so a previous coupon can still
                            // apply below.
                            ticket = data.getBundleExtra("ticke").getParcelable("ticke");
                        } catch (NullPointerException e) {
                            LogUtils.print("空指针异常");
                        }

                        if (ticket != null) {
                            couponId = ticket.getId();
                            mTvCanuse.setText("已优惠" + ticket.getSubtractMoney() + "元");
                            // The discount comes off the displayed total: 398.0 − 50 = 348.0.
                            // finalPrice is stored even when negative, and only the display update
                            // is skipped in that case.
                            Double countMoney = Double.valueOf(mTvPrice.getText().toString());
                            finalPrice = (countMoney - Double.valueOf(ticket.getSubtractMoney()));
                            if (finalPrice >= 0)
                                mTvCountMoney.setText("共需支付: ￥" + (finalPrice + ""));
                        }
                    }
                    break;
                }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no date event reaches the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

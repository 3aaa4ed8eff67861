/*
 * Takes an order number from the launching Intent and pays it through Alipay or WeChat Pay, picked
 * with two radio buttons. The pay button asks the server, through payAgain, for payment data for
 * that order and channel, then hands it to aliPay or wxPay. aliPay runs the Alipay SDK on a worker
 * thread and posts its raw result to mHandler, which reads the status, reports the outcome to the
 * server with payBack and shows a toast. payType is the shared state: the radio buttons write it
 * and the pay button reads it.
 */
package net.solroto.clickcat.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.PayAgainInfo;
import net.solroto.clickcat.bean.PayResult;
import net.solroto.clickcat.bean.WXPayAgainInfo;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.LogUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * Module 下单支付界面
 */

public class PaymentMethodActivity extends BaseActivity {

    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.tv_pay)
    TextView tvPay;
    @InjectView(R.id.head_view)
    RelativeLayout headView;

    @InjectView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @InjectView(R.id.rb_wx)
    RadioButton rbWx;
    /**
     * Channel for the next payAgain call: 2 means Alipay and 1 means WeChat, as the radio buttons
     * set it.
     */
    int payType;
    /**
     * Order being paid, read from the "orderNo" extra; when it is null or empty the pay button
     * sends nothing.
     */
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment_method);
        ButterKnife.inject(this);
        // Alipay is the channel until the WeChat button is tapped.
        payType  = 2;
        init();

    }

    private void init() {

        titleTv.setText("支付");

    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Each branch asks the server for channel-specific data through payAgain, which parses the
        // reply into the bean class passed last; any other payType value sends no request.
        switch (payType) {
            case 1:
                if (!TextUtils.isEmpty(orderNo)) {
                    NetUtils.getInstance().payAgain(orderNo, payType, new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel
                                model) {

                            LogUtils.print(response);
                            // For WeChat the reply is a WXPayAgainInfo whose nested pay object
                            // carries every field wxPay copies into its request; if it is null the
                            // flow stops here.
                            WXPayAgainInfo wxPayInfo = (WXPayAgainInfo) model.getModel();
                            if (wxPayInfo.getPay() != null) {
                                wxPay(wxPayInfo);
                            }

                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String
                                mssage) {
                            // The same toast is shown for any failure, whatever dataError and
                            // errorCode hold.
                            ToastUtils.showCenterToast(PaymentMethodActivity
                                    .this, "订单号有误");
                        }
                    }, WXPayAgainInfo.class);
                }

                break;


            case 2:
                if (!TextUtils.isEmpty(orderNo)) {
                    NetUtils.getInstance().payAgain(orderNo, payType, new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel
                                resultModel) {

                            LogUtils.print(response);
                            // For Alipay the pay field is the whole order string handed to PayTask
                            // as it is; an empty one stops the flow here.
                            PayAgainInfo payInfo = (PayAgainInfo) resultModel.getModel();
                            if (!TextUtils.isEmpty(payInfo.getPay())) {
                                aliPay(payInfo.getPay());
                            }

                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String
                                mssage) {
                            ToastUtils.showCenterToast(PaymentMethodActivity
                                    .this, "订单号有误");
                        }
                    }, PayAgainInfo.class);
                }
                break;


        }


    }

    @OnClick({R.id.rb_alipay, R.id.rb_wx})
    public void onViewClicked(View view) {
        // Maps the tapped radio button to payType; any other id leaves it unchanged.
        switch (view.getId()) {
            case R.id.rb_alipay:
                payType = 2;
                break;

            case R.id.rb_wx:
                payType = 1;
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wxPay(final WXPayAgainInfo orderInfo) {
        // The IWXAPI is created and registered on each call, so nothing is kept between payments.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Every PayReq field except packageValue comes from the server reply; packageValue
                // is a fixed literal.
                PayReq request = new PayReq();
                request.appId = orderInfo.getPay().getAppid();
                request.partnerId = orderInfo.getPay().getPartnerid();
                request.prepayId = orderInfo.getPay().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = orderInfo.getPay().getNoncestr();
                request.timeStamp = orderInfo.getPay().getTimestamp();
                request.sign = orderInfo.getPay().getSign();

                api.sendReq(request);
            }
        };

        // wxPay returns at once; nothing in this class waits for the WeChat outcome or posts it to
        // mHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Only what == 2, the value aliPay sets, is handled; any other message is ignored.
                case 2:
                    @SuppressWarnings("unchecked")
                    String resultInfo = (String) msg.obj;
                    // PayResult splits the raw string returned by PayTask.pay into a result and a
                    // status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInAli = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表各含义
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // payBack reports the outcome with 1 for success and 0 for failure, along
                        // with the logged-in user's id from MyApplication; the toast appears only
                        // if this report succeeds, and a failed report shows nothing.
                        NetUtils.getInstance().payBack(orderNo,  1, MyApplication.getInstance().mUser.getId(),new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                ToastUtils.showCenterToast(PaymentMethodActivity.this, "支付成功");
                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {

                            }
                        },null);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）

                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showCenterToast(PaymentMethodActivity.this, "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误

                            NetUtils.getInstance().payBack(orderNo,  0, MyApplication.getInstance().mUser.getId(),new NetCallBack() {
                                @Override
                                public void onSuccess(String response, String mssage, ResultModel model) {
                                    ToastUtils.showCenterToast(PaymentMethodActivity.this, "支付失败");
                                }

                                @Override
                                public void onFail(boolean dataError, int errorCode, String mssage) {

                                }
                            },null);

                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void aliPay(String payInfo) {
        Tools.dismissWaitDialog();
        final String orderInfo = payInfo;

        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread and sends
        // its result back to the main thread through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaymentMethodActivity.this);
                // 调用支付接口，获取支付结果
                String version = alipay.getVersion();//获取sdk版本

                String payInfo = orderInfo;
                if (!TextUtils.isEmpty(payInfo)) {
                    final String result = alipay.pay(payInfo, true);

                    Message msg = new Message();
                    // what = 2 must match the case in mHandler, or the result is dropped.
                    msg.what = 2;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}

/*
 * Shows whether the user's QQ and WeChat accounts are bound, binds them through ShareSDK
 * authorization, and unbinds them after a confirmation popup. It also checks the phone by SMS code
 * before opening the reset screen. A row click sets bindingType, then qqListener or wxListener
 * reads that row's label to choose between authorize and the unbind popup. The authorization
 * listener posts a code to handler, whose completion branch reads the platform's user id and calls
 * bindingOther. bindingOther and relieveBinding update the cached User, save it and rewrite the
 * label, so the label text is the binding state that later clicks read.
 */
package net.solroto.clickcat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

/**
 * @describe 账户与安全
 */
public class AccountSecurityActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.inject in onCreate, so init must run after it.
     */
    @InjectView(R.id.tv_stateQq)
    TextView mTvStateQq;
    @InjectView(R.id.tv_stateWx)
    TextView mTvStateWx;
    @InjectView(R.id.lin_root)
    LinearLayout lin_root;
    /**
     * Kept from initWindows so that relieveBinding's success callback can close the unbind popup;
     * bindingPhone uses a local of the same name instead.
     */
    private PopupWindowUtils popupWindowUtils;

    /**
     * Taken from the cached user in init and again in bindingPhone; sendCode and the code check
     * both send it.
     */
    private String phone;
    private TextView tvPhone;
    private CountDownTimer mTimer;
    /**
     * mEdtCode and mTvGetCode are looked up from the phone popup after it is shown, and its click
     * handlers read them later.
     */
    EditText mEdtCode;
    /**
     * Blocks a second code request while one is pending or while the 60-second countdown runs. It
     * is cleared when the request fails or when the timer finishes.
     */
    private boolean isSend = false;
    TextView mTvGetCode;

    /**
     * Platform name saved before authorize, so the completion branch of handler can look up the
     * same platform again.
     */
    private String mPlatform;

    /**
     * Message codes that the authorization listener posts to handler.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    @InjectView(R.id.re_wx)
    RelativeLayout mlinWX;
    @InjectView(R.id.re_qq)
    RelativeLayout nlinQQ;
    /**
     * Third-party user id read after authorization; bindingOther sends it and stores it on the
     * cached user.
     */
    private String userId;
    /**
     * 1 for QQ and 2 for WeChat, set in onViewClicked before binding or unbinding. The server
     * calls and the success branches both switch on it.
     */
    private int bindingType;
    /**
     * Created with the activity, so its messages run on that thread's looper. The authorization
     * callbacks reach the views only through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH_CANCEL: {
                    Toast.makeText(AccountSecurityActivity.this, "授权已经被取消", Toast.LENGTH_LONG).show();
                }
                break;
                case MSG_AUTH_ERROR: {
                    Toast.makeText(AccountSecurityActivity.this, "授权失败", Toast.LENGTH_LONG).show();
                }
                break;
                case MSG_AUTH_COMPLETE: {
                    Tools.showDialog(AccountSecurityActivity.this);
                    // Looks up the platform by the name saved before authorizing; its database
                    // then holds the id of the account just authorized. A null platform skips
                    // binding.
                    Platform platform = ShareSDK.getPlatform(mPlatform);
                    if (platform != null) {
                        userId = platform.getDb().getUserId();
                        Tools.showDialog(AccountSecurityActivity.this);
                        bindingOther();
                    }
                }
                break;
            }
            // Runs after every branch, including codes the switch does not handle.
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_accountsecurity);
        ButterKnife.inject(this);
        init();
    }

    /**
     * Sets each label from the cached user's third-party id: an empty id shows 未绑定 (not bound),
     * and anything else shows 解除绑定 (unbind). When the user is not logged in it only opens the
     * login screen and leaves the labels as the layout has them.
     */
    private void init() {
        setTitleTv("账户安全");
        if (MyApplication.getInstance().isLogin()) {
            phone = MyApplication.getInstance().mUser.getPhone();
            if (TextUtils.isEmpty(MyApplication.getInstance().mUser.getThirdQQ())) {
                mTvStateQq.setText("未绑定");

            } else {
                mTvStateQq.setText("解除绑定");

            }
            if (TextUtils.isEmpty(MyApplication.getInstance().mUser.getThirdWX())) {
                mTvStateWx.setText("未绑定");

            } else {
                mTvStateWx.setText("解除绑定");

            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    @OnClick({R.id.re_ModifyLoginPwd, R.id.re_ModifyPayPwd, R.id.re_bindingPhone, R.id.re_qq, R.id.re_wx, R.id.re_safetyInstructions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_ModifyLoginPwd:
                Intent intent = new Intent(this, ModifyLoginPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.re_ModifyPayPwd:
                Intent intent2 = new Intent(this, ModifyPayPwdActivity.class);
                startActivity(intent2);
                break;
            case R.id.re_bindingPhone:
                bindingPhone();
                break;
            case R.id.re_qq:
                bindingType = 1;
                qqListener();
                break;
            case R.id.re_wx:
                bindingType = 2;
                wxListener();
                break;
            case R.id.re_safetyInstructions:
                Intent intent3 = new Intent(this, SafetyInstructionsActivity.class);
                startActivity(intent3);
                break;
        }
    }

    private void wxListener() {
        // Compares the trimmed label with the exact not-bound text. Any other text, such as the
        // unbind text set after a bind, opens the unbind popup instead.
        if (mTvStateWx.getText().toString().trim().equals("未绑定")) {
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            mPlatform = platform.getName();
            authorize(platform);
        } else {
            initWindows();

        }
    }


    private void qqListener() {
        if (mTvStateQq.getText().toString().trim().equals("未绑定")) {
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            mPlatform = platform.getName();
            authorize(platform);
        } else {
            initWindows();
        }
    }

    /**
     * Opens a popup for checking the phone by SMS code. Its width is the display width less 100
     * pixels, so 1080 gives 980. The cancel, confirm and get-code buttons are routed to the
     * listener by id.
     */
    private void bindingPhone() {
        phone = MyApplication.getInstance().mUser.getPhone();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - 100;
        final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();
        popupWindowUtils.attachActivity(this, R.layout.popo_binding_phone, lin_root)
                .wiewSize(width, WindowManager.LayoutParams.WRAP_CONTENT).location(Gravity.CENTER)
                .focuseAble(true).Animation(PopupWindowUtils.ANIMATION_FADE)
                .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                    @Override
                    public void onPopWindowItemViewClickListener(int itemId) {

                        switch (itemId) {

                            case R.id.cancel_Btn:
                                popupWindowUtils.dissMissPopWindow();
                                break;
                            case R.id.login_Btn:
                                // An empty code only shows a toast, and no request is sent.
                                if (TextUtils.isEmpty(mEdtCode.getText().toString())) {
                                    ToastUtil.shortShowToast("请填写验证码");
                                    break;
                                }
                                // the server checks the code that it sent to the phone
                                NetUtils.getInstance().verification(phone, mEdtCode.getText().toString().trim(), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String response, String mssage, ResultModel model) {
                                        // After the server accepts the code, opens the reset
                                        // screen with intentType 2 and the accepted code as
                                        // oldCode, then closes the popup.
                                        Intent intent = new Intent(AccountSecurityActivity.this, ResetPwdActivity.class);
                                        intent.putExtra("intentType", 2);
                                        intent.putExtra("oldCode", mEdtCode.getText().toString().trim());
                                        startActivity(intent);
                                        popupWindowUtils.dissMissPopWindow();
                                    }

                                    @Override
                                    public void onFail(boolean dataError, int errorCode, String mssage) {
                                        ToastUtil.shortShowToast(mssage);
                                    }
                                }, null);
                                break;
                            case R.id.tv_getCode:
                               // No code is requested when the cached user has no phone.
                               if(!TextUtils.isEmpty(phone)){
                                   sendCode(phone);
                               }
                                break;
                        }
                    }
                }, R.id.cancel_Btn, R.id.login_Btn, R.id.tv_getCode)

                .show();
        // Views are fetched from the popup after show. The click handlers above read mEdtCode only
        // when a button is pressed, by which time it is set.
        View popView = popupWindowUtils.getPopView();
        tvPhone = (TextView) popView.findViewById(R.id.tv_phone);
        mTvGetCode = (TextView) popView.findViewById(R.id.tv_getCode);
        mEdtCode = (EditText) popView.findViewById(R.id.edt_code);

        // Keeps the last four digits, so 13800001234 gives 1234. Math.max keeps the start at zero,
        // so a shorter number is shown whole.
        String str = phone.substring(Math.max(0, phone.length() - 4));
        AppLog.e("--str--" + MyApplication.getInstance().mUser.getPhone());
        tvPhone.setText("输入手机尾号" + str + "接收的短信验证码");
    }

    private void commit() {


    }

    /**
     * Requests an SMS code for the number unless one is pending. isSend is set before the request,
     * so a fast second tap gets the already-sent toast. On success the get-code label is made
     * unclickable and the countdown starts; on failure isSend is cleared so the user can try
     * again.
     */
    private void sendCode(String phoneNum) {
        if (isSend) {
            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
            return;
        } else {
            isSend = true;
            Tools.showDialog(this);
            NetUtils.getInstance().getCaptcha(phoneNum, 3, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast("验证码已发送，请注意查收");
                    mTvGetCode.setClickable(false);
                    startTimer();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    isSend = false;
                    Toast.makeText(AccountSecurityActivity.this, mssage, Toast.LENGTH_SHORT).show();
                }
            }, null);
        }
    }

    private void startTimer() {
        // Counts down 60 seconds in 1-second ticks. The label shows whole seconds left, with
        // integer division truncating, so 45800 ms gives 45. onFinish allows and enables a new
        // request.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                isSend = false;
                mTvGetCode.setText("重新获取验证码");
                mTvGetCode.setClickable(true);
            }
        };
        mTimer.start();
    }

    /**
     * Starts a third-party login. It shows the wait dialog, drops any still-valid stored
     * authorization so that a new login happens, then sets a listener and calls authorize.
     */
    private void authorize(Platform plat) {
        Tools.showDialog(this);
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }

        // Each callback closes the wait dialog and hands off to handler by message code instead of
        // touching the views here.
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Tools.dismissWaitDialog();
                handler.sendEmptyMessage(MSG_AUTH_ERROR);
                arg2.printStackTrace();
            }

            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Tools.dismissWaitDialog();
                handler.sendEmptyMessage(MSG_AUTH_COMPLETE);

            }

            public void onCancel(Platform arg0, int arg1) {
                Tools.dismissWaitDialog();
                handler.sendEmptyMessage(MSG_AUTH_CANCEL);
            }
        });


        plat.SSOSetting(false);
        plat.authorize();
        AppLog.e("--------platform.authorize--------");

    }

    /**
     * Shows the unbind confirmation popup, using the same width rule as bindingPhone. Confirm
     * shows the wait dialog and calls relieveBinding, which acts on the bindingType set by the row
     * click.
     */
    private void initWindows() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - 100;
        popupWindowUtils = PopupWindowUtils.getInstance();
        popupWindowUtils.attachActivity(this, R.layout.popo_qq, lin_root)
                .wiewSize(width, WindowManager.LayoutParams.WRAP_CONTENT).location(Gravity.CENTER)
                .focuseAble(true).Animation(PopupWindowUtils.ANIMATION_FADE)
                .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                    @Override
                    public void onPopWindowItemViewClickListener(int itemId) {
                        switch (itemId) {

                            case R.id.cancel_Btn:
                                popupWindowUtils.dissMissPopWindow();
                                break;
                            case R.id.login_Btn:
                                Tools.showDialog(AccountSecurityActivity.this);
                                relieveBinding();
                                break;
                        }
                    }
                }, R.id.cancel_Btn, R.id.login_Btn)

                .show();
    }

    /**
     * 绑定第三方账号
     */
    private void bindingOther() {
        // Sends the platform type, the authorized user id and the login token. On success it posts
        // UserEvent(1) on EventBus and stores the id on the cached user for the bound platform. It
        // then rewrites that label so the next click offers unbinding, and saves the user.
        NetUtils.getInstance().bindingOther(bindingType, userId,
                MyApplication.getInstance().mUser.getToken(), new NetCallBack() {

                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        EventBus.getDefault().post(new UserEvent(1));
                        User mUser = MyApplication.getInstance().mUser;
                        if (bindingType == 1) {
                            mUser.setThirdQQ(userId);
                            mTvStateQq.setText("解除绑定");
                        } else if (bindingType == 2) {
                            mUser.setThirdWX(userId);
                            mTvStateWx.setText("解除绑定");
                        }
                        MyApplication.getInstance().saveUser(mUser);
                        ToastUtil.shortShowToast("绑定成功");

                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        // The wait dialog closes in both callbacks, and an empty server message
                        // shows no toast.
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }
                }, null);

    }

    /**
     * 解除绑定
     */
    private void relieveBinding() {
        // Sends the platform type and token. On success it clears that platform's id to an empty
        // string, which init reads as not bound, then resets the label, saves the user and closes
        // the popup kept in the field.
        NetUtils.getInstance().relieveBinding(bindingType,
                MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        EventBus.getDefault().post(new UserEvent(1));
                        User mUser = MyApplication.getInstance().mUser;
                        if (bindingType == 1) {
                            mUser.setThirdQQ("");
                            mTvStateQq.setText("未绑定");

                        } else if (bindingType == 2) {
                            mUser.setThirdWX("");
                            mTvStateWx.setText("未绑定");

                        }
                        MyApplication.getInstance().saveUser(mUser);
                        Toast.makeText(AccountSecurityActivity.this, "解除绑定成功", Toast.LENGTH_SHORT).show();
                        popupWindowUtils.dissMissPopWindow();

                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }
                }, null);
    }

}

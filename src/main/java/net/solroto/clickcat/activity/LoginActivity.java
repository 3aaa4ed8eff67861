/*
 * Runs the login screen: password login against the app server, or third-party login through QQ,
 * WeChat or Sina Weibo authorization followed by a server check of the third-party id. A password
 * login goes from login to getUserDetailMeg, which saves the user, starts the chat login in
 * loginHx, stores credentials and opens MainActivity. A third-party login goes from onViewClicked
 * to authorize, whose SDK callbacks post messages to handler; on completion the handler copies the
 * platform's profile into fields and calls check, which either logs in or opens ThirdActivity for
 * binding. type and mPlatform must be set before authorize, and the profile fields before check.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.LoginData;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.MD5Utils;
import org.haitao.common.utils.ToastUtil;

public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @InjectView(R.id.back_img)
    ImageView mBackImg;
    @InjectView(R.id.next_img)
    ImageView mNextImg;
    @InjectView(R.id.account_et)
    EditText mAccountEt;
    @InjectView(R.id.account_img)
    ImageView mAccountImg;
    @InjectView(R.id.pwd_et)
    EditText mPwdEt;
    @InjectView(R.id.pwd_checkbox)
    CheckBox mPwdCheckBox;
    @InjectView(R.id.pwd_img2)
    ImageView mPwdImg2;
    @InjectView(R.id.login_btn)
    Button mLoginBtn;
    @InjectView(R.id.forget_btn)
    TextView mForgetBtn;
    @InjectView(R.id.register_btn)
    TextView mRegisterBtn;
    @InjectView(R.id.lin_qq)
    LinearLayout mLinQq;
    @InjectView(R.id.lin_wx)
    LinearLayout mLinWx;
    @InjectView(R.id.lin_sina)
    LinearLayout mLinSina;
    /**
     * Message codes posted by the authorization listener and switched on in handler; the three
     * values only need to differ.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR= 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    /**
     * Set by onViewClicked before authorizing. mPlatform is the ShareSDK platform name that
     * handler looks up again, and type is the login kind sent to the server and put into LoginData
     * (1 QQ, 2 WeChat, 3 Weibo).
     */
    private String mPlatform;
    private int type;
    /**
     * Third-party profile copied from the platform's stored data when authorization completes,
     * then read by check.
     */
    private String userId;
    private String userName;
    private int sex;
    private String userIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        // inject must come after setContentView so the ids can be found, and before init, which
        // uses the injected fields.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setSystemBarTint_();
        mPwdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        mPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is enabled only once the password holds at least six characters, untrimmed
                // and with spaces counted: "12345" leaves the button gray and disabled, while
                // "123456" makes it blue and enabled. The account text plays no part here, and
                // before the first edit this code leaves the button as it is.
                if(s.toString().length()>=6){
                    mLoginBtn.setBackgroundResource(R.drawable.blue_button_background);
                    mLoginBtn.setTextColor(getResources().getColor(R.color.white));
                    mLoginBtn.setEnabled(true);
                }else {
                    mLoginBtn.setBackgroundResource(R.drawable.gray_button_background);
                    mLoginBtn.setTextColor(getResources().getColor(R.color.text_black));
                    mLoginBtn.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.back_img, R.id.next_img, R.id.account_img, R.id.pwd_img2, R.id.login_btn,
            R.id.forget_btn, R.id.register_btn, R.id.lin_qq, R.id.lin_wx,R.id.lin_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.next_img:
                finish();
                break;
            case R.id.account_img:
                mAccountEt.setText("");
                break;
            case R.id.pwd_img2:
                mPwdEt.setText("");
                break;
            case R.id.login_btn:
                // The empty checks use trimmed text, so an all-space account or password counts as
                // empty and shows a prompt instead of calling login.
                if(TextUtils.isEmpty(mAccountEt.getText().toString().trim())){
                    ToastUtil.shortShowToast("请输入手机号");
                }else if(TextUtils.isEmpty(mPwdEt.getText().toString().trim())){
                    ToastUtil.shortShowToast("请输入密码");
                }else {
                    login();
                }

                break;
            case R.id.forget_btn:
                Intent intent = new Intent(this, ResetPwdActivity.class);
                // The reset-password and register screens both receive intentType 1; what that
                // value selects is up to those activities.
                intent.putExtra("intentType",1);
                startActivity(intent);
                break;
            case R.id.register_btn:
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("intentType",1);
                startActivity(intent1);
                break;
            case R.id.lin_qq:
                // type is stored here because handler and check read it later, after the
                // asynchronous authorization callback.
                type=1;
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                mPlatform = qq.getName();
                authorize(qq);
                break;
            case R.id.lin_wx:
                type=2;
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                mPlatform = wechat.getName();
                authorize(wechat);
                break;
            case R.id.lin_sina:
                type=3;
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                mPlatform = weibo.getName();
                authorize(weibo);
                break;
        }
    }

    private void login() {
        Tools.showDialog(this);
        // The password is trimmed and then hashed to a 32-character MD5 string before sending;
        // getUserDetailMeg hashes it again the same way to store it.
        final String md5Pwd = MD5Utils.get32MD5(mPwdEt.getText().toString().trim());
        NetUtils.getInstance().login(mAccountEt.getText().toString().trim(), md5Pwd, new NetCallBack() {
            @Override
            public void onSuccess(String response, String message, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // On success the wait dialog is closed and a UserEvent(1) is posted on the default
                // EventBus before the detail request starts. The result model can be cast to User
                // because User.class is passed as the result type.
                EventBus.getDefault().post(new UserEvent(1));
                User user = (User) resultModel.getModel();
                getUserDetailMeg(user.getId(), user.getThirdHX());
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String message) {
                Tools.dismissWaitDialog();
                // Failures close the dialog and show the server's message only when it is
                // non-empty; otherwise the user sees nothing.
                if (!TextUtils.isEmpty(message))
                    ToastUtil.shortShowToast(message);
            }
        }, User.class);
    }

    /**
     * 获取房东详细信息
     *
     * @param userId
     */
    private void getUserDetailMeg(String userId, String thirdhx) {
        // Fetches the full user record for the id returned by login, and thirdhx is kept for the
        // chat login. Failures are ignored, so the screen stays open with no message.
        NetUtils.getInstance().getLandlordDetail(userId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String message, ResultModel resultModel) {
                // Saving the User, starting the asynchronous chat login and writing the three
                // SharedPreferences entries all happen before MainActivity starts, with no wait
                // for the chat result. The account and hashed password are read from the input
                // fields again when this response arrives, not taken from the request.
                MyApplication.getInstance().saveUser((User) resultModel.getModel());
                LoginActivity.this.loginHx(thirdhx);
                SPUtils.saveStringToSP(SPUtils.USER_NAME, mAccountEt.getText().toString().trim());
                SPUtils.saveStringToSP(SPUtils.USER_PWD, MD5Utils.get32MD5(mPwdEt.getText().toString().trim()));
                SPUtils.saveStringToSP(SPUtils.USER_INFO, new Gson().toJson(resultModel.getModel()));
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String message) {

            }
        }, User.class);
    }

    private void loginHx(String thirdId) {
        // Logs into the chat service with the third-party chat id from the user record. On success
        // the client loads all groups and conversations into memory; on failure only a debug log
        // is written, and the app carries on without chat.
        EMClient.getInstance().login(thirdId, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it handles messages there; this lets results from the authorization listener show toasts and
     * dialogs.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_AUTH_CANCEL: {
                    //取消授权
                    Toast.makeText(LoginActivity.this, "授权已经被取消", Toast.LENGTH_LONG).show();

                }
                break;
                case MSG_AUTH_ERROR: {
                    //授权失败
                    Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_LONG).show();
                }
                break;
                case MSG_AUTH_COMPLETE: {
                    //授权成功
                    Tools.showDialog(LoginActivity.this);
                    // Re-fetches the platform by the name saved in onViewClicked and reads the
                    // profile from its stored data, not from the callback.
                    Platform plat = ShareSDK.getPlatform(mPlatform);
                    if (plat != null) {
                        userId = plat.getDb().getUserId();
                        userName = plat.getDb().getUserName();
                        userIcon = plat.getDb().getUserIcon();
                        // Gender maps "m" to 1, "f" to 2 and anything else, including null, to 3;
                        // equals is called on the literal, so a null gender does not throw.
                        if ("m".equals(plat.getDb().getUserGender())) {
                            sex = 1;
                        } else if ("f".equals(plat.getDb().getUserGender())) {
                            sex = 2;
                        } else {
                            sex = 3;
                        }
                        Tools.showDialog(LoginActivity.this);
                        check();
                    }

                }
                break;

            }
            super.handleMessage(msg);
        }

        ;
    };

    private void authorize(Platform plat) {
        //判断指定平台是否已经完成授权
        if (plat.isAuthValid()) {
            // A still-valid earlier authorization is removed first, so every click goes through
            // authorization again.
            plat.removeAccount(true);
        }
        // The listener only posts message codes and does no other work; the error case also prints
        // the stack trace.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                handler.sendEmptyMessage(MSG_AUTH_COMPLETE);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                handler.sendEmptyMessage(MSG_AUTH_ERROR);
                throwable.printStackTrace();

            }

            @Override
            public void onCancel(Platform platform, int action) {
                handler.sendEmptyMessage(MSG_AUTH_CANCEL);
            }
        });

        //true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        //发起授权
        plat.authorize();
    }


    private void check() {
        // Asks the server whether the third-party id of this type is bound to an account.
        NetUtils.getInstance().judgeId(type, userId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String message, ResultModel resultModel) {
                // A bound id logs in the same way as a password login: save the user, start the
                // chat login, open MainActivity and close this screen. No credentials are stored
                // in SharedPreferences on this path.
                Tools.dismissWaitDialog();
                User user = (User) resultModel.getModel();
                MyApplication.getInstance().saveUser(user);
                loginHx(user.getThirdHX());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String message) {
                Tools.dismissWaitDialog();

                if (!TextUtils.isEmpty(message)) {
                    // Only a 400 code with the exact unbound-account message leads to binding; any
                    // other non-empty message is shown as a toast, and an empty one is ignored.
                    if (errorCode == 400 && message.equals("账号未绑定")) {
                        // An empty avatar is replaced by a default image URL before it goes into
                        // LoginData.
                        if (TextUtils.isEmpty(userIcon))
                            userIcon = "http://images.example/logo1024.png";
                        Intent intent = new Intent(LoginActivity.this, ThirdActivity.class);
                        // LoginData carries the type, id, name, push registration id, avatar and
                        // sex to ThirdActivity. This screen stays open underneath, since finish is
                        // not called here.
                        LoginData loginData = new LoginData(type, userId, userName,
                                JPushInterface.getRegistrationID(LoginActivity.this), userIcon, sex);
                        intent.putExtra("CONTENT_TYPE", loginData);
                        startActivity(intent);
                    } else {
                        ToastUtil.shortShowToast(message);
                    }
                }
            }
        }, User.class);
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_AUTH_ERROR;
            msg.arg2 = action;
            msg.obj = new Object[]{platform.getName(), hashMap};
            Bundle bundle = new Bundle();

            bundle.putString("platform", platform.getName());

            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Both remaining callbacks only close the wait dialog shown by Tools.showDialog.
        Tools.dismissWaitDialog();

    }

    @Override
    public void onCancel(Platform platform, int action) {
        Tools.dismissWaitDialog();
    }
}

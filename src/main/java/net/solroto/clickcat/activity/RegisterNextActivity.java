/*
 * Second registration step: it shows the phone number passed in, requests an SMS code, collects
 * the code and a password, and registers either a plain account or one tied to a third-party
 * login. onViewClicked routes taps to sendCode, register or the agreement screen. register
 * validates the input, hashes the password and picks registerNow or registerForOther from the
 * intentType extra. Both paths save the returned User, start the chat login and open MainActivity
 * in a cleared task. isSend and a 60-second CountDownTimer together keep a second code request
 * from going out while one is pending or counting down.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.CustomCheckBox;
import net.solroto.clickcat.utils.LogUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.KeyBoardUtils;
import org.haitao.common.utils.MD5Utils;
import org.haitao.common.utils.ToastUtil;

/**
 * 注册界面
 */
public class RegisterNextActivity extends BaseActivity {
    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.code_edt)
    EditText mCodeEdt;
    @InjectView(R.id.tv_getCode)
    TextView mTvGetCode;
    @InjectView(R.id.pwd_et)
    EditText mPwdEt;
    @InjectView(R.id.pwd_checkbox)
    CheckBox mPwdCheckbox;
    @InjectView(R.id.Invitation_et)
    EditText mInvitationEt;
    @InjectView(R.id.login_btn)
    Button mLoginBtn;
    @InjectView(R.id.checkBox)
    CustomCheckBox mCheckBox;
    @InjectView(R.id.tv_agreement)
    TextView mTvAgreement;
    private CountDownTimer mTimer;
    /**
     * True from the moment a code request starts until it fails or the countdown ends; sendCode
     * refuses new requests while it is set.
     */
    private boolean isSend = false;
    private String phone;
    private String code;
    private String pwd;
    /**
     * Intent extra key under which the previous screen passes the phone number that init reads.
     */
    public static String PHONE = "phone";
    /**
     * Passed unchanged to getCaptcha on every request; nothing here reassigns it.
     */
    private int type = 1; //验证码获取方式
    /**
     * MD5 of the trimmed password, computed in register just before either network call reads it.
     */
    private String encryptedPwd;
    /**
     * Read from the intentType extra with default 0; only the value 1 selects plain registration,
     * and any other value, including a missing extra, goes to registerForOther.
     */
    private int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_registernext);
        ButterKnife.inject(this);
        init();
    }

    /**
     * Runs after ButterKnife.inject, so every injected field is already set. The agreement box
     * starts checked, so the register button starts enabled.
     */
    private void init() {
        mTitleTv.setText("注册账号");
        mCheckBox.setChecked(true);
        setButtonBackground(true);
        phone = getIntent().getStringExtra(PHONE);
        intentType = getIntent().getIntExtra("intentType",0);
        mTvPhone.setText(phone);
        mPwdCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked restores the masked text
                // input type.
                if (isChecked) {
                    mPwdEt.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPwdEt.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // Keeps the register button's enabled state and colours in step with the agreement box.
        mCheckBox.setOnCheckedChangeListener(new CustomCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomCheckBox checkBox, boolean status) {
                setButtonBackground(status);
            }
        });
    }

    @OnClick({R.id.tv_getCode, R.id.login_btn,R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // The phone comes only from the intent, so a missing extra leaves it null and
                // blocks the code request here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortShowToast("手机号不能为空");
                    return;
                }
                sendCode(phone);
                break;
            case R.id.login_btn:
                register();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this , AgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty code, empty password, then length.
     * Lengths are counted after trim, so a 5-character password is rejected while 6 to 20
     * characters pass. The agreement box is checked again here as well as through the button's
     * enabled state.
     */
    private void register() {
        code = mCodeEdt.getText().toString().trim();
        pwd = mPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            Toast.makeText(this, "密码为6到20位", Toast.LENGTH_SHORT).show();
        } else {
            if (mCheckBox.isChecked()) {
                // The hash, not the typed password, is what both network calls send. The wait
                // dialog shown next is dismissed by whichever callback answers.
                encryptedPwd = MD5Utils.get32MD5(pwd);
                Tools.showDialog(this);
                if (intentType==1){
                    registerNow();
                }else {
                    registerForOther();
                }
            } else {
                Toast.makeText(this, "注册需要同意咔嚓猫协议", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 第三方帐号登录注册
     */
    private void registerForOther() {
        ToastUtil.shortShowToast("第三方帐号登录注册"+intentType);
        // Besides phone, hashed password and code, this sends the third-party login data carried
        // in the intent extras type (default 0), account, icon, nick and sex (default 3), plus an
        // empty string argument.
        NetUtils.getInstance()
                .registerForOther(phone, encryptedPwd, code,
                        getIntent().getIntExtra("type", 0),
                        getIntent().getStringExtra("account"),
                        getIntent().getStringExtra("icon"),
                        getIntent().getStringExtra("nick"),
                        "",
                        getIntent().getIntExtra("sex", 3), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                Tools.dismissWaitDialog();
                                // The result model is cast to User, matching the User.class passed
                                // as the last argument of the request.
                                User user = (User) model.getModel();
                                MyApplication.getInstance().saveUser(user);
                                // The chat login is started but not awaited; navigation continues
                                // whether or not it succeeds.
                                loginHx(user.getThirdHX());
                                // 进入主页面
                                Intent intent = new Intent(RegisterNextActivity.this, MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes the registration
                                // screens from the back stack, so Back from MainActivity does not
                                // return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                RegisterNextActivity.this.finish();
                                KeyBoardUtils.hideSoftInput(mCodeEdt);
                                KeyBoardUtils.hideSoftInput(mPwdEt);
                                KeyBoardUtils.hideSoftInput(mInvitationEt);
                            }

                            @Override
                            public void onFail(boolean isNetworkAvailable, int errorCode, String mssage) {
                                Tools.dismissWaitDialog();
                                Toast.makeText(RegisterNextActivity.this, mssage, Toast.LENGTH_SHORT).show();
                            }
                        }, User.class);
    }

    /**
     * 注册
     */
    private void registerNow() {
        // Plain registration sends only phone, hashed password and verification code; its success
        // path matches registerForOther's.
        NetUtils.getInstance().register(phone, encryptedPwd, code, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                User user = (User) model.getModel();
                MyApplication.getInstance().saveUser(user);
                loginHx(user.getThirdHX());
                // 进入主页面
                Intent intent = new Intent(RegisterNextActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                RegisterNextActivity.this.finish();
                KeyBoardUtils.hideSoftInput(mCodeEdt);
                KeyBoardUtils.hideSoftInput(mPwdEt);
                KeyBoardUtils.hideSoftInput(mInvitationEt);
            }

            @Override
            public void onFail(boolean isNetworkAvailable, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                // Unlike the third-party path, an empty failure message shows no toast.
                if (!TextUtils.isEmpty(mssage)) {
                    Toast.makeText(RegisterNextActivity.this, mssage, Toast.LENGTH_SHORT).show();
                }
            }
        }, User.class);
    }

    // 环信登录
    private void loginHx(String username) {
        String password = "<HX_PASSWORD>";
        EMClient.getInstance().login(username, password, new EMCallBack() {// 回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("====main====", "登录聊天服务器成功！");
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

    // 设置按钮是否可用
    private void setButtonBackground(boolean status) {
        if (!status) {
            mLoginBtn.setEnabled(false);
            mLoginBtn.setTextColor(getResources().getColor(R.color.text_black));
            mLoginBtn.setBackgroundResource(R.drawable.gray_button_background);
        } else {
            mLoginBtn.setEnabled(true);
            mLoginBtn.setTextColor(getResources().getColor(R.color.white));
            mLoginBtn.setBackgroundResource(R.drawable.blue_button_background);
        }
    }

    /**
     * 获取用户验证码
     *
     * @param phone
     */
    private void sendCode(final String phone) {
        if (isSend) {
            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            isSend = true;
            Tools.showDialog(this);
            //获取验证码
            NetUtils.getInstance().getCaptcha(phone, type,
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast("验证码已发送，请注意查收");
                            // Tapping is also blocked on the view itself until the countdown
                            // finishes.
                            mTvGetCode.setClickable(false);
                            LogUtils.print(response.toString());
                            startTimer();  //开始倒计时
                        }

                        @Override
                        public void onFail(boolean isNetworkAvailable, int errorCode, String mssage) {
                            Tools.dismissWaitDialog();
                            isSend = false;
                            AppLog.e("--mssage===--" + mssage);
                            Toast.makeText(RegisterNextActivity.this, mssage, Toast.LENGTH_SHORT).show();
                        }
                    }, null);
        }
    }

    // 60秒的倒计时
    private void startTimer() {
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText("重新发送  " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // After a successful send, only the end of the countdown re-enables a code
                // request: it clears isSend and makes the text clickable again.
                isSend = false;
                mTvGetCode.setText("重新获取验证码");
                mTvGetCode.setClickable(true);
            }
        };
        mTimer.start();
    }
}

/*
 * One screen serves two flows, chosen by the "intentType" extra: resetting a forgotten password,
 * or binding a new phone number when the extra is 2. The user enters a phone number, requests an
 * SMS code, types a new password twice and confirms. onViewClicked checks the inputs, then forget
 * shows a wait dialog and hands off to resetPassword or changePhone, and each network callback
 * closes that dialog. The captcha type sent with the code request is fixed in init from the same
 * extra. isSend, mTimer and the get-code label together block repeat code requests for sixty
 * seconds after a successful send.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.KeyBoardUtils;
import org.haitao.common.utils.MD5Utils;
import org.haitao.common.utils.ToastUtil;

/**
 * 重置密码、修改新手机号
 */
public class ResetPwdActivity extends BaseActivity  {

    @InjectView(R.id.account_et)
    EditText mAccountEt;
    @InjectView(R.id.code_edt)
    EditText mCodeEdt;
    @InjectView(R.id.tv_getCode)
    TextView mTvGetCode;
    @InjectView(R.id.pwd_et)
    EditText mPwdEt;
    @InjectView(R.id.pwd_checkbox)
    CheckBox mPwdCheckbox;
    @InjectView(R.id.ensurePwd_et)
    EditText mEnsurePwdEt;
    @InjectView(R.id.ensurePwd_checkbox)
    CheckBox mEnsurePwdCheckbox;
    @InjectView(R.id.reset_btn)
    Button mResetBtn;

    /**
     * Countdown created on each successful code send; the field keeps only the latest one.
     */
    private CountDownTimer mTimer;
    /**
     * Captcha type passed to getCaptcha: 4 in the phone-change flow, 2 otherwise.
     */
    private int type;
    /**
     * Read from the launching intent. 2 means phone change; any other value, including the default
     * 0 when the extra is missing, means password reset.
     */
    private int intentType;
    /**
     * Trimmed phone number from the account field, reread on each click before sendCode or the
     * request methods use it.
     */
    private String phone;
    /**
     * True from the moment a code request is sent until it fails or the countdown ends; while it
     * is true, sendCode only shows a toast.
     */
    private boolean isSend = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resetpwd);
        // Injection must come before init, which reads mResetBtn and both checkboxes.
        ButterKnife.inject(this);
        init();
    }

    private void init(){
        setSystemBarTint_();
        intentType = getIntent().getIntExtra("intentType",0);
        // Example: intentType 2 gives the new-phone title, type 4 and a "confirm" button label.
        // intentType 0 gives the reset title and type 2, and keeps the layout's button text.
        if (intentType==2){
            setTitleTv("修改新手机号");
            type = 4;
            mResetBtn.setText("确定");
        }else{
            type=2;
            setTitleTv("重置密码");
        }

        // Ticking a checkbox shows its field's text, and unticking restores the masked
        // text-password input type. Each checkbox controls only its own field.
        mPwdCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPwdEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        mEnsurePwdCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mEnsurePwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEnsurePwdEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }

        });
    }

    @OnClick({R.id.tv_getCode, R.id.reset_btn})
    public void onViewClicked(View view) {
        // Both branches reread the phone field, so phone always matches what is on screen at the
        // time of the click.
        switch (view.getId()) {
            case R.id.tv_getCode:
                phone = mAccountEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    sendCode(phone);
                }
                break;
            // Checks run in order (phone, code, password, length, match) and stop at the first
            // failure with a toast, so only one message shows per tap.
            case R.id.reset_btn:
                phone = mAccountEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mCodeEdt.getText().toString().trim())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mPwdEt.getText().toString().trim())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Lengths are counted after trimming, on both fields. For example, "12345" (5
                // characters) or a 21-character string is rejected, while anything from 6 to 20
                // characters goes on to the equality check.
                if (mPwdEt.getText().toString().trim().length() < 6 || mPwdEt.getText().toString().trim().length() > 20 ||
                        mEnsurePwdEt.getText().toString().trim().length() < 6 || mEnsurePwdEt.getText().toString().trim().length() > 20) {
                    Toast.makeText(this, "密码为6到20位", Toast.LENGTH_SHORT).show();
                } else {
                    if (mPwdEt.getText().toString().trim().equals(mEnsurePwdEt.getText().toString().trim())) {
                        forget();
                    } else {
                        ToastUtil.shortShowToast("两次密码不一致");
                    }
                }
                break;
        }
    }


    /**
     * The wait dialog opened here is closed by whichever callback of the chosen request runs.
     */
    private void forget(){
        Tools.showDialog(this);
        if (intentType==2){
            changePhone();
        }else{
            resetPassword();
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // The password is MD5-hashed before sending, while the code and phone go as typed after
        // trimming. No model class is passed, so only success or failure matters.
        NetUtils.getInstance().forgetPasswd(mCodeEdt.getText().toString().trim(),
                MD5Utils.get32MD5(mPwdEt.getText().toString().trim()), phone, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("重置密码成功，请牢记新密码！");
                        // On success the user is sent to login and this screen is closed, so
                        // pressing back does not return to it.
                        startActivity(new Intent(ResetPwdActivity.this, LoginActivity.class));
                        finish();
                    }
                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        // An empty server message gives no toast; only the dialog closes.
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }
                }, null);
    }

    /**
     * Here the password text is passed as typed, without the MD5 step resetPassword uses, and the
     * reply is parsed as a User.
     */
    private void changePhone(){
        // Argument order is phone, code, password, token, and the code of the current phone typed in
        // AccountSecurityActivity. The token comes from the stored user, so a logged-in user must
        // exist.
        NetUtils.getInstance().changePhoneNumber(phone, mCodeEdt.getText().toString().trim(), mPwdEt.getText().toString().trim(),
                MyApplication.getInstance().mUser.getToken(), getIntent().getStringExtra("oldCode"), new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("更改绑定手机成功！");
                        // The returned User replaces the stored one, so later token reads use the
                        // updated account data.
                        User user = (User) model.getModel();
                        MyApplication.getInstance().saveUser(user);
                        // The soft keyboard is hidden for every input field before the screen
                        // finishes.
                        KeyBoardUtils.hideSoftInput(mCodeEdt);
                        KeyBoardUtils.hideSoftInput(mPwdEt);
                        KeyBoardUtils.hideSoftInput(mEnsurePwdEt);
                        KeyBoardUtils.hideSoftInput(mAccountEt);
                        finish();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }

                    }
                }, User.class);
    }


    /**
     * 发送验证码
     * @param phone
     */
    private void sendCode(String phone) {
        // A second tap during the countdown, or while a request is still in flight, lands in this
        // branch.
        if (isSend){
            Toast.makeText(ResetPwdActivity.this,"验证码已发送",Toast.LENGTH_SHORT).show();
        }else{
            // The flag is set before the request so taps during the network call are also blocked;
            // onFail clears it to allow a retry.
            isSend = true;
            NetUtils.getInstance().getCaptcha(phone,type, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    // The label stops accepting clicks until onFinish makes it clickable again.
                    mTvGetCode.setClickable(false);
                    ToastUtil.shortShowToast("验证码已发送，请注意查收");
                        startTimer();
                }
                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    isSend = false;
                    AppLog.e("--mssage===--" + mssage);
                    if (!TextUtils.isEmpty(mssage)) {
                        ToastUtil.shortShowToast(mssage);
                    }
                }
            },null);
        }

    }

    /**
     * 计时器
     */
    private void startTimer() {
        // Runs 60000 ms in total and ticks every 1000 ms. The label shows whole seconds left, so
        // 59500 ms remaining shows 59.
        mTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText("重新发送  " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // The end of the countdown is the only path that clears isSend after a successful
                // send.
                isSend =false;
                mTvGetCode.setText("重新获取验证码");
                mTvGetCode.setClickable(true);
            }
        };
        mTimer.start();
    }


}

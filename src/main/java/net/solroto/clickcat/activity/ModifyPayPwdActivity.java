/*
 * First step of a pay-password change: the screen shows the logged-in user's phone, requests a
 * verification code for it and, once a code is entered, hands the code to ModifyPayPwdTwoActivity.
 * init fills the phone from MyApplication's user and installs the watcher that enables the next
 * button. onViewClicked either calls sendCode or starts the next screen. sendCode and the
 * countdown timer share the isSend flag, which blocks repeat requests from the moment a request
 * starts until it fails or the 60-second countdown ends.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class ModifyPayPwdActivity extends BaseActivity {
    @InjectView(R.id.tv_getCode)
    TextView mTvGetCode;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.edt_code)
    EditText mEdtCode;
    @InjectView(R.id.tv_next)
    TextView mTvNext;

    private String code;
    private String phone;
    /**
     * Countdown started after a successful code request; it relabels the get-code view once per
     * second.
     */
    private CountDownTimer mTimer;
    /**
     * Set true as soon as a request starts and cleared on failure or when the countdown finishes;
     * while it is true, sendCode only shows a toast.
     */
    private boolean isSend = false;
    /**
     * Passed unchanged to getCaptcha as its second argument.
     */
    private int type = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modifypay);
        ButterKnife.inject(this);
        init();

    }

    private void init() {
        setTitleTv("修改支付密码");
        phone = MyApplication.getInstance().mUser.getPhone();
        mTvPhone.setText(phone);
        lister();
    }

    private void lister() {
        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly 6 characters, counted without trimming; 5 or 7
                // characters leave it grey and disabled.
                if (s.toString().length() == 6) {
                    mTvNext.setBackgroundResource(R.drawable.blue_button_background);
                    mTvNext.setTextColor(getResources().getColor(R.color.white));
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setBackgroundResource(R.drawable.gray_button_background);
                    mTvNext.setTextColor(getResources().getColor(R.color.text_black));
                    mTvNext.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.tv_getCode, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // No request is made when the user has no phone number.
                if (!TextUtils.isEmpty(phone)) {
                    sendCode(phone);
                }
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(mEdtCode.getText().toString().trim())) {
                    ToastUtil.shortShowToast("请填写验证码");
                    return;
                }
                // Passes the trimmed code under ModifyPayPwdTwoActivity.CODE and finishes this
                // screen, so back navigation skips it.
                Intent intent = new Intent(this,ModifyPayPwdTwoActivity.class);
                intent.putExtra(ModifyPayPwdTwoActivity.CODE,mEdtCode.getText().toString().trim());
                startActivity(intent);
                finish();

                break;
        }
    }


    private void startTimer() {
        // The countdown runs 60000 ms with 1000 ms ticks. The label shows whole seconds left by
        // integer division, so 59400 ms shows 59.
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText("重新发送  " + millisUntilFinished / 1000);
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

    private void sendCode(String phone) {
        if (isSend) {
            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is raised before the network call, so a second tap during the request is also
        // refused.
        isSend = true;
        NetUtils.getInstance().getCaptcha(phone, type, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // Clickable is turned off only after success and is restored in onFinish.
                mTvGetCode.setClickable(false);
                startTimer();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                isSend = false;
                if (!TextUtils.isEmpty(mssage)) {
                    ToastUtil.shortShowToast(mssage);
                }
            }
        }, null);
    }
}

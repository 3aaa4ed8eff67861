/*
 * Verifies the logged-in user's phone with a code before the password change continues in
 * ModifyLoginPwdTwoActivity. init shows the masked phone and attaches a watcher that enables the
 * next button only for a six-character code. tv_getCode requests a code through sendCode, which
 * blocks repeats with isSend and, on success, runs a 60-second countdown that makes the button
 * usable again. tv_next sends phone and code for checking and, on success, passes both to the next
 * screen and closes this one.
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

public class ModifyLoginPwdActivity extends BaseActivity {

    @InjectView(R.id.tv_already)
    TextView mTvAlready;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.edt_code)
    EditText mEdtCode;
    @InjectView(R.id.tv_getCode)
    TextView mTvGetCode;
    @InjectView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Passed unchanged to getCaptcha with every code request.
     */
    private int type = 20;
    /**
     * True from the moment a request is sent until it fails or the countdown ends, so taps in
     * between only show a toast.
     */
    private boolean isSend = false;
    private String phone;
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modifylogin);
        ButterKnife.inject(this);

        init();
    }

    private void init() {
        setTitleTv("修改登录密码");
        phone = MyApplication.getInstance().mUser.getPhone();
        // Keeps the first three and last four of eleven digits, so "12345678901" shows as
        // "123****8901"; a number that doesn't match the pattern shows unmasked.
        mTvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        lister();
    }
    @OnClick({R.id.tv_next, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Rejects an empty code before any request is made.
                if (TextUtils.isEmpty(mEdtCode.getText().toString().trim())) {
                    ToastUtil.shortShowToast("请填写验证码");
                } else {
                    // the server checks the code that it sent to the phone
                    NetUtils.getInstance().verification(phone, mEdtCode.getText().toString().trim(), new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String msg, ResultModel model) {
                            Intent intent = new Intent(ModifyLoginPwdActivity.this, ModifyLoginPwdTwoActivity.class);
                            intent.putExtra(ModifyLoginPwdTwoActivity.PHONE,phone);
                            intent.putExtra(ModifyLoginPwdTwoActivity.CODE,mEdtCode.getText().toString().trim());
                            startActivity(intent);
                            // finish removes this screen, so going back from the next step skips
                            // verification.
                            finish();
                        }

                        @Override
                        public void onFail(boolean isNetError, int errorNum, String msg) {
                            // Shows the server's message as given.
                            ToastUtil.shortShowToast(msg);
                        }
                    }, null);
                }
                break;
            case R.id.tv_getCode:
                // With an empty phone no request is sent.
                if (!TextUtils.isEmpty(phone))
                    sendCode(phone);
                break;
        }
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
            public void afterTextChanged(Editable editable) {
                // Exactly six characters enables and colours the button; any other length,
                // including seven after an extra keystroke, disables it again.
                if (editable.toString().length() == 6) {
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

    private void sendCode(String phone) {
        if (isSend) {
            Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            isSend = true;
            NetUtils.getInstance().getCaptcha(phone, type, new NetCallBack() {
                @Override
                public void onSuccess(String response, String msg, ResultModel resultModel) {
                    // Only the success path makes the button unclickable; while the request is in
                    // flight, isSend alone blocks repeats.
                    mTvGetCode.setClickable(false);
                    startTimer();
                }

                @Override
                public void onFail(boolean isNetError, int errorNum, String msg) {
                    // Clearing the flag on failure lets the user try again at once.
                    isSend = false;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.shortShowToast(msg);
                    }
                }
            }, null);
        }
    }
    private void startTimer() {
        // Counts 60 seconds in one-second ticks; the label shows whole seconds by integer
        // division, so 59,800 ms left shows 59.
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText("重新发送  " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // At the end the flag, the label and clickability are all reset so a new code can
                // be requested.
                isSend = false;
                mTvGetCode.setText("重新获取验证码");
                mTvGetCode.setClickable(true);
            }
        };
        mTimer.start();
    }
}

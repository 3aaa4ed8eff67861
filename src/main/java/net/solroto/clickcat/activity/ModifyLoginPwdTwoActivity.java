/*
 * Second step of a login-password change: the screen takes the new password twice, checks it
 * locally and submits it with the phone number and verification code carried in the starting
 * Intent. onCreate inflates the layout, injects the views and then runs init, which reads the
 * phone extra, wires the two show-password check boxes and installs the text watcher.
 * onViewClicked validates the entries, commit hashes both through MD5Util and calls editPwd, and
 * the callback closes the screen on success or shows the server message on failure.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;
import net.solroto.okhttp.encryptutils.MD5Util;

import org.haitao.common.utils.ToastUtil;

public class ModifyLoginPwdTwoActivity extends BaseActivity {
    @InjectView(R.id.edt_pwd)
    EditText mEdtPwd;
    @InjectView(R.id.edt_pwdTwo)
    EditText mEdtPwdTwo;
    @InjectView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Phone number read from the PHONE extra in init; getStringExtra yields null if the starter
     * did not supply it.
     */
    private String phone;
    @InjectView(R.id.pwd_checkbox)
    CheckBox mPwdCheckBox;
    @InjectView(R.id.pwd_checkbox2)
    CheckBox mPwdCheckBox2;
    /**
     * Intent extra keys the caller uses to pass in the phone number and the verification code.
     */
    public static String PHONE = "phone";
    public static String CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modifyloginpwdtwo);
        // Must run before init, which touches the injected views.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("设置登录密码");
        phone = getIntent().getStringExtra(PHONE);
        mPwdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked switches back to masked text
                // input.
                if (isChecked) {

                    mEdtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {

                    mEdtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        mPwdCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    mEdtPwdTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {

                    mEdtPwdTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        lister();
    }


    /**
     * Checks run in order and stop at the first failure with a toast: empty first field, bad
     * length, empty second field, then mismatch.
     */
    @OnClick({R.id.re_pwd, R.id.re_pwdTwo, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:

                if (TextUtils.isEmpty(mEdtPwd.getText().toString().trim())) {
                    ToastUtil.shortShowToast("请输入新登录的密码");
                    return;
                }
                // Rejects a trimmed length below 6 or a raw length above 20. For example, a
                // 5-character entry fails and an 8-character entry passes.
                if (mEdtPwd.getText().toString().trim().length() < 6||mEdtPwd.getText().toString().length()>20) {
                    ToastUtil.shortShowToast("密码为6到20位");
                    return;
                }
                if (TextUtils.isEmpty(mEdtPwdTwo.getText().toString().trim())) {
                    ToastUtil.shortShowToast("请再次输入新登录的密码");
                    return;
                }
                // Both sides are trimmed before comparison, so surrounding spaces in either field
                // do not cause a mismatch.
                if (!mEdtPwdTwo.getText().toString().trim().equals(mEdtPwd.getText().toString().trim())) {
                    ToastUtil.shortShowToast("两次密码不一致,请重新输入");
                    return;
                }
                commit();
                break;
        }
    }

    private void commit() {
        String pwd = mEdtPwd.getText().toString().trim();
        String pwdTwo = mEdtPwdTwo.getText().toString().trim();
        // Both entries are hashed with MD5Util before sending; the typed text itself is not passed
        // to editPwd.
        String pwd1 = MD5Util.GetMD5Code(pwd);
        String pwd2 = MD5Util.GetMD5Code(pwdTwo);
        // The wait dialog opened here is dismissed in both onSuccess and onFail.
        Tools.showDialog(this);
        // The verification code is read from the CODE extra at submit time rather than kept in a
        // field.
        NetUtils.getInstance().editPwd(phone, pwd1, pwd2, getIntent().getStringExtra(CODE), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast("密码修改成功");
                finish();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                // An empty failure message leaves the user with no toast.
                if (!TextUtils.isEmpty(mssage)) {
                    ToastUtil.shortShowToast(mssage);
                }
            }
        }, null);


    }

    /**
     * Enables the commit button and turns it blue once the second field holds at least 6
     * characters, counted untrimmed, and greys and disables it below that. For example, typing the
     * sixth character enables it and deleting one disables it again. The first field does not
     * affect the button.
     */
    private void lister() {
        mEdtPwdTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() >= 6) {
                    mTvCommit.setBackgroundResource(R.drawable.blue_button_background);
                    mTvCommit.setTextColor(getResources().getColor(R.color.white));
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setBackgroundResource(R.drawable.gray_button_background);
                    mTvCommit.setTextColor(getResources().getColor(R.color.text_black));
                    mTvCommit.setEnabled(false);
                }
            }
        });
    }
}

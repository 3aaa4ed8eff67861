/*
 * Second step of a pay-password change: the screen takes the new pay password twice, checks it
 * locally and submits it. It sends the password with the verification code from the starting
 * Intent and the logged-in user's phone. onCreate inflates the layout, injects the views and runs
 * init, which wires the two show-password check boxes and the watcher that gates the commit
 * button. onViewClicked validates the entries, commit calls updatePayPassword, and the callback
 * closes the screen on success or toasts the server message on failure.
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
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class ModifyPayPwdTwoActivity extends BaseActivity {
    @InjectView(R.id.edt_pwd)
    EditText mEdtPwd;
    @InjectView(R.id.edt_pwdTwo)
    EditText mEdtPwdTwo;
    @InjectView(R.id.tv_commit)
    TextView mTvCommit;

    private String phone;
    @InjectView(R.id.pwd_checkbox)
    CheckBox mPwdCheckBox;
    @InjectView(R.id.pwd_checkbox2)
    CheckBox mPwdCheckBox2;
    /**
     * Intent extra key for the verification code; ModifyPayPwdActivity fills it before starting
     * this screen.
     */
    public static String CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modifypaytwo);
        // Injection must come before init, which uses the injected views.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("设置支付密码");
        mPwdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked returns to masked text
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
     * Only tv_commit is bound here. Checks stop at the first failing one with a toast: empty first
     * field, bad length, empty second field, then mismatch.
     */
    @OnClick({ R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:

                if (TextUtils.isEmpty(mEdtPwd.getText().toString().trim())) {
                    ToastUtil.shortShowToast("请输入新的支付密码");
                    return;
                }
                // Rejects a trimmed length under 6 or a raw length over 20. For example, a 4-digit
                // entry fails and a 6-digit one passes.
                if (mEdtPwd.getText().toString().trim().length() < 6||mEdtPwd.getText().toString().length()>20) {
                    ToastUtil.shortShowToast("密码为6到20位");
                    return;
                }
                if (TextUtils.isEmpty(mEdtPwdTwo.getText().toString().trim())) {
                    ToastUtil.shortShowToast("请再次输入新的支付密码");
                    return;
                }
                // Both entries are trimmed, so surrounding spaces do not cause a mismatch.
                if (!mEdtPwdTwo.getText().toString().trim().equals(mEdtPwd.getText().toString().trim())) {
                    ToastUtil.shortShowToast("两次密码不一致,请重新输入");
                    return;
                }
                commit();
                break;
        }
    }

    private void commit() {
        // The trimmed first entry is sent as typed, with no hashing step in this method.
        String pwd = mEdtPwd.getText().toString().trim();
        String pwdTwo = mEdtPwdTwo.getText().toString().trim();
        Tools.showDialog(this);
        // The code comes from the CODE extra and the phone from MyApplication's current user, both
        // read at submit time.
        NetUtils.getInstance().updatePayPassword(getIntent().getStringExtra(CODE), pwd, MyApplication.getInstance().mUser.getPhone(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast("密码修改成功");
                finish();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // The wait dialog shown before the call is closed in both callbacks. An empty
                // failure message shows no toast.
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(mssage)) {
                    ToastUtil.shortShowToast(mssage);
                }
            }
        }, null);


    }

    /**
     * The commit button turns blue and enabled once the second field reaches 6 raw characters, and
     * grey and disabled below that. The first field has no watcher, so it does not change the
     * button.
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

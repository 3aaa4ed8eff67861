/*
 * Lets the user withdraw part or all of the balance to an Alipay account. A tap on withdraw checks
 * the amount, the stored account and the balance on the application's user object, which the
 * wallet screen updates, then opens the pay-password dialog. Confirming a non-empty password calls
 * validate, which checks the password with the server. Only on success does validate call tixian,
 * which sends the withdrawal and closes the screen.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.dialog.InputPayPwdDialog;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class WithdrawalsActivity extends BaseActivity {

    @InjectView(R.id.re_add)
    RelativeLayout mReAdd;
    @InjectView(R.id.tv_balance)
    TextView mTvBalance;
    @InjectView(R.id.tv_money)
    EditText mTvMoney;
    private InputPayPwdDialog inputPayPwdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_walletawals);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("提现");
        // The balance text is set once here, so it does not follow later changes to the user's
        // balance while the screen is open.
        mTvBalance.setText(MyApplication.getInstance().mUser.getMoneys() + "");
        inputPayPwdDialog = new InputPayPwdDialog(this);
        // Whenever negativeCall fires, the dialog is closed. An empty password only shows a
        // prompt; any other password is sent to validate.
        inputPayPwdDialog.setCallBack(new InputPayPwdDialog.callBack() {
            @Override
            public void negativeCall() {
                if (TextUtils.isEmpty(inputPayPwdDialog.getPwd())) {
                    inputPayPwdDialog.dismiss();
                    ToastUtils.showToast(WithdrawalsActivity.this, "请输入支付密码");
                } else {
                    inputPayPwdDialog.dismiss();
                    validate(inputPayPwdDialog.getPwd());
                }
            }
        });
    }

    @OnClick({R.id.tv_Withdrawals, R.id.re_add, R.id.re_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_add:
                Intent intent = new Intent(this, AddAlipayActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_Withdrawals:

                // The amount check (a number, not empty) comes before parseDouble below. The
                // Alipay account is checked before the balance.
                if (!mTvMoney.getText().toString().trim().matches("\\d+(\\.\\d*)?|\\.\\d+")) {
                    // Reached for text such as an empty field, -3 or 1e2. Accepted forms such as
                    // 12, 12., 12.5 and .5 can all be read by parseDouble.
                    ToastUtils.showToast(this, "请输入提款金额");
                    return;
                }
                if (TextUtils.isEmpty(MyApplication.getInstance().mUser.getUcard())) {
                    ToastUtils.showToast(this, "请先添加支付宝账号");
                    return;
                }
                // The comparison is done in double: with a balance of 20, an amount of 20.5 is
                // refused, while 20 or 20. passes.
                if (MyApplication.getInstance().mUser.getMoneys() < Double.parseDouble(mTvMoney.getText().toString().trim())) {
                    ToastUtils.showToast(WithdrawalsActivity.this, "余额不足");
                    return;
                }
                inputPayPwdDialog.show();
                break;
            case R.id.re_all:
                // Copies the full balance into the amount field; the withdraw button still has to
                // be pressed.
                mTvMoney.setText(MyApplication.getInstance().mUser.getMoneys() + "");
                break;
        }
    }

    /**
     * The password is checked before any money moves, and a failure of any kind is reported as a
     * wrong password.
     */
    private void validate(String pwd) {
        NetUtils.getInstance().validate(MyApplication.getInstance().mUser.getId(), pwd, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                tixian();
            }

            @Override
            public void onFail(boolean isDataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtils.showToast(WithdrawalsActivity.this, "密码有误");
            }
        }, String.class);
    }

    private void tixian() {
        // Sends the stored Alipay account, the amount field's current text and the user's token.
        // The balance on the user object is not changed here.
        NetUtils.getInstance().withdraw(MyApplication.getInstance().mUser.getUcard(), mTvMoney.getText().toString(), MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();

                ToastUtils.showToast(WithdrawalsActivity.this, "操作成功");
                // Success closes the screen and returns to the previous one.
                finish();
            }

            @Override
            public void onFail(boolean isDataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();

                ToastUtils.showToast(WithdrawalsActivity.this, "操作失败");
            }
        }, String.class);
    }

}

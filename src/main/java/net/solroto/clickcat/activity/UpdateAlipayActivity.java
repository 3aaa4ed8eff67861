/*
 * Form that sends a new Alipay account and account-holder name to the server. On submit it checks
 * that both fields are filled, shows a wait dialog, and calls NetUtils with the logged-in user's
 * token. It closes itself on success.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class UpdateAlipayActivity extends BaseActivity {

    @InjectView(R.id.edt_name)
    EditText mEdtName;
    @InjectView(R.id.edt_alipay)
    EditText mEdtAlipay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addalipay);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("修改支付宝账号");
    }


    /**
     * Validation checks the name first, so when both fields are empty only the name prompt is
     * shown.
     */
    @OnClick(R.id.tv_Withdrawals)
    public void onViewClicked() {
        if (TextUtils.isEmpty(mEdtName.getText().toString())) {
            ToastUtils.showToast(this, "请输入姓名");
        } else if (TextUtils.isEmpty(mEdtAlipay.getText().toString())) {
            ToastUtils.showToast(this, "请输入账号");
        } else {
            Tools.showDialog(UpdateAlipayActivity.this);
            // Arguments go in the order token, account, then name. The token comes from the user
            // held by MyApplication, so a logged-in user is expected.
            NetUtils.getInstance().updateAlipayPassword(MyApplication.getInstance().mUser.getToken(), mEdtAlipay.getText().toString(), mEdtName.getText().toString(), new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtils.showToast(UpdateAlipayActivity.this, "修改成功");
                    // Finishing returns to the previous screen only after the server reports
                    // success.
                    finish();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // Shows a fixed failure message; the server's message is not shown.
                    ToastUtils.showToast(UpdateAlipayActivity.this, "修改失败");
                }
            }, User.class);
        }

    }
}

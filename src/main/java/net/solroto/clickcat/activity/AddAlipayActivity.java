/*
 * Adds a payment account from two text fields. A tap on the button checks that neither field is
 * empty, shows the wait dialog and sends the token, account and name through addAliPay. On success
 * it refetches the user with getLandlordDetail, posts a UserEvent, saves the user and closes. On
 * failure the screen stays open. MyApplication's mUser must already be set, since its token and id
 * are read on every request.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * 添加
 */
public class AddAlipayActivity extends BaseActivity {

    /**
     * Both fields are filled by AddAlipayActivity$$ViewInjector when inject runs.
     */
    @InjectView(R.id.edt_name)
    EditText mEdtName;
    @InjectView(R.id.edt_alipay)
    EditText mEdtAlipay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addalipay);
        // This must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("添加支付宝账号");
    }

    @OnClick(R.id.tv_Withdrawals)
    public void onViewClicked() {
        // The name is checked first, so with both fields empty only the name toast appears. Text
        // of only spaces passes both checks.
        if (TextUtils.isEmpty(mEdtName.getText().toString())) {
            ToastUtils.showToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mEdtAlipay.getText().toString())) {
            ToastUtils.showToast(this, "请输入账号");
            return;
        }
        Tools.showDialog(this);
        // The account is passed before the name. Its callback dismisses the dialog opened just
        // above.
        NetUtils.getInstance().addAliPay(MyApplication.getInstance().mUser.getToken(), mEdtAlipay.getText().toString(), mEdtName.getText().toString(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtils.showToast(AddAlipayActivity.this, "添加成功");
                // The dialog is already dismissed, and the follow-up request does not show it
                // again, so the screen closes only when this second call succeeds.
                getUserData();
            }

            @Override
            public void onFail(boolean netError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                // The typed values stay in the fields, so the user can press again to retry.
                ToastUtils.showToast(AddAlipayActivity.this, "添加失败");
            }
        }, User.class);
    }

    private void getUserData() {
        NetUtils.getInstance().getLandlordDetail(MyApplication.getInstance().mUser.getId(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // The event is posted before the new user is saved below.
                EventBus.getDefault().post(new UserEvent(1));
                User user = (User) model.getModel();
                // The user detail is public and carries no token: keep the session's.
                user.setToken(MyApplication.getInstance().mUser.getToken());
                MyApplication.getInstance().saveUser(user);
                finish();
            }

            @Override
            public void onFail(boolean netError, int errorCode, String mssage) {
                // On this failure no message is shown and the activity stays open, even though the
                // account was added.
                Tools.dismissWaitDialog();
            }
        }, User.class);
    }
}

/*
 * Lets the user enter a new phone number, checks it with the server and, if allowed, saves it as
 * the current user's phone. Injection in onCreate must run before lister, which attaches a watcher
 * that enables the next button only at eleven characters. A tap shows a wait dialog and calls
 * checkPhone. Status 1 then chains into updatPhone, whose success closes the dialog, updates the
 * cached user and finishes the activity.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.Status;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class CheckPhoneActivity extends BaseActivity {

    @InjectView(R.id.edt_phone)
    EditText mEdtPhone;
    @InjectView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Sent unchanged as the second argument of checkPhone; nothing in this class reassigns it.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_checkphone);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("手机验证");

        lister();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // The dialog opened here is dismissed by whichever callback ends the flow: status 2 or 3,
        // either onFail, or updatPhone's callbacks.
        Tools.showDialog(this);
        NetUtils.getInstance().checkPhone(mEdtPhone.getText().toString().trim(), type, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        // The cast relies on Status.class being passed as the model type at the
                        // end of this call.
                        Status status = (Status) model.getModel();
                        if (status != null) {
                            switch (status.getStatus()) {
                                case 1:
                                    // Status 1 leaves the wait dialog open, since updatPhone sends
                                    // the second request and dismisses it in its own callbacks.
                                    updatPhone();
                                    break;
                                case 2:
                                    // Status 2 and 3 end the flow here with a fixed toast and no
                                    // change to the phone.
                                    Tools.dismissWaitDialog();
                                    Toast.makeText(CheckPhoneActivity.this, "改手机号不能绑定", Toast.LENGTH_SHORT).show();
                                    break;
                                case 3:
                                    Tools.dismissWaitDialog();
                                    Toast.makeText(CheckPhoneActivity.this, "该手机号已经绑定", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        // A null or empty server message shows no toast; only the dialog closes.
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }
                }

                , Status.class);
    }

    private void updatPhone() {
        // Read and trimmed again here, and captured as final so the success callback stores the
        // same value that was sent.
        final String mobile = mEdtPhone.getText().toString().trim();

        // Passes null as the model class; the success path never reads the returned model.
        NetUtils.getInstance().updatPhone(mobile, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("更换手机成功");
                        // The user cached in MyApplication is changed in place and then persisted
                        // with saveUser before the activity closes.
                        User mUser = MyApplication.getInstance().mUser;
                        mUser.setPhone(mobile);
                        MyApplication.getInstance().saveUser(mUser);
                        finish();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }
                }, null
        );
    }

    private void lister() {
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw characters with no trimming, so ten digits plus a space also
                // enable the button, while ten digits alone keep it disabled.
                if (s.toString().length() == 11) {
                    // Enabled state and colours switch together, so the button looks active only
                    // when it accepts taps.
                    mTvNext.setBackgroundResource(R.color.blue_background);
                    mTvNext.setTextColor(getResources().getColor(R.color.white));
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setBackgroundResource(R.color.white);
                    mTvNext.setTextColor(getResources().getColor(R.color.text_black));
                    mTvNext.setEnabled(false);
                }
            }
        });
    }

}

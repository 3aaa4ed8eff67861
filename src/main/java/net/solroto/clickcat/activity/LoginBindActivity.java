/*
 * Lets a user link a third-party sign-in to an account by entering a phone number and password.
 * onCreate inflates the layout, injects the views and then runs init, which reads the LoginData
 * extra to fill a provider caption. A click on the login button validates both fields and calls
 * loginBind. loginBind posts the phone, the hashed password and the intent's provider extras; on
 * success it stores the User, starts the chat-server login and opens MainActivity, closing this
 * screen.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.LoginData;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;
import net.solroto.okhttp.encryptutils.MD5Util;

import org.haitao.common.utils.ToastUtil;

public class LoginBindActivity extends BaseActivity {
    @InjectView(R.id.edt_phone)
    EditText mEdtPhone;
    @InjectView(R.id.edt_pwd)
    EditText mEdtPwd;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    private LoginData loginData;
    String name = null;
    private int numtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loginbind);
        // Injection must follow setContentView so the ids resolve, and must come before init,
        // which writes to mTvName.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("登录绑定");

        // The key is CONTENT_TYPE; when the extra is absent loginData stays null and the caption
        // keeps its layout text.
        loginData = (LoginData) getIntent().getSerializableExtra("CONTENT_TYPE");

        if (loginData != null) {
            numtype = loginData.getNumtype();
            // Values 1 to 3 pick a provider name; any other value leaves name null, which the
            // concatenation below renders as the text null.
            switch (numtype) {
                case 1:
                    name = "QQ";
                    break;
                case 2:
                    name = "微信";
                    break;
                case 3:
                    name = "新浪";
                    break;
            }

            mTvName.setText("关联后.您的" + name + "账号和咔嚓猫账号都可以登录");

        }
    }


    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        // Checks run in order, phone then password, each after trimming, so an input of three
        // spaces counts as empty and only the first missing field is reported.
        if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())){
            ToastUtil.shortShowToast("请输入手机号");
        }else if (TextUtils.isEmpty(mEdtPwd.getText().toString().trim())){
            ToastUtil.shortShowToast("请输入密码");
        }else{
            loginBind();
        }
    }

    private void loginBind() {
        Tools.showDialog(this);
        // The trimmed password is sent only as its MD5 hash.
        String md5Pwd = MD5Util.GetMD5Code(mEdtPwd.getText().toString().trim());
        NetUtils.getInstance().loginByOther(mEdtPhone.getText().toString().trim(),
                md5Pwd,
                getIntent().getIntExtra("type", 0),
                getIntent().getStringExtra("account"),
                getIntent().getStringExtra("icon"),
                getIntent().getStringExtra("nick"),
                getIntent().getIntExtra("sex", 3),
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        // User.class is passed as the expected model type, so the model is cast to
                        // User here.
                        User user = (User) model.getModel();
                        //保存用户信息
                        MyApplication.getInstance().saveUser(user);
                        //关联成功 登录环信帐号
                        loginHx(user.getThirdHX());
                        // The chat login is asynchronous, so MainActivity opens and this screen
                        // finishes without waiting for its result.
                        Intent intent = new Intent(LoginBindActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        // Empty or null messages produce no toast, so the failure is silent apart
                        // from the dismissed dialog.
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }

                    }
                }, User.class);
    }

    private void bind() {

        NetUtils.getInstance().ssoLogin(numtype, loginData.getId()
                , loginData.getName(), mEdtPhone.getText().toString().trim()
                , loginData.getRegistId(), loginData.getAvatar()
                , new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        EventBus.getDefault().post(new UserEvent(1));
                        User user = (User) model.getModel();
                        //保存用户信息
                        MyApplication.getInstance().saveUser(user);

                        Intent intent = new Intent(LoginBindActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        if (errorCode == 17) {
                            ToastUtil.shortShowToast("无数据");
                        } else {
                            ToastUtil.shortShowToast("网络异常");
                        }
                    }
                }, User.class);


    }


    private void loginHx(String thirdHX) {
        // 调用sdk登陆方法登陆聊天服务器
        EMClient.getInstance().login(thirdHX, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads the stored groups and conversations into memory so chat screens can show
                // them after login.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("====main====", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Failure is only logged; the code and message are not recorded.
                Log.d("main", "登录聊天服务器失败！");
            }
        });



    }

}

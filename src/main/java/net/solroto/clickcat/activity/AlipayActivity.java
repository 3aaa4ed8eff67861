/*
 * Shows the user's saved account name and number, fetched with getLandlordDetail when the screen
 * opens. The replace button opens a centered popup that asks for the pay password. Confirm sends
 * it through verifyPayPassword. Success opens UpdateAlipayActivity and closes this screen. The
 * popup's input field is found only after the popup is shown, and the confirm handler reads it, so
 * that order must hold.
 */
package net.solroto.clickcat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class AlipayActivity extends BaseActivity {

    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_alipay)
    TextView mTvAlipay;
    /**
     * This is the anchor view passed to the popup helper.
     */
    @InjectView(R.id.lin_root)
    LinearLayout lin_root;

    /**
     * 验证码
     */
    EditText mEdtCode;

    /**
     * The activity itself, kept so the callbacks below can pass it to toasts and intents.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_alipay);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        context = this;
        setTitleTv("支付宝账号");
        // The load is done without a wait dialog. A failure is ignored, so the labels keep the
        // layout's text.
        NetUtils.getInstance().getLandlordDetail(MyApplication.getInstance().mUser.getId(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                User user = (User) model.getModel();
                // An empty value from the server leaves that label as it was.
                if (!TextUtils.isEmpty(user.getUcardName())) {
                    mTvName.setText(user.getUcardName());
                }
                if (!TextUtils.isEmpty(user.getUcard())) {
                    mTvAlipay.setText(user.getUcard());
                }
            }

            @Override
            public void onFail(boolean netError, int errorCode, String mssage) {

            }
        }, User.class);

    }

    @OnClick(R.id.tv_replace)
    public void onViewClicked() {
        verifyPayPassword();
    }

    private void verifyPayPassword() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // getWidth is in pixels, so the popup is 100 px narrower than the display. For example,
        // 1080 gives 980.
        int width = wm.getDefaultDisplay().getWidth() - 100;
        PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();
        // The builder chain shows the popup when show is called. Only cancel_Btn and confirm_Btn
        // are passed for clicks.
        popupWindowUtils.attachActivity(this, R.layout.popo_verify_pay_password, lin_root).
                wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT).location(Gravity.CENTER).focuseAble(true).
                Animation(PopupWindowUtils.ANIMATION_FADE).
                setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                    @Override
                    public void onPopWindowItemViewClickListener(int viewId) {
                        switch (viewId) {
                            case R.id.cancel_Btn:
                                popupWindowUtils.dissMissPopWindow();
                                break;
                            case R.id.confirm_Btn:
                                // By the time this runs, mEdtCode was set at the end of this
                                // method.
                                if (TextUtils.isEmpty(mEdtCode.getText().toString())) {
                                    ToastUtil.shortShowToast("请填写支付密码");
                                } else {
                                    verify();
                                }
                                break;
                        }
                    }
                }, R.id.cancel_Btn, R.id.confirm_Btn).show();
        // This is set after show, so the popup view exists. Each open of the popup replaces the
        // field with that popup's input.
        mEdtCode = (EditText) popupWindowUtils.getPopView().findViewById(R.id.edt_code);
    }

    /**
     * Any non-null model counts as verified. This then opens UpdateAlipayActivity and finishes
     * this screen. A null model or a failure (a wrong pay password) only shows a toast.
     */
    private void verify() {
        NetUtils.getInstance().verifyPayPassword(MyApplication.getInstance().mUser.getId(), mEdtCode.getText().toString(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // The model is read as a String, because String.class is passed below.
                if (model.getModel() != null) {
                    startActivity(new Intent(context, UpdateAlipayActivity.class));
                    finish();
                } else {
                    ToastUtils.showToast(context, "请输入正确验证码");
                }
            }

            @Override
            public void onFail(boolean netError, int errorCode, String mssage) {
                // The popup stays open, so another password can be typed and confirmed.
                ToastUtils.showToast(context, mssage);
            }
        }, String.class);
    }
}

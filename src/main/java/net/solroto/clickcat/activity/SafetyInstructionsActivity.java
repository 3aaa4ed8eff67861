/*
 * Shows the account safety notice. On creation it requests system content through appSystem with
 * the argument 2 and renders the returned HTML body in a web view. Tapping the phone label opens
 * the dialer with that label's number. The wait dialog opened before the request is closed in both
 * callbacks.
 */
package net.solroto.clickcat.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.AppSysData;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class SafetyInstructionsActivity extends BaseActivity {
    @InjectView(R.id.wv_content)
    WebView wvContent;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Last AppSysData parsed from the server response; it is kept after the page loads.
     */
    private AppSysData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_safetyin);
        ButterKnife.inject(this);
        init();
    }
    private void init(){
        setTitleTv("账户安全");
        getDataForNet();
    }

    /**
     * 拉网络数据
     */
    private void getDataForNet() {
        Tools.showDialog(this);
        NetUtils.getInstance().appSystem(2, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        data = (AppSysData) model.getModel();
                        // A null model leaves the web view empty, and the dialog has already been
                        // closed.
                        if (data != null) {
                            setWebViewLoad(data.getContent());
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        // Unlike the other screens, the failure message is shown here without
                        // checking whether it is empty.
                        ToastUtil.shortShowCustom(mssage);
                    }
                }, AppSysData.class);
    }

    /***
     * 网页加载
     * @param msg
     */
    private void setWebViewLoad(String msg) {
        // Settings are applied on every load, with JavaScript on and caching off, so each visit
        // renders the content just fetched.
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The content is raw HTML, loaded as it is (not as a data URL), so '#' and '%' in it stay
        // text.
        wvContent.loadDataWithBaseURL(null, msg, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        if (mTvPhone.getText().toString().trim()!=null){
            callPhone(this,mTvPhone.getText().toString().trim());
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user, so
     * no call permission is needed. The method is static so any Context can use it.
     */
    public static void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }
}

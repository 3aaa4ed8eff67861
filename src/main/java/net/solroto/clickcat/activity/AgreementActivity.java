/*
 * Shows the registration agreement. It sets the title, shows the wait dialog and fetches an
 * AppSysData through appSystem. On success it loads the returned HTML content into the web view.
 * On failure it shows the server's message. The dialog is dismissed in both callbacks.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.AppSysData;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class AgreementActivity extends BaseActivity {

    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.wv_content)
    WebView wvContent;

    /**
     * Holds the last fetched record. It stays null until a request succeeds.
     */
    private AppSysData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_agreement);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setSystemBarTint_();
        titleTv.setText("咔嚓猫注册协议");
        Tools.showDialog(this);
        NetUtils.getInstance().appSystem(1, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                data = (AppSysData) model.getModel();
                // A null model leaves the web view blank and shows no message.
                if (data != null) {
                    setWebViewLoad(data.getContent());
                }
            }

            @Override
            public void onFail(boolean netError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                // The text shown is the message that the failure callback passes in.
                ToastUtil.shortShowCustom(mssage);
            }
        }, AppSysData.class);
    }

    /**
     * The settings are applied on each call, just before the content is loaded.
     */
    private void setWebViewLoad(String body) {
        WebSettings settings = wvContent.getSettings();
        // JavaScript and file access are turned on, and caching is turned off, so each load
        // renders the HTML freshly.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The body is loaded as it is, not as a data URL, so '#' and '%' in it stay text.
        wvContent.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
    }
}

/*
 * Shows a titled page of HTML content fetched from the server. The title comes from the "title"
 * extra, and the content type comes from the "type" extra, defaulting to 1. init requests the
 * content once behind a wait dialog, and a successful response's content is loaded into the
 * WebView. On failure, only the server message is shown and the page stays blank.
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

public class WebLoadActivity extends BaseActivity {
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.wv_content)
    WebView wvContent;

    private AppSysData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aboutwe);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // A missing "title" extra gives null, which the TextView shows as empty text.
        titleTv.setText(getIntent().getStringExtra("title"));
        getDataForNet();
    }

    private void getDataForNet() {
        Tools.showDialog(this);
        NetUtils.getInstance().appSystem(getIntent().getIntExtra("type", 1), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                data = (AppSysData) model.getModel();
                // A response without a model leaves the WebView empty and raises no error.
                if (data != null) {
                    setWebViewLoad(data.getContent());
                }
            }

            @Override
            public void onFail(boolean isDataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowCustom(mssage);
            }
        }, AppSysData.class);
    }

    private void setWebViewLoad(String msg) {
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true); //根据内容大小自适应屏幕
        // Content is always fetched fresh rather than read from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loaded as it is (not as a data URL), so '#' and '%' in the HTML stay text.
        wvContent.loadDataWithBaseURL(null, msg, "text/html", "UTF-8", null);
    }
}

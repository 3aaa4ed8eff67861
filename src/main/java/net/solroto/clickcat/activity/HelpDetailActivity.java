/*
 * Shows one help article. The caller passes its title, shown as the screen title, and its numeric
 * id as extras. The id is used to fetch the article, whose HTML content is rendered in a WebView.
 * A wait dialog covers the request. If the request fails, a toast shows the message. If the model
 * is null, the WebView stays blank.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.HelpDetails;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class HelpDetailActivity extends BaseActivity {

    @InjectView(R.id.wv_content)
    WebView wvContent;

    private HelpDetails data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_helpdetail);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv(getIntent().getStringExtra("title"));
        getDataForNet();
    }

    private void getDataForNet() {
        Tools.showDialog(this);
        // If the "id" extra is absent, 1 is requested. The int is turned into a string by
        // concatenation with "".
        NetUtils.getInstance().helpDetails(getIntent().getIntExtra("id", 1) + "", new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                data = (HelpDetails) model.getModel();
                if (data != null) {
                    setWebViewLoad(data.getContent());
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowCustom(mssage);
            }
        }, HelpDetails.class);
    }

    /**
     * Sets up the WebView before loading. JavaScript and file access are on, zoom controls are
     * off, and pages load zoomed out to fit. LOAD_NO_CACHE makes the WebView skip its cache for
     * this load.
     */
    private void setWebViewLoad(String html) {
        WebSettings webSetting = wvContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //加载需要显示的网页
        // Loaded as it is (not as a data URL), so '#' and '%' in the HTML stay text.
        wvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}

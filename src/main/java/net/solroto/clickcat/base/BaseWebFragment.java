/*
 * Shows a web page in a ProgressWebView. It enables JavaScript, runs initData, sets a fixed title,
 * and loads the "url" argument if one is present.
 */
package net.solroto.clickcat.base;

import net.solroto.applibrary.wight.ProgressWebView;
import net.solroto.clickcat.R;

public class BaseWebFragment extends AppBaseFragment {

    protected ProgressWebView mWebView;

    @Override
    public int getRootViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void setViews() {
        mWebView = (ProgressWebView) rootView.findViewById(R.id.baseweb_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // initData runs before any URL loads, so a subclass override can configure mWebView first.
        initData();
        setTitleTv("链接");
        String url = getArguments().getString("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initData() {

    }


}

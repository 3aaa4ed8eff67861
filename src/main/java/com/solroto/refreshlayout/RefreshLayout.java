/*
 * A LinearLayout that creates three status views (loading, failure and empty) the first time they
 * are needed, and shows at most one of them at a time through showView. The failure view wraps a
 * PullRefreshLayout with a QQRefreshHeader. Pulling it hides the error message and asks the
 * RetryListener to retry. The loading view's progress indicator is built by setProgressStyle,
 * which falls back to style 13 when showLoadView runs before any style has been chosen.
 */
package com.solroto.refreshlayout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 *
 * @title: 刷新视图布局,包括下拉刷新，加载失败提示,加载loading布局以及空数据提示布局
 */
public class RefreshLayout extends LinearLayout {

    private PullRefreshLayout refreshLayout;
    private ArrayList<View> mDefaultViews;
    private View loadingView, failView, emptyView, exception_message;
    /**
     * Becomes true once setProgressStyle has run, so showLoadView installs the default style only
     * when none was chosen.
     */
    private boolean hasSet = false;
    private RetryListener retryListener;
    private Context context;
    /**
     * Holds whichever progress view setProgressStyle builds. It stays null until initDeaultView
     * runs, so setProgressStyle needs the status views to exist first.
     */
    private SimpleViewSwithcer mProgressBar;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public interface RetryListener {
        void onRetryClick();
    }

    public RetryListener getRetryListener() {
        return retryListener;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * A style of -1, or a platform below Honeycomb, gives a plain ProgressBar with the library
     * drawable. Any other value is passed as the indicator id to a grey AVLoadingIndicatorView.
     */
    public void setProgressStyle(int style) {
        hasSet = true;
        if (style == -1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
            progressBar.setIndeterminateDrawable(context.getResources()
                    .getDrawable(R.drawable.progress_drawable_xlist));
            progressBar.setIndeterminate(false);
            mProgressBar.setView(progressBar);
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            mProgressBar.setView(progressView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Inserts the three views at child indexes 0, 1 and 2, ahead of existing children, all hidden.
     * Callers run this only while emptyView is null, because each call adds another set.
     */
    public void initDeaultView() {
        loadingView = LayoutInflater.from(context).inflate(R.layout.load_ing, null, false);
        mProgressBar = (SimpleViewSwithcer) loadingView.findViewById(R.id.loading_progressbar);
        failView = LayoutInflater.from(context).inflate(R.layout.load_fail, null, false);
        emptyView = LayoutInflater.from(context).inflate(R.layout.load_empty, null, false);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        this.addView(loadingView, 0, lp);
        this.addView(failView, 1, lp);
        this.addView(emptyView, 2, lp);
        loadingView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        refreshLayout = (PullRefreshLayout) failView.findViewById(R.id.exception_Wrapper);
        exception_message = failView.findViewById(R.id.exception_message);
        refreshLayout.setRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no listener set, a pull leaves the message visible and nothing is retried.
                if (retryListener != null) {
                    exception_message.setVisibility(View.GONE);
                    retryListener.onRetryClick();
                }
            }
        });
        QQRefreshHeader header = new QQRefreshHeader(context);
        refreshLayout.setRefreshHeader(header);
    }

    /**
     * Creates the status views first if needed, so their layout params exist before the top margin
     * is applied.
     */
    public void setMarginTop(int margintop) {
        if (emptyView == null) {
            initDeaultView();
        }
        LayoutParams lp = (LayoutParams) failView.getLayoutParams();
        lp.setMargins(0, margintop, 0, 0);
        loadingView.setLayoutParams(lp);
        LayoutParams lp1 = (LayoutParams) loadingView.getLayoutParams();
        lp1.setMargins(0, margintop, 0, 0);
        loadingView.setLayoutParams(lp1);
        LayoutParams lp2 = (LayoutParams) emptyView.getLayoutParams();
        lp2.setMargins(0, margintop, 0, 0);
        emptyView.setLayoutParams(lp1);
    }

    /**
     * The view is shown before the default style is set, because showView creates the progress
     * container that setProgressStyle fills.
     */
    public void showLoadView() {
        showView(1);
        if (!hasSet)
            this.setProgressStyle(13);
    }

    public void showEmptyView() {
        showView(3);
    }

    public void showEmptyView(String message) {
        showView(3);
        ((TextView) emptyView.findViewById(R.id.laodMessage)).setText(message);
    }

    /**
     * The int is used as a string resource id, not as literal text.
     */
    public void showEmptyView(int messageId) {
        showView(3);
        ((TextView) emptyView.findViewById(R.id.laodMessage)).setText(messageId);
    }

    public void showFailView() {
        showView(2);
    }

    /**
     * Type 1 shows loading, 2 failure and 3 empty. Any other value, such as hideAll's 4, hides all
     * three.
     */
    private void showView(int type) {
        if (emptyView == null) {
            initDeaultView();
        }
        loadingView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        failView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        // Outside the failure state, any running pull refresh is ended and the error message the
        // retry hid is restored, so the next failure shows it again.
        if (type != 2) {
            refreshLayout.refreshComplete();
            exception_message.setVisibility(View.VISIBLE);
        }
    }

    public void hideAll() {
        showView(4);
    }
}

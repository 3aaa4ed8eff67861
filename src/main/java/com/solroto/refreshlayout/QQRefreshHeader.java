/*
 * Shows pull progress for PullRefreshLayout as one centred grey line of text, set by each
 * callback: the pull prompt on reset and pull, a release prompt once the pull passes the trigger
 * point, then the refreshing and done texts.
 */
package com.solroto.refreshlayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Refresh header for PullRefreshLayout: a line of text telling the pull state.
 */
public class QQRefreshHeader extends FrameLayout implements RefreshHeader {

    private final TextView textView;

    public QQRefreshHeader(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xff999999);
        // The text is 50 dp high and the header wraps it, so the layout refreshes once the content
        // is pulled 50 dp, which takes a finger move of 100 dp.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, h));
    }

    @Override
    public void onPositionChange(float fraction, float offset, float height, boolean triggered, State state) {
        if (state == State.PULL) {
            textView.setText(triggered ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void reset() {
        textView.setText("下拉刷新");
    }

    @Override
    public void pull() {
        textView.setText("下拉刷新");
    }

    @Override
    public void complete() {
        textView.setText("刷新完成");
    }

    @Override
    public void refreshing() {
        textView.setText("正在刷新...");
    }
}

/*
 * Switches a frame between its content and its loading, empty and error views by changing child
 * visibility. The three state views are built and appended on the first setStatus call, after the
 * children from the layout, so they draw above the content. Each call walks every child and shows
 * only those that match the status. When tapped, the empty and error views pass the current status
 * to the OnReloadListener.
 */
package net.solroto.applibrary.wight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the content given in the layout and shows one of its states over it: 10 loading,
 * 11 content, 12 empty, 13 error. Tapping the empty or error page calls the OnReloadListener
 * with that status.
 */
public class LoadDataLayout extends FrameLayout {

    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;

    private View loadingView, emptyView, errorView;
    /**
     * Starts as SUCCESS. Until the first setStatus call no state views exist, so the content shows
     * unchanged.
     */
    private int status = SUCCESS;
    private OnReloadListener onReloadListener;

    public LoadDataLayout(Context context) {
        super(context);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
        // loadingView doubles as the marker that all three state views were created, so they are
        // added only once.
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            emptyView = stateText("暂无数据");
            errorView = stateText("加载失败，点击重试");
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A status outside the four constants hides every child, the content included.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == loadingView) {
                show = status == LOADING;
            } else if (child == emptyView) {
                show = status == EMPTY;
            } else if (child == errorView) {
                show = status == ERROR;
            } else {
                // the content stays visible under the loading indicator
                show = status == SUCCESS || status == LOADING;
            }
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private TextView stateText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff999999);
        tv.setBackgroundColor(Color.WHITE);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    // Reads status at click time, so the listener sees the state the layout is in
                    // when tapped.
                    onReloadListener.onReload(v, status);
                }
            }
        });
        return tv;
    }

    public interface OnReloadListener {
        void onReload(View v, int status);
    }
}

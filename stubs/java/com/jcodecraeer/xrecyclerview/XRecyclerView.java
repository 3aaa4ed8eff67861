/*
 * Wraps the app's adapter with a refresh row, header views and a load-more footer, and shows or
 * collapses those rows from the refreshing, loadingMore and noMore flags. A pull only calls
 * refresh() once the finger is lifted, and the library's refresh header, which follows the finger
 * with an arrow and a release hint, is not imitated.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XRecyclerView library, written from the app's callers. The app's adapter is
 * wrapped so that a refresh row (shown while refreshing), the added header views and a load-more
 * footer (shown while loading more or when there is no more) surround its items. Pulling down
 * from the top, or refresh(), calls onRefresh; reaching the last item calls onLoadMore.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER = -20000;

    private final List<View> headers = new ArrayList<>();
    private final LinearLayout refreshRow, footer;
    private Adapter inner;
    private WrapAdapter wrap;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true;
    private boolean refreshing, loadingMore, noMore;
    private String loadingText = "正在加载...", noMoreText = "没有更多了";
    private float downY;
    private boolean downAtTop;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshRow = statusRow("正在刷新...");
        footer = statusRow(loadingText);
        updateRows();
    }

    private LinearLayout statusRow(String text) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.addView(new AVLoadingIndicatorView(getContext()));
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(pad, 0, 0, 0);
        row.addView(tv);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Shows a row, or collapses it to no height (a hidden item still takes space otherwise). */
    private static void show(View row, boolean on) {
        row.setVisibility(on ? VISIBLE : GONE);
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        lp.height = on ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        row.setLayoutParams(lp);
    }

    private void updateRows() {
        show(refreshRow, refreshing);
        show(footer, loadingMore || noMore);
        ((TextView) footer.getChildAt(1)).setText(noMore ? noMoreText : loadingText);
        footer.getChildAt(0).setVisibility(noMore ? GONE : VISIBLE);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        wrap = adapter == null ? null : new WrapAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        super.setAdapter(wrap);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        if (pullRefreshEnabled != enabled) {
            pullRefreshEnabled = enabled;
            if (wrap != null) {
                wrap.notifyDataSetChanged();
            }
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (!enabled) {
            loadingMore = false;
            updateRows();
        }
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            if (wrap != null) {
                wrap.notifyDataSetChanged();
            }
        }
    }

    /**
     * The indicator in this stub only keeps the style id and draws the same three pulsing dots for
     * every style, so this call and setLoadingMoreProgressStyle change nothing on screen. The
     * library's AVLoadingIndicatorView draws a different animation for each style.
     */
    public void setRefreshProgressStyle(int style) {
        ((AVLoadingIndicatorView) refreshRow.getChildAt(0)).setIndicatorId(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        ((AVLoadingIndicatorView) footer.getChildAt(0)).setIndicatorId(style);
    }

    public void setFootViewText(String loading, String noMore) {
        loadingText = loading;
        noMoreText = noMore;
        updateRows();
    }

    /** Shows the refresh row and calls onRefresh, as a pull from the top does. */
    public void refresh() {
        if (pullRefreshEnabled && listener != null && !refreshing) {
            refreshing = true;
            updateRows();
            listener.onRefresh();
        }
    }

    /** Ends a refresh; the list may load more again. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        noMore = false;
        updateRows();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateRows();
    }

    /** With true the footer says there is no more and onLoadMore is not called again. */
    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        updateRows();
    }

    /**
     * A refresh starts only on ACTION_UP, when the touch began with the list at its top, the list
     * is still at its top, and the finger moved down more than 80 dp. Nothing follows the finger
     * while it moves, unlike the library's header, which is dragged open during the pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            downAtTop = !canScrollVertically(-1);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && downAtTop && !canScrollVertically(-1)
                && e.getY() - downY > 80 * getResources().getDisplayMetrics().density) {
            refresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // a scroll down, not the onScrolled(0, 0) of a layout pass (a page still on its way would be asked for again)
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /** Calls onLoadMore once the last item before the footer is on screen. */
    private void checkLoadMore() {
        if (listener == null || wrap == null || !loadingMoreEnabled || noMore || loadingMore || refreshing) {
            return;
        }
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        }
        if (last >= 0 && last >= wrap.getItemCount() - 2) {
            loadingMore = true;
            updateRows();
            listener.onLoadMore();
        }
    }

    /** Passes the app adapter's changes on to the wrapper, shifted past the top rows. */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrap.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            wrap.notifyItemRangeChanged(start + wrap.top(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            wrap.notifyItemRangeInserted(start + wrap.top(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            wrap.notifyItemRangeRemoved(start + wrap.top(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            wrap.notifyDataSetChanged();
        }
    };

    private class WrapAdapter extends Adapter<ViewHolder> {

        int top() {
            return (pullRefreshEnabled ? 1 : 0) + headers.size();
        }

        @Override
        public int getItemCount() {
            return top() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (pullRefreshEnabled && position-- == 0) {
                return TYPE_REFRESH;
            }
            if (position < headers.size()) {
                return TYPE_HEADER - position;
            }
            position -= headers.size();
            return position < inner.getItemCount() ? inner.getItemViewType(position) : TYPE_FOOTER;
        }

        private boolean isOwnRow(int type) {
            return type == TYPE_REFRESH || type == TYPE_FOOTER || type <= TYPE_HEADER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (!isOwnRow(type)) {
                return inner.onCreateViewHolder(parent, type);
            }
            View view = type == TYPE_REFRESH ? refreshRow : type == TYPE_FOOTER ? footer : headers.get(TYPE_HEADER - type);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - top();
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            // header, refresh and footer rows span every column of a staggered grid
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (isOwnRow(holder.getItemViewType()) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}

/*
 * Points the adapter's load-more footer at the view_load_more layout and at its loading, failed
 * and end views, which the LoadMoreView base class switches between.
 */
package net.solroto.clickcat.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import net.solroto.clickcat.R;

/**
 * The load-more footer of the quick-adapter lists (layout view_load_more: loading, failed, end).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

/*
 * Binds the fragment's list and refresh layout from a source view by id and clears them again, so
 * inject must run before either field is read.
 */
package net.solroto.clickcat.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class OrderAlreadPayFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OrderAlreadPayFragment target, Object source) {
        View view;
        // findRequiredView throws, naming the field, when the id is absent, so the layout must
        // contain both ids.
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) view;
    }

    public static void reset(OrderAlreadPayFragment target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}

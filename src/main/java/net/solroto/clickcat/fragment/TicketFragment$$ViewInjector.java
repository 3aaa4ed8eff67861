/*
 * Binds TicketFragment's recycler view and swipe-refresh layout to views found by id when
 * ButterKnife.inject runs. reset clears both when the fragment's view is destroyed.
 */
package net.solroto.clickcat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class TicketFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.TicketFragment target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    }

    public static void reset(net.solroto.clickcat.fragment.TicketFragment target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}

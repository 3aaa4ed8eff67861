/*
 * Binds the recycler view, the swipe-refresh container and the title text of the system message
 * list to SystemMessageActivity by id, and reset nulls the three fields again. No click handlers
 * are attached here.
 */
package net.solroto.clickcat.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class SystemMessageActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.SystemMessageActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout)view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView)view;
    }

    public static void reset(net.solroto.clickcat.activity.SystemMessageActivity target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.titleTv = null;
    }
}

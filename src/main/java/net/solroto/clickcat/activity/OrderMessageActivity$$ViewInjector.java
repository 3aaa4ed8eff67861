/*
 * Binds OrderMessageActivity's message list, its pull-to-refresh wrapper and the title text by id;
 * reset clears all three fields.
 */
package net.solroto.clickcat.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class OrderMessageActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.OrderMessageActivity target, Object source) {
        View view;
        // Every lookup is required, so all three ids must exist in the layout that is set before
        // injection.
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
        // The activity writes its title into this view itself and does not call setTitleTv.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) view;
    }

    public static void reset(net.solroto.clickcat.activity.OrderMessageActivity target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.titleTv = null;
    }
}

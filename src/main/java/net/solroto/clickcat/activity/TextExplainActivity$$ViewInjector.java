/*
 * Adapter for TextExplainActivity that binds the layout's views to its five view fields and clears
 * those fields again. inject must run after the content view is set, because every lookup is
 * required and fails if an id is absent.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;

public class TextExplainActivity$$ViewInjector {
    /**
     * Looks up each id in source and casts it to the field's widget type. A layout whose view
     * under one of these ids has a different class fails here with a cast error instead of later.
     */
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.TextExplainActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.scro, "field 'mScro'");
        target.mScro = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.loadDataLayout, "field 'mLoadDataLayout'");
        target.mLoadDataLayout = (LoadDataLayout) view;
        view = finder.findRequiredView(source, R.id.lin_recy, "field 'mLinRecy'");
        target.mLinRecy = (LinearLayout) view;
    }

    /**
     * Nulls the same five fields so the activity no longer holds its views.
     */
    public static void reset(net.solroto.clickcat.activity.TextExplainActivity target) {
        target.mTvContent = null;
        target.mScro = null;
        target.mRecyclerview = null;
        target.mLoadDataLayout = null;
        target.mLinRecy = null;
    }
}

/*
 * Binds RecordActivity's two views from the source onto the target: the paging list and the
 * load-status layout. reset nulls both of them again.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class RecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.RecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadDataLayout, "field 'mLoadDataLayout'");
    target.mLoadDataLayout = (net.solroto.applibrary.wight.LoadDataLayout) view;
  }

  public static void reset(net.solroto.clickcat.activity.RecordActivity target) {
    target.mRecyclerview = null;
    target.mLoadDataLayout = null;
  }
}

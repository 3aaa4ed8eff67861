/*
 * Finds the fragment's recycler view and swipe-refresh layout in the given source through the
 * ButterKnife finder, which fails with the quoted field name if either is missing; reset sets both
 * fields back to null so the fragment drops its view references.
 */
package net.solroto.clickcat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class HomeOneTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.HomeOneTabFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadDataLayout, "field 'mLoadDataLayout'");
    target.mLoadDataLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(net.solroto.clickcat.fragment.HomeOneTabFragment target) {
    target.mRecyclerview = null;
    target.mLoadDataLayout = null;
  }
}

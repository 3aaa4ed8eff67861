/*
 * Looks up the comment screen's recycler view and load-state layout by id and stores them in
 * CommentActivity's fields; reset clears both references. No click listeners are bound here.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;

public class CommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.CommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadDataLayout, "field 'mLoadDataLayout'");
    target.mLoadDataLayout = (LoadDataLayout) view;
  }
  /**
   * After reset, both fields are null until inject runs again.
   */
  public static void reset(net.solroto.clickcat.activity.CommentActivity target) {
    target.mRecyclerview = null;
    target.mLoadDataLayout = null;
  }
}

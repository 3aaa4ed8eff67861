/*
 * Binds WalletActivity's four annotated view fields to the views with matching ids in source,
 * casting each to the field's type. The finder raises an error naming the quoted field if a view
 * is missing.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;

public class WalletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WalletActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv'");
    target.mNextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadDataLayout, "field 'mLoadDataLayout'");
    target.mLoadDataLayout = (LoadDataLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject sets, so a field added to inject needs a matching line
   * here.
   */
  public static void reset(WalletActivity target) {
    target.mNextTv = null;
    target.mRecyclerview = null;
    target.mLoadDataLayout = null;
    target.mTitleTv = null;
  }
}

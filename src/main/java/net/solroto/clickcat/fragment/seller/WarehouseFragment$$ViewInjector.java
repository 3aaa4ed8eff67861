/*
 * Binds WarehouseFragment's recycler view and load-state layout by id, casting each to its field
 * type, and nulls both in reset. A missing id fails with the quoted field name, and the two fields
 * must stay package-private with these names.
 */
package net.solroto.clickcat.fragment.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;

public class WarehouseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.seller.WarehouseFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadDataLayout, "field 'mLoadDataLayout'");
    target.mLoadDataLayout = (LoadDataLayout) view;
  }

  public static void reset(net.solroto.clickcat.fragment.seller.WarehouseFragment target) {
    target.mRecyclerview = null;
    target.mLoadDataLayout = null;
  }
}

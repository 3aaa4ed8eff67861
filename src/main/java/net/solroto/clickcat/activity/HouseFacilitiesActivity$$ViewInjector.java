/*
 * Binds HouseFacilitiesActivity's XRecyclerView and LoadDataLayout by resource ID, casting each
 * into the activity's field; reset sets both back to null. Either lookup fails with an error if
 * its ID is missing from the layout.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;

public class HouseFacilitiesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.HouseFacilitiesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.recyclerview, "field 'mRecyclerview'");
    // The cast requires the element with id recyclerview to be an XRecyclerView.
    target.mRecyclerview = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, net.solroto.clickcat.R.id.loadDataLayout, "field 'mLoadDataLayout'");
    target.mLoadDataLayout = (net.solroto.applibrary.wight.LoadDataLayout) view;
  }

  public static void reset(net.solroto.clickcat.activity.HouseFacilitiesActivity target) {
    target.mRecyclerview = null;
    target.mLoadDataLayout = null;
  }
}

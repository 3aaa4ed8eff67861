/*
 * Binds HelpActivity's RecyclerView field to the view found under its id, which must be present.
 * reset sets that field back to null.
 */
package net.solroto.clickcat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class HelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.HelpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }
  public static void reset(net.solroto.clickcat.activity.HelpActivity target) {
    target.mRecyclerView = null;
  }
}

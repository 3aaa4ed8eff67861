/*
 * Binds PolicyActivity's title text and list to its fields by id and nulls them in reset; both
 * views are required, so a missing id fails when the activity calls ButterKnife.inject.
 */
package net.solroto.clickcat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class PolicyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.PolicyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.recy_data, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(net.solroto.clickcat.activity.PolicyActivity target) {
    target.mTitleTv = null;
    target.recyclerView = null;
  }
}

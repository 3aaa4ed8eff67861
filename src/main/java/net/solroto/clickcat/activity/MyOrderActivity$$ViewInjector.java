/*
 * Assigns the tab strip and pager views to MyOrderActivity's two fields. inject must run after the
 * layout is set, because both lookups are required. reset later drops both references.
 */
package net.solroto.clickcat.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.clickcat.R;

public class MyOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.MyOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(net.solroto.clickcat.activity.MyOrderActivity target) {
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}

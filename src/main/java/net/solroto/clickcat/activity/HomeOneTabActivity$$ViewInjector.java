/*
 * Binds the tab strip and the pager of HomeOneTabActivity from their layout ids into its fields,
 * and reset sets both fields back to null.
 */
package net.solroto.clickcat.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.clickcat.R;

public class HomeOneTabActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.HomeOneTabActivity target, Object source) {
    View view;
    // The lookup is required, so a layout without this id fails here instead of leaving the field
    // null; the string names the field in that failure.
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(net.solroto.clickcat.activity.HomeOneTabActivity target) {
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}

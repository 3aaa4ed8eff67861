/*
 * Binds TabOneFragment_'s four view fields from a layout and clears them again. inject asks the
 * finder for each id inside source and casts the result into the matching package-private field,
 * so those fields must keep their names and types. A missing id fails with the quoted field name
 * in the message. reset nulls the same four fields.
 */
package net.solroto.clickcat.fragment.seller;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.clickcat.R;

public class TabOneFragment_$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.seller.TabOneFragment_ target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv'");
    target.mNextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(net.solroto.clickcat.fragment.seller.TabOneFragment_ target) {
    target.mTitleTv = null;
    target.mNextTv = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}

/*
 * Binds TabTwoFragment_'s title, tab layout and pager fields by id in inject and nulls them in
 * reset. The tab layout and pager come from smartTabLayout1 and viewPager1, which are different
 * ids from the ones TabOneFragment_ binds. A missing id fails with the quoted field name.
 */
package net.solroto.clickcat.fragment.seller;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.clickcat.R;

public class TabTwoFragment_$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.seller.TabTwoFragment_ target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.smartTabLayout1, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager1, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(net.solroto.clickcat.fragment.seller.TabTwoFragment_ target) {
    target.mTitleTv = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}

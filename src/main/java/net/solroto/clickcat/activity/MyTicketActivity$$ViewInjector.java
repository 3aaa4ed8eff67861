/*
 * Binds the tab strip and the page container that MyTicketActivity uses to its fields, looking
 * each up by id in the source, and clears both fields again in reset.
 */
package net.solroto.clickcat.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.clickcat.R;

public class MyTicketActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.MyTicketActivity target, Object source) {
        View view;
        // findRequiredView is used, so a layout without either id fails at this call and no field
        // is left null.
        view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
        target.mSmartTabLayout = (SmartTabLayout) view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
    }

    public static void reset(net.solroto.clickcat.activity.MyTicketActivity target) {
        target.mSmartTabLayout = null;
        target.mViewPager = null;
    }
}

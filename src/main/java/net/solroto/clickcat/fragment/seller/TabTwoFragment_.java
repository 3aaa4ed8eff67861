/*
 * Seller order tab: four pages of OrderAlreadPayFragment under a SmartTabLayout, told apart only
 * by the "key" string in each page's arguments. setViews binds the view fields itself and then
 * builds the pager at once, so the tabs exist before initData, which does nothing. The
 * pager-building steps match TabOneFragment_'s setTab1 and differ only in titles, fragment class
 * and argument key.
 */
package net.solroto.clickcat.fragment.seller;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.applibrary.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import net.solroto.applibrary.smarttablayout.utils.v4.FragmentPagerItems;
import net.solroto.applibrary.utils.SmartItem;
import net.solroto.clickcat.R;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.fragment.OrderAlreadPayFragment;

/**
 * 卖家订单(已支付|待支付|已取消|已完成)
 */

public class TabTwoFragment_ extends BaseFragment {

    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.smartTabLayout1)
    SmartTabLayout mSmartTabLayout;
    @InjectView(R.id.viewPager1)
    ViewPager mViewPager;

    @Override
    public int getRootViewId() {
        return R.layout.frag_tab_two_;
    }

    @Override
    public void setViews() {
        // setTab1 uses mViewPager and mSmartTabLayout, so they must be bound before it is called.
        ButterKnife.inject(this, rootView);
        setTab1();
    }

    @Override
    public void initData() {

    }

    /**
     * Builds four order tabs that share one fragment class. Each bundle's "key" asks for the orders
     * on this landlord's listings in one order state, given negated (2 已支付, 1 待支付, 4 已取消,
     * 6 已完成), apart from the guest's own order groups 1 and 2.
     */
    private void setTab1() {

        List<SmartItem> titleTabs = new ArrayList<>();
        Class<OrderAlreadPayFragment> fragmentClass = OrderAlreadPayFragment.class;
        Bundle bundle = new Bundle();
        // Only this value differs between the four bundles: -2, -1, -4 and -6 in tab order.
        bundle.putCharSequence("key", "-2");
        titleTabs.add(new SmartItem("已支付", fragmentClass, bundle));

        Bundle bundle1 = new Bundle();
        bundle1.putCharSequence("key", "-1");
        titleTabs.add(new SmartItem("待支付", fragmentClass, bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putCharSequence("key", "-4");
        titleTabs.add(new SmartItem("已取消", fragmentClass, bundle2));
        Bundle bundle3 = new Bundle();
        bundle3.putCharSequence("key", "-6");
        titleTabs.add(new SmartItem("已完成", fragmentClass, bundle3));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        FragmentPagerItems pagerItems=null;

        // Four items are always added above, so this branch always runs and the pager gets four
        // pages.
        if (titleTabs.size() > 0) {
            for (SmartItem smartItem : titleTabs) {
                if (smartItem.bundleExtra != null) {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass);
                }
            }

            pagerItems = creator.create();


            FragmentPagerItemAdapter mAdapter = new FragmentPagerItemAdapter(
                    getActivity().getSupportFragmentManager(), pagerItems);
            mViewPager.setAdapter(mAdapter);
            // setViewPager is called after setAdapter so the tab strip reads the four titles from
            // the adapter.
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }
}

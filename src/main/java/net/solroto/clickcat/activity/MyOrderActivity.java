/*
 * Shows the order screen as a swipeable pager with a matching tab strip; the integer CONTENT_TYPE
 * intent extra picks which pages it gets. onCreate sets the layout, binds the two views through
 * ButterKnife and only then calls init, which needs those views to be non-null. For type 0,
 * setTab1 builds two OrderAlreadPayFragment pages that differ only in a "key" argument. It wraps
 * them in a FragmentPagerItemAdapter and hands the pager to the tab layout.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.applibrary.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import net.solroto.applibrary.smarttablayout.utils.v4.FragmentPagerItems;
import net.solroto.applibrary.utils.SmartItem;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.fragment.OrderAlreadPayFragment;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @InjectView(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Screen type read from the intent; only init reads it.
     */
    private int mType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myorder);
        ButterKnife.inject(this);
        init();
    }
    private void init() {
        setTitleTv("我的订单");
        // A missing extra yields 0, so the two-tab layout is the default. Any other value matches
        // no case and leaves the pager without an adapter.
        mType = getIntent().getIntExtra("CONTENT_TYPE", 0);
        switch (mType) {
            case 0:
                setTab1();
                break;

        }

    }

    private void setTab1(){
        final List<SmartItem> smartItems = new ArrayList<>();
        Bundle setbunFragmentArguments = new Bundle();
        setbunFragmentArguments.putCharSequence("key", "1");
        smartItems.add(new SmartItem("进行中", OrderAlreadPayFragment.class, setbunFragmentArguments));
        // A fresh Bundle keeps the second page's "key" of "2" from overwriting the first page's
        // "1", since the first item still holds the earlier Bundle.
        setbunFragmentArguments = new Bundle();
        setbunFragmentArguments.putCharSequence("key", "2");
        smartItems.add(new SmartItem("已结束", OrderAlreadPayFragment.class, setbunFragmentArguments));

        // 初始化
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(MyOrderActivity.this);
        if (smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                // Both items here carry arguments, so this branch is taken for each; the no-Bundle
                // overload covers items built without one.
                if (smartItem.bundleExtra != null) {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass);
                }
            }

            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            // Bound after setAdapter, so the pager already holds both pages when the tabs attach
            // to it.
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }



}

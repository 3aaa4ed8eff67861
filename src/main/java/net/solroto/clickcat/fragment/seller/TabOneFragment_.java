/*
 * First seller tab: a "next" button whose target depends on the signed-in user's check state,
 * above a two-page pager of WarehouseFragment lists. initData runs setTab1, which turns SmartItem
 * titles, classes and bundles into pager items, sets the adapter and then hands the pager to the
 * tab layout. ButterKnife.reset in onDestroyView nulls the injected view fields, so they may only
 * be touched while a view exists.
 */
package net.solroto.clickcat.fragment.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.activity.PublicTypeActivity;
import net.solroto.clickcat.activity.RealNameActivity;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.utils.ToastUtils;

public class TabOneFragment_ extends BaseFragment{

    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public int getRootViewId() {
        return R.layout.frag_tab_one_;
    }

    @Override
    public void setViews() {
        // Clicking next routes by the signed-in user's check state.
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A signed-out user (null) is sent to the login screen.
                User mUser = MyApplication.getInstance().mUser;
                // The user is read at click time, not when the listener is set, so a later sign-in
                // or sign-out is picked up.
                if (mUser != null){
                    // State 0 or 3 opens RealNameActivity, 1 only shows a toast, and 2 opens
                    // PublicTypeActivity; any other value does nothing.
                    if (mUser != null && (mUser.getCheckStates() == 0 || mUser.getCheckStates() == 3)) { //未认证，认证失败
                        startActivity(new Intent(getActivity(), RealNameActivity.class));
                    } else if (mUser.getCheckStates() == 1) {  //认证中
                        ToastUtils.showToast(getActivity(), "认证中，请您耐心等待");
                        return;
                    } else if (mUser.getCheckStates() == 2) {//认证成功
                        startActivity(new Intent(getActivity(), PublicTypeActivity.class));
                    }
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void initData() {
        setTab1();
    }

    private void setTab1() {

        List<SmartItem> titleTabs = new ArrayList<>();
        Bundle bundle = new Bundle();
        // Each page gets its own Bundle with a CONTENT_TYPE string; WarehouseFragment maps "1" to
        // request type 1 and anything else, here "2", to 0.
        bundle.putString("CONTENT_TYPE", "1");
        titleTabs.add(new SmartItem("发布中", WarehouseFragment.class, bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putString("CONTENT_TYPE", "2");
        titleTabs.add(new SmartItem("仓库中", WarehouseFragment.class, bundle1));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        FragmentPagerItems pagerItems=null;

        // The list is filled just above, so this branch always runs; with an empty list the pager
        // would be left without an adapter.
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
            // The adapter goes on the pager before setViewPager, which builds one tab per adapter
            // page from its titles.
            mViewPager.setAdapter(mAdapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four injected views so the pager and tab layout are not held after the view is
        // gone.
        ButterKnife.reset(this);
    }
}

/*
 * Shows one category screen as swipeable tabs, each page a HomeOneTabFragment, with the set of
 * tabs chosen by the CONTENT_TYPE extra. The activity keeps a map of query parameters that
 * initParams rebuilds from several sources: the keyword extra, the values returned by
 * FilterActivity, the logged-in user's token and the selected tab. After each rebuild it calls the
 * listener registered for the current page index. The map is read through getParams_2, and
 * listeners are registered with the setmOnDataChangeListenerN setters. Views must be injected and
 * the tabs built before initParams runs, because it reads mViewPager.getCurrentItem().
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solroto.applibrary.smarttablayout.SmartTabLayout;
import net.solroto.applibrary.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import net.solroto.applibrary.smarttablayout.utils.v4.FragmentPagerItems;
import net.solroto.applibrary.utils.SmartItem;
import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.fragment.HomeOneTabFragment;
import net.solroto.clickcat.utils.LogUtils;

public class HomeOneTabActivity extends BaseActivity {

    @InjectView(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;

    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Chosen by init from mType and passed to setTitleTv.
     */
    String title;
    /**
     * The CONTENT_TYPE extra, 0 when absent. It selects the tab set in init and is sent as
     * "manage" in every parameter map.
     */
    private int mType;

    /**
     * Returns the current map object. initParams replaces it with a new HashMap on each call, so a
     * caller that kept an earlier reference will not see later values.
     */
    public Map<String, Object> getParams_2() {
        return params;
    }

    /**
     * Null until the first initParams in onCreate. A map passed to setParams is overwritten by the
     * next initParams.
     */
    Map<String, Object> params;
    int invoice;
    /**
     * Filter values copied from FilterActivity's result. They stay null until a result arrives,
     * and initParams sends defaults for null or empty ones.
     */
    String areaSt, regionSt, minPrice, maxPrice, aroundSt, deviceSt, keyword;
    /**
     * 0 until a filter result arrives. After that it is the "layout" extra, or 1 when the extra is
     * missing.
     */
    int layoutSt;
    int page;
    /**
     * Sent as "rows" in every parameter map.
     */
    int page_size;
    /**
     * One-based index of the selected tab (page position + 1), so the first page sends type 1. The
     * fragments' CONTENT_TYPE arguments use the same numbering.
     */
    private int type = 1;

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }


    // keyword(string)关键字 类似收索按钮
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before initParams, which sends it as "keyword".
        keyword = getIntent().getStringExtra("keyword");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);
        // Must come before init, which uses mSmartTabLayout and mViewPager.
        ButterKnife.inject(this);
        init();
        // Runs after init so the pager already has its adapter. The first build uses type 1 and
        // page 0.
        initParams();
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(HomeOneTabActivity.this, FilterActivity.class);
                // Stored in the field; onActivityResult matches the incoming code against 10.
                requestCode = 10;
                startActivityForResult(intent, requestCode);
            }
        });
    }


    private void init() {
        mType = getIntent().getIntExtra("CONTENT_TYPE", 0);
        //分页 加载更多
        page = 0;
        page_size = 10;

        // A CONTENT_TYPE outside 0 to 3 matches no case. The title then stays null, the filter
        // label is not set and the pager gets no adapter.
        switch (mType) {
            case 0:
                title = "民宿";
                setNextTv("筛选");
                setTab1();
                break;

            case 1:
                title = "自营";
                setNextTv("筛选");
                setTab2();
                break;

            case 2:
                title = "房产";
                setNextTv("筛选");
                setTab3();
                break;

            case 3:
                title = "体验";
                // Unlike the other three cases, this one sets no filter label text. The filter
                // click listener from onCreate is still installed.
                setTab4();
                break;
        }

        setTitleTv(title);

        // Tab position 0 gives type 1, position 2 gives type 3. The map is then rebuilt and the
        // current page's listener is called.
        mSmartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                type = position + 1;
                initParams();
            }
        });


        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Once per page change: the params are rebuilt and the new page's listener is
                // notified.
                type = position + 1;
                initParams();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds four pages. Page i carries CONTENT_TYPE i + 1, matching the type value initParams
     * sends for that page.
     */
    private void setTab1() {
        List<SmartItem> smartItems = new ArrayList<SmartItem>();

        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", 1);
        smartItems.add(new SmartItem("整套别墅", HomeOneTabFragment.class, bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("CONTENT_TYPE", 2);
        smartItems.add(new SmartItem("整套公寓", HomeOneTabFragment.class, bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("CONTENT_TYPE", 3);
        smartItems.add(new SmartItem("独立房间", HomeOneTabFragment.class, bundle3));

        Bundle bundle4 = new Bundle();
        bundle4.putInt("CONTENT_TYPE", 4);
        smartItems.add(new SmartItem("特殊", HomeOneTabFragment.class, bundle4));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Always true here, since four items were added just above.
        if (smartItems.size() > 0) {
            for (SmartItem item : smartItems) {
                // An item without a bundle is added without arguments.
                if (item.bundleExtra != null) {
                    creator = creator.add(item.title, item.fragmentClass, item.bundleExtra);
                } else {
                    creator = creator.add(item.title, item.fragmentClass);
                }
            }

            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            // The strip is attached after the adapter is set so that it has the pages to build its
            // tabs from.
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }


    /**
     * Same four pages as setTab1. The two screens differ only in mType, which initParams sends as
     * "manage".
     */
    private void setTab2() {
        List<SmartItem> smartItems = new ArrayList<SmartItem>();

        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", 1);
        smartItems.add(new SmartItem("整套别墅", HomeOneTabFragment.class, bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("CONTENT_TYPE", 2);
        smartItems.add(new SmartItem("整套公寓", HomeOneTabFragment.class, bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("CONTENT_TYPE", 3);
        smartItems.add(new SmartItem("独立房间", HomeOneTabFragment.class, bundle3));

        Bundle bundle4 = new Bundle();
        bundle4.putInt("CONTENT_TYPE", 4);
        smartItems.add(new SmartItem("特殊", HomeOneTabFragment.class, bundle4));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        if (smartItems.size() > 0) {
            for (SmartItem item : smartItems) {
                if (item.bundleExtra != null) {
                    creator = creator.add(item.title, item.fragmentClass, item.bundleExtra);
                } else {
                    creator = creator.add(item.title, item.fragmentClass);
                }
            }

            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }


    /**
     * Three pages, so only page indices 0 to 2 and listeners 1 to 3 are reached on this screen.
     */
    private void setTab3() {
        List<SmartItem> smartItems = new ArrayList<SmartItem>();

        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", 1);
        smartItems.add(new SmartItem("新房", HomeOneTabFragment.class, bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("CONTENT_TYPE", 2);
        smartItems.add(new SmartItem("二手房", HomeOneTabFragment.class, bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("CONTENT_TYPE", 3);
        smartItems.add(new SmartItem("海外房产", HomeOneTabFragment.class, bundle3));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        if (smartItems.size() > 0) {
            for (SmartItem item : smartItems) {
                if (item.bundleExtra != null) {
                    creator = creator.add(item.title, item.fragmentClass, item.bundleExtra);
                } else {
                    creator = creator.add(item.title, item.fragmentClass);
                }
            }

            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

    /**
     * Five pages. This is the only tab set that reaches page index 4 and so
     * mOnDataChangeListener5.
     */
    private void setTab4() {
        List<SmartItem> smartItems = new ArrayList<SmartItem>();

        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", 1);
        smartItems.add(new SmartItem("运动", HomeOneTabFragment.class, bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("CONTENT_TYPE", 2);
        smartItems.add(new SmartItem("美食", HomeOneTabFragment.class, bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("CONTENT_TYPE", 3);
        smartItems.add(new SmartItem("摄影", HomeOneTabFragment.class, bundle3));

        Bundle bundle4 = new Bundle();
        bundle4.putInt("CONTENT_TYPE", 4);
        smartItems.add(new SmartItem("艺术", HomeOneTabFragment.class, bundle4));

        Bundle bundle5 = new Bundle();
        bundle5.putInt("CONTENT_TYPE", 5);
        smartItems.add(new SmartItem("亲子", HomeOneTabFragment.class, bundle5));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        if (smartItems.size() > 0) {
            for (SmartItem item : smartItems) {
                if (item.bundleExtra != null) {
                    creator = creator.add(item.title, item.fragmentClass, item.bundleExtra);
                } else {
                    creator = creator.add(item.title, item.fragmentClass);
                }
            }

            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

    /**
     * Holds the code last used by the filter button. The parameter of onActivityResult has the
     * same name and hides this field there.
     */
    int requestCode;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10:
                // The filter values are copied only when the result code is 0 and an intent came
                // back. Any other outcome keeps the previous values.
                if (resultCode == 0&&data!=null) {
                    if (!TextUtils.isEmpty(keyword)) {
                        // Applying a filter drops any search keyword, so the next parameter map
                        // carries keyword "".
                        keyword="";
                    }

                    regionSt=data.getStringExtra("region");//地址
                    areaSt=data.getStringExtra("area");//区
                    minPrice=data.getStringExtra("minPrice");//最低价格
                    maxPrice=data.getStringExtra("maxPrice");//最高价格
                    layoutSt=data.getIntExtra("layout",1);//居室
                    aroundSt=data.getStringExtra("around");//周边配套
                    deviceSt=data.getStringExtra("device");//设备设施

                    LogUtils.print(data.toString());
                }
                break;
        }

        // Runs for every returned request, whether or not filter values were copied. Parameters
        // are rebuilt from the current fields and the current page is notified.
        initParams();
    }



    /**
     * Each call builds a fresh map in which every key is present. A missing text value is sent as
     * "", a missing minPrice as "0" and a missing maxPrice as "99999999". For example, with no
     * filter applied, on the second tab with no keyword, the map holds keyword "", type 2, rows
     * 10, minPrice "0" and maxPrice "99999999".
     */
    private void initParams() {
        params = new HashMap<String, Object>();
        params.put("manage", mType);
        // With a user whose token is empty, no "token" key is added. With no user, "token" is sent
        // as "".
        if (MyApplication.getInstance().mUser != null) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().mUser.getToken())) {
                params.put("token", MyApplication.getInstance().mUser.getToken());
            }
        } else {
            params.put("token", "");
        }

        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        } else {
            params.put("keyword", "");
        }

        params.put("invoice", "");
        params.put("rows", page_size);


        // type is sent only once the pager is bound; otherwise it is "".
        if (mViewPager != null) {
            params.put("type", type);
        } else {
            params.put("type", "");
        }
        if (!TextUtils.isEmpty(areaSt)) {
            params.put("area", areaSt);
        } else {
            params.put("area", "" );
        }
        if (!TextUtils.isEmpty(regionSt)) {
            params.put("region", regionSt);
        } else {
            params.put("region", "");
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minPrice", minPrice);
        } else {
            params.put("minPrice", "0");
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxPrice", maxPrice);
        } else {
            params.put("maxPrice", "99999999");
        }

        // layoutSt of 0 (no filter result yet) is sent as "". Any positive value is sent as the
        // number.
        if (layoutSt>0) {
            params.put("layout", layoutSt);
        } else {
            params.put("layout", "");
        }
        if (!TextUtils.isEmpty(aroundSt)) {
            params.put("around", aroundSt);
        } else {
            params.put("around", "");
        }
        if (!TextUtils.isEmpty(deviceSt)) {
            params.put("device", deviceSt);
        } else {
            params.put("device", "");
        }

        // the user token stays out of the log
        Map<String, Object> logParams = new HashMap<String, Object>(params);
        logParams.remove("token");
        Log.e("aaa", logParams.toString());
        // The current page index picks the listener slot: page 2 calls mOnDataChangeListener3. An
        // empty slot is skipped, and an index above 4 calls nothing.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                if (mOnDataChangeListener1 != null) {
                    mOnDataChangeListener1.dataChange();
                }
                break;
            case 1:
                if (mOnDataChangeListener2 != null) {
                    mOnDataChangeListener2.dataChange();
                }
                break;
                case 2:
                    if (mOnDataChangeListener3 != null) {
                        mOnDataChangeListener3.dataChange();
                    }
                    break;
                case 3:
                    if (mOnDataChangeListener4 != null) {
                        mOnDataChangeListener4.dataChange();
                    }
                    break;
                case 4:
                    if (mOnDataChangeListener5 != null) {
                        mOnDataChangeListener5.dataChange();
                    }
                    break;
        }
    }


    /**
     * One slot per page index, 0 to 4, in the same order as the tabs.
     */
    OnDataChangeListener mOnDataChangeListener1, mOnDataChangeListener2,
            mOnDataChangeListener3, mOnDataChangeListener4, mOnDataChangeListener5;



    public interface OnDataChangeListener {
        /**
         * Takes no arguments, so a listener must fetch the new values through getParams_2.
         */
        void dataChange();
    }

    public OnDataChangeListener getmOnDataChangeListener1() {
        return mOnDataChangeListener1;
    }

    /**
     * Each setter replaces the slot's previous listener, and passing null turns off notifications
     * for that page index.
     */
    public void setmOnDataChangeListener1(OnDataChangeListener mOnDataChangeListener1) {
        this.mOnDataChangeListener1 = mOnDataChangeListener1;
    }

    public OnDataChangeListener getmOnDataChangeListener2() {
        return mOnDataChangeListener2;
    }

    public void setmOnDataChangeListener2(OnDataChangeListener mOnDataChangeListener2) {
        this.mOnDataChangeListener2 = mOnDataChangeListener2;
    }


    public OnDataChangeListener getmOnDataChangeListener3() {
        return mOnDataChangeListener3;
    }

    public void setmOnDataChangeListener3(OnDataChangeListener mOnDataChangeListener3) {
        this.mOnDataChangeListener3 = mOnDataChangeListener3;
    }


    public OnDataChangeListener getmOnDataChangeListener4() {
        return mOnDataChangeListener4;
    }

    public void setmOnDataChangeListener4(OnDataChangeListener mOnDataChangeListener4) {
        this.mOnDataChangeListener4 = mOnDataChangeListener4;
    }


    public OnDataChangeListener getmOnDataChangeListener5() {
        return mOnDataChangeListener5;
    }

    public void setmOnDataChangeListener5(OnDataChangeListener mOnDataChangeListener5) {
        this.mOnDataChangeListener5 = mOnDataChangeListener5;
    }

}

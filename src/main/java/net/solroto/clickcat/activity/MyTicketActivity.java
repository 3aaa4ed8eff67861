/*
 * Shows the signed-in user's coupons in three swipeable tabs, each a TicketFragment that is told
 * by a "key" bundle entry which status to list. The price extra is read once at creation, but the
 * coupon counts are fetched again on every onResume. A reply with a non-null model rebuilds the
 * tabs, whose titles carry the counts. Failed requests are ignored, so the screen keeps its
 * earlier tabs or stays empty.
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
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.TicketData;
import net.solroto.clickcat.fragment.TicketFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class MyTicketActivity extends BaseActivity {


    @InjectView(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    private TicketData ticketData;
    /**
     * Amount in cents taken from the intent; it is set once in onCreate and sent with every coupon
     * request.
     */
    int price;

    /**
     * price is read before super.onCreate and sent as whole cents, rounded to the nearest cent:
     * 12.5 becomes 1250 and 0.29 becomes 29. A missing "price" extra gives 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //传入的金额乘以100后取整
        price = (int) Math.round(getIntent().getDoubleExtra("price", 0) * 100);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ticket);

        // Injection must come after setContentView because the views are looked up in that layout;
        // init and the later tab setup depend on it.
        ButterKnife.inject(this);

        init();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again each time the user comes back, so the counts are
        // refreshed after leaving the screen.
        getDataForNet();
    }

    private void init() {
        setTitleTv("我的优惠券");
    }

    private void getDataForNet() {
        NetUtils.getInstance().myCoupon(10, 0, 1, price, MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                ticketData = (TicketData) model.getModel();
                if (ticketData != null) {
                    setTab1();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

            }
        }, TicketData.class);
    }


    /**
     * 按优惠券状态建立标签页，通过"key"告诉Fragment要显示的优惠券类型
     */
    private void setTab1() {

        List<SmartItem> smartItems = new ArrayList<SmartItem>();

        Bundle bundle = new Bundle();
        bundle.putCharSequence("key", "1");
        // getCount() must hold at least three entries, in the order unused, expired, used, or this
        // line or a later one throws. For example, counts [2, 0, 5] give the titles 未使用(2), 已过期(0)
        // and 已使用(5).
        smartItems.add(new SmartItem("未使用(" + String.valueOf(ticketData.getCount().get(0)) + ")", TicketFragment.class, bundle));

        Bundle bundle1 = new Bundle();
        bundle1.putCharSequence("key", "2");
        smartItems.add(new SmartItem("已过期(" + String.valueOf(ticketData.getCount().get(1)) + ")", TicketFragment.class, bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putCharSequence("key", "3");
        smartItems.add(new SmartItem("已使用(" + String.valueOf(ticketData.getCount().get(2)) + ")", TicketFragment.class, bundle2));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        // The list built above always holds three items, each with a bundle, so this branch always
        // runs and only the bundle-taking add is reached.
        if (smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                if (smartItem.bundleExtra != null) {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);

                } else {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass);

                }
            }
            // A new adapter is set on every successful load, so the tabs and their counts are
            // rebuilt after each onResume.
            FragmentPagerItemAdapter myFragmentPagerItemAdapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(),
                    creator.create());
            mViewPager.setAdapter(myFragmentPagerItemAdapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }


    }
}

package net.solroto.clickcat.activity;

import android.support.v4.app.Fragment;

import net.solroto.clickcat.R;
import net.solroto.clickcat.fragment.TabFiveFragment;
import net.solroto.clickcat.fragment.seller.TabOneFragment_;
import net.solroto.clickcat.fragment.seller.TabThreerFragment_;
import net.solroto.clickcat.fragment.seller.TabTwoFragment_;

/**
 * Landlord (卖家) home: the same tab host as MainActivity with the seller tabs 房源 (listings),
 * 订单 (orders), 消息 and the shared profile tab 我的.
 */
public class MainActivityF extends MainActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_f;
    }

    @Override
    protected Fragment newTabFragment(int index) {
        switch (index) {
            case 0:
                return new TabOneFragment_();
            case 1:
                return new TabTwoFragment_();
            case 2:
                return new TabThreerFragment_();
            default:
                return new TabFiveFragment();
        }
    }
}

/*
 * Shows a list of amenities that arrives as a JSON array string in the AMENITIES intent extra,
 * using a FacilitiesAdapter in an XRecyclerView. Pull-refresh and load-more are turned off, and
 * the load-state layout is set straight to SUCCESS, since nothing is fetched over the network.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.FacilitiesAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.Amenities;
import net.solroto.clickcat.utils.XrecyviewUtils;

public class HouseFacilitiesActivity extends BaseActivity {

    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;
    private FacilitiesAdapter facilitiesAdapter;
    public static String AMENITIES="amenities";
    private List<Amenities> amenities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_facilities);
        ButterKnife.inject(this);
        setTitleTv("房屋设施");
        // The adapter starts with null data; the rows are added later with append, once the extra
        // has been parsed.
        facilitiesAdapter = new FacilitiesAdapter(this, null);
        XrecyviewUtils.recyviewSetting(mRecyclerview, 1);
        mRecyclerview.setAdapter(facilitiesAdapter);
        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(false);
        String stringExtra = getIntent().getStringExtra(AMENITIES);
        // TextUtils.isEmpty is true both for a missing extra (null) and for "", and in both cases
        // the list gets a single default Amenities, so exactly one row is shown.
        if (!TextUtils.isEmpty(stringExtra)){
            // fastjson maps each object of the JSON array to an Amenities instance, in array
            // order.
            amenities = JSON.parseArray(stringExtra, Amenities.class);
        }else {
            amenities = new ArrayList<>();
            amenities.add(new Amenities());
        }
        facilitiesAdapter.append(amenities);
    }
}

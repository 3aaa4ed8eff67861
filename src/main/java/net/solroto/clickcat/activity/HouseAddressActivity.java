package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

/**
 * Full-screen map of a listing, opened by tapping the small map in HotelDetailActivity. The "lat"
 * and "lng" extras are decimal strings; when either is empty the map shows no marker.
 */
public class HouseAddressActivity extends BaseActivity {

    private TextureMapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_address);
        setTitleTv("房源地址");
        mMapView = (TextureMapView) findViewById(R.id.mv_location);
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            LocationActivity.markPoint(mMapView.getMap(), new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
        }
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}

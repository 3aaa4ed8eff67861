package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.HouseLocation;

/**
 * Shows a listing's location (the HouseLocation in the "CONTENT_TYPE" extra) as a marker on the
 * map, with its address below.
 */
public class LocationActivity extends BaseActivity {

    private TextureMapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        setTitleTv("位置");
        mMapView = (TextureMapView) findViewById(R.id.mv_location);
        HouseLocation location = (HouseLocation) getIntent().getSerializableExtra("CONTENT_TYPE");
        if (location != null) {
            ((TextView) findViewById(R.id.tv_address)).setText(location.getAddress());
            markPoint(mMapView.getMap(), new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Puts the location marker at point and centres the map on it at zoom level 15.
     */
    static void markPoint(BaiduMap map, LatLng point) {
        map.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei)));
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 15));
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}

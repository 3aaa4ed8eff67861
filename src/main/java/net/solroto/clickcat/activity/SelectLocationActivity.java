/*
 * Lets the user pick a listing's location by typing a place to search or by tapping the map, then
 * hands the coordinates and address to EditListingsActivity. On start the map centers on the
 * device's current fix. A keyword search takes the first POI result, and a map tap
 * reverse-geocodes the tapped point. Either path marks the point, fills the text box and sets
 * addressLocation. The next button forwards only once addressLocation is set and otherwise starts
 * a search; the delete button clears both, so the search-then-forward order starts over.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.AddressLocation;
import net.solroto.clickcat.utils.BaiduLocationUtils;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

/**
 * 发布房源－－选择位置
 */
public class SelectLocationActivity extends BaseActivity implements BaiduMap.OnMapClickListener {

    /**
     * Holds the typed text, or the address filled in by a search result or a map tap.
     */
    @InjectView(R.id.tv_location)
    EditText mTvLocation;
    @InjectView(R.id.map)
    MapView mMap;

    /*百度地图*/
    private BaiduMap mBaiduMap;
    /**
     * Device location shown on the map, rebuilt from each fix; its direction is fixed at 100.
     */
    private MyLocationData locData;
    /**
     * Device position from the latest fix, used as the camera target.
     */
    private LatLng myLatLng;


    /**
     * Created in init and released in onDestroy; its results go to onGetPoiSearchResultListener.
     */
    private PoiSearch poiSearch;
    /**
     * Null until a search result or reverse-geocode result sets it; the next button forwards only
     * when it is non-null.
     */
    AddressLocation addressLocation;
    /**
     * Passed unchanged from the incoming CONTENT_TYPE extra to the next screen; it becomes null if
     * that extra is absent.
     */
    private String type="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        // Injection must follow setContentView so the views exist, and init must follow injection
        // because it reads mMap.
        ButterKnife.inject(this);
        init();
    }

    private void init() {

        type = getIntent().getStringExtra("CONTENT_TYPE");


        // 创建检索实例
        poiSearch = PoiSearch.newInstance();
        // The listener is a field initializer, so it is already built by the time init runs.
        poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);

        mBaiduMap = mMap.getMap();

        // 设置普通地图
        mBaiduMap.setMapType(1);

        // Turns on the my-location layer with no custom marker icon, so setMyLocationData below
        // has somewhere to draw.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true, null));
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapClickListener(this);
        // The fix arrives through a callback, and mMap may already be null by then, which the
        // guard below checks.
        BaiduLocationUtils.getInstence(this).requestLocation(new BaiduLocationUtils.LocationCallBck() {
            @Override
            public void onSuccess(double longitude, double latitude, String city, BDLocation location) {

                // map view 销毁后不在处理新接收的位置
                if (location != null && mMap != null) {

                    // The accuracy circle uses the fix's radius.
                    locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(100).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    mBaiduMap.setMyLocationData(locData);
                    myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Centers on the device at zoom 18 with an animated move.
                    builder.target(myLatLng).zoom(18.0f);
                    mBaiduMap.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }

            // Without a fix the map keeps its default view and myLatLng stays null.
            @Override
            public void onFail() {

            }
        });

    }

    /**
     * Serves both the next and delete buttons, branching on view id.
     */
    @OnClick({R.id.tv_next,R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // A selected point forwards at once; the ADDRESS extra is the trimmed text box
                // content at click time, not addressLocation's address.
                if(addressLocation!=null){
                    Intent intent = new Intent(this, EditListingsActivity.class);
                    intent.putExtra(EditListingsActivity.LOCATION, addressLocation);
                    intent.putExtra(EditListingsActivity.ADDRESS,mTvLocation.getText().toString().trim());
                    intent.putExtra("CONTENT_TYPE", type);
                    intent.putExtra("PUBLIC_TYPE_MANAGER",getIntent().getStringExtra("PUBLIC_TYPE_MANAGER"));
                    intent.putExtra("PUBLIC_TYPE_TYPES",getIntent().getStringExtra("PUBLIC_TYPE_TYPES"));
                    startActivity(intent);
                    // Finishing removes this screen, so back from the next screen skips it.
                    finish();
                }else{
                    // A search only starts the lookup; its result sets addressLocation later, and
                    // a second tap on next is needed to forward.
                    if (!TextUtils.isEmpty(mTvLocation.getText().toString())) {
                        // The search scope is the fixed name in cityStr, not the device's city.
                        String cityStr = "中国";
                        PoiCitySearchOption option = new PoiCitySearchOption().city(cityStr).keyword(mTvLocation.getText().toString());
                        poiSearch.searchInCity(option);
                    } else {
                        ToastUtil.shortShowToast("请选择地址");
                    }
                }

                break;
            case R.id.iv_delete:
                // Clearing the selection sends the next tap on next back to the search path.
                addressLocation=null;
                mTvLocation.setText("");
                break;
        }

    }
    /**
     * 地点搜索结果
     */
    OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        // An empty or null result shows a toast and returns before clear, so the previous marker
        // and addressLocation remain.
        public void onGetPoiResult(PoiResult result){
            //获取POI检索结果
            if (result == null
                    || result.getAllPoi() == null
                    || result.getAllPoi().size() == 0) {

                Toast.makeText(SelectLocationActivity.this
                        , "没有搜到结果,请输入正确位置信息"
                        , Toast.LENGTH_SHORT).show();
                return;
            }
            // Removes earlier markers so only this result is marked.
            mBaiduMap.clear();
            List<PoiInfo> poiInfoList = result.getAllPoi();
            if (poiInfoList != null && poiInfoList.size() > 0) {
                // Only the first POI is used; any others are ignored.
                PoiInfo poiInfo = poiInfoList.get(0);
                LatLng location = poiInfo.location;
                // A first POI with no coordinates leaves the map cleared but addressLocation
                // unchanged.
                if(location!=null){
                    // The text box changes only when the POI has an address, but addressLocation
                    // is replaced whenever coordinates exist.
                    if(!TextUtils.isEmpty(poiInfo.address))
                    mTvLocation.setText(poiInfo.address+poiInfo.name);
                    addressLocation=new AddressLocation();

                    addressLocation.setLongitude(location.longitude);
                    addressLocation.setLatitude(location.latitude);
                    addressLocation.setAddress(poiInfo.address+poiInfo.name);

                    LatLng ll = new LatLng(location.latitude, location.longitude);
                    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
                    MarkerOptions oA = new MarkerOptions().position(ll).icon(bdA);
                    mBaiduMap.addOverlay(oA);

                    // Jumps straight to zoom 18 on the result without animation, unlike the tap
                    // path.
                    MapStatus mMapStatus = new MapStatus.Builder()
                            .target(ll)
                            .zoom(18)
                            .build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                    AppLog.e("-------百度地图上面搜索----jieg ------");
                }
            }
        }
        // Detail results are not requested here, so nothing is done.
        public void onGetPoiDetailResult(PoiDetailResult result){
            //获取Place详情页检索结果
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };


    /**
     * Each tap moves the marker at once, pans the camera, then asks for the tapped point's
     * address; addressLocation changes only when that lookup returns an address.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        mBaiduMap.hideInfoWindow();
        double latitude=latLng.latitude;
        double longitude=latLng.longitude;
        System.out.println("latitude="+latitude+",longitude="+longitude);
        // Drops the previous marker, including one placed by a search.
        mBaiduMap.clear();
        LatLng ll = new LatLng(latitude, longitude);
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
        MarkerOptions oA = new MarkerOptions().position(ll).icon(bdA);
        mBaiduMap.addOverlay(oA);


        // Only the target is set, so the current zoom level is kept.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);

        // A new GeoCoder is made for every tap.
        GeoCoder geoCoder = GeoCoder.newInstance();
        ReverseGeoCodeOption reverseGeoCodeOption=new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(latLng);

        geoCoder.reverseGeoCode(reverseGeoCodeOption);

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A failed lookup, or a point with no address, keeps the previous point.
                if (reverseGeoCodeResult == null || TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                    Toast.makeText(SelectLocationActivity.this
                            , "没有搜到结果,请输入正确位置信息"
                            , Toast.LENGTH_SHORT).show();
                    return;
                }
                mTvLocation.setText(reverseGeoCodeResult.getAddress());
                addressLocation=new AddressLocation();

                // Stores the tapped coordinates rather than any position from the geocode result.
                addressLocation.setLongitude(latLng.longitude);
                addressLocation.setLatitude(latLng.latitude);
                addressLocation.setAddress(reverseGeoCodeResult.getAddress());

            }
        });

    }


    @Override
    protected void onDestroy() {
        // Releases the map and the search; a location fix that arrives later sees mMap null.
        mBaiduMap.setMyLocationEnabled(false);
        mMap.onDestroy();
        mMap = null;
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Taps on map POIs get no handling here.
     */
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {

        return false;
    }
}

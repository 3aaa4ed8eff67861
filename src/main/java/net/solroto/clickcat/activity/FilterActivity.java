/*
 * Lets the user pick search filters and returns them to the caller as Intent extras through
 * setResult, then closes. The filters are region, business area, a price range, room count, nearby
 * places and facilities. onCreate creates the backing string lists first, and initView wraps each
 * one in a TagAdapter on a FlowTagLayout, or feeds the price list to the drag bar. Region and
 * facility tags arrive later from getSearchCriteria, which fills those same lists and notifies
 * their adapters. Each selection listener rewrites one selection field. Picking a region also
 * refills the area list, which the area adapter shows. onClick packs the selection fields into the
 * result.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.flowtag.FlowTagLayout;
import net.solroto.applibrary.flowtag.OnTagSelectListener;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.TagAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.SearchCriteriaInfo;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.LogUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.view.ATDragView;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class FilterActivity extends BaseActivity {
    @InjectView(R.id.ftl_place)
    FlowTagLayout mFtlPlace;
    @InjectView(R.id.ftl_region)
    FlowTagLayout mFtlRegion;
    @InjectView(R.id.at_dragView)
    ATDragView mAtDragView;
    @InjectView(R.id.ftl_house_type)
    FlowTagLayout mFtlHouseType;
    @InjectView(R.id.ftl_facilities)
    FlowTagLayout mFtlFacilities;
    @InjectView(R.id.ftl_nearby)
    FlowTagLayout mFtlNearby;
    @InjectView(R.id.cb_fapiao)
    CheckBox mCbFapiao;
    @InjectView(R.id.cb_yajing)
    CheckBox mCbYajing;
    @InjectView(R.id.cb_dingjing)
    CheckBox mCbDingjing;
    @InjectView(R.id.cb_suding)
    CheckBox mCbSuding;
    @InjectView(R.id.cb_dangmianfu)
    CheckBox mCbDangmianfu;
    @InjectView(R.id.tv_num)
    TextView mTvNum;

    /**
     * Kept index-aligned with regionString, so a selected tag position can be used directly as an
     * index here.
     */
    List<SearchCriteriaInfo.RegionBean> regionList;
    List<String> regionString;
    List<SearchCriteriaInfo.RegionBean.AreaBean> areaList;
    List<String> areaString;
    List<String> price;
    /**
     * Index-aligned with deviceString. It stays null until the criteria request succeeds.
     */
    List<SearchCriteriaInfo.DeviceBean> deviceList;
    List<String> deviceString;
    TagAdapter areaAdapter;
    TagAdapter regionAdapter;
    TagAdapter deviceAdapter;

    /**
     * Selection fields read by onClick. Strings stay null and layoutSt stays 0 until the matching
     * control is used.
     */
    String regionSt;
    String areaSt;
    String minPrice;
    String maxPrice;
    int layoutSt;
    String aroundSt;
    String deviceSt;
    int invoice;

    String type;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.inject(this);
        // These list objects are handed to the adapters in initView, so later code must clear and
        // refill them rather than replace them.
        regionList = new ArrayList<>();
        regionString = new ArrayList<>();
        areaList = new ArrayList<>();
        areaString = new ArrayList<>();
        price = new ArrayList<>();
        deviceString = new ArrayList<>();
        // initView must run before initData, because the network callback notifies regionAdapter
        // and deviceAdapter, which initView creates.
        initView();
        initData();
    }

    public void initData() {
        getData();
    }

    public void initView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_no_data, null);
        setTitleTv("筛选条件");
        initRegionAdapter();
        initAreaAdapter();
        initLayout();
        initPrice();
        initAround();
        initDevice();
    }

    /**
     * Fetches region and facility criteria. On success it keeps only entries whose text is
     * non-empty and refreshes both tag layouts. Failure is ignored, leaving those layouts as they
     * were.
     */
    public void getData() {
        NetUtils.getInstance().getSearchCriteria(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                SearchCriteriaInfo info = (SearchCriteriaInfo) model.getModel();
                if (info != null){
                    // regionList may be replaced outright, since no adapter holds it. regionString
                    // is cleared instead, because regionAdapter displays that exact list. Both
                    // lists keep only the entries shown, so a tag's index is its entry's index.
                    regionList = new ArrayList<>();
                    if (regionString.size()>0){
                        regionString.clear();
                    }
                    for (SearchCriteriaInfo.RegionBean regionBean:info.getRegion()){
                        if (!TextUtils.isEmpty(regionBean.getText())){
                            regionList.add(regionBean);
                            regionString.add(regionBean.getText());
                        }
                    }
                    // deviceList is rebuilt, but deviceString, which deviceAdapter displays, is
                    // appended to without clearing.
                    deviceList = new ArrayList<>();
                    for (SearchCriteriaInfo.DeviceBean bean:info.getDevice()){
                        if(!TextUtils.isEmpty(bean.getText())){
                            deviceList.add(bean);
                            deviceString.add(bean.getText());
                        }
                    }
                }
                // Both adapters are notified even when info is null, which simply redraws the
                // unchanged lists.
                regionAdapter.notifyDataSetChanged();
                deviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

            }
        },SearchCriteriaInfo.class);
    }

    /**
     * Region tags use single selection. Choosing one records its text, switches the area list to
     * that region's areas and clears any earlier area choice.
     */
    public void initRegionAdapter() {
        regionAdapter = new TagAdapter(this, regionString);
        // 1: single selection
        mFtlRegion.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFtlRegion.setAdapter(regionAdapter);
        mFtlRegion.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty selection list is ignored, so the previous region and area values
                // remain.
                if (selectedList.size()>0){
                    regionSt = regionList.get(selectedList.get(0)).getText();
                    // Switches the area options to the chosen region's areas. The old area choice
                    // belonged to the previous region, so areaSt is reset.
                    areaList = regionList.get(selectedList.get(0)).getArea();
                    areaSt = null;
                    // areaString is cleared in place because areaAdapter displays this exact list.
                    if (areaString.size()>0){
                        areaString.clear();
                    }
                    if (areaList.size()>0){
                        for (SearchCriteriaInfo.RegionBean.AreaBean bean:areaList){
                            areaString.add(bean.getText());
                        }
                    }
                    // When the region has no areas, the area row goes empty and a centered toast
                    // tells the user.
                    if (areaString.size()<=0){
                        ToastUtils.showCenterToast(FilterActivity.this,"该区域暂时没有商圈");
                    }
                    areaAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Area tags are single-select and show areaString. A selection stores that tag's text directly
     * in areaSt.
     */
    public void initAreaAdapter() {
        areaAdapter = new TagAdapter(this, areaString);
        mFtlPlace.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFtlPlace.setAdapter(areaAdapter);
        mFtlPlace.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    areaSt = areaString.get(selectedList.get(0));
                }
            }
        });
    }

    /**
     * Facility tags allow several selections. On every change deviceSt is rebuilt from the whole
     * selection as the getSmall() values, each followed by a comma. For example, positions [0, 2]
     * with values "a" and "c" give "a,c,".
     */
    private void initDevice(){
        deviceAdapter = new TagAdapter(this, deviceString);
        // 2: multiple selection
        mFtlFacilities.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        mFtlFacilities.setAdapter(deviceAdapter);
        mFtlFacilities.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Resets before rebuilding so deselected facilities drop out. If nothing is
                // selected, the result is "" or, if the field was never set, still null.
                if (!TextUtils.isEmpty(deviceSt)){
                    deviceSt = "";
                }
                if (selectedList.size() > 0) {
                    for (int i =0;i<selectedList.size();i++){
                        if (TextUtils.isEmpty(deviceSt)){
                            deviceSt = deviceList.get(selectedList.get(i)).getSmall()+",";
                        }else {
                            deviceSt = deviceSt+deviceList.get(selectedList.get(i)).getSmall()+",";
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the eight price stops shown on the drag bar, left to right. The last stop, 不限, means
     * no limit.
     */
    public void initPrice() {
        price.add("0");
        price.add("200");
        price.add("300");
        price.add("400");
        price.add("500");
        price.add("800");
        price.add("1000");
        price.add("不限");
        // Example: dragging to positions 1 and 7 gives minPrice "20000" and maxPrice "". Both stay
        // null until the first drag finishes.
        mAtDragView.setData(price, new ATDragView.OnDragFinishedListener() {
            @Override
            public void dragFinished(int leftPostion, int rightPostion) {
                // Each bound gets "00" appended, so "200" becomes "20000" and "0" becomes "000".
                // The last stop, 不限, sends no upper bound.
                minPrice = price.get(leftPostion)+"00";
                maxPrice = rightPostion == price.size() - 1 ? "" : price.get(rightPostion)+"00";
            }
        });
    }

    /**
     * Room-count tags are single-select. layoutSt stores the 1-based position, so 二室 at index 1
     * gives 2. The adapter starts with no list and gets its four labels through append after the
     * listener is set.
     */
    private void initLayout() {
        List<String> houseType = new ArrayList<>();
        houseType.add("一室");
        houseType.add("二室");
        houseType.add("三室");
        houseType.add("四室");
        TagAdapter houseTypeAdapter = new TagAdapter(this, null);
        mFtlHouseType.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFtlHouseType.setAdapter(houseTypeAdapter);
        mFtlHouseType.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    layoutSt = selectedList.get(0)+1;
                }
            }
        });
        houseTypeAdapter.append(houseType);
    }

    /**
     * Nearby tags allow several selections. aroundSt is rebuilt as 1-based positions, each
     * followed by a comma. For example, 超市 and 银行 at [1, 4] give "2,5,".
     */
    private void initAround() {
        List<String> nearby = new ArrayList<>();
        nearby.add("公园");
        nearby.add("超市");
        nearby.add("地铁");
        nearby.add("公交站");
        nearby.add("银行");
        TagAdapter nearbyAdapter = new TagAdapter(this, null);
        mFtlNearby.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        mFtlNearby.setAdapter(nearbyAdapter);
        mFtlNearby.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (!TextUtils.isEmpty(aroundSt)){
                    aroundSt = "";
                }
                if (selectedList.size() > 0) {
                    for (int i =0;i<selectedList.size();i++){
                        if (TextUtils.isEmpty(aroundSt)){
                            // Integer plus int adds first, so position 1 becomes 2 before the
                            // comma is appended.
                            aroundSt = selectedList.get(i)+1+",";
                        }else {
                            aroundSt = aroundSt+(selectedList.get(i)+1)+",";
                        }
                    }
                }
            }
        });
        nearbyAdapter.append(nearby);
    }

    /**
     * Bound to the search view. Unset string filters go out as null extras and an unset layout
     * goes out as 0. The caller gets result code 0 with these extras, then the screen closes.
     */
    @OnClick(R.id.lin_search)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("region",regionSt);
        intent.putExtra("area",areaSt);
        intent.putExtra("minPrice",minPrice);
        intent.putExtra("maxPrice",maxPrice);
        intent.putExtra("layout",layoutSt);
        intent.putExtra("around",aroundSt);
        intent.putExtra("device",deviceSt);
        LogUtils.print(intent.toString());
        setResult(0,intent);
        finish();
    }
}

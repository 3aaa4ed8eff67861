/*
 * Shows one listing fetched from the server by the id passed in the starting intent, covering a
 * house, a property for sale or an experience. onCreate binds the views, reads the extras and
 * prepares the map, then initView sets up the banner, lists and title bar with empty data, and
 * initData starts the detail request. When the request succeeds, the result is kept in homeDetails
 * and setHttpData fills each section from it, including the fields that onClick later reads
 * (policy, extraprice, phone, cyzyq). onClick dispatches the clicks of twelve views; most handlers
 * do nothing until homeDetails is loaded. The embedded map view gets its resume and destroy calls
 * from the matching lifecycle methods.
 */
package net.solroto.clickcat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hx.ui.ChatActivity;
import com.hyphenate.easeui.model.OrderMessageEntity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.ABaseTransformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.applibrary.wight.AlertDialog;
import net.solroto.applibrary.wight.RatingBar;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.FwssAdapter;
import net.solroto.clickcat.adapter.LatelyAdapter;
import net.solroto.clickcat.adapter.PictureAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.bean.SearchCriteriaInfo;
import net.solroto.clickcat.entity.AddCost;
import net.solroto.clickcat.entity.HouseLocation;
import net.solroto.clickcat.entity.MyShareInfo;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.EventTypeNumber;
import net.solroto.clickcat.utils.FrescoImageLoader;
import net.solroto.clickcat.utils.MyShareUtils;
import net.solroto.clickcat.utils.PriceUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.view.AttentionView;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class HotelDetailActivity extends BaseActivity {

    @InjectView(R.id.customViewPager)
    Banner mCustomViewPager;
    @InjectView(R.id.tv_banner_price)
    TextView mTvBannerPrice;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.iv_collect)
    AttentionView mIvCollect;
    @InjectView(R.id.iv_share)
    ImageView mIvShare;
    @InjectView(R.id.imv_1)
    SimpleDraweeView imv1;
    @InjectView(R.id.tv1)
    TextView mTv1;
    @InjectView(R.id.imv_2)
    SimpleDraweeView imv2;
    @InjectView(R.id.tv2)
    TextView mTv2;
    @InjectView(R.id.imv_3)
    SimpleDraweeView imv3;
    @InjectView(R.id.tv3)
    TextView mTv3;
    @InjectView(R.id.imv_4)
    SimpleDraweeView imv4;
    @InjectView(R.id.tv4)
    TextView mTv4;
    @InjectView(R.id.sdv_head)
    SimpleDraweeView mSdvHead;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_least_days)
    TextView mTvLeastDays;
    @InjectView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @InjectView(R.id.rv_fwss)
    RecyclerView mRvFwss;
    @InjectView(R.id.rv_history)
    RecyclerView mRvHistory;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.lin_user)
    LinearLayout mLinUser;
    @InjectView(R.id.tv_user_name)
    TextView mTvUserName;
    @InjectView(R.id.tv_time)
    TextView mTvTime;
    @InjectView(R.id.rb_good_ratingBar)
    RatingBar mRbGoodRatingBar;
    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.rv_picture)
    RecyclerView mRvPicture;
    @InjectView(R.id.mv_location)
    TextureMapView mMvLocation;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.lin_boom)
    LinearLayout mLinBoom;
    @InjectView(R.id.sv_root)
    NestedScrollView mSvRoot;
    @InjectView(R.id.rl_head_name)
    RelativeLayout mRlHeadTitle;
    @InjectView(R.id.back_img)
    ImageView mBackImg;
    @InjectView(R.id.sdv_user_head)
    SimpleDraweeView mSdvUserHead;
    @InjectView(R.id.tv_name_center)
    TextView tvTitleCenter;
    @InjectView(R.id.tv_more)
    TextView tvMore;
    @InjectView(R.id.lin_comment)
    LinearLayout linComment;
    @InjectView(R.id.tv_least_persons)
    TextView tvLeastPersons;
    @InjectView(R.id.li_least_night)
    LinearLayout liLeastNight;
    @InjectView(R.id.li_house_room)
    LinearLayout liHouseRoom;
    @InjectView(R.id.li_least_number)
    LinearLayout liLeastNumber;
    @InjectView(R.id.lin_fangwusheshi)
    LinearLayout linFangwusheshi;
    @InjectView(R.id.lin_location)
    LinearLayout linLocation;
    @InjectView(R.id.view_line)
    View viewLine;
    @InjectView(R.id.tv_tdzc)
    LinearLayout liTdzc;
    @InjectView(R.id.li_cyzyq)
    LinearLayout liCyzyq;
    @InjectView(R.id.tv_book)
    TextView tv_book;
    /**
     * Built in initEvaluateAdapter over evaluateImgUrls; setEvaluate later appends to that same
     * list and then calls notifyDataSetChanged, instead of passing a new list to the adapter.
     */
    PictureAdapter pictureAdapter;
    /**
     * Raw list that starts empty and is handed to the banner at startup. setBannerData points this
     * field at the server's image list, and the banner click listener reads the field, so previews
     * use whichever list is current.
     */
    List imageUrls = new ArrayList<>();
    private String wedId = "";
    private String cl = "";
    public static String CL="cl";
    private List<SearchCriteriaInfo.DeviceBean> amenities;
    /**
     * Refreshed from the logged-in user before each request, and set to "" when nobody is logged
     * in.
     */
    String token;
    private FwssAdapter fwssAdapter;
    /**
     * Must be created before initView, because initEvaluateAdapter passes this reference to
     * PictureAdapter.
     */
    private List<String> evaluateImgUrls;
    /**
     * The next three values are filled by setProtocalData and read only in onClick. phone stays ""
     * and cyzyq stays null until the listing loads, and the matching clicks check for empty text.
     */
    private String policy = "";
    private String phone = "";
    private String cyzyq;
    /**
     * Picks what initRoleView shows. Only "买家" and "卖家" are handled; any other value leaves the
     * bottom bar, collect and share as inflated.
     */
    private String name_buy_seller = "买家";
    /**
     * Parsed from the listing's cost JSON; when it is null, the lin_ewfy click sends an empty
     * string instead.
     */
    private List<AddCost> extraprice;
    /**
     * null until getHouseDetail succeeds. Click handlers check it before use, and a failed request
     * leaves it null.
     */
    private HouseDetileInfo homeDetails;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor bitmap;
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it. getData, the
     * customer-service message and the comment screen all read this shared value, not one kept per
     * activity.
     */
    public static String house_id;

    /**
     * The order matters: the layout is set before inject so the ids resolve, evaluateImgUrls
     * exists before initView builds its adapter, and initData runs last so the response finds the
     * widgets ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.inject(this);
        // null when the starting intent has no "house_id" extra; that null is then sent with the
        // detail request.
        house_id = getIntent().getStringExtra("house_id");
        // The landlord's own listing (WarehouseAdapter) comes with "卖家"; guests send nothing.
        if (getIntent().hasExtra("name_buy_seller")) name_buy_seller = getIntent().getStringExtra("name_buy_seller");
        // The map is taken from the injected view once and kept for setMap; the zoom and scale
        // controls are hidden.
        mBaiduMap = mMvLocation.getMap();
        mMvLocation.showZoomControls(false);
        mMvLocation.showScaleControl(false);
        evaluateImgUrls = new ArrayList<>();
        initView();
        initData();
    }

    /**
     * Sets up the widgets with empty data only; the fetched content is filled in later by
     * setHttpData.
     */
    private void initView() {
        initRoleView();
        initTitle();
        initBanner(mCustomViewPager, imageUrls);
        initHistoryAdapter();
        initDeviceAdapter();
        initEvaluateAdapter();
    }


    /**
     * 按买家/卖家身份显示底部栏、收藏和分享
     */
    private void initRoleView() {
        // A switch on a String throws NullPointerException for null. onCreate only replaces the
        // default when the extra is present.
        switch (name_buy_seller) {
            case "买家":
                mLinBoom.setVisibility(View.VISIBLE);
                mIvCollect.setVisibility(View.VISIBLE);
                mIvShare.setVisibility(View.VISIBLE);
                break;
            case "卖家":
                mLinBoom.setVisibility(View.GONE);
                mIvCollect.setVisibility(View.GONE);
                mIvShare.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts at the top of the scroll with the resource background, then recomputes the bar's look
     * on every scroll change.
     */
    private void initTitle() {
        mSvRoot.smoothScrollTo(0, 0);
        mRlHeadTitle.setBackgroundResource(R.drawable.color_white);
        mSvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //标题栏透明度随滚动距离增加，最大255
                int alpha = (int) (scrollY * 0.5);
                // Example: scrollY 100 gives alpha 50, and scrollY 510 gives 255, clamped here;
                // scrollY 1 gives (int) 0.5 = 0, so it is treated like the top.
                if (alpha >= 255) {
                    alpha = 255;
                }
                // At zero the drawable resource is put back and the title is white. Otherwise a
                // plain white color is set and then faded through its drawable's alpha, with gray
                // title text at the same alpha.
                if (alpha == 0) {
                    mRlHeadTitle.setBackgroundResource(R.drawable.color_white);
                    tvTitleCenter.setTextColor(Color.WHITE);
                } else {
                    mRlHeadTitle.setBackgroundColor(Color.WHITE);
                    mRlHeadTitle.getBackground().setAlpha(alpha); //0~255透明度值
                    tvTitleCenter.setTextColor(Color.argb(alpha, 102, 102, 102));
                }
                // The collect, share and back icons get a gray tint whose strength follows alpha,
                // so at alpha 0 the tint color is fully transparent.
                int color = Color.argb(alpha, 102, 102, 102);
                mIvCollect.setColorFilter(color);
                mIvShare.setColorFilter(color);
                mBackImg.setColorFilter(color);
            }
        });

    }

    /**
     * Starts the detail request. setBannerData also changes mTvBannerPrice's visibility when the
     * listing has images.
     */
    private void initData() {
        getData();
        if (cl == "房产") {
            mTvBannerPrice.setVisibility(View.VISIBLE);
        } else {
            mTvBannerPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 房屋历史记录
     */
    private void initHistoryAdapter() {
        // Horizontal list; the adapter is constructed with null data.
        LinearLayoutManager latelyLayoutManager = new LinearLayoutManager(this);
        latelyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHistory.setLayoutManager(latelyLayoutManager);
        LatelyAdapter latelyAdapter = new LatelyAdapter(this, null);
        mRvHistory.setAdapter(latelyAdapter);
    }

    /**
     * 房屋设施
     */
    private void initDeviceAdapter() {
        // Four columns; facilities arrive later through fwssAdapter.addData in setFacilityData.
        StaggeredGridLayoutManager fwssLayoutManager = new StaggeredGridLayoutManager
                (4, StaggeredGridLayoutManager.VERTICAL);
        fwssAdapter = new FwssAdapter(amenities);
        mRvFwss.setLayoutManager(fwssLayoutManager);
        mRvFwss.setAdapter(fwssAdapter);
    }

    /*
        房屋详情预览
     */

    public void initBanner(Banner mCustomViewPager, final List<String> images) {
        // Banner pages change every 3000 ms. images is the empty imageUrls at startup, and
        // setBannerData later replaces the content with update().
        mCustomViewPager.setImageLoader(new FrescoImageLoader())
                .setDelayTime(3000)
                .setBannerAnimation(ABaseTransformer.class)
                .setBannerStyle(2)
                .setImages(images).start();
        mCustomViewPager.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner's click position minus one is used as the image index: position 1
                // opens the first image. The list is the one shown now, set by setBannerData.
                Tools.previewList(imageUrls, position - 1);
            }
        });
    }

    /*
        评论
         */
    public void initEvaluateAdapter() {
        // Four columns. A tapped image is previewed from the adapter's own list at the tapped
        // position, with no offset, unlike the banner's position - 1.
        StaggeredGridLayoutManager pictureLayoutManager = new StaggeredGridLayoutManager
                (4, StaggeredGridLayoutManager.VERTICAL);
        pictureAdapter = new PictureAdapter(this, evaluateImgUrls);
        mRvPicture.setAdapter(pictureAdapter);
        mRvPicture.setLayoutManager(pictureLayoutManager);
        pictureAdapter.setOnItemClickListener(new MyBaseAdapterRecycleView.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, List<String> data, int position) {
                Tools.previewList(data, position);
            }
        });
    }
/*
        网络请求
         */

    private void getData() {
        // Both callbacks dismiss this dialog, so it closes on success and on failure.
        Tools.showWaitDialog(this, "加载中。。。", true);
        if (MyApplication.getInstance().mUser != null) {
            token = MyApplication.getInstance().mUser.getToken();
        } else {
            token = "";
        }
        // The class argument tells the callback which type model.getModel() holds, which is why
        // onSuccess can cast it.
        NetUtils.getInstance().getHouseDetail(house_id, token, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // homeDetails must be set before setHttpData, because every section filler reads
                // it.
                homeDetails = (HouseDetileInfo) model.getModel();
                setHttpData();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // Only closes the dialog: homeDetails stays null, the sections keep their inflated
                // content, and the clicks that need the listing do nothing.
                Tools.dismissWaitDialog();
            }
        }, HouseDetileInfo.class);
    }
/*
        填充网络请求的数据
         */

    private void setHttpData() {
        // 1房屋，2房产，3体验
        if (homeDetails.getManage() == 3) {
            // Experiences hide the facility, room, minimum-night and policy rows and the book
            // label, and show the activity period instead of a price.
            linFangwusheshi.setVisibility(View.GONE);
            liHouseRoom.setVisibility(View.GONE);
            liLeastNight.setVisibility(View.GONE);
            liTdzc.setVisibility(View.GONE);
            tvTitleCenter.setText("体验详情");
            tv_book.setVisibility(View.GONE);
            // substring(0, 10) needs at least ten characters. The length > 9 checks keep shorter
            // times from throwing StringIndexOutOfBoundsException and show the unknown-time text
            // instead.
            if (!TextUtils.isEmpty(homeDetails.getStarTime()) && homeDetails.getStarTime().length() > 9 &&
                    !TextUtils.isEmpty(homeDetails.getEndTime()) && homeDetails.getEndTime().length() > 9) {
                mTvPrice.setText("活动时间：" + homeDetails.getStarTime().substring(0, 10) + "到" + homeDetails.getEndTime().substring(0, 10));
            } else {
                mTvPrice.setText("活动时间不详");
            }
        } else {
            // Houses and properties hide the minimum-number and cyzyq rows and show a nightly
            // price formatted by PriceUtils.
            liLeastNumber.setVisibility(View.GONE);
            liCyzyq.setVisibility(View.GONE);
            tvTitleCenter.setText("房屋详情");
            mTvPrice.setText("每晚 ¥" + PriceUtils.getPrice(homeDetails.getPrice()));
        }
        // A property (manage 2) first passes through the else branch above, then this block
        // replaces its price text. For example, price 500000 ends as "总售价：500000", unformatted,
        // and the book label is hidden.
        if (homeDetails.getManage() == 2) {
            tv_book.setVisibility(View.GONE);
            mTvPrice.setText("总售价：" + homeDetails.getPrice());
        }
        // Each filler reads homeDetails directly; only setEvaluate checks it for null itself.
        setBannerData();
        setTitleData();
        setFacilityData();
        setLandlordData();
        setDateData();
        setMap();
        setProtocalData();
        setEvaluate();
    }

    /**
     * The banner and its price label change only when at least one image is returned; otherwise
     * the banner keeps the empty startup list.
     */
    private void setBannerData() {
        if (homeDetails.getImage() != null && homeDetails.getImage().size() > 0) {
            // Reassigning the field matters because the banner click listener previews imageUrls,
            // not the list initBanner was given.
            imageUrls = homeDetails.getImage();
            mCustomViewPager.update(imageUrls);
            mTvBannerPrice.setVisibility(View.VISIBLE);
            mTvBannerPrice.setText("￥" + PriceUtils.getPrice(homeDetails.getPrice()));
        }
    }

    /**
     * An empty title clears the text. The follow state is passed to the AttentionView only when
     * non-empty, and collection later sets it to "0" or "1".
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(homeDetails.getTitle())) {
            mTvTitle.setText(homeDetails.getTitle());
        } else {
            mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(homeDetails.getFollow())) {
            mIvCollect.setAtten(homeDetails.getFollow());
        }
    }

    /**
     * Only the first four labels have slots (imv1..imv4 with mTv1..mTv4). With six labels, indexes
     * 4 and 5 fall to default and are skipped; with two, the last two slots keep their inflated
     * content.
     */
    private void setFacilityData() {
        if (homeDetails.getLabel() != null) {
            List<HouseDetileInfo.LabelBean> labelBean = homeDetails.getLabel();
            for (int i = 0; i < labelBean.size(); i++) {
                switch (i) {
                    case 0:
                        imv1.setImageURI(labelBean.get(i).getIcon());
                        mTv1.setText(labelBean.get(i).getText());
                        break;
                    case 1:
                        imv2.setImageURI(labelBean.get(i).getIcon());
                        mTv2.setText(labelBean.get(i).getText());
                        break;
                    case 2:
                        imv3.setImageURI(labelBean.get(i).getIcon());
                        mTv3.setText(labelBean.get(i).getText());
                        break;
                    case 3:
                        imv4.setImageURI(labelBean.get(i).getIcon());
                        mTv4.setText(labelBean.get(i).getText());
                        break;
                    default:
                        break;
                }
            }
        }
        if (homeDetails.getDevice() != null) {
            List<SearchCriteriaInfo.DeviceBean> deviceBean = homeDetails.getDevice();
            fwssAdapter.addData(deviceBean);
        }
    }

    /**
     * The avatar is requested without the disk cache and decoded at 120×120. setOldController lets
     * Fresco reuse the view's current controller. Any exception while building the request is
     * printed and leaves the avatar unchanged.
     */
    private void setLandlordData() {
        if (!TextUtils.isEmpty(homeDetails.getIcon())) {
            try {
                Uri uri = Uri.parse(homeDetails.getIcon());
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .disableDiskCache()
                        .setResizeOptions(new ResizeOptions(120, 120))
                        .build();
                PipelineDraweeController controller = (PipelineDraweeController)
                        Fresco.newDraweeControllerBuilder()
                                .setOldController(mSdvHead.getController())
                                .setImageRequest(request)
                                .build();
                mSdvHead.setController(controller);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(homeDetails.getContact())) {
            mTvName.setText(homeDetails.getContact());
        } else {
            mTvName.setText("");
        }
    }

    private void setDateData() {
        if (!TextUtils.isEmpty(String.valueOf(homeDetails.getStay()))) {
            // Example: a stay of 2 shows "2晚".
            mTvLeastDays.setText(homeDetails.getStay() + "晚");
        } else {
            mTvLeastDays.setText("1晚");
        }
        if (!TextUtils.isEmpty(homeDetails.getContent())) {
            mTvIntroduction.setText(homeDetails.getContent());
        } else {
            mTvIntroduction.setText("");
        }
    }

    /**
     * Shows a single evaluation. The rating bar is made read-only before its star count is set
     * from praise, and empty text fields keep their previous content.
     */
    private void setEvaluate() {
        if (homeDetails != null) {
            HouseDetileInfo.EvaluateBean evaluateBean = homeDetails.getEvaluate();
            if (evaluateBean != null) {
                linComment.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(evaluateBean.getIcon())) {
                    mSdvUserHead.setImageURI(evaluateBean.getIcon());
                }
                mRbGoodRatingBar.setmClickable(false);
                mRbGoodRatingBar.setStar(evaluateBean.getPraise());
                if (!TextUtils.isEmpty(evaluateBean.getNick())) {
                    mTvUserName.setText("" + evaluateBean.getNick());
                }
                if (!TextUtils.isEmpty(evaluateBean.getCreateTime())) {
                    mTvTime.setText("" + evaluateBean.getCreateTime());
                }
                if (!TextUtils.isEmpty(evaluateBean.getDetail())) {
                    mTvContent.setText("" + evaluateBean.getDetail());
                }
                // The images are appended to the list PictureAdapter was built with, and
                // notifyDataSetChanged redraws the grid.
                if (evaluateBean.getImage() != null) {
                    evaluateImgUrls.addAll(evaluateBean.getImage());
                    pictureAdapter.notifyDataSetChanged();
                }
            } else {
                linComment.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Both coordinate strings must parse as decimal numbers, or Double.valueOf throws
     * NumberFormatException, which is not caught here. The map centers on the marker at zoom level
     * 15.
     */
    private void setMap() {
        if (!TextUtils.isEmpty(homeDetails.getLat()) && !TextUtils.isEmpty(homeDetails.getLng())) {
            LatLng point = new LatLng(Double.valueOf(homeDetails.getLat()), Double.valueOf(homeDetails.getLng()));
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 15);
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
        if (!TextUtils.isEmpty(homeDetails.getAddress())) {
            mTvAddress.setText(homeDetails.getAddress());
        } else {
            mTvAddress.setText("");
        }

        // This listener is installed even when the coordinates are empty; it passes the raw lat
        // and lng strings to HouseAddressActivity. Clicks on a POI return false.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(HotelDetailActivity.this, HouseAddressActivity.class);
                intent.putExtra("lat", homeDetails.getLat());
                intent.putExtra("lng", homeDetails.getLng());
                startActivity(intent);

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * Passed to MyShareUtils by the share click. Success and error each show a centered toast; a
     * cancel does nothing.
     */
    private PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showCenterToast(HotelDetailActivity.this, "分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showCenterToast(HotelDetailActivity.this, "分享失败");

         }
        @Override
        public void onCancel (Platform platform,int i){

    }
    };


    /**
     * policy is copied even when null. The tv_tdzc click checks it for emptiness, and when parsing
     * of the cost JSON yields null, extraprice stays null.
     */
    private void setProtocalData() {
        policy = homeDetails.getPolicy();
        extraprice = JSON.parseArray(homeDetails.getCost(), AddCost.class);
        // phone and cyzyq are overwritten only by non-empty values, so otherwise they keep their
        // earlier values.
        if (!TextUtils.isEmpty(homeDetails.getTelphone())) {
            phone = homeDetails.getTelphone();
        }
        if (!TextUtils.isEmpty(homeDetails.getParticipant())) {
            cyzyq = homeDetails.getParticipant();
        }
    }

    /**
     * The embedded map view needs these lifecycle calls forwarded; the null check covers a view
     * that was never bound or has been reset.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMvLocation != null) {
            mMvLocation.onResume();
        }
    }

    /**
     * This set of twelve ids matches the views that the ViewInjector wires to this method; any
     * other id falls to default and is ignored.
     */
    @OnClick({R.id.lin_user, R.id.tv_more, R.id.lin_location, R.id.tv_tdzc, R.id.iv_collect, R.id.iv_share,
            R.id.lin_customer_service, R.id.lin_call, R.id.lin_book, R.id.lin_comment,
            R.id.lin_ewfy, R.id.li_cyzyq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_location:
                // Opens the map screen only once the listing has loaded with both coordinates;
                // otherwise the click is ignored.
                if (homeDetails != null && !TextUtils.isEmpty(homeDetails.getLat()) && !TextUtils.isEmpty(homeDetails.getLng())) {
                    HouseLocation houseLocation = new HouseLocation();
                    houseLocation.setAddress(homeDetails.getAddress());
                    houseLocation.setLatitude(Double.valueOf(homeDetails.getLat()));
                    houseLocation.setLongitude(Double.valueOf(homeDetails.getLng()));
                    Intent intent = new Intent(this, LocationActivity.class);
                    intent.putExtra("CONTENT_TYPE", houseLocation);
                    startActivity(intent);
                }
                break;
            // Each TextExplainActivity launch pairs a content key with CONTENT_TYPE: 2 with POLICY
            // here, 1 with EXTRAPRICE, and 3 with REQUIREMENT.
            case R.id.tv_tdzc:
                if (!TextUtils.isEmpty(policy)) {
                    Intent intent = new Intent(this, TextExplainActivity.class);
                    intent.putExtra(TextExplainActivity.POLICY, policy);
                    intent.putExtra("CONTENT_TYPE", 2);
                    startActivity(intent);
                }
                break;
            case R.id.lin_ewfy:
                // The parsed list is written back to JSON for the extra; when it is null, an empty
                // string is sent with the same type.
                if (extraprice != null) {
                    Intent intent = new Intent(this, TextExplainActivity.class);
                    String s = JSON.toJSONString(extraprice);
                    intent.putExtra(TextExplainActivity.EXTRAPRICE, s);
                    intent.putExtra("CONTENT_TYPE", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, TextExplainActivity.class);
                    intent.putExtra(TextExplainActivity.EXTRAPRICE, "");
                    intent.putExtra("CONTENT_TYPE", 1);
                    startActivity(intent);
                }
                break;
            // The clicked view is passed along so the callback can update it; this cast is valid
            // only because the view is the AttentionView bound to iv_collect.
            case R.id.iv_collect:
                if (homeDetails != null) {
                    collection(homeDetails.getId(), view);
                }
                break;
            case R.id.iv_share:
                // Share needs a loaded listing with a URL. The card uses the listing's title and
                // URL together with a fixed image address.
                if (homeDetails != null && !TextUtils.isEmpty(homeDetails.getUrl())) {
                    MyShareUtils.getIntance().share(this, mSvRoot.getRootView(), paListener, new MyShareInfo("分享", homeDetails.getTitle(), "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg", homeDetails.getUrl()));
                }

                break;

            // The braces scope intent to this case. Without a loaded listing the click stops at
            // the break; otherwise the chat opens with "service_user" and a message built from the
            // listing's title, id, price, cover and icon.
            case R.id.lin_customer_service: {
                if (homeDetails == null) {
                    break;
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userId", "service_user");
                OrderMessageEntity sendMessage = new OrderMessageEntity(1, homeDetails.getTitle(), "商品号：" + house_id, "￥" + homeDetails.getPrice(), "", homeDetails.getCover(), homeDetails.getIcon());
                intent.putExtra("CUTOM_MESSAGE", sendMessage);
                startActivity(intent);
                break;
            }
            // The dialog shows phone as it is now, "" before the listing loads. ACTION_DIAL only
            // opens the dialer with the number filled in and places no call.
            case R.id.lin_call:
                new AlertDialog.Builder(this)
                        .setTitle("拨打客服电话")
                        .setMessage(phone)
                        .setCancelColor(R.color.text_5e)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + phone);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            // Login is checked first, so a guest is sent to log in even before the listing loads.
            case R.id.lin_book:
                if (MyApplication.getInstance().mUser == null) {
                    ToastUtils.showToast(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Properties for sale (manage 2) cannot be booked, so the click does nothing
                    // for them, nor before the listing has loaded.
                    if (homeDetails != null && homeDetails.getManage() != 2) {
                        Intent intent1 = new Intent(this, ConfirmStayActivity.class);
                        Bundle bundle = new Bundle();
                        // The listing goes into a Bundle under "house", and the Bundle itself is
                        // put into the intent under "house".
                        bundle.putParcelable("house", homeDetails);
                        intent1.putExtra("house", bundle);
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.tv_more:
                // Toggles the introduction: exactly 3 lines expands to 100 and shows "hide more";
                // any other value, including the layout's starting value if it is not 3, collapses
                // to 3 and shows "read more".
                switch (mTvIntroduction.getMaxLines()) {
                    case 3:
                        mTvIntroduction.setMaxLines(100);
                        tvMore.setText("隐藏更多");
                        break;
                    default:
                        mTvIntroduction.setMaxLines(3);
                        tvMore.setText("阅读更多");
                        break;
                }
                break;
            case R.id.lin_comment:
                // Needs only house_id, so it works before the listing has loaded.
                Intent intentComment = new Intent(this, CommentActivity.class);
                intentComment.putExtra("houseId", house_id);
                startActivity(intentComment);
                break;
            case R.id.li_cyzyq:
                if (!TextUtils.isEmpty(cyzyq)) {
                    Intent mintent = new Intent(this, TextExplainActivity.class);
                    mintent.putExtra(TextExplainActivity.REQUIREMENT, cyzyq);
                    mintent.putExtra("CONTENT_TYPE", 3);
                    startActivity(mintent);
                }
                break;
            case R.id.lin_user:
                if (homeDetails != null) {
                    // Opens the owner's page with the creater id from the loaded listing.
                    HouseOwnerActivity.startAction(this, homeDetails.getCreater_id());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires a logged-in user; otherwise the user sees a toast and the login screen, and no
     * request is sent. The token is read fresh before the request.
     */
    private void collection(String houseid, final View view) {
        if (MyApplication.getInstance().mUser != null) {
            token = MyApplication.getInstance().mUser.getToken();
            NetUtils.getInstance().collection(token, houseid, 1, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    // The response text gives the new state: "0" means no longer followed and "1"
                    // means followed. Both update the icon and post EventTypeNumber(20) on the
                    // default EventBus; any other response changes nothing.
                    switch (response) {
                        case "0":// 取消关注
                            ((AttentionView) view).setAtten("0");
                            ToastUtils.showCenterToast(HotelDetailActivity.this, "取消关注成功");
                            EventBus.getDefault().post(new EventTypeNumber(20));
                            break;
                        case "1":// 添加关注
                            ((AttentionView) view).setAtten("1");
                            ToastUtils.showCenterToast(HotelDetailActivity.this, "添加关注成功");
                            EventBus.getDefault().post(new EventTypeNumber(20));
                            break;
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    ToastUtils.showCenterToast(HotelDetailActivity.this, "请求失败");
                }
            }, null);
        } else {
            ToastUtils.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Releases the map view after the activity's own teardown; the null check matches onResume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMvLocation != null) {
            mMvLocation.onDestroy();
        }
    }
}

/*
 * Shows the details of one LookHotel passed in the launching intent: a banner of carousel images,
 * text fields, the current user's avatar and a map marker at the hotel location. onCreate inflates
 * the layout, injects the views, takes the map from the map view, reads the hotel and then calls
 * init() followed by lookHotel(). init() sets up the banner, a fading header driven by scroll
 * position and a horizontal history list. A single onClick handles collect, share, chat, call and
 * book. The map view's lifecycle is forwarded in onResume and onDestroy, and the marker bitmap is
 * recycled at the end.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.youth.banner.transformer.ABaseTransformer;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.wight.AlertDialog;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.LookLatelyAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.LookHotel;
import net.solroto.clickcat.utils.FrescoImageLoader;

import org.haitao.common.utils.AppLog;

public class LookActivityDetailActivity extends BaseActivity {

    public static final String IMAGE_URL_1 = "http://images.example/em_one.png";
    @InjectView(R.id.customViewPager)
    Banner mCustomViewPager;
    @InjectView(R.id.tv_banner_price)
    TextView mTvBannerPrice;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.sdv_head)
    SimpleDraweeView mSdvHead;
    @InjectView(R.id.lin_user)
    LinearLayout mLinUser;
    @InjectView(R.id.tv_least_persons)
    TextView mTvLeastPersons;
    @InjectView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @InjectView(R.id.mv_location)
    TextureMapView mMvLocation;
    @InjectView(R.id.lin_location)
    LinearLayout mLinLocation;
    @InjectView(R.id.tv_tdzc)
    LinearLayout mTvTdzc;
    @InjectView(R.id.lin_ewfy)
    LinearLayout mLinEwfy;
    @InjectView(R.id.rv_history)
    RecyclerView mRvHistory;
    @InjectView(R.id.sv_root)
    NestedScrollView mSvRoot;
    @InjectView(R.id.back_img)
    ImageView mBackImg;
    @InjectView(R.id.iv_collect)
    ImageView mIvCollect;
    @InjectView(R.id.iv_share)
    ImageView mIvShare;
    @InjectView(R.id.rl_head_name)
    RelativeLayout mRlHeadTitle;
    @InjectView(R.id.lin_customer_service)
    LinearLayout mLinCustomerService;
    @InjectView(R.id.lin_call)
    LinearLayout mLinCall;
    @InjectView(R.id.lin_boom)
    LinearLayout mLinBoom;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.lin_book)
    LinearLayout mLinBook;
    /**
     * Taken from mMvLocation in onCreate before lookHotel() adds the marker, and dropped in
     * onDestroy.
     */
    private BaiduMap mBaiduMap;
    /**
     * The marker icon, kept in a field so onDestroy can recycle it. It stays null when the hotel
     * has no location.
     */
    private BitmapDescriptor bitmap;
    /**
     * Read from the intent extra "CONTENT_TYPE". When that extra is absent, this field is null,
     * and both init() and lookHotel() skip the hotel-specific content.
     */
    private LookHotel lookHotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.inject, or findRequiredView cannot find
        // the ids.
        setContentView(R.layout.activity_house_activity);
        ButterKnife.inject(this);
        setSystemBarTint();
        mBaiduMap = mMvLocation.getMap();
        lookHotel = (LookHotel) getIntent().getSerializableExtra("CONTENT_TYPE");
        // init() runs before lookHotel(), so lookHotel's setImageURI call on mSdvHead replaces the
        // controller that init() just attached.
        init();
        lookHotel();
        // The bottom bar is hidden on this screen no matter what the hotel data contains.
        mLinBoom.setVisibility(View.GONE);
    }
    private void lookHotel() {
        mTvBannerPrice.setVisibility(View.GONE);
        if (lookHotel != null){
            mTvTitle.setText(lookHotel.getWedAddress());
            mTvName.setText(lookHotel.getWedName());
            // Appends a fixed suffix to the count, for example 8 becomes "8人".
            mTvLeastPersons.setText(lookHotel.getPeopleNum()+"人");
            mTvIntroduction.setText(lookHotel.getRemark());

            // The avatar shown is the logged-in user's icon from the application singleton, not an
            // image from the hotel.
            mSdvHead.setImageURI(MyApplication.getInstance().mUser.getIcon());

            // The marker and camera move only happen when a location exists. Otherwise the map
            // keeps its default view.
            if (lookHotel.getAddressLocation() != null) {
                LatLng point = new LatLng(lookHotel.getAddressLocation().getLatitude(), lookHotel.getAddressLocation().getLongitude());
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                // Centers the map on the marker at zoom level 15.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 15);
                mBaiduMap.setMapStatus(mapStatusUpdate);
            }

        }
    }
    private void init() {
        // The banner is started even when lookHotel is null, and in that case it gets an empty
        // list.
        List<String> carousel = new ArrayList<>();
        if (lookHotel != null) {
            for(String url : lookHotel.getCarousel()){
                if (!url.startsWith("drawable://")&&!url.startsWith("http")&&!url.startsWith("file")){
                    carousel.add("file://"+url);
                    AppLog.e("===="+url);
                }else if (!url.startsWith("drawable://")){
                    carousel.add(url);
                }
            }
        }
        //设置banner样式
        mCustomViewPager.setImages(carousel).setImageLoader(new FrescoImageLoader()).setDelayTime(3000).setBannerAnimation(ABaseTransformer.class).setBannerStyle(2).start();

        try {
            // Loads a fixed remote image into the head view through Fresco, resized to 120x120
            // with the disk cache disabled. setOldController lets Fresco reuse the existing
            // controller. Any exception is only printed, so setup continues.
            Uri uri = Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1492574313421&di=42561be87bfce26f48ea43f40c9b8c85&imgtype=0&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F99%2F63%2F55bb3f826ed7e_1024.jpg");
            ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(uri).disableDiskCache().setResizeOptions(new ResizeOptions(120, 120)).build();
            PipelineDraweeController controller1 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(mSdvHead.getController()).setImageRequest(request1).build();
            mSdvHead.setController(controller1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the page at the top, which matches the header's initial alpha-0 look.
        mSvRoot.smoothScrollTo(0, 0);
        mRlHeadTitle.setBackgroundResource(R.drawable.color_white);
        mSvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Header opacity grows at half the scroll distance. For example, scrollY 100 gives
                // alpha 50, and scrollY 600 gives 300, which is clamped to 255.
                int alpha = (int) (0.5 * scrollY);
                if (alpha >= 255) {
                    alpha = 255;
                }
                // At the very top, the original white drawable is restored instead of showing a
                // color with zero alpha.
                if (alpha == 0) {
                    mRlHeadTitle.setBackgroundResource(R.drawable.color_white);
                } else {
                    // Setting the color first makes getBackground() a color drawable, whose alpha
                    // is then set to the computed value.
                    mRlHeadTitle.setBackgroundColor(Color.WHITE);
                    mRlHeadTitle.getBackground().setAlpha(alpha);//0~255透明度值
                }
                // The header icons are tinted grey with the same alpha, so at alpha 0 the tint is
                // fully transparent and they fade in together with the header.
                int argb = Color.argb(alpha, 102, 102, 102);
                mIvCollect.setColorFilter(argb);
                mIvShare.setColorFilter(argb);
                mBackImg.setColorFilter(argb);
            }
        });

        LinearLayoutManager latelyLayoutManager = new LinearLayoutManager(this);
        // The history row scrolls horizontally, and its adapter is created with null data.
        latelyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);    //设置线性布局
        mRvHistory.setLayoutManager(latelyLayoutManager);
        LookLatelyAdapter latelyAdapter = new LookLatelyAdapter(this, null);
        mRvHistory.setAdapter(latelyAdapter);
        // Both the zoom and scale controls are turned off on the embedded map.
        mMvLocation.showZoomControls(false);
        mMvLocation.showScaleControl(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must get the activity's resume calls to render correctly.
        if (mMvLocation != null) {
            mMvLocation.onResume();
        }
    }

    @OnClick({R.id.lin_user, R.id.lin_location, R.id.tv_tdzc, R.id.lin_ewfy, R.id.iv_collect, R.id.iv_share, R.id.lin_customer_service, R.id.lin_call, R.id.lin_book})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids without a case produce no action.
        switch (view.getId()) {
            case R.id.iv_collect:
                Toast.makeText(this, "收藏", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_share:
                Toast.makeText(this, "分享", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lin_customer_service:
                //客服
                Intent intent = new Intent(this, ChatActivity.class);
                // Opens the chat with a fixed userId and attaches an OrderMessageEntity under the
                // key "CUTOM_MESSAGE". ChatActivity must read these same key names.
                intent.putExtra("userId", "support_agent");
                OrderMessageEntity sendMessage = new OrderMessageEntity(1, "2015早春新款高腰复古牛仔裙", "商品号：9527", "￥999", "", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg");
                intent.putExtra("CUTOM_MESSAGE", sendMessage);
                startActivity(intent);
                break;
            case R.id.lin_call:
                //电话
                new AlertDialog.Builder(this)
                        .setTitle("拨打客服电话")
                        .setMessage("12300000000")
                        .setCancelColor(R.color.text_5e)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call. No call permission is needed for this.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "12300000000");
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            case R.id.lin_book:
                //预定
                Intent i = new Intent(this, ConfirmStayActivity.class);
                startActivity(i);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the map view and recycling the marker bitmap releases map resources. Nulling
        // bitmap keeps it from being recycled twice.
        if (mMvLocation != null) {
            mMvLocation.onDestroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}

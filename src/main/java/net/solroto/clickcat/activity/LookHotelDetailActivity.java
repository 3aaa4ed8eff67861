/*
 * Shows the detail screen for one listing, taken from a LookDetail passed in the launching Intent.
 * onCreate inflates the layout and has ButterKnife fill the annotated fields. It then takes the
 * map controller, reads the extra, runs init to configure the widgets, and runs lookDetail to fill
 * in the listing's text and map marker. A null listing is tolerated: both setup methods check for
 * it and leave the listing-specific parts empty. Scrolling the page fades in the header, and every
 * tappable id goes to onClick, which dispatches by view id.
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

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.applibrary.wight.AlertDialog;
import net.solroto.applibrary.wight.RatingBar;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.FwssAdapter;
import net.solroto.clickcat.adapter.LookLatelyAdapter;
import net.solroto.clickcat.adapter.PictureAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.SearchCriteriaInfo;
import net.solroto.clickcat.entity.Amenities;
import net.solroto.clickcat.entity.LookDetail;
import net.solroto.clickcat.inter.Pictures;
import net.solroto.clickcat.utils.FrescoImageLoader;
import net.solroto.clickcat.utils.Tools;

import org.haitao.common.utils.AppLog;

/**
 * 房屋详情页
 */

public class LookHotelDetailActivity extends BaseActivity {
    /**
     * ButterKnife.inject in onCreate assigns every annotated field. Until that call they are all
     * null, so no code may touch them earlier.
     */
    @InjectView(R.id.customViewPager)
    Banner mCustomViewPager;
    @InjectView(R.id.tv_banner_price)
    TextView mTvBannerPrice;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv1)
    TextView mTv1;
    @InjectView(R.id.tv2)
    TextView mTv2;
    @InjectView(R.id.tv3)
    TextView mTv3;
    @InjectView(R.id.tv4)
    TextView mTv4;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.sdv_head)
    SimpleDraweeView mSdvHead;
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
    @InjectView(R.id.sv_root)
    NestedScrollView mSvRoot;
    @InjectView(R.id.rl_head_name)
    RelativeLayout mRlHeadTitle;
    @InjectView(R.id.back_img)
    ImageView mBackImg;
    @InjectView(R.id.iv_collect)
    ImageView mIvCollect;
    @InjectView(R.id.iv_share)
    ImageView mIvShare;
    @InjectView(R.id.lin_user)
    LinearLayout mLinUser;
    @InjectView(R.id.sdv_user_head)
    SimpleDraweeView mSdvUserHead;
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
    @InjectView(R.id.lin_boom)
    LinearLayout mLinBoom;
    public static final String IMAGE_URL_1 = "http://images.example/em_one.png";
    /**
     * Taken once in onCreate from the injected map view. lookDetail uses it to add the marker and
     * move the camera.
     */
    private BaiduMap mBaiduMap;
    /**
     * Listing shown on this screen. It is null when the launching Intent carries no CONTENT_TYPE
     * extra, and every method that reads it checks for that first.
     */
    private LookDetail lookDetail;
    /**
     * Marker icon. It is only built in lookDetail when the listing has a location; otherwise it
     * stays null.
     */
    private BitmapDescriptor bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        // Must follow setContentView, because the views are found in the layout just inflated. The
        // next lines already depend on injected fields.
        ButterKnife.inject(this);
        setSystemBarTint();
        mBaiduMap = mMvLocation.getMap();
        lookDetail = (LookDetail) getIntent().getSerializableExtra("CONTENT_TYPE");
        // Order matters here. init gives mSdvHead a controller for a fixed remote image, and
        // lookDetail then replaces it with the user's icon. Swapping the calls, or a null listing,
        // leaves the fixed image showing instead.
        init();
        lookDetail();
        // The bottom bar is hidden unconditionally after setup, whatever the listing contains.
        mLinBoom.setVisibility(View.GONE);
    }


    /**
     * The banner price is hidden before the null check, so it stays hidden even when there is no
     * listing.
     */
    private void lookDetail() {
        mTvBannerPrice.setVisibility(View.GONE);
        if (lookDetail == null) return;
        mTvName.setText(lookDetail.getWedName());
        mTvTitle.setText(lookDetail.getWedAddress());
        mTvLeastDays.setText(lookDetail.getNightNum());
        // Each count is concatenated with a fixed unit suffix. For example, a count of 2 is shown
        // as 2 followed by that suffix.
        mTv1.setText(lookDetail.getLodgerNum() + "位房客");
        mTv2.setText(lookDetail.getBedroomNum() + "个房间");
        mTv3.setText(lookDetail.getBedNum() + "张床");
        mTv4.setText(lookDetail.getBathroomNum() + "个卫生间");
        mTvIntroduction.setText(lookDetail.getRemark());
        // The head image shows the icon of the user held by the application instance, not an image
        // from the listing.
        mSdvHead.setImageURI(MyApplication.getInstance().mUser.getIcon());

        // Without a location no marker is added, and the map keeps whatever view it starts with.
        if (lookDetail.getAddressLocation() != null) {
            // 定义Maker坐标点
            LatLng point = new LatLng(lookDetail.getAddressLocation().getLatitude(), lookDetail.getAddressLocation().getLongitude());
            // 构建Marker图标
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
            // 构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            // 在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);

            // Zoom level 15, centered on the same point the marker uses.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 15);
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    /**
     * Sets up the banner, header fade, lists, rating and map controls. Without a lookDetail the
     * banner and the facilities stay empty.
     */
    private void init() {

        List<String> data = new ArrayList<>();
        if (lookDetail != null) {
            for (String url :
                    lookDetail.getCarousel()) {
                if (!url.startsWith("drawable://") && !url.startsWith("http") && !url.startsWith("file")) {
                    data.add("file://" + url);
                    AppLog.e("====" + url);
                } else if (!url.startsWith("drawable://")) {
                    data.add(url);
                }
            }
        }
        // An empty list still starts the banner, just with no pages. Pages change every 3000 ms,
        // and the animation is given as a transformer class rather than an instance.
        mCustomViewPager.setImages(data)
                .setImageLoader(new FrescoImageLoader())
                .setDelayTime(3000)
                .setBannerAnimation(ABaseTransformer.class)
                .setBannerStyle(2)
                .start();

        // Fixed remote image, used both for the head view just below and for the reviewer avatar
        // further down.
        String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1492574313421&di=42561be87bfce26f48ea43f40c9b8c85&imgtype=0&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F99%2F63%2F55bb3f826ed7e_1024.jpg";
        try {
            Uri uri = Uri.parse(url);
            // Asks for the image resized to 120 by 120 and bypasses the disk cache. A later load
            // that misses the memory cache therefore fetches it from the network again.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .disableDiskCache()
                    .setResizeOptions(new ResizeOptions(120, 120))
                    .build();
            // Handing over the view's current controller lets Fresco reuse it instead of
            // allocating a fresh one.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(mSdvHead.getController())
                    .setImageRequest(request)
                    .build();
            mSdvHead.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the page at the top and sets the header background to match that unscrolled state
        // before any scroll event arrives.
        mSvRoot.smoothScrollTo(0, 0);
        mRlHeadTitle.setBackgroundResource(R.drawable.color_white);
        mSvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Half the vertical scroll offset becomes the alpha. For example, scrolling 100 px
                // gives 50, and anything from 510 px down is clamped to fully opaque.
                int value = (int) (scrollY * 0.5);
                if (value >= 255)  //让透明度统一为255
                    value = 255;
                // A scrollY of 0 or 1 truncates to 0. In that case the drawable resource is
                // restored instead of a white fill with zero alpha.
                if (value == 0) {
                    mRlHeadTitle.setBackgroundResource(R.drawable.color_white);

                } else {
                    // The white color is set again before each alpha change, so the header shows
                    // plain white at the current opacity.
                    mRlHeadTitle.setBackgroundColor(Color.WHITE);
                    mRlHeadTitle.getBackground().setAlpha(value);
                }

                // The three icons get the same gray at the header's alpha. At the top the filter
                // color is fully transparent and the icons keep their own look; they tint toward
                // opaque gray as the header fills in.
                int alp = Color.argb(value, 102, 102, 102);
                mIvCollect.setColorFilter(alp);
                mIvShare.setColorFilter(alp);
                mBackImg.setColorFilter(alp);
            }
        });
        // 浏览记录
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(this);
        historyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHistory.setLayoutManager(historyLayoutManager);
        // Created with null data, so the horizontal history strip starts empty.
        LookLatelyAdapter adapter = new LookLatelyAdapter(this, null);
        mRvHistory.setAdapter(adapter);
        // 房屋设施
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // Amenities are copied into DeviceBean objects because FwssAdapter takes that type. With
        // no listing, or no amenity list, no adapter is set and the four-column grid stays empty.
        if (lookDetail != null && lookDetail.getAmenities() != null) {
            List<SearchCriteriaInfo.DeviceBean> devices = new ArrayList<>();
            // The list holds every amenity; only those with selete 1 were picked.
            for (Amenities amenities : lookDetail.getAmenities()) {
                if (amenities.getSelete() == 1) {
                    SearchCriteriaInfo.DeviceBean device = new SearchCriteriaInfo.DeviceBean();
                    device.setIcon(amenities.getIcon());
                    device.setText(amenities.getText());
                    devices.add(device);
                }
            }
            mRvFwss.setAdapter(new FwssAdapter(devices));
        }
        // The layout manager is attached whether or not an adapter was set above.
        mRvFwss.setLayoutManager(staggeredGridLayoutManager);
        // The reviewer avatar uses the same fixed URL as the head image, but through a plain
        // setImageURI with no resize or cache options.
        mSdvUserHead.setImageURI(url);

        // The rating bar is display-only. initRatingBar then fixes it at three stars rather than a
        // value from the listing.
        mRbGoodRatingBar.setmClickable(false);
        initRatingBar();

        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        PictureAdapter pictureAdapter = new PictureAdapter(this, null);
        mRvPicture.setAdapter(pictureAdapter);
        mRvPicture.setLayoutManager(staggeredGridLayoutManager1);
        // Shows entries 1 through 7 of the shared picture list, since subList(1, 8) excludes both
        // index 0 and index 8. The list needs at least eight entries, or subList throws.
        pictureAdapter.append(Pictures.STRINGS().subList(1, 8));
        pictureAdapter.setOnItemClickListener(new MyBaseAdapterRecycleView.OnRecyclerViewItemClickListener<String>() {

            @Override
            public void onItemClick(View itemView, List<String> data, int position) {
                // Opens a preview of the adapter's whole list, starting at the tapped position.
                Tools.previewList(data, position);
            }
        });

        // Hides the map's built-in zoom buttons and scale bar, leaving only the map and marker.
        mMvLocation.showZoomControls(false);
        mMvLocation.showScaleControl(false);

    }

    private void initRatingBar() {
        mRbGoodRatingBar.setStar(3.0f);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        if (mMvLocation != null) {
            mMvLocation.onResume();
        }
    }

    /**
     * One handler for every id in the annotation, told apart by view.getId(). An id bound here
     * that has no case falls to default and does nothing.
     */
    @OnClick({R.id.lin_location, R.id.lin_fangwusheshi, R.id.lin_comment, R.id.tv_tdzc, R.id.lin_ewfy, R.id.lin_customer_service, R.id.iv_collect, R.id.iv_share, R.id.lin_user,
            R.id.lin_call, R.id.lin_book})
    public void onClick(View view) {
        // Only the branches that open another screen assign this. The others leave it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_collect:
                Toast.makeText(LookHotelDetailActivity.this, "收藏", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_share:
                Toast.makeText(LookHotelDetailActivity.this, "分享", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lin_user:
                break;
            case R.id.lin_location:
                break;
            case R.id.lin_fangwusheshi:
                break;
            case R.id.lin_comment:
                break;
            case R.id.tv_tdzc:
                break;
            case R.id.lin_ewfy:
                break;
            case R.id.lin_customer_service:
                // 跳转至会话界面
                intent = new Intent(LookHotelDetailActivity.this, ChatActivity.class);
                intent.putExtra("userId", "support_account");
                OrderMessageEntity entity2 = new OrderMessageEntity(1, "2015早春新款高腰复古牛仔裙", "商品号：9527", "￥999", "", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg");

                intent.putExtra("CUTOM_MESSAGE", entity2);
                startActivity(intent);
                break;
            case R.id.lin_call:
                // Asks for confirmation first. Only the positive button acts, and it uses
                // ACTION_DIAL, which opens the dialer with the number filled in rather than
                // placing the call itself.
                new AlertDialog.Builder(this).setTitle("拨打客服电话")
                        .setMessage("13000000000")
                        .setCancelColor(R.color.text_5e)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "13000000000");
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;

            case R.id.lin_book:
                // Starts ConfirmStayActivity with no extras, so the listing is not passed on.
                intent = new Intent(LookHotelDetailActivity.this, ConfirmStayActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        if (mMvLocation != null)
            mMvLocation.onDestroy();

    }
}

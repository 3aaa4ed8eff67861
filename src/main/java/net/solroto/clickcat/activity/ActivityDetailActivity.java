/*
 * Shows the detail page for one listing: a picture banner, title, owner name and avatar, head
 * count, introduction, address and a map marker, plus buttons that open follow-up screens.
 * onCreate binds the views, then init reads the intent extras, sets visibility by buyer or seller
 * role and, when an id is given, requests the details. The success callback fills the views and
 * stores the phone, extra costs and requirement text that onClick reads later. Until that callback
 * has run, the banner shows placeholder pictures, and clicks that depend on the details either do
 * nothing or pass empty values. A scroll listener fades the title bar in as the page scrolls.
 */
package net.solroto.clickcat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.AddCost;
import net.solroto.clickcat.entity.HomeDetails;
import net.solroto.clickcat.entity.HouseLocation;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.inter.Pictures;
import net.solroto.clickcat.utils.FrescoImageLoader;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

/**
 * ButterKnife.inject fills the bound view fields in onCreate; the other fields are set by init's
 * network callback and read by onClick.
 */
public class ActivityDetailActivity extends BaseActivity {

    @InjectView(R.id.customViewPager)
    Banner mCustomViewPager;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_banner_price)
    TextView mTvBannerPrice;
    @InjectView(R.id.sdv_head)
    SimpleDraweeView mSdvHead;
    @InjectView(R.id.lin_user)
    LinearLayout mLinUser;
    @InjectView(R.id.tv_least_persons)
    TextView mTvLeastPersons;
    @InjectView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @InjectView(R.id.tv_name)
    TextView mTvName;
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
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Taken from mMvLocation in init before the request is sent, so the success callback can add
     * the marker to it.
     */
    private BaiduMap mBaiduMap;
    @InjectView(R.id.lin_book)
    LinearLayout mLinBook;
    @InjectView(R.id.lin_boom)
    LinearLayout mLinBoom;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * The marker icon, built from R.mipmap.icon_dingwei when the details arrive.
     */
    private BitmapDescriptor bitmap;

    public static final String IMAGE_URL_1 = "http://cdn.example/em_one.png";
    /**
     * Keys for the intent extras: WEBID carries the listing id and CL its category; init reads
     * both.
     */
    public static String WEBID = "wedId";
    public static String CL = "cl";
    private String wedId = "";
    private String cl = "";
    private String name_buy_seller = "";//买家卖家区分
    /**
     * Banner list for the server pictures. It starts empty and the success callback appends to it,
     * unlike the placeholder list built locally in onCreate.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Extra costs from the details. It stays null until they load, and while it is null the
     * lin_ewfy click does nothing.
     */
    private List<AddCost> extraprice;
    private HomeDetails homeDetails;
    private String phone = "";//客服电话
    private List<HomeDetails.PictureurlBean> pictureurl;
    /**
     * Land rules text from the details; the tv_tdzc click opens a screen only when this is
     * non-empty.
     */
    private String requirement = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and injected before init runs, because init reads and changes the
        // bound views.
        setContentView(R.layout.activity_house_activity);
        ButterKnife.inject(this);
        setSystemBarTint();
        init();

        // 取前七张网络图片，并在最前面再插入一张
        List<String> imageUrls = new ArrayList<>(Pictures.STRINGS().subList(0, 7));
        // This local list shadows the field. Seven URLs plus the one inserted at index 0 give an
        // eight-image banner; it is a copy, so the shared picture list stays as it is.
        imageUrls.add(0, "http://pic.58pic.com/58pic/13/71/52/07j58PICZUe_1024.jpg");
        // Placeholder banner with a 3000 ms delay between pages and banner style 2; it is replaced
        // only if the details bring pictures.
        mCustomViewPager.setImages(imageUrls)
                .setImageLoader(new FrescoImageLoader())
                .setDelayTime(3000)
                .setBannerAnimation(ABaseTransformer.class)
                .setBannerStyle(2)
                .start();
        // Starts the page at the top.
        mSvRoot.smoothScrollTo(0, 0);
        mRlHeadTitle.setBackgroundResource(R.drawable.color_white);
        //设置标题栏是否渐变色
        mSvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is half the vertical scroll, truncated to an int and capped at 255. For
                // example, scrollY 100 gives 50, scrollY 1 gives 0 because 0.5 truncates, and any
                // scrollY from 510 up gives 255.
                int alpha = (int) (scrollY * 0.5);
                if (alpha >= 255) {
                    alpha = 255;
                }

                // At alpha 0 the bar goes back to the color_white resource. Otherwise it gets a
                // white ColorDrawable whose alpha follows the scroll.
                if (alpha == 0) {
                    mRlHeadTitle.setBackgroundResource(R.drawable.color_white);
                } else {
                    mRlHeadTitle.setBackgroundColor(Color.WHITE);
                    mRlHeadTitle.getBackground().setAlpha(alpha);
                }
                // The same alpha drives a gray tint on the three header icons. Under ImageView's
                // default SRC_ATOP mode, alpha 0 leaves the icons as drawn, and at 255 they are
                // solid gray.
                int color = Color.argb(alpha, 0x66, 0x66, 0x66);
                mIvCollect.setColorFilter(color);
                mIvShare.setColorFilter(color);
                mBackImg.setColorFilter(color);
            }
        });
        // 禁用缩放控件
        mMvLocation.showZoomControls(false);
        // 禁用比例尺
        mMvLocation.showScaleControl(false);
    }

    private void init() {
        // Both extras are null when absent. The comparisons below put the literal first, so a null
        // value simply fails to match.
        wedId = getIntent().getStringExtra(WEBID);
        cl = getIntent().getStringExtra(CL);
        // The banner price label shows only for the 房产 category.
        if ("房产".equals(cl)) {
            mTvBannerPrice.setVisibility(View.VISIBLE);
        } else {
            mTvBannerPrice.setVisibility(View.GONE);
        }
        // 得到地图
        mBaiduMap = mMvLocation.getMap();

        // The caller sets the role: 买家 shows the bottom bar and header icons, 卖家 hides them, and
        // any other value, including null, leaves the layout defaults.
        name_buy_seller = getIntent().getStringExtra("name_buy_seller");
        if ("买家".equals(name_buy_seller)) {
            mLinBoom.setVisibility(View.VISIBLE);
            mIvCollect.setVisibility(View.VISIBLE);
            mIvShare.setVisibility(View.VISIBLE);
        }
        if ("卖家".equals(name_buy_seller)) {
            mLinBoom.setVisibility(View.GONE);
            mIvCollect.setVisibility(View.GONE);
            mIvShare.setVisibility(View.GONE);
        }

        // With an empty or missing id no request is made, and the page keeps its placeholders.
        if (!TextUtils.isEmpty(wedId)) {
            NetUtils.getInstance().webInfo(wedId, new NetCallBack() {

                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    // A null model leaves every view as it was; the wait dialog is dismissed in
                    // either case.
                    homeDetails = (HomeDetails) model.getModel();
                    Tools.dismissWaitDialog();
                    if (homeDetails != null) {
                        // Server pictures are appended to the field list and the banner restarts
                        // with them. If there are none, the placeholder banner stays.
                        pictureurl = homeDetails.getPictureurl();
                        //banner 的商店图片
                        if (pictureurl != null && pictureurl.size() > 0) {
                            for (int i = 0; i < pictureurl.size(); i++) {
                                imageUrls.add(pictureurl.get(i).getUrl());
                            }
                            mCustomViewPager.setImages(imageUrls)
                                    .setImageLoader(new FrescoImageLoader())
                                    .setDelayTime(3000)
                                    .setBannerAnimation(ABaseTransformer.class)
                                    .setBannerStyle(2)
                                    .start();
                        }
                        //标题
                        if (!TextUtils.isEmpty(homeDetails.getName())) {
                            mTvTitle.setText(homeDetails.getName());
                        } else {
                            mTvTitle.setText("");
                        }
                        //定位
                        LatLng point = new LatLng(homeDetails.getLatitude(), homeDetails.getLongitude());
                        // The marker is placed at the listing's latitude and longitude.
                        bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_dingwei);
                        // 构建MarkerOption，用于在地图上添加Marker
                        OverlayOptions option = new MarkerOptions()
                                .position(point)
                                .icon(bitmap);
                        // 在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(option);

                        // Centers the map on that point at zoom level 15.
                        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(point, 15);
                        mBaiduMap.setMapStatus(msu);
                        //业主名字
                        if (!TextUtils.isEmpty(homeDetails.getUsername())) {
                            mTvName.setText(homeDetails.getUsername());
                        } else {
                            mTvName.setText("");
                        }
                        //业主头像
                        if (!TextUtils.isEmpty(homeDetails.getUserurl())) {
                            // Requests the avatar at 120x120 without the disk cache, reusing the
                            // view's old controller. If parsing or building fails, the error is
                            // printed and the avatar is left unset.
                            try {
                                Uri uri = Uri.parse(homeDetails.getUserurl());
                                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                                        .disableDiskCache() //不使用硬盘缓存
                                        .setResizeOptions(new ResizeOptions(120, 120))//缩放
                                        .build();
                                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                                        .setOldController(mSdvHead.getController())
                                        .setImageRequest(request)
                                        .build();
                                mSdvHead.setController(controller);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //客服电话
                        if (!TextUtils.isEmpty(homeDetails.getPhone())) {
                            // phone keeps its empty default when the details have none, and the
                            // call dialog then shows that empty value.
                            phone = homeDetails.getPhone();
                        }
                        //住宿人数
                        if (!TextUtils.isEmpty(homeDetails.getLodgerNum())) {
                            // The head count gets the 人 suffix: "4" shows as 4人.
                            mTvLeastPersons.setText(homeDetails.getLodgerNum() + "人");
                        } else {
                            mTvLeastPersons.setText("");
                        }
                        //简介
                        if (!TextUtils.isEmpty(homeDetails.getRemark())) {
                            mTvIntroduction.setText(homeDetails.getRemark());
                        } else {
                            mTvIntroduction.setText("");
                        }
                        //额外费用
                        extraprice = homeDetails.getExtraprice();

                        //土地租赁的 土地规则
                        if (!TextUtils.isEmpty(homeDetails.getRequirement())) {
                            requirement = homeDetails.getRequirement();
                        }

                        //地址
                        if (!TextUtils.isEmpty(homeDetails.getAddress())) {
                            mTvAddress.setText(homeDetails.getAddress());
                        } else {
                            mTvAddress.setText("");
                        }
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    // The failure message is toasted only when it is non-empty; the views keep
                    // their placeholders.
                    Tools.dismissWaitDialog();
                    if (!TextUtils.isEmpty(mssage)) {
                        ToastUtil.shortShowToast(mssage);
                    }
                }
            }, HomeDetails.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes resume, and later destroy, on to the map view; the null check skips this if the
        // view was never bound.
        if (mMvLocation != null) {
            mMvLocation.onResume();
        }
    }

    @OnClick({R.id.lin_location, R.id.tv_tdzc, R.id.lin_ewfy, R.id.iv_collect, R.id.iv_share,
            R.id.lin_customer_service, R.id.lin_call, R.id.lin_book, R.id.lin_user})
    public void onClick(View view) {
        // One handler serves all nine clickable views and picks the action by view id.
        switch (view.getId()) {
            case R.id.lin_location:
                // Does nothing before the details load. After that it sends a HouseLocation with
                // the address set to 龙泽 and the listing's coordinates.
                if (homeDetails != null) {
                    HouseLocation houseLocation = new HouseLocation();
                    houseLocation.setAddress("龙泽");
                    houseLocation.setLatitude(homeDetails.getLatitude());
                    houseLocation.setLongitude(homeDetails.getLongitude());
                    Intent intent = new Intent(ActivityDetailActivity.this, LocationActivity.class);
                    intent.putExtra("CONTENT_TYPE", houseLocation);
                    startActivity(intent);
                }
                break;
            case R.id.tv_tdzc:
                // Opens the text screen in mode 3 with the land rules, but only if they were
                // received.
                if (!TextUtils.isEmpty(requirement)) {
                    Intent intent = new Intent(ActivityDetailActivity.this, TextExplainActivity.class);
                    intent.putExtra(TextExplainActivity.REQUIREMENT, requirement);
                    intent.putExtra("CONTENT_TYPE", 3);
                    startActivity(intent);
                }

                break;

            case R.id.lin_ewfy:
                if (extraprice != null) {
                    Intent intent = new Intent(ActivityDetailActivity.this, TextExplainActivity.class);
                    // The extra costs are sent as a fastjson string under EXTRAPRICE, with mode 1.
                    // An empty but non-null list still opens the screen, as "[]".
                    String s1 = JSON.toJSONString(extraprice);
                    intent.putExtra(TextExplainActivity.EXTRAPRICE, s1);
                    AppLog.e("额外费用-11111--===" + extraprice);
                    AppLog.e("额外费用--2222-===" + s1);
                    intent.putExtra("CONTENT_TYPE", 1);
                    startActivity(intent);
                }
                break;
            case R.id.iv_collect:
                // Collect and share only show a toast.
                Toast.makeText(ActivityDetailActivity.this, "收藏", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_share:
                Toast.makeText(ActivityDetailActivity.this, "分享", Toast.LENGTH_SHORT).show();
                break;

            case R.id.lin_customer_service:
                //联系客服
                Intent intent = new Intent(this, ChatActivity.class);
                // Opens a chat with user id kachamao and attaches an OrderMessageEntity built from
                // literal values, not from homeDetails.
                intent.putExtra("userId", "kachamao");
                OrderMessageEntity sendMessage = new OrderMessageEntity(1, "2015早春新款高腰复古牛仔裙", "商品号：9527", "￥999", "", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg");
                intent.putExtra("CUTOM_MESSAGE", sendMessage);

                startActivity(intent);

                break;
            case R.id.lin_call:
                // Asks for confirmation before dialing. The dialog shows phone, and ACTION_DIAL
                // opens the dialer with tel: plus that number without placing the call, so an
                // empty phone gives a dialer with no number.
                new AlertDialog.Builder(ActivityDetailActivity.this)
                        .setTitle("拨打客服电话")
                        .setMessage(phone)
                        .setCancelColor(R.color.text_5e)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
            case R.id.lin_book:
                // Opens the booking screen with no extras, whether or not the details have loaded.
                Intent intent1 = new Intent(this, ConfirmStayActivity.class);
                startActivity(intent1);
                break;
            case R.id.lin_user:
                // The owner page needs the loaded details for the user id; before they arrive the
                // click does nothing.
                if (homeDetails != null) {
                    HouseOwnerActivity.startAction(this, homeDetails.getUserId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMvLocation != null) {
            mMvLocation.onDestroy();
        }
    }
}

/*
 * Runs the home tab: a collapsing app bar with a banner image, four shortcut rows, and three
 * horizontal lists of home items filled from one network call. updateData fetches the data on each
 * resume and whenever an EventTypeNumber with number 20 arrives over EventBus. Its success
 * callback replaces each list and shows or hides that list's section. Taps on the shortcuts, the
 * search bar, list items and an item's collect icon start other activities or toggle a collection
 * over the network. A successful toggle posts number 20, which reloads the lists. Views are bound
 * in onCreateView and released, together with the EventBus registration, in onDestroyView.
 */
package net.solroto.clickcat.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.activity.HomeOneTabActivity;
import net.solroto.clickcat.activity.HotelDetailActivity;
import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.activity.MainActivity;
import net.solroto.clickcat.activity.SearchActivity;
import net.solroto.clickcat.adapter.LatelyAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.bean.FragHomeItemInfo;
import net.solroto.clickcat.bean.FragHomeListInfo;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.EventTypeNumber;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.view.AttentionView;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * Receives item clicks and item-child clicks from all three list adapters; each init method
 * registers this fragment on its adapter.
 */
public class TabOneFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
     * onDestroyView.
     */
    @InjectView(R.id.backdrop)
    SimpleDraweeView mBackdrop;
    @InjectView(R.id.search_Img)
    ImageView mSearchImg;
    @InjectView(R.id.search_et)
    TextView mSearchEt;
    @InjectView(R.id.search_Lin)
    LinearLayout search_Lin;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @InjectView(R.id.appbar)
    AppBarLayout mAppbar;
    @InjectView(R.id.img1)
    SimpleDraweeView mImg1;
    @InjectView(R.id.tv1)
    TextView mTv1;
    @InjectView(R.id.Lin_one)
    LinearLayout mLinOne;
    @InjectView(R.id.img2)
    SimpleDraweeView mImg2;
    @InjectView(R.id.tv2)
    TextView mTv2;
    @InjectView(R.id.Lin_two)
    LinearLayout mLinTwo;
    @InjectView(R.id.img3)
    SimpleDraweeView mImg3;
    @InjectView(R.id.tv3)
    TextView mTv3;
    @InjectView(R.id.Lin_three)
    LinearLayout mLinThree;
    @InjectView(R.id.img4)
    SimpleDraweeView mImg4;
    @InjectView(R.id.tv4)
    TextView mTv4;
    @InjectView(R.id.Lin_four)
    LinearLayout mLinFour;
    @InjectView(R.id.lately_Lin)
    LinearLayout mLatelyLin;
    @InjectView(R.id.lately_recyclerView)
    RecyclerView mLatelyRecyclerView;
    @InjectView(R.id.choice_Lin)
    LinearLayout choiceLin;
    @InjectView(R.id.choice_recyclerView)
    RecyclerView mChoiceRecyclerView;
    @InjectView(R.id.global_Lin)
    LinearLayout globalLin;
    @InjectView(R.id.global_recyclerView)
    RecyclerView mGlobalRecyclerView;
    @InjectView(R.id.story_Lin)
    LinearLayout storyLin;
    @InjectView(R.id.story_recyclerView)
    RecyclerView mStoryRecyclerView;
    @InjectView(R.id.floatingActionButton)
    FloatingActionButton mFloatingActionButton;
    @InjectView(R.id.main_content)
    CoordinatorLayout mMainContent;

    /**
     * Each list field starts as the empty list its adapter is built with. updateData then swaps in
     * the server's list and hands it to the adapter through setNewData.
     */
    private LatelyAdapter latelyAdapter;
    private List<FragHomeItemInfo> latelyList;

    private LatelyAdapter choiceAdapter;
    private List<FragHomeItemInfo> choiceList;

    private LatelyAdapter globalAdapter;
    private List<FragHomeItemInfo> globaList;

    private LatelyAdapter storyAdapter;

    /**
     * The shrink-back animation, which animation1's end listener in banner reads; each banner call
     * replaces it.
     */
    private ScaleAnimation animation2;

    @Override
    public int getRootViewId() {
        return R.layout.frag_tab_one;
    }

    /**
     * Sets the four shortcut icons, subscribes to EventBus and builds the three list adapters. It
     * reads the injected fields, so the views must already be bound.
     */
    @Override
    public void setViews() {
        this.mImg1.setImageResource(R.mipmap.icon_ninsu);
        this.mImg2.setImageResource(R.mipmap.icon_ziying);
        this.mImg3.setImageResource(R.mipmap.icon_tiyan);
        this.mImg4.setImageResource(R.mipmap.icon_fangchan);
        // The isRegistered check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initLatelyAdapter();
        initChoiceAdapter();
        initGlobalAdapter();
    }

    /**
     * Builds an empty horizontal list with this fragment as both click listeners.
     * initChoiceAdapter and initGlobalAdapter repeat the same steps for their own RecyclerView,
     * adapter and list.
     */
    public void initLatelyAdapter() {
        latelyList = new ArrayList<>();
        LinearLayoutManager latelyLayoutManager = new LinearLayoutManager(getActivity());
        latelyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLatelyRecyclerView.setLayoutManager(latelyLayoutManager);
        latelyAdapter = new LatelyAdapter(latelyList);
        mLatelyRecyclerView.setAdapter(latelyAdapter);
        latelyAdapter.setOnItemClickListener(this);
        latelyAdapter.setOnItemChildClickListener(this);
    }

    public void initChoiceAdapter() {
        choiceList = new ArrayList<>();
        LinearLayoutManager choiceLayoutManager = new LinearLayoutManager(getActivity());
        choiceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChoiceRecyclerView.setLayoutManager(choiceLayoutManager);
        choiceAdapter = new LatelyAdapter(choiceList);
        mChoiceRecyclerView.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener(this);
        choiceAdapter.setOnItemChildClickListener(this);
    }


    public void initGlobalAdapter() {
        globaList = new ArrayList<>();
        LinearLayoutManager globalLayoutManager = new LinearLayoutManager(getActivity());
        globalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGlobalRecyclerView.setLayoutManager(globalLayoutManager);
        globalAdapter = new LatelyAdapter(globaList);
        mGlobalRecyclerView.setAdapter(globalAdapter);
        globalAdapter.setOnItemClickListener(this);
        globalAdapter.setOnItemChildClickListener(this);
    }

    public void initStoryAdapter() {
    }


    @Override
    public void initData() {
    }

    /**
     * Reloads the home data every time the fragment resumes, so coming back from another screen
     * shows fresh lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted
     * EventTypeNumber. Only number 20, which collection posts after a successful toggle, reloads
     * the data.
     */
    public void onEventMainThread(EventTypeNumber typeNumber) {
        if (typeNumber.getNumber() == 20) {
            updateData();
        }
    }

    /**
     * Shared by updateData and collection; each sets it from the current user just before sending
     * its request.
     */
    String token;

    /**
     * Shows a wait dialog, picks the token and requests the home data, parsed as FragHomeListInfo.
     * Both callbacks dismiss the dialog, so it closes on success and on failure.
     */
    public void updateData() {
        Tools.showWaitDialog(getContext(), "加载中。。。", true);
        // When no user is signed in, the request goes out with an empty token.
        if (MyApplication.getInstance().mUser != null) {
            token = MyApplication.getInstance().mUser.getToken();
        } else {
            token = "";
        }
        NetUtils.getInstance().getHomeData(token, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // ButterKnife.reset nulls the views in onDestroyView; an answer arriving after
                // that is dropped.
                if (mBackdrop == null) return;
                FragHomeListInfo data = (FragHomeListInfo) model.getModel();
                // The banner is set only when the advert list is non-empty and its first entry has
                // a cover URL; otherwise the backdrop keeps what it already shows.
                if (data.getAdvert() != null && !data.getAdvert().isEmpty() && !TextUtils.isEmpty(data.getAdvert().get(0).getCover())) {
                    banner(data.getAdvert().get(0).getCover());
                }
                // Each list replaces its field and goes to its section method, which hides the
                // section when the list is null or empty.
                latelyList = data.getVisit();
                lately(latelyList);

                choiceList = data.getSelected();
                choice(choiceList);

                globaList = data.getHouse();
                global(globaList);

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
            }
        }, FragHomeListInfo.class);
    }

    /**
     * A null or empty list hides the section container and leaves the adapter's old data in place.
     * For example, a visit list of 3 items shows the section with those 3 entries.
     */
    private void lately(List<FragHomeItemInfo> latelyList) {
        if (latelyList != null && latelyList.size() > 0) {
            mLatelyLin.setVisibility(View.VISIBLE);
            latelyAdapter.setNewData(latelyList);
        } else {
            mLatelyLin.setVisibility(View.GONE);
        }
    }

    private void choice(List<FragHomeItemInfo> choiceList) {
        if (choiceList != null && choiceList.size() > 0) {
            choiceAdapter.setNewData(choiceList);
            choiceLin.setVisibility(View.VISIBLE);
        } else {
            choiceLin.setVisibility(View.GONE);
        }
    }

    private void global(List<FragHomeItemInfo> globalList) {
        if (globalList != null && globalList.size() > 0) {
            globalAdapter.setNewData(globalList);
            globalLin.setVisibility(View.VISIBLE);
        } else {
            globalLin.setVisibility(View.GONE);
        }
    }

    /**
     * Loads url into the backdrop and sets up the scroll effects. The backdrop first grows from
     * 1.0 to 1.4 times its size around its centre over 2500 ms. When that ends, animation2 shrinks
     * it back from 1.4 to 1.0 over the same time.
     */
    private void banner(String url) {
        ScaleAnimation animation1 = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(2500);
        mBackdrop.setAnimation(animation1);

        animation2 = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(2500);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBackdrop.setAnimation(animation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Asks Fresco to downsample the decoded cover toward 768 by 1080 pixels instead of keeping
        // its full size.
        int width = 768;
        int height = 1080;
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // setImageRequest carries the resize options, and controllerListener starts the image if
        // it turns out to be animated.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setImageRequest(request).setControllerListener(controllerListener).build();
        mBackdrop.setController(controller);
        // verticalOffset runs from 0 when the bar is fully expanded down to minus the total scroll
        // range when it is fully collapsed. For example, with a range of 400, an offset of -400
        // counts as collapsed and -250 does not.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // When fully collapsed, the status bar turns white on API 21 and later. The search
                // bar slides in only if it is INVISIBLE, so repeated callbacks at the same offset
                // do not restart its animation. The cast requires the host activity to be
                // MainActivity.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((MainActivity) getActivity()).getWindow().setStatusBarColor(Color.WHITE);
                    }
                    if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange() && search_Lin.getVisibility() == View.INVISIBLE) {
                        search_Lin.setVisibility(View.VISIBLE);
                        search_Lin.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.left_enter));
                    }
                } else {
                    // At any other offset the status bar turns transparent and the search bar is
                    // hidden, with no animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((MainActivity) getActivity()).getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                    search_Lin.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Shared by every controller that banner builds.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            if (anim != null) {
                // start animated images once loaded
                anim.start();
            }
        }
    };

    /**
     * Routes the bound clicks by view id. The backdrop is bound but matches no case, so a click on
     * it does nothing. Lin_one through Lin_four open HomeOneTabActivity with CONTENT_TYPE 0, 1, 3
     * and 2 in that order. The search bar and the floating button both open the search screen.
     */
    @OnClick({R.id.backdrop, R.id.search_Lin, R.id.Lin_one, R.id.Lin_two, R.id.Lin_three, R.id.Lin_four, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_Lin:
                toSearch();
                break;
            case R.id.Lin_one:
                Intent intent1 = new Intent(getActivity(), HomeOneTabActivity.class);
                intent1.putExtra("CONTENT_TYPE", 0);
                startActivity(intent1);
                break;
            case R.id.Lin_two:
                Intent intent2 = new Intent(getActivity(), HomeOneTabActivity.class);
                intent2.putExtra("CONTENT_TYPE", 1);
                startActivity(intent2);
                break;
            case R.id.Lin_three:
                Intent intent3 = new Intent(getActivity(), HomeOneTabActivity.class);
                intent3.putExtra("CONTENT_TYPE", 3);
                startActivity(intent3);
                break;
            case R.id.Lin_four:
                Intent intent4 = new Intent(getActivity(), HomeOneTabActivity.class);
                intent4.putExtra("CONTENT_TYPE", 2);
                startActivity(intent4);
                break;
            case R.id.floatingActionButton:
                toSearch();
                break;
        }
    }

    private void toSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    /**
     * super.onCreateView supplies the root view, and injection binds the fields from it; the
     * fields must not be used before this point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Undoes onCreateView and setViews: it drops the EventBus subscription and the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setViews registers again for the next view.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.collect_img:
                FragHomeItemInfo info = (FragHomeItemInfo) adapter.getItem(position);
                if (!TextUtils.isEmpty(info.getId())) {
                    collection(info.getId(), view);
                }
                break;
        }
    }

    /**
     * Opens the detail screen for the tapped item, passing its id as the house_id extra.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
        intent.putExtra("house_id", ((FragHomeItemInfo) adapter.getItem(position)).getId());
        startActivity(intent);
    }

    /**
     * Toggles the collection state of houseId for the signed-in user. With no user, it shows a
     * toast and opens the login screen instead. view must be an AttentionView, since the success
     * handler casts it.
     */
    private void collection(String houseId, final View view) {
        if (MyApplication.getInstance().mUser != null) {
            token = MyApplication.getInstance().mUser.getToken();
            NetUtils.getInstance().collection(token, houseId, 1, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    // The response string picks the new state. "0" and "1" each set that state on
                    // the icon, show a toast and post number 20, which reloads the lists here
                    // through onEventMainThread. Any other response changes nothing.
                    switch (response) {
                        case "0":
                            ((AttentionView) view).setAtten("0");

                            ToastUtils.showCenterToast(getActivity(), "取消关注成功");
                            EventBus.getDefault().post(new EventTypeNumber(20));
                            break;
                        case "1":
                            ((AttentionView) view).setAtten("1");
                            ToastUtils.showCenterToast(getActivity(), "添加关注成功");
                            EventBus.getDefault().post(new EventTypeNumber(20));
                            break;
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    // A failure only shows a toast; the icon keeps its current state.
                    ToastUtils.showCenterToast(getActivity(), "请求失败");
                }
            }, null);
        } else {
            ToastUtils.showToast(getActivity(), "请先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}

/*
 * Shows the signed-in user's collected houses as a paged list with pull-to-refresh and load-more,
 * fetching pages of up to 10 through NetUtils.collectionList. onResume, pull-to-refresh, load-more
 * and an EventBus event numbered 20 all lead to getData. getData replaces the rows for page 0 and
 * appends them for later pages, while the field Page holds the next page to ask for. Tapping a row
 * opens HotelDetailActivity, and tapping its collect icon toggles the collection through
 * collection, which posts event 20 so the list reloads. Without a signed-in user, no request is
 * made and the header shows a login button.
 */
package net.solroto.clickcat.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.activity.HotelDetailActivity;
import net.solroto.clickcat.activity.LoginActivity;
import net.solroto.clickcat.adapter.LatelyAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.bean.FragHomeItemInfo;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.EventTypeNumber;
import net.solroto.clickcat.utils.LogUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.view.AttentionView;
import net.solroto.clickcat.view.CustomLoadMoreView;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * Des :收藏的fragment
 */
public class TabTwoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.recy_home_tow)
    RecyclerView recyHomeTow;
    LatelyAdapter adapter;
    /**
     * Size of the last page received; fewer than 10 marks that page as the final one.
     */
    int mCurrentCounter;
    @InjectView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Next page number to request. It is reset to 0 on resume, on refresh and on event 20, and
     * raised by one only when a page comes back full with 10 rows.
     */
    int Page;
    @InjectView(R.id.back_img)
    ImageView mBackImg;
    @InjectView(R.id.back_tv)
    TextView mBackTv;
    @InjectView(R.id.ly_back)
    LinearLayout mLyBack;
    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.next_img)
    ImageView mNextImg;
    @InjectView(R.id.searh_next_img)
    ImageView mSearhNextImg;
    @InjectView(R.id.head_view)
    RelativeLayout mHeadView;
    /**
     * List handed to the adapter when it is created; later loads change the adapter's data through
     * setNewData and addData.
     */
    private List<FragHomeItemInfo> collectionList;
    /**
     * Activity captured in setViews and used by the login button's listener.
     */
    private Context context;

    @Override
    public int getRootViewId() {
        return R.layout.frag_home_tow;
    }

    @Override
    public void setViews() {
        context=getActivity();
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated setViews from failing. onDestroyView unregisters, so each new view registers
        // once.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Hides the back arrow and sets the header title; the right-hand mNextTv is shown or
        // hidden later by getData.
        mBackImg.setVisibility(View.GONE);
        mTitleTv.setText("收藏");
        initAdapter();
    }

    private void initAdapter() {
        collectionList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHomeTow.setLayoutManager(layoutManager);
        adapter = new LatelyAdapter(R.layout.collection_list_item, collectionList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyHomeTow.setAdapter(adapter);
        if (swipeLayout != null) {
            swipeLayout.setColorSchemeResources(R.color.blue_background);
            swipeLayout.setOnRefreshListener(this);
        }
        // Load-more is tied to recyHomeTow, so reaching the end of the list calls
        // onLoadMoreRequested. disableLoadMoreIfNotFullPage keeps it from firing while the rows do
        // not fill the screen.
        adapter.setOnLoadMoreListener(this, recyHomeTow);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
                FragHomeItemInfo item = (FragHomeItemInfo) adapter.getItem(position);
                // A row without a house id still opens the detail screen, with an empty house_id
                // extra.
                if (!TextUtils.isEmpty(item.getHouseId())){
                    intent.putExtra("house_id", item.getHouseId());
                }else {
                    intent.putExtra("house_id", "");
                }
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    // Only the collect icon is handled, and only for rows that carry a house id;
                    // taps on other child views fall through the switch unchanged.
                    case R.id.collect_img:
                        FragHomeItemInfo item = (FragHomeItemInfo) adapter.getItem(position);
                        if (!TextUtils.isEmpty(item.getHouseId())) {
                            collection(item.getHouseId(), view, position);
                        }
                        break;

                }
            }
        });

    }

    /**
     * 收藏
     */

    private void collection(String id, final View view, final int position) {
        // With no user, or an empty stored token, "" is sent.
        String token = "";
        if (MyApplication.getInstance().mUser != null
                && !TextUtils.isEmpty(MyApplication.getInstance().mUser.getToken())) {
            token = MyApplication.getInstance().mUser.getToken();
        }
        // Sends the token, the house id and the constant 1. The response string decides the
        // outcome: "0" means the house was removed, "1" that it was added, and any other value
        // changes nothing.
        NetUtils.getInstance().collection(token, id, 1, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                switch (response) {
                    // On removal, the icon is reset, the row at position is removed from the
                    // adapter, and event 20 is posted. This fragment receives that event itself
                    // and reloads page 0.
                    case "0":
                        ((AttentionView) view).setAtten("0");
                        adapter.remove(position);
                        ToastUtils.showCenterToast(getActivity(), "取消关注成功");
                        EventBus.getDefault().post(new EventTypeNumber(20));
                        break;
                    // On addition, only the icon changes, but event 20 still triggers a full
                    // reload of page 0.
                    case "1":
                        ((AttentionView) view).setAtten("1");
                        ToastUtils.showCenterToast(getActivity(), "添加关注成功");
                        EventBus.getDefault().post(new EventTypeNumber(20));

                        break;
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // A failure only shows a toast; the icon and the list stay as they were.
                ToastUtils.showCenterToast(getActivity(), "请求失败");

            }
        }, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        // Every return to the fragment reloads from page 0, so collections changed on other
        // screens appear here.
        super.onResume();
        Page=0;
        getData(Page);
    }

    /*
    请求数据*/
    public void getData(final int page) {
        // Without a user, no request is made. mNextTv becomes a login button, and any rows already
        // in the adapter stay on screen.
        if (MyApplication.getInstance().mUser==null){
            mNextTv.setVisibility(View.VISIBLE);
            mNextTv.setText("登录");
            mNextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            });
        }else{
            mNextTv.setVisibility(View.GONE);
            // The callback works with the requested page held in the final parameter page, not
            // with the field Page, which may change before the answer arrives.
            NetUtils.getInstance().collectionList(MyApplication.getInstance().mUser.getToken(), page, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    // A missing model list counts as an empty page, so the rest of the callback
                    // never sees null.
                    ArrayList<FragHomeItemInfo> list= (ArrayList<FragHomeItemInfo>) model.getModelList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    mCurrentCounter = list.size();
                    if (swipeLayout != null) {
                        swipeLayout.setRefreshing(false);
                    }
                    // Turns load-more back on after onRefresh switched it off.
                    adapter.setEnableLoadMore(true);
                    // A page of fewer than 10 rows is treated as the last one. It replaces the
                    // rows for page 0 or is appended for later pages, and then the end-of-list
                    // state is set.
                    if (mCurrentCounter < 10) {
                        if (page==0&&mCurrentCounter==0){
                            adapter.setNewData(null);
                        }
                        if (page > 0) {
                            adapter.addData(list);
                        } else {
                            adapter.setNewData(list);
                        }
                        // loadMoreEnd(false) keeps the end-of-list footer visible instead of
                        // hiding it.
                        adapter.loadMoreEnd(false);
                    } else {
                        if (list != null) {
                            // Only a full page moves Page forward. Example: page 0 returns 10 rows
                            // and Page becomes 1; load-more then asks for page 1, which returns 4
                            // rows, so those are appended and loading ends.
                            Page++;
                            if (page > 0) {
                                adapter.addData(list);
                            } else {
                                adapter.setNewData(list);
                            }
                        }
                        // loadMoreComplete lets the adapter ask for another page when the end of
                        // the list is reached again.
                        adapter.loadMoreComplete();
                    }
                    if (swipeLayout != null) {
                        // Turns pull-to-refresh back on after onLoadMoreRequested disabled it.
                        swipeLayout.setEnabled(true);
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    LogUtils.print("加载失败");
                    // A failed first page clears the list. A failed later page keeps the rows
                    // already shown and is offered again on the load-more retry footer.
                    if (Page==0){
                        adapter.setNewData(null);
                    } else {
                        adapter.loadMoreFail();
                    }
                    if (swipeLayout != null) {
                        swipeLayout.setEnabled(true);
                    }

                }
            }, FragHomeItemInfo.class);
        }

    }

    /*
    接受eventbus回传通知
     */
    public void onEventMainThread(EventTypeNumber typeNumber) {
        if (typeNumber.getNumber() == 20) {//刷新数据
            Page=0;
            getData(Page);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setViews registers again for the next view.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields to views inside the root view built by the base class,
        // through TabTwoFragment$$ViewInjector.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so it cannot start while the refresh is pending. getData turns
        // it back on when a page arrives.
        adapter.setEnableLoadMore(false);
        Page = 0;
        if (swipeLayout != null) {
            // The spinner is stopped at once. The reload starts 1000 ms later on the thread that
            // called onRefresh, through a Handler created here.
            swipeLayout.setRefreshing(false);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // ButterKnife.reset nulls the views in onDestroyView; a reload due after that is
                // dropped.
                if (swipeLayout == null) return;
                getData(Page);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, and getData's callbacks enable it again.
        if (swipeLayout != null) {
            swipeLayout.setEnabled(false);
        }
        // With fewer than 10 rows in the adapter there is no further page, so load-more ends with
        // its footer hidden and no request is made. Otherwise the page held in Page is fetched.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
            if (swipeLayout != null) {
                swipeLayout.setEnabled(true);
            }
        } else {
            getData(Page);
        }
    }
}

/*
 * Shows one tab of filtered house or activity listings in a list with pull-to-refresh and
 * load-more. The hosting HomeOneTabActivity supplies the filter parameters and, through the
 * data-change listener slot this tab registers in, tells it to reload. Each load goes through
 * getData, which picks the guest or signed-in endpoint by whether a user is present, sends the
 * page number and tab type, and merges the answer into the adapter. Pages hold 10 items, and a
 * shorter page ends paging. Tapping an item opens a detail screen; tapping its child views opens
 * the owner's page or toggles a follow on the house.
 */
package net.solroto.clickcat.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solroto.clickcat.R;
import net.solroto.clickcat.activity.ActivityDetailActivity;
import net.solroto.clickcat.activity.HomeOneTabActivity;
import net.solroto.clickcat.activity.HotelDetailActivity;
import net.solroto.clickcat.activity.HouseOwnerActivity;
import net.solroto.clickcat.adapter.OneTabAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.bean.SearchHouseInfo;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.ToastUtils;
import net.solroto.clickcat.utils.XrecyviewUtils;
import net.solroto.clickcat.view.AttentionView;
import net.solroto.clickcat.view.CustomLoadMoreView;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * Implements the activity's data-change callback, the adapter's load-more callback and the swipe
 * layout's refresh callback, so all three reload paths end in getData.
 */
public class HomeOneTabFragment extends BaseFragment implements HomeOneTabActivity.OnDataChangeListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    SwipeRefreshLayout mLoadDataLayout;


    private OneTabAdapter adapter;
    /**
     * Handed to the adapter at creation; the guest path edits it in place and then notifies the
     * adapter.
     */
    List<SearchHouseInfo> list;

    HomeOneTabActivity activity;
    private int mType;
    /**
     * Size of the latest answer; a value under 10 is read as the last page.
     */
    int mCurrentCounter;
    /**
     * Next page number sent as "start". A full page of 10 sets it to the page after the one that
     * arrived, and onRefresh resets it to 0.
     */
    int Page;
    private HashMap map = new HashMap<>();
    View emptyView;

    @Override
    public int getRootViewId() {
        return R.layout.include_recycleview;
    }

    @Override
    public void setViews() {
        // The cast requires the fragment to be hosted by HomeOneTabActivity, and an arguments
        // bundle must be set, since getArguments is read with no null check.
        activity = (HomeOneTabActivity) getActivity();
        list = new ArrayList<>();
        // CONTENT_TYPE picks which of the activity's five listener slots this tab fills. Values
        // 1-5 (tab positions 0-4) map to slots 1-5; any other value takes no slot.
        mType = getArguments().getInt("CONTENT_TYPE", 0);
        // Inflated with no parent so the adapter can attach it as its empty view when there are no
        // rows.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.load_empty, null);
        switch (mType) {
            case 1:
                activity.setmOnDataChangeListener1(this);
                break;

            case 2:
                activity.setmOnDataChangeListener2(this);
                break;

            case 3:
                activity.setmOnDataChangeListener3(this);
                break;

            case 4:
                activity.setmOnDataChangeListener4(this);
                break;

            case 5:
                activity.setmOnDataChangeListener5(this);
                break;

        }
        // Runs after mType is set, because the click handler reads mType to choose the detail
        // screen.
        initAdapter();

    }

    private void initAdapter() {
        XrecyviewUtils.recyviewSetting(mRecyclerview, 1);
        adapter = new OneTabAdapter(list);
        mRecyclerview.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(emptyView);
        mRecyclerview.setAdapter(adapter);
        // Makes load-more fire before the last row is reached, ten items ahead, so the next page
        // is fetched while the user is still scrolling.
        adapter.setPreLoadNumber(10);
        if (mLoadDataLayout != null) {
            mLoadDataLayout.setColorSchemeResources(R.color.blue_background);
            mLoadDataLayout.setOnRefreshListener(this);
        }
        // Passing the recycler view lets the adapter follow its scrolling and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHouseInfo item = (SearchHouseInfo) adapter.getItem(position);

                // types 11-15 are activities, the rest are houses
                if (mType == 11 || mType == 12 || mType == 13 ||
                        mType == 14 || mType == 15) {
                    // Activity items start the detail screen with only the tab type; no item id is
                    // passed.
                    Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                    intent.putExtra("CONTENT_TYPE", mType);
                    startActivity(intent);
                } else {
                    // House items pass the house id along with the tab type.
                    Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
                    intent.putExtra("house_id",item.getId());
                    intent.putExtra("CONTENT_TYPE", mType);
                    startActivity(intent);
                }

            }
        });
        /**
         * 收藏
         */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_img:
                        // Tapping the avatar opens the owner page for the item's creator id.
                        HouseOwnerActivity.startAction(getActivity(), ((SearchHouseInfo) adapter.getItem(position)).getCreater_id());

                        break;
                    case R.id.collect_img:
                        SearchHouseInfo item = (SearchHouseInfo) adapter.getItem(position);
                        // Items without an id are ignored, so no follow request is sent.
                        if (!TextUtils.isEmpty(item.getId())) {
                            collection(item.getId(), view);
                        }
                        break;

                }
            }
        });
    }

    /**
     * Toggles the follow state of a house on the server and shows the returned state on the tapped
     * view. A guest sends an empty token. The tapped child must be an AttentionView, because both
     * success branches cast it; a response other than 0 or 1 leaves the view unchanged.
     */
    private void collection(String houseId, final View view) {
        String token = "";
        if (MyApplication.getInstance().mUser != null
                && !TextUtils.isEmpty(MyApplication.getInstance().mUser.getToken())) {
            token = MyApplication.getInstance().mUser.getToken();
        }
        NetUtils.getInstance().collection(token, houseId, 1, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                switch (response) {
                    case "0":
                        //已取消关注
                        ((AttentionView) view).setAtten("0");
                        ToastUtils.showCenterToast(getActivity(), "取消关注成功");

                        break;
                    case "1":
                        ((AttentionView) view).setAtten("1");
                        ToastUtils.showCenterToast(getActivity(), "添加关注成功");
                        break;
                }

            }


            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // A failed toggle leaves the icon as it was and only shows a toast.
                ToastUtils.showCenterToast(getActivity(), "请求失败");
            }
        }, null);

    }

    @Override
    public void initData() {

        // The first load asks for page 0, which replaces the list contents.
        getData(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void dataChange() {
        // Called by the activity when its filters change; reloading page 0 replaces the rows shown
        // under the old filters.
        getData(0);
    }

    /**
     * Chooses the endpoint by whether an application user object exists, not by whether that user
     * holds a token.
     */
    private void getData(final int page) {
        if (MyApplication.getInstance().mUser == null) {
            getDataNoLogin(page);
        } else {
            getDataAfterLogin(page);
        }
    }

    /**
     * 未登录
     *
     * @param page
     */
    private void getDataNoLogin(final int page) {

        // Paging and tab keys are written into the parameter map from the activity, next to the
        // filters it already holds; start is a page number, not an item offset.
        Map<String, Object> map = activity.getParams_2();
        map.put("start", page);
        map.put("type", getArguments().getInt("CONTENT_TYPE"));
        Log.e("aaa", map.get("manage") + "," + map.get("type"));
        NetUtils.getInstance().getFilterHouseListNoToken(map, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // Load-more is turned back on for every answer because onRefresh turns it off
                // before reloading.
                adapter.setEnableLoadMore(true);
                List<SearchHouseInfo> list1 = (List<SearchHouseInfo>) model.getModelList();
                if (list1 == null) {
                    list1 = new ArrayList<>();
                }
                mCurrentCounter = list1.size();
        /*刷新成功*/
                if (mLoadDataLayout != null) {
                    mLoadDataLayout.setRefreshing(false);
                }
                // Example: page 0 returning 10 items replaces the list, sets Page to 1 and keeps
                // load-more open. A following page 1 with 4 items is appended and ends paging.
                if (mCurrentCounter < 10) {
                    if (page > 0) {
                        list.addAll(list1);
                    } else {
                        list.clear();
                        list.addAll(list1);
                    }
                    adapter.loadMoreEnd(false);
                } else {
                    if (list != null) {
                        Page = page + 1;
                        if (page > 0) {
                            list.addAll(list1);
                        } else {
                            list.clear();
                            list.addAll(list1);
                        }
                    }
                    adapter.loadMoreComplete();
                }
                // The guest path changes the list directly, so the adapter shows the change only
                // after this notify.
                adapter.notifyDataSetChanged();

                if (mLoadDataLayout != null) {
                    // Undoes the disable done in onLoadMoreRequested, so pull-to-refresh works
                    // again.
                    mLoadDataLayout.setEnabled(true);
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                loadFailed(page);
            }
        }, SearchHouseInfo.class);

    }

    /**
     * A failed list answer (guest or signed in): the spinner stops, pull-to-refresh comes back and
     * a failed later page is offered again on the load-more retry footer. ButterKnife.reset nulls
     * the views in onDestroyView; an answer arriving after that is dropped.
     */
    private void loadFailed(int page) {
        if (mLoadDataLayout == null) return;
        mLoadDataLayout.setRefreshing(false);
        mLoadDataLayout.setEnabled(true);
        if (page > 0) {
            adapter.loadMoreFail();
        }
        ToastUtils.showCenterToast(getActivity(), "请求失败");
    }

    /**
     * 登陆
     *
     * @param page
     */
    private void getDataAfterLogin(final int page) {
        // Same map handling as the guest path, sent to the signed-in endpoint.
        Map<String, Object> map = activity.getParams_2();
        map.put("start", page);
        map.put("type", getArguments().getInt("CONTENT_TYPE"));
        NetUtils.getInstance().getFilterHouseList(map, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                List<SearchHouseInfo> list1 = (List<SearchHouseInfo>) model.getModelList();
                if (list1 == null) {
                    list1 = new ArrayList<>();
                }

                mCurrentCounter = list1.size();
        /*刷新成功*/
                if (mLoadDataLayout != null) {
                    mLoadDataLayout.setRefreshing(false);
                }
                adapter.setEnableLoadMore(true);
                // Same page rules as the guest path, but data goes through the adapter. A short
                // page ends loading with the end footer left visible.
                if (mCurrentCounter < 10) {
                    if (page == 0 && mCurrentCounter == 0) {
                    }
                    if (page > 0) {
                        // addData appends to the adapter's data and setNewData replaces it; the
                        // fragment's list field is not touched on this path.
                        adapter.addData(list1);
                    } else {
                        adapter.setNewData(list1);
                    }
                    adapter.loadMoreEnd(false);
                } else {
                    if (list1 != null) {
                        Page = page + 1;
                        if (page > 0) {
                            adapter.addData(list1);
                        } else {
                            adapter.setNewData(list1);
                        }
                    }
                    adapter.loadMoreComplete();
                }

                adapter.notifyDataSetChanged();
                if (mLoadDataLayout != null) {
                    mLoadDataLayout.setEnabled(true);
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                loadFailed(page);
            }
        }, SearchHouseInfo.class);

    }


    @Override
    public void onLoadMoreRequested() {
        if (mLoadDataLayout != null) {
            mLoadDataLayout.setEnabled(false);
        }
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
            if (mLoadDataLayout != null) {
                mLoadDataLayout.setEnabled(true);
            }
        } else {
            getData(Page);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the refresh so the two cannot both fetch; the answer turns it
        // back on.
        adapter.setEnableLoadMore(false);
        Page = 0;
        // The runnable reads Page when it runs, one second later, not when it is posted; with Page
        // at 0 the answer replaces the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(Page);
            }
        }, 1000);

    }


}

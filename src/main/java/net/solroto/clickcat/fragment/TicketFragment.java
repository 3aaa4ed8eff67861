/*
 * Lists the current user's coupons ten per page through NetUtils.myCoupon, with pull-to-refresh
 * and load-more. initData reads the price and mode, builds the adapter, asks for page 0 and then
 * attaches the listeners. currentPage tracks the last page asked for: onLoadMoreRequested raises
 * it, onRefresh sets it to 0, and a failed later page lowers it again. Each answer goes to
 * getCallBackData for rows, to firstLoadNoData or noData for empty pages, or to an error view or
 * retry footer on failure. mUser must be set before any request, since its token is read directly.
 */
package net.solroto.clickcat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.TicketAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.entity.TicketData;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * Coupon list for the current user. When the "key" argument is 1 and the screen was started for a
 * result, tapping a coupon returns it to the calling activity.
 */
public class TicketFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Mode read from the "key" argument. It is sent with each request and given to the adapter,
     * and a value of 1 makes a tap return the coupon.
     */
    private int type;
    /**
     * Price from the activity's intent, in hundredths, sent with each request.
     */
    private int price;

    @Override
    public int getRootViewId() {
        return R.layout.srl_layout;
    }

    @Override
    public void setViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_background);
    }

    private TicketAdapter adapter;
    /**
     * Rows of the most recent non-empty page.
     */
    private List<TicketData.ListBean> allData;
    private TicketData ticketData;

    private int pageSize = 0;
    private int currentPage = 0;
    private boolean hasData = true;


    @Override
    public void initData() {
        //获取传递过来的金额，变成分
        price = (int) Math.round(getActivity().getIntent().getDoubleExtra("price", 0) * 100);
        //类型为 1 时，点击条目返回选中的优惠券
        type = Integer.parseInt(getArguments().getCharSequence("key") + "");
        // The adapter must exist before the first request and before initEvent attaches listeners
        // to it.
        initAdapter();

        // The first request is page 0, and so is currentPage (set back for a view built again).
        // pageSize stays 0 and is used only here.
        currentPage = 0;
        getDataForNet(pageSize);

        initEvent();
    }

    private void initEvent() {

        // Reaching the end of mRecyclerView calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                adapter.getData();
                // The tapped coupon is put in a Bundle under "ticke", and that bundle goes into
                // the intent under the same key.
                TicketData.ListBean item = (TicketData.ListBean) adapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ticke", item);
                intent.putExtra("ticke", bundle);

                // 需要返回（仅当本页是为返回结果而打开时）
                if (type == 1 && getActivity().getCallingActivity() != null) {
                    getActivity().setResult(0, intent);
                    getActivity().finish();
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new TicketAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    private void getDataForNet(final int page) {
        // Sends the page size 10, the page, the mode, the price and the user's token; the answer
        // is parsed as TicketData.
        NetUtils.getInstance().myCoupon(
                10,
                page,
                type,
                price,
                MyApplication.getInstance().mUser.getToken(),
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        // ButterKnife.reset nulls the views in onDestroyView; an answer arriving
                        // after that is dropped.
                        if (mSwipeRefreshLayout == null) return;
                        ticketData = (TicketData) model.getModel();
                        // A null model is ignored, leaving the spinner and the footer as they are.
                        if (ticketData != null) {
                            List<TicketData.ListBean> listData = ticketData.getList();
                            // A non-empty list is shown. An empty or missing list means there are
                            // no coupons at all on page 0, or no further page later on.
                            if (listData != null && listData.size() > 0) {
                                allData = listData;
                                getCallBackData(allData);
                            } else {
                                if (page == 0) {
                                    firstLoadNoData();
                                } else {
                                    noData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        if (mSwipeRefreshLayout == null) return;
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A failed page 0 shows the network-error view. A failed later page shows
                        // the load-more retry footer, which asks for the same page again.
                        if (page == 0) {
                            adapter.setEmptyView(R.layout.empty_view_net_error, (ViewGroup) mRecyclerView.getParent());
                        } else {
                            // Undoes the increment from onLoadMoreRequested. After page 2 fails,
                            // currentPage is 1 again, and the retry raises it back to 2.
                            currentPage--;
                            adapter.loadMoreFail();
                        }
                    }
                },
                TicketData.class

        );

    }

    /**
     * 无数据
     */
    private void noData() {
        mSwipeRefreshLayout.setRefreshing(false);
        hasData = false;
        // loadMoreEnd is posted to the recycler view's message queue, so it runs after the current
        // work on the main thread. Passing false keeps the end footer visible.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    /**
     * 第一次加载无数据
     */
    private void firstLoadNoData() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is attached to the recycler view's parent.
        adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) mRecyclerView.getParent());
    }

    private void getCallBackData(final List<TicketData.ListBean> allData) {
        // The mode is handed to the adapter before the rows are set.
        adapter.setType(type);
        mSwipeRefreshLayout.setRefreshing(false);
        // currentPage decides between replacing and appending. Page 0 replaces the rows. Later
        // pages are appended after a 1000 ms delay and followed by loadMoreComplete, so the
        // adapter can ask for the next page.
        if (currentPage == 0) {
            adapter.setNewData(allData);
        } else {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(allData);
                    adapter.loadMoreComplete();
                }
            }, 1000);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Raises the page before requesting it, for example from 0 to 1 on the first load-more.
        currentPage++;
        getDataForNet(currentPage);
    }

    @Override
    public void onRefresh() {
        // A refresh starts over: the rows are cleared and page 0 is requested, so the answer takes
        // the replace path or shows an empty view.
        hasData = true;
        currentPage = 0;
        adapter.setNewData(null);
        getDataForNet(currentPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields to views in the root view built by the base class, through
        // TicketFragment$$ViewInjector.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both view fields; the network callbacks check mSwipeRefreshLayout for null to drop
        // answers that arrive after this.
        ButterKnife.reset(this);
    }
}

/*
 * Lists the user's order messages ten at a time, with pull-to-refresh, load-more paging,
 * swipe-to-delete and a tap that opens the related order. currentPage drives the flow: onRefresh
 * resets it to 0 and clears the rows, onLoadMoreRequested increments it, and the request callback
 * replaces the rows on page 0 or appends later pages. An empty first page shows a no-data view and
 * an empty later page ends load-more. A failure shows an error view or lets load-more retry.
 * Result code 1 from the order screen reloads from page 0.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.SystemMsgAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.SystemMsgData;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.RBaseItemDecoration;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class OrderMessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.title_tv)
    TextView titleTv;

    /**
     * Holds only the latest page received; the adapter keeps all the rows shown.
     */
    private List<SystemMsgData> listData;
    private SystemMsgAdapter adapter;
    /**
     * The value passed to getDataForNet is a zero-based page index; the request size is fixed at
     * 10. firstPage stays 0 and is used only for the first load.
     */
    private int firstPage = 0;
    private int currentPage = 0;
    private boolean hasData = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_msg_list);

        ButterKnife.inject(this);

        init();
    }

    private void init() {
        titleTv.setText("订单消息");
        // The spinner starts before the first request, and every callback path stops it:
        // getCallBackData, firstLoadNoData, noData and onFail.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_background);
        initAdapter();
        getDataForNet(firstPage);
        initEvent();
    }

    private void initEvent() {
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //查看订单或删除消息
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // item is read at click time; the delete callback later removes the row by this
                // same position.
                final SystemMsgData item = (SystemMsgData) adapter.getItem(position);
                switch (view.getId()) {
                    //删除消息
                    case R.id.tv_delete:
                        Tools.showWaitDialog(OrderMessageActivity.this, "正在删除...");
                        NetUtils.getInstance().deleteMsg(MyApplication.getInstance().mUser.getToken(), item.getId(), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                ToastUtil.shortShowToast("删除成功");
                                Tools.dismissWaitDialog();
                                EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.es);
                                easySwipeMenuLayout.resetStatus();
                                adapter.remove(position);
                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(mssage);
                            }
                        }, null);
                        break;

                    case R.id.lin_system_message:
                        //跳转对应订单
                        Intent intent=new Intent();
                        intent.setClass(OrderMessageActivity.this,MyOrderDetails.class);
                        // The order number and message id go to MyOrderDetails; onActivityResult
                        // checks only the result code, not request code 1.
                        intent.putExtra("orderID",item.getOrder_no());
                        intent.putExtra("msgID",item.getId());
                        startActivityForResult(intent, 1);

                        break;
                }
            }
        });
    }


    private void getDataForNet(final int page) {
        NetUtils.getInstance().getMsgList(MyApplication.getInstance().mUser.getToken(), 2, page, 10, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                List<SystemMsgData> data = (List<SystemMsgData>) model.getModelList();
                if (data != null && data.size() > 0) {
                    listData = data;
                    getCallBackData(listData);
                } else {
                    // The branch depends on the requested page, not on currentPage: page 0 with no
                    // rows shows the no-data view, while page 3 with no rows ends load-more.
                    if (page == 0) {
                        firstLoadNoData();
                    } else {
                        noData();
                    }
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

                mSwipeRefreshLayout.setRefreshing(false);
                // If page 0 fails, the network-error view replaces the list. If a later page
                // fails, say page 2, currentPage drops back to 1.
                if (page == 0) {
                    adapter.setEmptyView(R.layout.empty_view_net_error, (ViewGroup) mRecyclerView.getParent());
                } else {
                    // Back to the page before, so the retry asks for this page again.
                    currentPage--;
                    adapter.loadMoreFail();
                }

            }
        }, SystemMsgData.class);


    }

    /**
     * Called when a later page comes back empty; loadMoreEnd is posted to the RecyclerView, so it
     * runs on a later turn of the main thread.
     */
    private void noData() {
        mSwipeRefreshLayout.setRefreshing(false);
        hasData = false;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    private void firstLoadNoData() {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) mRecyclerView.getParent());
    }

    /**
     * 这里处理返回数据
     *
     * @param listData 本次请求返回的消息列表
     */
    private void getCallBackData(final List<SystemMsgData> listData) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Checks currentPage, so the first load and every refresh (both page 0) replace the rows,
        // and each later page is appended.
        if (currentPage == 0) {
            adapter.setNewData(listData);
        } else {
            // New rows are appended after 1000 ms, and loadMoreComplete follows addData, so the
            // footer resets only after the rows are in place.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(listData);
                    adapter.loadMoreComplete();
                }
            }, 1000);
        }

    }

    private void initAdapter() {

        adapter = new SystemMsgAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RBaseItemDecoration(30, Color.parseColor("#EBEBEB")));
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the first load-more after a refresh asks for page 1.
        currentPage++;
        getDataForNet(currentPage);
    }

    @Override
    public void onRefresh() {
        hasData = true;
        currentPage = 0;
        // Clearing the rows first leaves the list empty while the page-0 request runs;
        // getCallBackData then sets the new rows.
        adapter.setNewData(null);
        getDataForNet(currentPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads from page 0; any other code, including a cancel (0), leaves
        // the list as it is.
        if (resultCode == 1) {
            onRefresh();
        }
    }

}

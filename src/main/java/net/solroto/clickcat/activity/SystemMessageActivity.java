/*
 * Paged list of system messages with pull-to-refresh, load-more, opening a message's detail and
 * swipe-to-delete. getDataForNet fetches one page and passes the result to getCallBackData,
 * firstLoadNoData or noData. The field currentPage is shared by these methods: onLoadMoreRequested
 * increments it, a failed load-more decrements it, and onRefresh resets it to 0. When the detail
 * screen returns result code 1, the list reloads from the first page.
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

public class SystemMessageActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    private SystemMsgAdapter adapter;
    /**
     * Holds only the most recently fetched page, not the whole list shown by the adapter.
     */
    private List<SystemMsgData> listData;
    private int firstPage = 0;
    /**
     * Page index of the next or current request. getCallBackData checks it to choose between
     * replacing the list and appending to it.
     */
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
        titleTv.setText("系统消息");
        // Shows the spinner before the first request; each callback path turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_background);
        // The adapter must exist before getDataForNet, because its callbacks write to the adapter.
        initAdapter();
        getDataForNet(firstPage);
        initEvent();
    }

    private void initEvent() {
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by its position at the time of the tap, and the delete
                // callback below reuses this position.
                SystemMsgData item = (SystemMsgData) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.lin_system_message: {
                        Intent intent = new Intent();
                        intent.setClass(SystemMessageActivity.this, MessageDetailActivity.class);
                        intent.putExtra("msgId",item.getId());
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("time", item.getCreateTime());
                        intent.putExtra("detail", item.getDetail());
                        // Started with request code 1. onActivityResult checks only the result
                        // code.
                        startActivityForResult(intent, 1);
                        break;
                    }
                    case R.id.tv_delete: {
                        Tools.showWaitDialog(SystemMessageActivity.this, "正在删除...");
                        // Sends the user's token and the message id, then shows a wait dialog
                        // until either callback dismisses it.
                        NetUtils.getInstance().deleteMsg(MyApplication.getInstance().mUser.getToken(), item.getId(), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                ToastUtil.shortShowToast("删除成功");
                                Tools.dismissWaitDialog();
                                // Closes the swipe menu of the row at the captured position before
                                // removing the item, so a recycled row does not show up already
                                // open.
                                EasySwipeMenuLayout  slide = (EasySwipeMenuLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.es);
                                slide.resetStatus();//恢复原状
                                adapter.remove(position);
                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(mssage);

                            }
                        }, null);
                        break;
                    }
                }
            }
        });
    }

    /**
     * The argument is a page index. On 0, no data shows the empty view and
     * failure shows the network-error view. Above 0, no data ends load-more and failure marks
     * load-more as failed.
     */
    private void getDataForNet(final int page) {

        // Asks for the given page index with the user's token. The other numeric arguments are
        // passed unchanged on every call.
        NetUtils.getInstance().getMsgList(MyApplication.getInstance().mUser.getToken(), 1, page, 10, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                List<SystemMsgData> data = (List<SystemMsgData>) model.getModelList();
                // A null or empty list counts as no data. A non-empty list replaces listData and
                // goes to getCallBackData.
                if (data != null && data.size() > 0) {
                    listData = data;
                    getCallBackData(listData);
                } else {
                    if (page == 0) {
                        firstLoadNoData();
                    } else {
                        noData();
                    }
                }


            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // Failure always stops the spinner. Only the first page swaps in the network-error
                // empty view; later pages mark load-more as failed so the user can retry.
                mSwipeRefreshLayout.setRefreshing(false);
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
     * Ends paging after an empty later page. The loadMoreEnd call is posted to the RecyclerView so
     * it runs on a later pass of the main loop; its false argument keeps BaseQuickAdapter's
     * end-of-list footer visible.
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

    /**
     * Only the first page reaches here with no data: the spinner stops and the no-data empty view
     * fills the list's parent.
     */
    private void firstLoadNoData() {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) mRecyclerView.getParent());
    }

    /**
     * On page 0 the list is replaced. For a later page the rows are appended 1000 ms later and
     * load-more is marked complete. Example: a load-more moves currentPage from 0 to 1, and when
     * page 1 returns its rows are added after the delay.
     */
    private void getCallBackData(final List<SystemMsgData> listData) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (currentPage == 0) {
            adapter.setNewData(listData);
        } else {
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
        // Adds a 30-unit divider in color #EBEBEB between rows.
        RecyclerView.ItemDecoration itemDecoration = new RBaseItemDecoration(30, Color.parseColor("#EBEBEB"));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Example: currentPage 2 becomes 3 and page 3 is requested; if that request fails, currentPage
     * returns to 2 and the next retry asks for page 3 again.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        getDataForNet(currentPage);
    }

    @Override
    public void onRefresh() {
        hasData = true;
        currentPage = 0;
        adapter.setNewData(null);
        getDataForNet(currentPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads the list, which goes through onRefresh and fetches page 0
        // again.
        if (resultCode == 1) {
            onRefresh();
        }
    }
}

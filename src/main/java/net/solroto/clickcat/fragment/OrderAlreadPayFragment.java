/*
 * Shows a paged list of the user's orders, filtered by the "key" argument, with pull-to-refresh
 * and load-more, and lets row buttons pay, cancel, review, re-book, delete or ask for a refund.
 * initData loads page 0 through getDataForNet. Its callback hands a non-empty page to
 * getCallBackData, which replaces or appends rows. An empty or failed page shows an empty or error
 * view on page 0 and ends or fails the load-more footer on later pages. currentPage is the shared
 * cursor: onLoadMoreRequested raises it, onRefresh resets it, a failed later page lowers it, and
 * getCallBackData reads it. Views are injected in onCreateView and nulled in onDestroyView.
 */
package net.solroto.clickcat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.clickcat.R;
import net.solroto.clickcat.activity.ConfirmStayActivity;
import net.solroto.clickcat.activity.EvaluateActivity;
import net.solroto.clickcat.activity.MyOrderDetails;
import net.solroto.clickcat.activity.PaymentMethodActivity;
import net.solroto.clickcat.activity.SuccessfulRefundActivity;
import net.solroto.clickcat.adapter.MyOrderAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.dialog.CancelOrderDialog;
import net.solroto.clickcat.dialog.DeleteOrderDialog;
import net.solroto.clickcat.entity.MyOrderData;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class OrderAlreadPayFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyOrderAdapter adapter;

    private List<MyOrderData> allData;
    /**
     * pageSize is never changed in this class and serves only as the first page index 0;
     * currentPage is the index of the last page asked for.
     */
    private int pageSize = 0, currentPage = 0;
    private boolean hasData = true;
    private CancelOrderDialog cancelOrderDialog;
    private DeleteOrderDialog deleteOrderDialog;
    private PopupWindowUtils popupWindowUtils;
    /**
     * Refund reason code sent with a refund request: 1 by default, set to 1 to 4 by the popup's
     * radio ids. As a field it keeps the last choice across popups, so a later refund for another
     * order reuses it unless a reason is tapped again.
     */
    private int refundType = 1;

    @Override
    public int getRootViewId() {
        // This layout must hold both mRecyclerView and mSwipeRefreshLayout, since the injector
        // requires each id.
        return R.layout.srl_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injects into the view returned by the base class, so the fields are set only after this
        // returns; setViews and initData dereference them and must run later.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void setViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_background);
        // The spinner shows until the first page answers; every success, empty and failure path of
        // getDataForNet turns it off unless the view is already gone.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // initAdapter must come first, because the listener registrations below and the request's
        // callbacks all dereference adapter.
        initAdapter();
        // The first request uses page 0 while currentPage is also 0 (set back for a view built
        // again), so its result replaces the empty list.
        currentPage = 0;
        getDataForNet(pageSize);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads rows from the adapter rather than the allData field, which holds only the
                // last page received, so positions match the rows on screen.
                List<MyOrderData> allData = adapter.getData();
                startActivity(new Intent(getActivity(), MyOrderDetails.class).putExtra("orderID", allData.get(position).getOrder_no()).putExtra
                        ("msgID", "").putExtra("youhui", allData.get(position).getDiscount_price()).putExtra("payPrice", allData.get(position).getPay_price()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is captured as final so the dialog and network callbacks below, which
                // run later, still see the order that was tapped.
                final MyOrderData item = (MyOrderData) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_pay:
                        startActivity(new Intent(getActivity(), PaymentMethodActivity.class).putExtra("orderNo", item.getOrder_no()));

                        break;
                    case R.id.tv_cancel:
                        // A new dialog is made on each tap and kept in the field so the network
                        // callbacks can dismiss it.
                        cancelOrderDialog = new CancelOrderDialog(getActivity());
                        cancelOrderDialog.setCanceledOnTouchOutside(false);
                        cancelOrderDialog.show();
                        cancelOrderDialog.setCallBack(new CancelOrderDialog.callBack() {
                            @Override
                            public void negativeCall() {
                                Tools.showWaitDialog(getActivity(), "正在取消...");
                                // mUser is read without a null check, so a logged-in user is
                                // required. Only success removes the row, at the position captured
                                // at tap time; both outcomes close the wait dialog and the
                                // confirmation dialog.
                                NetUtils.getInstance().cancelOrder(item.getOrder_no(), MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String response, String mssage, ResultModel model) {
                                        Tools.dismissWaitDialog();
                                        cancelOrderDialog.dismiss();
                                        ToastUtil.shortShowToast("订单取消成功");
                                        // adapter here is the click listener's parameter, which
                                        // shadows the field of the same name.
                                        adapter.remove(position);
                                    }

                                    @Override
                                    public void onFail(boolean dataError, int errorCode, String mssage) {
                                        Tools.dismissWaitDialog();
                                        cancelOrderDialog.dismiss();
                                        ToastUtil.shortShowToast(mssage);
                                    }
                                }, null);
                            }
                        });
                        break;
                    case R.id.tv_comment:
                        Intent comment_intent = new Intent(getActivity(), EvaluateActivity.class);
                        comment_intent.putExtra("orderNo", item.getOrder_no());
                        startActivity(comment_intent);

                        break;
                    case R.id.tv_re_order:
                        // Only title, cover, price and house id are copied into the new
                        // HouseDetileInfo for the booking screen.
                        HouseDetileInfo houseDetileInfo = new HouseDetileInfo();
                        houseDetileInfo.setTitle(item.getTitle());
                        houseDetileInfo.setCover(item.getCover());
                        houseDetileInfo.setPrice(item.getPrice());
                        houseDetileInfo.setId(item.getHouseId());
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ConfirmStayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("house", houseDetileInfo);
                        // The parcelable sits inside a Bundle that is itself the "house" extra, so
                        // the receiver must read the bundle first, then the "house" parcelable
                        // within it.
                        intent.putExtra("house", bundle);
                        startActivity(intent);

                        break;
                    case R.id.tv_delete:
                        deleteOrderDialog = new DeleteOrderDialog(getActivity());
                        deleteOrderDialog.setCanceledOnTouchOutside(false);
                        deleteOrderDialog.show();
                        deleteOrderDialog.setCallBack(new DeleteOrderDialog.callBack() {
                            @Override
                            public void negativeCall() {
                                Tools.showWaitDialog(getActivity(), "正在删除...");
                                // Same flow as cancel: only success removes the row and shows the
                                // fixed success toast, while failure shows the server's message.
                                NetUtils.getInstance().deleteOrder(item.getOrder_no(), MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String response, String mssage, ResultModel model) {
                                        Tools.dismissWaitDialog();
                                        deleteOrderDialog.dismiss();
                                        ToastUtil.shortShowToast("订单删除成功");
                                        adapter.remove(position);
                                    }

                                    @Override
                                    public void onFail(boolean dataError, int errorCode, String mssage) {
                                        Tools.dismissWaitDialog();
                                        deleteOrderDialog.dismiss();
                                        ToastUtil.shortShowToast(mssage);
                                    }
                                }, null);
                            }
                        });
                        break;
                    case R.id.tv_refund:
                        // Opens the refund popup bound to this row's order number.
                        showPopupWindow(item.getOrder_no());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new MyOrderAdapter();
        // A vertical linear layout gives one order per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    public void getDataForNet(final int page) {
        // The fragment's arguments must carry "key" as a digit string, sent as the order-list
        // filter; a missing key becomes "null" and parseInt throws. The page size is fixed at 10,
        // and page is the page index.
        NetUtils.getInstance().getOrderList(MyApplication.getInstance().mUser.getToken(), 10, page, Integer.parseInt(getArguments().getCharSequence("key") + ""), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // ButterKnife.reset nulls the views in onDestroyView; an answer arriving after that
                // is dropped.
                if (mSwipeRefreshLayout == null) return;
                // The list's element type comes from MyOrderData.class, passed as the last
                // argument of getOrderList.
                List<MyOrderData> list = (List<MyOrderData>) model.getModelList();
                // Null and empty both count as no data. For example, an empty page 0 shows the
                // no-data view, and an empty page 3 shows the end footer.
                if (list != null && list.size() > 0) {
                    // allData is overwritten with each page, so it never holds more than the
                    // latest page.
                    allData = list;
                    getCallBackData(allData);
                } else {
                    // This branch tests the requested page, while getCallBackData tests
                    // currentPage.
                    if (page == 0) {
                        firstLoadNoData();
                    } else {
                        noData();
                    }
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                if (mSwipeRefreshLayout == null) return;
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed first page shows the network-error view in the list's parent; a failed
                // later page lets the footer offer a retry, which asks for the same page again.
                if (page == 0) {
                    //第一次加载数据
                    adapter.setEmptyView(R.layout.empty_view_net_error, (ViewGroup) mRecyclerView.getParent());
                } else {
                    //上拉加载错误
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        }, MyOrderData.class);
    }

    private void noData() {
        // loadMoreEnd is posted to the RecyclerView's queue so it runs after the current layout
        // pass, and false keeps the end footer visible.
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
        // The empty view is attached to the list's parent, as on a page-0 failure, but with the
        // no-data layout.
        adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) mRecyclerView.getParent());
    }


    private void getCallBackData(final List<MyOrderData> allData) {
        // The null check repeats the guard in onSuccess, the only caller.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Chooses by currentPage, not by the requested page. After onRefresh it is 0, so the rows
        // are replaced; after two load-mores it is 2, so the rows are appended.
        if (currentPage == 0) {
            adapter.setNewData(allData);
        } else {
            // Appending waits 1000 ms before adding the rows and completing the load-more, so the
            // footer's loading state lasts at least that long after the answer arrives.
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
        // For example, with pages 0 and 1 shown, currentPage goes from 1 to 2 and page 2 is
        // fetched; a failure sets it back to 1.
        currentPage += 1;
        getDataForNet(currentPage);
    }

    @Override
    public void onRefresh() {
        hasData = true;
        currentPage = 0;
        // Clears the rows at once, so the list stays empty while page 0 reloads; the replace
        // branch in getCallBackData then fills it.
        adapter.setNewData(null);
        getDataForNet(currentPage);
    }

    private void showPopupWindow(final String orderNo) {
        // Each refund tap reconfigures the instance from getInstance for this order: full width,
        // content height, at the bottom, focusable, anchored on the refresh layout, and listening
        // to the six ids given at the end.
        popupWindowUtils = PopupWindowUtils.getInstance();
        popupWindowUtils.attachActivity(getActivity(), R.layout.popu_refund_method, mSwipeRefreshLayout)
                .wiewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .location(Gravity.BOTTOM)
                .focuseAble(true)
                .setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
                    @Override
                    public void onPopWindowItemViewClickListener(int id) {
                        // The radio ids only set refundType; the request goes out only on
                        // tv_refund_pop, with the current code. For example, tapping rb_change and
                        // then refund sends type 3.
                        switch (id) {
                            case R.id.tv_cancel_pop:
                                popupWindowUtils.dissMissPopWindow();
                                break;
                            case R.id.tv_refund_pop:
                                Tools.showWaitDialog(getActivity(), "正在申请退款...");
                                // Success opens the refund-success screen and closes the popup but
                                // leaves the row in the list; failure closes the popup and shows
                                // the server message.
                                NetUtils.getInstance().refundOrder(orderNo, refundType, MyApplication.getInstance().mUser.getToken(), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String response, String mssage, ResultModel model) {
                                        Tools.dismissWaitDialog();
                                        startActivity(new Intent(getActivity(), SuccessfulRefundActivity.class));
                                        popupWindowUtils.dissMissPopWindow();
                                    }

                                    @Override
                                    public void onFail(boolean dataError, int errorCode, String mssage) {
                                        Tools.dismissWaitDialog();
                                        popupWindowUtils.dissMissPopWindow();
                                        ToastUtil.shortShowToast(mssage);
                                    }
                                }, null);
                                break;
                            case R.id.rb_variance:
                                refundType = 1;
                                break;
                            case R.id.rb_no_find_address:
                                refundType = 2;
                                break;
                            case R.id.rb_change:
                                refundType = 3;
                                break;
                            case R.id.rb_other:
                                refundType = 4;
                                break;
                        }
                    }
                }, R.id.tv_cancel_pop, R.id.tv_refund_pop, R.id.rb_variance, R.id.rb_no_find_address, R.id.rb_change, R.id.rb_other)
                .show();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both injected views through the generated reset; the list request's callbacks then
        // see a null refresh layout and return early.
        ButterKnife.reset(this);
    }

}

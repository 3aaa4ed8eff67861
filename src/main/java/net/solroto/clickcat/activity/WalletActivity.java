/*
 * Shows the logged-in user's balance in a header row, with a paged list of bills below it and
 * links to withdrawal, Alipay and the withdrawal record. onCreate binds the views and calls init.
 * init builds the list, the header and the click handlers, then either requests the balance and
 * the first bill page (when logged in) or opens the login screen. myBills shares PAGE_NUM with the
 * refresh and load-more callbacks: a refresh resets it to 1, and each non-empty page advances it
 * by one. myAccount writes the fetched balance into both the header and the application's user
 * object.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.WalletAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.MyBills;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.XrecyviewUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

public class WalletActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;
    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    private View headView;
    private TextView mTv_money;
    private TextView mTv_Withdrawals;
    private TextView mTv_Alipay;

    /**
     * Next page to request, starting at 1. It is reset by a refresh and incremented only after a
     * page with at least one bill arrives.
     */
    private int PAGE_NUM = 1;
    /**
     * Page size sent with each request, and also the threshold that decides whether more pages may
     * exist.
     */
    private int PAGER_SIZE = 10;
    private WalletAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);
        // Fields must be bound before init, which uses every injected view.
        ButterKnife.inject(this);

        init();
    }

    private void init() {
        mTitleTv.setText("钱包");
        mNextTv.setVisibility(View.VISIBLE);
        mNextTv.setText("提现记录");
        XrecyviewUtils.recyviewSetting(mRecyclerview, 1);
        mRecyclerview.setLoadingListener(this);
        // The adapter gets its rows only from myBills, through clear and append.
        adapter = new WalletAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Status is set to SUCCESS up front, so the list and its header show before any request
        // returns.
        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);

        headView = View.inflate(this, R.layout.head_wallet, null);
        // The header is added to the list rather than placed above it, so it scrolls with the
        // bills.
        mRecyclerview.addHeaderView(headView);
        mTv_money = (TextView) headView.findViewById(R.id.tv_money);
        mTv_Withdrawals = (TextView) headView.findViewById(R.id.tv_Withdrawals);
        mTv_Alipay = (TextView) headView.findViewById(R.id.tv_Alipay);

        mTv_Withdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, WithdrawalsActivity.class);
                startActivity(intent);
            }
        });
        mTv_Alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, AlipayActivity.class);
                startActivity(intent);
            }
        });
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, RecordActivity.class);
                startActivity(intent);
            }
        });

        // Without a login there is no user id for the requests, so neither is sent and the login
        // screen opens instead.
        if (MyApplication.getInstance().isLogin()) {
            myAccount();
            myBills(true);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

        // A reload from the error state fetches the first bill page again, but not the balance.
        mLoadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                myBills(true);
            }
        });

    }

    /**
     * When isRefresh is true, paging restarts from page 1 and the list is replaced; when false,
     * the next page is appended. Example: with PAGER_SIZE 10, pages of 10, 10 and 4 bills leave
     * PAGE_NUM at 4, with load-more disabled after the third page.
     */
    private void myBills(final boolean isRefresh) {
        if (isRefresh) {
            PAGE_NUM = 1;
        }
        Tools.showDialog(this);

        NetUtils.getInstance().myBill(MyApplication.getInstance().mUser.getId(), PAGE_NUM, PAGER_SIZE, new NetCallBack() {
            @Override
            public void onSuccess(String response, final String mssage, ResultModel model) {

                Tools.dismissWaitDialog();

                // The model list may be null, which the checks below treat like an empty page.
                final List<MyBills> bills = (List<MyBills>) model.getModelList();

                SPUtils.saveStringToSP("WalletActivity", JSON.toJSONString(bills, true));

                AppLog.e("===WalletActivity====" + JSON.toJSONString(bills, true));

                // Ends the refresh indicator before the list is changed, in every success case.
                mRecyclerview.refreshComplete();

                // The balance header is a row of this list, so an empty refresh keeps the list
                // (status SUCCESS) and only stops load-more, as an empty later page does.
                if (isRefresh) {

                    // Clearing only on refresh keeps the earlier pages when loading more.
                    adapter.clear();
                    if (bills == null || bills.size() == 0) {
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                if (bills == null || bills.size() == 0) {

                    mRecyclerview.setLoadingMoreEnabled(false);
                } else {

                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    adapter.append(bills);

                    // A short page means there is no more data, so load-more is switched off. A
                    // full page may be followed by another, so load-more is switched back on.
                    if (bills.size() < PAGER_SIZE) {

                        mRecyclerview.setLoadingMoreEnabled(false);
                    } else {

                        mRecyclerview.setLoadingMoreEnabled(true);
                    }
                    // PAGE_NUM moves on only for a non-empty page, so an empty result asks for the
                    // same page again next time.
                    PAGE_NUM++;
                }
            }

            @Override
            public void onFail(boolean isDataError, int errorCode, final String mssage) {
                Tools.dismissWaitDialog();
                // Any failure, even on a load-more page, switches the whole layout to the error
                // state. Its reload then restarts from page 1.
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                if (!TextUtils.isEmpty(mssage)) {
                    ToastUtil.shortShowToast(mssage);
                }
            }
        }, MyBills.class);
    }

    /**
     * Fetches the balance only. A failure shows the server message, if there is one, and leaves
     * the header text unchanged.
     */
    private void myAccount() {
        NetUtils.getInstance().getRemain(MyApplication.getInstance().mUser.getId(), new NetCallBack() {
            @Override
            public void onSuccess(String response, final String mssage, ResultModel model) {

                User user = (User) model.getModel();
                if (user != null) {
                    // The balance is read as an int, so a value of 25 shows as ￥25 with no
                    // decimals.
                    int remain = user.getMoneys();
                    mTv_money.setText("￥" + remain);
                    // WithdrawalsActivity shows and checks the balance kept on mUser.
                    MyApplication.getInstance().mUser.setMoneys(remain);
                }

            }

            @Override
            public void onFail(boolean isDataError, int errorCode, final String mssage) {

                if (!TextUtils.isEmpty(mssage)) {
                    ToastUtil.shortShowToast(mssage);
                }
            }
        }, User.class);


    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the balance and the first bill page.
        myAccount();
        myBills(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last non-empty one that was received.
        myBills(false);
    }
}

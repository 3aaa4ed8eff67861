/*
 * Shows the withdrawal records as a paged list. A refresh, a reload tap in the status layout, or
 * the first load asks for page 1. Scrolling to the end asks for the next page. Each reply is
 * appended to the adapter, and PAGE_NUM advances. The paging list's load-more switch and the
 * status layout's empty or error state are derived from the reply's size and outcome.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.RecordAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.Record;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.XrecyviewUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

/**
 * 提现记录页面
 */
public class RecordActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;

    /**
     * The next page to request, counting from 1. A refresh resets it, and it is incremented only
     * after a non-empty page has been appended.
     */
    private int PAGE_NUM = 1;
    /**
     * Page size sent with each request. A reply shorter than this marks the last page.
     */
    private int PAGER_SIZE = 10;
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_record);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("提现记录");
        XrecyviewUtils.recyviewSetting(mRecyclerview, 1);
        mRecyclerview.setLoadingListener(this);
        // Starts with no data. Rows arrive only through append in getData.
        adapter = new RecordAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Shows the content state before the first request. A failed or empty first load switches
        // it afterwards.
        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        getData(true);
        mLoadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                getData(true);
            }
        });
    }

    /**
     * 获取提现记录
     *
     * @param isRefresh 是否刷新
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            PAGE_NUM = 1;
        }
        Tools.showDialog(this);
        NetUtils.getInstance().withdrawList(MyApplication.getInstance().mUser.getToken(), 1, PAGE_NUM, PAGER_SIZE,
                new NetCallBack() {

                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        List<Record> records = (List<Record>) model.getModelList();
                        // The key "WalletActivity" is rewritten on every reply. It ends up holding
                        // only the most recent page, formatted for reading because the flag is
                        // true.
                        SPUtils.saveStringToSP("WalletActivity", JSON.toJSONString(records, true));
                        mRecyclerview.refreshComplete();
                        if (isRefresh) {
                            // On refresh, old rows are removed before appending, so page 1
                            // replaces the list rather than adding to it.
                            adapter.clear();
                            if (records == null || records.size() == 0) {
                                mRecyclerview.setLoadingMoreEnabled(false);
                                mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                            }
                        }
                        // Any empty or null page stops further loading. Only a refresh shows the
                        // empty status (above); an empty later page keeps the records shown.
                        if (records == null || records.size() == 0) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                            return;
                        }
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        adapter.append(records);
                        // For example, a reply of 10 rows keeps load-more on and moves PAGE_NUM
                        // from 1 to 2. A reply of 7 rows turns load-more off, and PAGE_NUM still
                        // advances.
                        if (records.size() < PAGER_SIZE) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                        } else {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                        PAGE_NUM++;
                    }


                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        mRecyclerview.refreshComplete();
                        // A failed later page keeps the records shown; the next scroll asks again.
                        if (isRefresh) {
                            mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                        }
                        // The server message is shown only when it is non-empty.
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }
                }, Record.class);
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }
}

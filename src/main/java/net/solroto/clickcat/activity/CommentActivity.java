/*
 * Shows a paged list of comments for the house whose id arrives in the intent, five per request.
 * getData fetches one page and either replaces the adapter's contents (page 0) or appends to them.
 * PAGE tracks the next page to request and advances only after a full page arrives.
 * Pull-to-refresh and the reload listener restart at page 0, while load-more reuses PAGE.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.CommentAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.XrecyviewUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class CommentActivity extends BaseActivity {

    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;
    String houseId;
    List<HouseDetileInfo.EvaluateBean> list;
    CommentAdapter adapter;
    /**
     * Starts at 0 by default, so the first getData call in init requests page 0.
     */
    int PAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the extra is missing or empty, getData sends no request at all.
        houseId = getIntent().getStringExtra("houseId");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("评论");

        list = new ArrayList<>();

        getData(PAGE);

        mLoadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                switch (status) {
                    // network error status
                    case 12:
                        mRecyclerview.refresh();
                        break;
                }
            }
        });
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
                // Reset before fetching so the replace branch in onSuccess runs and earlier pages
                // are discarded.
                PAGE = 0;
                getData(PAGE);
            }

            @Override
            public void onLoadMore() {
                // Reuses PAGE as it stands; after a short page PAGE is not advanced, but setNoMore
                // has already stopped further load-more calls.
                getData(PAGE);
            }
        });

        XrecyviewUtils.recyviewSetting(mRecyclerview, 1);

        adapter = new CommentAdapter(this, list);
        mRecyclerview.setAdapter(adapter);
    }

    private void getData(final int page) {
        if (!TextUtils.isEmpty(houseId)) {

            NetUtils.getInstance().evaluateList(houseId, page, 5, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    // The state and both indicators are settled before the model is checked, so a
                    // null model still ends loading but changes no rows.
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mRecyclerview.refreshComplete();
                    mRecyclerview.loadMoreComplete();
                    if (model != null) {
                        // Fewer than five items marks the last page. Example: page 0 returns 5
                        // items, so PAGE becomes 1; load-more then requests page 1, gets 3,
                        // appends them and sets no-more.
                        if (model.getModelList().size() < 5) {
                            if (page == 0 && model.getModelList().size() == 0) {
                            }
                            if (page > 0) {
                                adapter.append((List<HouseDetileInfo.EvaluateBean>) model.getModelList());
                            } else {
                                // On page 0 the list field is replaced by the new result, then the
                                // adapter is cleared and refilled from it.
                                list = (List<HouseDetileInfo.EvaluateBean>) model.getModelList();
                                adapter.clear();
                                adapter.append(list);
                            }
                            mRecyclerview.setNoMore(true);
                        } else {
                            ++PAGE;
                            if (page > 0) {
                                adapter.append((List<HouseDetileInfo.EvaluateBean>) model.getModelList());
                            } else {
                                list = (List<HouseDetileInfo.EvaluateBean>) model.getModelList();
                                adapter.clear();
                                adapter.append(list);
                            }
                            mRecyclerview.loadMoreComplete();
                        }
                    }

                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    // Any failure switches the layout to the EMPTY state, whatever the error code.
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                }
            }, HouseDetileInfo.EvaluateBean.class);
        }
    }

}

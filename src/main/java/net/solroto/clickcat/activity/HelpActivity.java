/*
 * Shows a list of help topics loaded from the network in a RecyclerView, and opens
 * HelpDetailActivity for the tapped topic. The topic's id and title go along as extras. The
 * adapter is created and attached before the request starts, because the response callback fills
 * it or gives it an empty-state view. A wait dialog covers the request and is dismissed on both
 * success and failure.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.HelpAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.HelpData;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

public class HelpActivity extends BaseActivity {

    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private HelpAdapter adapter;
    private List<HelpData> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_help);
        ButterKnife.inject(this);
        init();
    }

    /**
     * initAdapter must come first, since both getDataForNet's callback and initEvent use the
     * adapter field.
     */
    private void init() {
        setTitleTv("帮助");
        initAdapter();
        getDataForNet();
        initEvent();
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the clicked adapter's own data, so the position always matches the
                // row shown. The activity's listData field is shadowed here.
                List<HelpData> listData = adapter.getData();
                startActivity(new Intent(HelpActivity.this, HelpDetailActivity.class)
                        .putExtra("id", listData.get(position).getId()).putExtra("title", listData.get(position).getTitle()));
            }
        });
    }

    private void initAdapter() {
        adapter = new HelpAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * An empty or null list shows the no-data layout. A failure shows the server message as a
     * toast plus the network-error layout. Both layouts are attached under the RecyclerView's
     * parent.
     */
    public void getDataForNet() {
        Tools.showDialog(this);
        NetUtils.getInstance().helpList(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                listData = (List<HelpData>) model.getModelList();
                if (listData != null && listData.size() > 0) {
                    adapter.setNewData(listData);
                } else {
                    adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) mRecyclerView.getParent());
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowCustom(mssage);
                adapter.setEmptyView(R.layout.empty_view_net_error, (ViewGroup) mRecyclerView.getParent());
            }
        }, HelpData.class);
    }
}

/*
 * Edits a list of extra costs in an adapter-backed list. It starts from a JSON array passed under
 * CONTENT_TYPE, or else from one blank row. The add button appends a blank row. Save returns the
 * rows as a JSON string under "list" with RESULT_OK, but only when every row has a name and a
 * price. Back, by key or title bar, also returns RESULT_OK, with no data.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.AddCostAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.AddCost;
import net.solroto.clickcat.utils.MyListView;

import org.haitao.common.utils.ToastUtil;

public class AddCostActivity extends BaseActivity {

    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.lv_vote)
    MyListView mLvVote;

    /**
     * The adapter's data list is the working copy. Rows are added to it and read from it on save.
     */
    private AddCostAdapter adapter;
    List<AddCost> list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addcost);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("额外费用");
        mNextTv.setVisibility(View.VISIBLE);
        mNextTv.setText("保存");
        // The adapter starts with null data and gets its rows through append below.
        adapter = new AddCostAdapter(this, null);
        mLvVote.setAdapter(adapter);
        String contentStr = getIntent().getStringExtra("CONTENT_TYPE");
        // With no extra, or an empty string, one blank row is shown. So a new list never opens
        // empty.
        if (!TextUtils.isEmpty(contentStr)) {
            list = JSON.parseArray(contentStr, AddCost.class);
        } else {
            list = new ArrayList<>();
            AddCost cost = new AddCost();
            list.add(cost);
        }
        adapter.append(list);
    }

    @OnClick({R.id.tv_add, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The row goes straight into the adapter's list, and notifyDataSetChanged makes it
                // appear.
                adapter.data.add(new AddCost());
                adapter.notifyDataSetChanged();
                break;
            case R.id.next_tv:
                // The loop does not stop early. One empty name or price in any row blocks the
                // save. For example, with rows (rent, 100) and (water, empty), allFilled ends
                // false and the toast shows. With zero rows the loop never runs, so "[]" is saved.
                boolean allFilled = true;
                for (int i = 0; i < adapter.data.size(); i++) {
                    AddCost cost = adapter.data.get(i);
                    if (TextUtils.isEmpty(cost.getName())) {
                        allFilled = false;
                    }
                    if (TextUtils.isEmpty(cost.getPrice())) {
                        allFilled = false;
                    }
                }
                if (allFilled) {
                    String listStr = JSON.toJSONString(adapter.data);
                    setResult(RESULT_OK, new Intent().putExtra("list", listStr));
                    finish();
                } else {
                    ToastUtil.shortShowToast("必须填满选项卡内容");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result carries no intent, so the caller gets RESULT_OK with null data. super still
        // runs after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The title-bar back does the same as the back key, so the caller sees the same result either
     * way.
     */
    @Override
    public void back(View view) {
        setResult(RESULT_OK, null);
        finish();
    }
}

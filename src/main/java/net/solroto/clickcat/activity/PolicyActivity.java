/*
 * Shows refund policies fetched from the server in a vertical list and lets the user pick one to
 * return to the caller. init builds the adapter on backPolicies before the request starts, and the
 * request callback refills that same list and notifies the adapter. Tapping an item marks it as
 * the only checked policy, puts it in the result Intent under "policy" with result code 100 and
 * closes the screen.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.BackPolicyAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.bean.BackPolicy;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class PolicyActivity extends BaseActivity {

    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.recy_data)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter; it is refilled in place and never reassigned, so the
     * adapter and this class keep working on the same object.
     */
    private ArrayList<BackPolicy> backPolicies = new ArrayList<>();
    private String policy;
    private BackPolicyAdapter backPolicyAdapter;
    /**
     * Holds the same text as the key the picked policy is stored under in the result Intent.
     */
    public static String POLICY = "policy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_policy);
        ButterKnife.inject(this);

        // init must run before backPolicy is called, since the success callback uses
        // backPolicyAdapter.
        init();

        mTitleTv.setText("退订政策");
        NetUtils.getInstance().backPolicy(new NetCallBack() {

            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                ArrayList<BackPolicy> mPolicies = (ArrayList<BackPolicy>) model.getModelList();
                Log.e("aa", (mPolicies == null ? 0 : mPolicies.size()) + "");
                // A null or empty reply keeps whatever the list already held, which on first load
                // is nothing.
                if (mPolicies != null && mPolicies.size() > 0) {
                    backPolicies.clear();
                    backPolicies.addAll(mPolicies);
                    backPolicyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

            }
        }, BackPolicy.class);


    }

    private void init() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        backPolicyAdapter = new BackPolicyAdapter(this, backPolicies);

        recyclerView.setAdapter(backPolicyAdapter);

        backPolicyAdapter.setOnItemClickListener(new MyBaseAdapterRecycleView
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Clearing every flag first leaves exactly one policy checked, the one at the
                // tapped position.
                for (BackPolicy policy : backPolicies) {
                    policy.setChecked(false);
                }
                backPolicies.get(position).setChecked(true);
                backPolicyAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("policy", backPolicies.get(position));
                setResult(100, intent);
                finish();

            }

        });

    }


}

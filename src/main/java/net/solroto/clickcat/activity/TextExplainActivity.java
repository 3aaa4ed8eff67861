/*
 * Screen that shows one of four kinds of explanatory content, chosen by the integer extra
 * "CONTENT_TYPE". Type 0 loads an about text from the server, type 1 lists extra costs from a JSON
 * extra, type 2 formats a cancellation policy, and type 3 shows a requirement string. Text content
 * goes into mTvContent inside mScro; the cost list goes into mRecyclerview inside mLinRecy. init
 * toggles these two containers so only one is visible.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.CostAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.AddCost;
import net.solroto.clickcat.entity.RegisterAgreement;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.XrecyviewUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

public class TextExplainActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.scro)
    ScrollView mScro;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;
    @InjectView(R.id.lin_recy)
    LinearLayout mLinRecy;
    /**
     * Selects the branch in init. It defaults to 0 when the extra is missing, and any value above
     * 3 matches no case, leaving the layout as inflated.
     */
    private int type;
    private String policy = "";
    public static String POLICY = "policy";
    public static String PRICE = "price";

    public static String EXTRAPRICE = "extraprice";
    /**
     * Costs shown in the list; set only in the type 1 branch.
     */
    List<AddCost> extraprice = null;
    private CostAdapter adapterCost;

    public static String REQUIREMENT = "requirement";
    private String requirement = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_text_explain);
        ButterKnife.inject(this);
        type = getIntent().getIntExtra("CONTENT_TYPE", 0);
        init();
    }

    private void init() {
        // Views must already be injected, since every branch writes to injected fields.
        switch (type) {
            case 0://关于我们
                mLinRecy.setVisibility(View.GONE);
                mScro.setVisibility(View.VISIBLE);
                setTitleTv("关于我们");
                Tools.showDialog(TextExplainActivity.this);
                // The wait dialog opened just before is dismissed in both callbacks. The text is
                // replaced only when the returned about text is non-empty, so an empty reply keeps
                // the layout's default text.
                NetUtils.getInstance().aboutOur(new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        RegisterAgreement registerAgreement = (RegisterAgreement) model.getModel();
                        if (!TextUtils.isEmpty(registerAgreement.getAboutOur())) {
                            mTvContent.setText(registerAgreement.getAboutOur());
                        }

                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        if (!TextUtils.isEmpty(mssage)) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }
                }, RegisterAgreement.class);
                break;
            case 1://额外费用
                setTitleTv("额外费用");
                mLinRecy.setVisibility(View.VISIBLE);
                mScro.setVisibility(View.GONE);

                adapterCost = new CostAdapter(this, null);
                mRecyclerview.setAdapter(adapterCost);
                XrecyviewUtils.recyviewSetting(mRecyclerview, 1);
                mRecyclerview.setLoadingMoreEnabled(true);
                mRecyclerview.setPullRefreshEnabled(false);
                mRecyclerview.setLoadingListener(this);
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);

                // An empty or missing extra yields a list holding one default AddCost, so the list
                // still shows a single row. A non-empty extra is parsed as a JSON array of
                // AddCost.
                String extraPrice = getIntent().getStringExtra(EXTRAPRICE);
                if (!TextUtils.isEmpty(extraPrice)) {
                    extraprice = JSON.parseArray(extraPrice, AddCost.class);
                } else {
                    extraprice = new ArrayList<>();
                    AddCost addCost = new AddCost();
                    extraprice.add(addCost);
                }
                adapterCost.append(extraprice);
                AppLog.e("====extraprice=1111=" + extraPrice);
                AppLog.e("====extraprice=22222=" + extraprice);

                break;
            case 2://退订政策

                setTitleTv("退订政策");
                mLinRecy.setVisibility(View.GONE);
                mScro.setVisibility(View.VISIBLE);
                // Two cases show a policy. For "name_detail", splitting on "_" gives two parts
                // shown on separate lines. A plain policy name is matched against three fixed
                // names, each followed by its description.
                policy = getIntent().getStringExtra(POLICY);
                if (!TextUtils.isEmpty(policy)) {
                    String[] split = policy.split("_");
                    if (split.length == 2) {
                        // Example: "A_B" becomes "A\nB". "A_B_C" splits into three parts and goes
                        // on to the name switch instead.
                        mTvContent.setText(split[0] + "\n" + split[1]);
                    } else {
                        // A value that has no underscore split and matches none of the three names
                        // leaves the text unchanged.
                        switch (policy) {
                            case "灵活":
                                mTvContent.setText(policy + "\n" + "所有房客都不用发送预定申请,直接可预定成功。");
                                break;

                            case "一般":
                                mTvContent.setText(policy + "\n" + "所有房客都必须发送预定申请。");

                                break;
                            case "严格":
                                mTvContent.setText(policy + "\n" + "所有房客都必须发送预定申请。");

                                break;
                        }

                    }
                } else {
                    // Clears the text when the policy extra is empty or missing.
                    mTvContent.setText("");
                }

                break;
            case 3://参与者要求

                setTitleTv("参与者要求");
                mLinRecy.setVisibility(View.GONE);
                mScro.setVisibility(View.VISIBLE);

                requirement = getIntent().getStringExtra(REQUIREMENT);

                // An empty requirement leaves the layout's default text in place.
                if (!TextUtils.isEmpty(requirement)) {
                    mTvContent.setText(requirement);
                }

                break;
        }
    }

    /**
     * Required by XRecyclerView.LoadingListener. Pull refresh is turned off in the type 1 setup,
     * and the list holds only the data from the intent.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Required by the listener. Load-more is enabled in the type 1 setup, but no further items are
     * fetched here.
     */
    @Override
    public void onLoadMore() {

    }
}

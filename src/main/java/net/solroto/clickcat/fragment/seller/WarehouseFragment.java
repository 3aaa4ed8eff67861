/*
 * Paged list of a landlord's listings, with the CONTENT_TYPE argument choosing which set is
 * requested. getData is the single loader: the first load, pull-to-refresh, the reload button and
 * a state-22 UserEvent call it with refresh true, and load-more calls it with false. PAGE_NUM is
 * the cursor shared by those calls. It is reset on refresh and advanced after each non-empty page.
 */
package net.solroto.clickcat.fragment.seller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.WarehouseAdapter;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.entity.LandlordHouse;
import net.solroto.clickcat.entity.MyShareInfo;
import net.solroto.clickcat.entity.SellerOrder;
import net.solroto.clickcat.fmanager.BaseFragment;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.MyShareUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.XrecyviewUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.ToastUtil;

/*
 * 仓库中、发布中列表fragment
 */
public class WarehouseFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;

    private WarehouseAdapter adapter;
    /**
     * Zero-based page index sent with each request; it holds the next page to fetch, not the last
     * one shown.
     */
    private int PAGE_NUM = 0;
    private int PAGER_SIZE = 10;
    private String type;
    @Override
    public int getRootViewId() {
        return R.layout.frag_warehouse;
    }

    @Override
    public void setViews() {
        // The check avoids registering twice when the view is rebuilt, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle extraBundle = getArguments();
        if (extraBundle != null) {
            // A missing key gives "", which getData maps to request type 0.
            type = extraBundle.getString("CONTENT_TYPE", "");
        }

        XrecyviewUtils.recyviewSetting(mRecyclerview, 1);
        mRecyclerview.setLoadingListener(this);
        adapter = new WarehouseAdapter(getActivity(), null,type);
        mRecyclerview.setAdapter(adapter);

        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mLoadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                getData(true);
            }
        });

        adapter.setOnShareClickListener(new WarehouseAdapter.OnShareClickListener() {
            @Override
            public void onClick() {
                String url = "http://share.example/wap/blank.php?username=user001&channel_id=10000001";
                MyShareUtils.getIntance().share(getActivity(),
                        rootView, paListener, new MyShareInfo("分享", "咔嚓猫",
                                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1493169026&di=b369b9d942056127a0df88db7a2dde9c&imgtype=jpg&er=1&src=http%3A%2F%2Fpic.qiantucdn.com%2F58pic%2F17%2F89%2F59%2F55a69de249738_1024.jpg",url));
            }
        });
    }

    /**
     * Shared by every share click; success and failure each show a toast, and cancel shows
     * nothing.
     */
    private PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            ToastUtil.longShowToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };
    /**
     * EventBus calls this on the main thread because of the onEventMainThread name; only state 22
     * reloads from page 0.
     */
    public void onEventMainThread(UserEvent event) {
        if (event.getState() == 22) getData(true);
    }

    @Override
    public void initData() {
        getData(true);
    }


    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh rewinds the cursor; load-more keeps PAGE_NUM at the page after the
            // last one received.
            PAGE_NUM = 0;
        }
        Tools.showDialog(getActivity());
        try {
            // Only "1" maps to 1, while "2" from TabOneFragment_ and "" map to 0. A null type
            // here, or a null user on the next line, throws and lands in the catch.
            int inteType = (type.equals("1") ? 1 : 0);
            NetUtils.getInstance().getLandlordHorse(MyApplication.getInstance().mUser.getToken(), inteType + "", PAGE_NUM, PAGER_SIZE, new NetCallBack() {
                @Override
                public void onSuccess(String responseDesc, String message, ResultModel resultModel) {
                    Tools.dismissWaitDialog();
                    LandlordHouse landlordHouse = (LandlordHouse) resultModel.getModel();
                    List<SellerOrder> houses=landlordHouse.getHouse();
                    mRecyclerview.refreshComplete();

                    if (isRefresh) {
                        adapter.clear();
                        if (houses == null || houses.size() == 0) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                            mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                        }
                    }
                    // With PAGER_SIZE 10, a 10-row page enables load-more and moves PAGE_NUM from
                    // 0 to 1, while a 7-row page is appended and then turns load-more off.
                    if (houses != null && houses.size() != 0) {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        adapter.append(houses);
                        if (houses.size() < PAGER_SIZE) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                        } else {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                        // The cursor moves only when rows arrived; an empty reply leaves it
                        // unchanged and turns load-more off.
                        PAGE_NUM++;
                    } else {
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }

                }

                @Override
                public void onFail(boolean isNetError, int errorNo, String message) {
                    Tools.dismissWaitDialog();
                    mRecyclerview.refreshComplete();

                    // Any failure, even during load-more, switches the layout to the error state,
                    // and its reload then starts again from page 0.
                    mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                    if (!TextUtils.isEmpty(message))
                        ToastUtil.shortShowToast(message);
                }
            }, LandlordHouse.class);
        } catch (Exception e) {
            // An exception thrown while building or sending the request ends like a failed reply,
            // but without the toast.
            Tools.dismissWaitDialog();
            mRecyclerview.refreshComplete();
            mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
        }
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in setViews so UserEvents stop arriving once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}

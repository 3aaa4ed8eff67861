/*
 * Shows a paged list of amenities from the server, lets the user toggle each one, and on leaving
 * posts the whole list with its selection flags on EventBus. init parses earlier selections from
 * the CONTENT_TYPE extra, sets up the list and loads page one. getData fetches a page, raises
 * flags on items that were already chosen by matching their text, and appends the page to the
 * adapter. Pull-to-refresh and load-more both call getData, and PAGE_NUM holds the next page to
 * request. The back image and the hardware back key both post the list and finish.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.applibrary.inter.UserEvent;
import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;
import net.solroto.clickcat.adapter.AmenitiesAdapter;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.Amenities;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.Tools;
import net.solroto.clickcat.utils.XrecyviewUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.ToastUtil;

public class AmenitiesActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;
    @InjectView(R.id.back_img)
    ImageView mBackImg;
    /**
     * Selections parsed from the intent; they stay null when the extra is empty, and then no
     * selections are restored.
     */
    List<Amenities> incomingAmenities;
    List<Amenities> amenitiesList;
    private AmenitiesAdapter adapter;
    /**
     * Next page to request: it is reset to 1 on refresh and raised after each non-empty page.
     * PAGER_SIZE is the page length that decides whether more pages may follow.
     */
    private int PAGE_NUM = 1;
    private int PAGER_SIZE = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_amenity);
        // Binding comes after setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        String content_type = getIntent().getStringExtra("CONTENT_TYPE");
        if (!TextUtils.isEmpty(content_type)) {
            AppLog.e("==getIntent=" + content_type);
            incomingAmenities = JSON.parseArray(content_type, Amenities.class);
        }

        mTitleTv.setText("便利设施");
        XrecyviewUtils.recyviewSetting(mRecyclerview, 1);
        mRecyclerview.setLoadingListener(this);
        // The adapter starts with no data; rows arrive later through append in getData.
        adapter = new AmenitiesAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        getData(true);

        adapter.setOnItemClickListener(new MyBaseAdapterRecycleView.OnRecyclerViewItemClickListener<Amenities>() {
            @Override
            public void onItemClick(View view, List<Amenities> data, int position) {
                Amenities amenities = data.get(position);
                // Toggles the flag so that 1 becomes 0 and any other value becomes 1, then redraws
                // the whole list.
                amenities.setSelete(amenities.getSelete()==1?0:1);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.back_img)
    public void onViewClicked() {
        // The whole adapter list is sent, unselected items included, so each item's selete flag
        // tells selected from unselected.
        String json = JSON.toJSONString(adapter.data);
        // event type 16 carries the selected amenities back to the caller
        UserEvent event = new UserEvent(16);
        event.setMessage(json);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the list and finishes; the super call still runs for every key
        // and supplies the return value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String json = JSON.toJSONString(adapter.data);
            UserEvent event_1 = new UserEvent(16);
            event_1.setMessage(json);
            EventBus.getDefault().post(event_1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        getData(false);
    }


    private void getData(final boolean isRefresh) {

        // A refresh starts over at page 1; load-more keeps the page number left by the last
        // successful load.
        if (isRefresh) {
            PAGE_NUM = 1;
        }
        Tools.showDialog(this);
        NetUtils.getInstance().amenities(PAGE_NUM, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                amenitiesList = (List<Amenities>) model.getModelList();

                // keep the selections passed in through the intent
                if (amenitiesList != null && incomingAmenities!=null) {
                    for (int i=0;i<amenitiesList.size();i++) {
                        Amenities serverItem = amenitiesList.get(i);
                        for (int j=0;j<incomingAmenities.size();j++){
                            Amenities incomingItem = incomingAmenities.get(j);
                            // Example: a server item whose text matches an incoming item with
                            // selete 1 is set to 1, while a match with selete 0 leaves the server
                            // value as it is. Flags are therefore only ever raised here, never
                            // cleared.
                            if (serverItem.getText().equals(incomingItem.getText())) {
                                if (incomingItem.getSelete()==1) {
                                    serverItem.setSelete(1);
                                }
                            }
                        }
                    }
                }

                mRecyclerview.refreshComplete();
                if (isRefresh) {
                    // A refresh clears the old rows before appending, so page one replaces the
                    // list instead of extending it.
                    adapter.clear();
                    if (amenitiesList == null || amenitiesList.size() == 0) {
                        mRecyclerview.setLoadingMoreEnabled(false);
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    }
                }
                if (amenitiesList != null && amenitiesList.size() != 0) {
                    adapter.append(amenitiesList);
                    // Example: with PAGER_SIZE 10, a page of 10 keeps load-more on and moves
                    // PAGE_NUM from 1 to 2. A page of 7 turns load-more off because it is treated
                    // as the last page.
                    if (amenitiesList.size() < PAGER_SIZE) {
                        mRecyclerview.setLoadingMoreEnabled(false);
                    } else {
                        mRecyclerview.setLoadingMoreEnabled(true);
                    }
                    PAGE_NUM++;
                } else {
                    // An empty later page only stops load-more; the empty status is for a refresh
                    // (above), so the amenities already shown stay.
                    mRecyclerview.setLoadingMoreEnabled(false);
                }


            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                // A failure only drops the dialog and shows the message when there is one; the
                // list and PAGE_NUM stay unchanged.
                if (!TextUtils.isEmpty(mssage))
                    ToastUtil.shortShowToast(mssage);
            }
        }, Amenities.class);
    }

}

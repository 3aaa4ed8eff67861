/*
 * Fills each device row from item_fwss: the entry's text goes to tv_name and its icon is loaded by
 * Glide into sdv_head. Both constructors end by passing layout item_fwss to the quick adapter
 * base.
 */
package net.solroto.clickcat.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.bean.SearchCriteriaInfo;

public class FwssAdapter extends BaseQuickAdapter<SearchCriteriaInfo.DeviceBean, BaseViewHolder> {


    public FwssAdapter(@LayoutRes int layoutResId, @Nullable List<SearchCriteriaInfo.DeviceBean> data) {
        super(R.layout.item_fwss, data);
    }

    public FwssAdapter(@Nullable List<SearchCriteriaInfo.DeviceBean> data) {
        this(R.layout.item_fwss, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCriteriaInfo.DeviceBean item) {
        helper.setText(R.id.tv_name, item.getText());

        SimpleDraweeView facilitiesIcon = helper.getView(R.id.sdv_head);
        // Glide.with(mContext) ties the load to that context's lifecycle, and loading into the
        // same view again cancels its earlier request.
        Glide.with(mContext).load(item.getIcon()).into(facilitiesIcon);
    }
}

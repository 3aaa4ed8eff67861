/*
 * Lists added costs, one item_cost row per AddCost, showing the name and a price line prefixed
 * with 价格:￥. Entries are read by position from the inherited data list.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.AddCost;

public class CostAdapter extends MyBaseAdapterRecycleView<AddCost, CostAdapter.ViewHolder> {


    public CostAdapter(Activity context, List<AddCost> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_cost, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        AddCost extrapriceBean = data.get(position);
        // A null entry leaves the row's views as they were last bound.
        if (extrapriceBean != null) {
            // An empty or null name clears the text, so a recycled row shows no earlier name.
            if (!TextUtils.isEmpty(extrapriceBean.getName())) {
                holder.mEdtName.setText(extrapriceBean.getName());

            }else {
                holder.mEdtName.setText("");
            }
            // An empty or null price prints a zero: a getPrice() of "120" shows 价格:￥120, while ""
            // shows 价格:￥0.
            if (TextUtils.isEmpty(extrapriceBean.getPrice())) {
                holder.mEdtPrice.setText("价格:￥"+0);
            }else {
                holder.mEdtPrice.setText("价格:￥"+extrapriceBean.getPrice());

            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.edt_name)
        TextView mEdtName;//名字
        @InjectView(R.id.edt_price)
        TextView mEdtPrice;//价格
        @InjectView(R.id.lin_cost)
        LinearLayout mLinCost;//整体布局

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

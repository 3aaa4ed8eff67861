/*
 * Adapts a list of strings into order rows for a RecyclerView. Each row inflates item_order, and
 * its ViewHolder exposes the shop image, the shop name, the state label and a nested RecyclerView.
 * The base class calls getViewHolder to create rows and onBindViewHolder_ to fill them.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;

public class OrderAlreadAdapter extends MyBaseAdapterRecycleView<String, OrderAlreadAdapter.ViewHolder> {
    private orderItemAdapter adapter;

    public OrderAlreadAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflating with a null parent means the root layout_ attributes of item_order are not
        // applied to the row.
        return new ViewHolder(mInflater.inflate(R.layout.item_order, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img_shop)
        SimpleDraweeView mImgShop;
        @InjectView(R.id.tv_shopname)
        TextView mTvShopname;
        @InjectView(R.id.tv_state)
        TextView mTvState;
        @InjectView(R.id.recyclerview)
        RecyclerView mRecyclerview;

        ViewHolder(View view) {
            super(view);
            // Fills the four @InjectView fields from this row, so item_order must contain every
            // annotated id with a matching view type.
            ButterKnife.inject(this, view);
        }
    }
}

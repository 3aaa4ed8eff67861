/*
 * Builds order rows from item_order for a RecyclerView of strings. Binding a row sets up the row's
 * nested RecyclerView with a one-column vertical layout and a fresh orderItemAdapter. The adapter
 * field always holds the one created for the most recent bind.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;

public class SellerOrderAlreadAdapter extends MyBaseAdapterRecycleView<String, SellerOrderAlreadAdapter.ViewHolder> {
    private orderItemAdapter adapter;

    public SellerOrderAlreadAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_order, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {

        // A staggered grid with a span count of 1 and vertical orientation lays the nested items
        // out as a single column.
        StaggeredGridLayoutManager sgm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        holder.mRecyclerview.setLayoutManager(sgm);
        // Each bind creates a new nested adapter and overwrites the field, so earlier rows keep
        // their own adapters while the field tracks only the latest.
        adapter = new orderItemAdapter(context, null);
        holder.mRecyclerview.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return 0;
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
            ButterKnife.inject(this, view);
        }
    }
}

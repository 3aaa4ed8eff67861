/*
 * Shows rows built from the item_order1 layout in a RecyclerView. getViewHolder inflates a row
 * whose holder binds eight views through ButterKnife. getItemCount reports a fixed count of three,
 * whatever the size of the string list passed in.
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

public class orderItemAdapter extends MyBaseAdapterRecycleView {

    public orderItemAdapter(Activity activity, List<String> data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // With a null parent, the root's layout_ attributes in item_order1 are not applied as
        // RecyclerView layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_order1, null));

    }

    @Override
    public int getItemCount() {
        // Always three rows; a list of zero or ten strings still yields three.
        return 3;
    }

    @Override
    protected void onBindViewHolder_(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * A static holder with package-private fields, so the injector class in this package can
     * assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.backdrop)
        SimpleDraweeView mBackdrop;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.tv_design)
        TextView mTvDesign;
        @InjectView(R.id.tv_num)
        TextView mTvNum;
        @InjectView(R.id.tv_allprice)
        TextView mTvAllprice;
        @InjectView(R.id.tv_left)
        TextView mTvLeft;
        @InjectView(R.id.tv_right)
        TextView mTvRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

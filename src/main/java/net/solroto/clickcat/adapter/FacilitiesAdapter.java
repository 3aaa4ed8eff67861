/*
 * Lists Amenities entries as facility rows from item_facilities, each with an icon and a name.
 * Binding reads the entry at the position from the inherited data list. It writes both views
 * whether the entry's fields are filled or empty, so rows reused by the RecyclerView never show a
 * mix of two entries.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.Amenities;

public class FacilitiesAdapter extends MyBaseAdapterRecycleView<Amenities, FacilitiesAdapter.ViewHolder> {
    public FacilitiesAdapter(Activity context, List<Amenities> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_facilities, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        Amenities amenities = data.get(position);
        // A null entry skips binding altogether, so the row keeps whatever it showed before.
        if (amenities != null) {
            // Empty or null text is written as an empty string, which clears an earlier name.
            if (!TextUtils.isEmpty(amenities.getText())) {
                holder.mTvName.setText(amenities.getText());
            } else {
                holder.mTvName.setText("");
            }

            // An empty icon URI skips loading and resets the image view, so a recycled row shows
            // no stale icon.
            if (!TextUtils.isEmpty(amenities.getIcon())) {
                holder.mSdvHead.setImageURI(amenities.getIcon());
            } else {
                holder.mSdvHead.setController(null);
            }


        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.sdv_head)
        SimpleDraweeView mSdvHead;
        @InjectView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

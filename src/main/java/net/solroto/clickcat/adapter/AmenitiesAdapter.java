/*
 * Shows amenities in a RecyclerView, one item_amenity row per list entry. The holder's three views
 * are found through ButterKnife when it is built, and binding then loads the icon URI, sets the
 * name and picks a selection image from the entry's getSelete() value. The data, context and
 * mInflater members come from the base adapter.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.Amenities;

public class AmenitiesAdapter extends MyBaseAdapterRecycleView<Amenities, AmenitiesAdapter.ViewHolder> {

    public AmenitiesAdapter(Activity context, List<Amenities> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_amenity, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        Amenities amenities = data.get(position);
        holder.mImg.setImageURI(amenities.getIcon());
        holder.mTvName.setText(amenities.getText());
        // The tag holds the position this holder is currently bound to and is overwritten on every
        // rebind.
        holder.mImgSelect.setTag(position);
        // Only a value of exactly 1 picks xuanze, and 0 or any other value picks xuanze2. Both
        // branches set an image, so a recycled row never keeps the previous entry's icon.
        if (data.get(position).getSelete() == 1) {
            holder.mImgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.xuanze));
        }else {
            holder.mImgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.xuanze2));
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img)
        SimpleDraweeView mImg;//图片
        @InjectView(R.id.tv_name)
        TextView mTvName;//名字
        @InjectView(R.id.img2)
        ImageView mImgSelect;//选择

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}

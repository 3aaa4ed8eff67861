/*
 * Shows six user cards in a RecyclerView built from item_twofrag. Binding a row does not read
 * data. It takes a backdrop URL and an avatar URL from Pictures.STRINGS() by position and loads
 * each through Fresco with its own resize bound. The two loads are wrapped separately, so a
 * failure in one still lets the other run.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.inter.Pictures;

public class TabFragTwoAdapter extends MyBaseAdapterRecycleView<User, TabFragTwoAdapter.ViewHolder> {

    public TabFragTwoAdapter(Activity context, List<User> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_twofrag, null));
    }


    @Override
    public int getItemCount() {
        // The fixed count of 6 keeps position within 0 to 5. That matches the six entries of the
        // avatar sublist below.
        return 6;
    }

    @Override
    protected void onBindViewHolder_(TabFragTwoAdapter.ViewHolder holder, int position) {
        // Backdrops are downsampled toward 800 by 800.
        int w = 800;
        int h = 800;
        try {
            // The backdrop for row n is entry n of the shared picture list, for example row 3 uses
            // index 3.
            Uri uri = Uri.parse(Pictures.STRINGS().get(position));
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).
                    disableDiskCache().setResizeOptions(new ResizeOptions(w, h)).build();
            // Reusing the old controller lets Fresco avoid building a new one when a recycled card
            // is rebound.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(holder.mBackdrop.getController())
                    .setImageRequest(request).build();
            holder.mBackdrop.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //头像
        w = 120;
        // The avatar is smaller, so its decode bound drops to 120 by 120.
        h = 120;
        try {
            // subList(7, 13) covers list indices 7 to 12, so row n takes index n + 7. For example,
            // row 0 uses index 7 and row 5 uses index 12.
            Uri uri = Uri.parse(Pictures.STRINGS().subList(7, 13).get(position));
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).
                    disableDiskCache().setResizeOptions(new ResizeOptions(w, h)).build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(holder.mHeadImg.getController())
                    .setImageRequest(request).build();
            holder.mHeadImg.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.backdrop)
        SimpleDraweeView mBackdrop;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_place)
        TextView mTvPlace;
        @InjectView(R.id.collect_img)
        ImageView mCollectImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

/*
 * Shows a list of image URL strings as picture rows in a RecyclerView. getViewHolder inflates
 * item_picture. onBindViewHolder_ takes the string at the row's position, builds a Fresco request
 * that is resized and kept out of the disk cache, and attaches it to the row's drawee view.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

public class PictureAdapter extends MyBaseAdapterRecycleView<String, PictureAdapter.ViewHolder> {

    public PictureAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_picture, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // The entry at this position is treated as the image URI for this row.
        String url = data.get(position);
        // Decodes are resized toward an 800 by 800 bound before display, which limits memory use
        // for large source images.
        int w = 800;
        int h = 800;
        try {
            Uri uri = Uri.parse(url);
            // disableDiskCache stops these images from being written to Fresco's disk cache, so
            // each one is fetched again once it leaves memory.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).
                    disableDiskCache().setResizeOptions(new ResizeOptions(w, h)).build();
            // Passing the view's current controller lets Fresco reuse it when a recycled row is
            // rebound, instead of allocating a new one.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(holder.mHospitanImage.getController())
                    .setImageRequest(request).build();
            holder.mHospitanImage.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.hospitan_image)
        SimpleDraweeView mHospitanImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

/*
 * Shows a fixed list of six rows, each with a large backdrop picture and a small head picture
 * taken by position from Pictures.STRINGS(). Tapping the head picture opens HouseOwnerActivity for
 * the user at that index. The base adapter calls getViewHolder to make a row and onBindViewHolder_
 * to fill it. The images come from the shared picture list, and only the click uses the data list
 * passed to the constructor.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.activity.HouseOwnerActivity;
import net.solroto.clickcat.entity.User;
import net.solroto.clickcat.inter.Pictures;

/**
 * 最近关注
 */
public class LookLatelyAdapter extends MyBaseAdapterRecycleView<User, LookLatelyAdapter.ViewHolder> {

    /**
     * Kept so the click listener can start the activity; the constructor accepts only an Activity
     * here.
     */
    private Context context;

    public LookLatelyAdapter(Activity context, List<User> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_onefrag, null));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six whatever the size of data, so positions run from 0 to 5. This
        // matches the six entries that subList(7,13) yields for the head images.
        return 6;
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {


        int width=800;
        int height=800;
        try {
            // Position n takes entry n of the picture list. An index past its end or an unparsable
            // string throws and is caught below, and the row keeps the image it showed before.
            Uri uri =Uri.parse(Pictures.STRINGS().get(position));
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).disableDiskCache()
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();


            // Handing over the old controller lets Fresco reuse it for the new 800 by 800 request,
            // which skips the disk cache.
            DraweeController oldController = holder.mBackdrop.getController();
            PipelineDraweeControllerBuilder builder=Fresco.newDraweeControllerBuilder();
            DraweeController backdropController = builder.setOldController(oldController)
                    .setImageRequest(request)
                    .build();
            holder.mBackdrop.setController(backdropController);


        } catch (Exception e) {
            e.printStackTrace();
        }

        int width2=120;
        int height2=120;
        try {
            // subList(7,13) holds entries 7 through 12, so position 0 maps to entry 7 and position
            // 5 to entry 12. A list with fewer than 13 entries throws here, and the head image is
            // left unchanged.
            Uri uri2 =Uri.parse(Pictures.STRINGS().subList(7,13).get(position));
            ImageRequest request2 = ImageRequestBuilder.newBuilderWithSource(uri2).disableDiskCache()
                    .setResizeOptions(new ResizeOptions(width2, height2))
                    .build();

            DraweeController oldController2 = holder.mHeadImg.getController();
            PipelineDraweeControllerBuilder builder2=Fresco.newDraweeControllerBuilder();
            DraweeController headImgController = builder2.setOldController(oldController2)
                    .setImageRequest(request2)
                    .build();
            holder.mHeadImg.setController(headImgController);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each bind replaces the previous listener, so a recycled row uses the position it was
        // last bound to.
        holder.mHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Uses the position captured at bind time, so the id comes from data at that
                 // index. A row past the end of data has no user to open.
                 if (position < data.size()) {
                     HouseOwnerActivity.startAction(context,data.get(position).getId());
                 }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.backdrop)
        SimpleDraweeView mBackdrop;
        @InjectView(R.id.collect_img)
        ImageView mCollectImg;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_place)
        TextView mTvPlace;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

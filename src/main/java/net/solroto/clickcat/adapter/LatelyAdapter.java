/*
 * Binds home listing items to item_onefrag rows for a BaseQuickAdapter. convert loads the cover
 * and head icon through initBackImv, which builds a Fresco request with resizing and no disk
 * cache. It fills price and name only when their source fields are set, and sets the follow state
 * of an AttentionView. Taps on the collect and head views are registered as child clicks for the
 * base adapter to report.
 */
package net.solroto.clickcat.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.bean.FragHomeItemInfo;
import net.solroto.clickcat.view.AttentionView;

public class LatelyAdapter extends BaseQuickAdapter<FragHomeItemInfo,BaseViewHolder> {
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {

            if (anim != null) {
                // start animated images once they are set
                anim.start();

            }

        }
    };
    /**
     * Both list-only constructors fall back to the item_onefrag layout, and data may be null, as
     * the annotations allow.
     */
    public LatelyAdapter(Context context, @Nullable List<FragHomeItemInfo> data) {
        this(R.layout.item_onefrag, data);
    }
    public LatelyAdapter(@Nullable List<FragHomeItemInfo> data) {
      this(R.layout.item_onefrag, data);
    }
    public LatelyAdapter(@LayoutRes int layoutResId, @Nullable List<FragHomeItemInfo> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FragHomeItemInfo item) {
        // Images are only set when a URL is present; with no cover or icon the view is reset, so a
        // recycled row does not keep its old image.
        SimpleDraweeView back = helper.getView(R.id.backdrop);
        if(!TextUtils.isEmpty(item.getCover())){
            initBackImv(back,item.getCover());
        }else{
            back.setController(null);
        }

        SimpleDraweeView icon = helper.getView(R.id.head_img);
        if(!TextUtils.isEmpty(item.getIcon())){
            initBackImv(icon,item.getIcon());
        }else{
            icon.setController(null);
        }

        if (!TextUtils.isEmpty(item.getPrice())){
            // With contact "A" and price "300" the text reads "A ￥300"; with an empty price,
            // tv_price is left as the row last had it.
            helper.setText(R.id.tv_price,item.getContact()+" ￥"+item.getPrice());
        }
        helper.addOnClickListener(R.id.collect_img)
                .addOnClickListener(R.id.head_img);
        AttentionView attentionView = helper.getView(R.id.collect_img);

        // A non-empty follow value wins. Otherwise a row with a house id is marked "1", and with
        // neither the view keeps its previous state.
        if(!TextUtils.isEmpty(item.getFollow())){
            attentionView.setAtten( item.getFollow());
        }else{
            if(!TextUtils.isEmpty(item.getHouseId())){
                attentionView.setAtten("1");
            }
        }
        // The name view shows the title, but only when the contact field is non-empty.
        if(!TextUtils.isEmpty(item.getContact())){
            helper.setText(R.id.tv_name,item.getTitle());
        }
        if(!TextUtils.isEmpty(item.getTelphone())){
        }

    }
    public void initBackImv(SimpleDraweeView back, String imgurl) {
        try{
            Uri uri = Uri.parse(imgurl);
            // Fresco decodes toward this 300 by 800 pixel size rather than the full source size.
            int width = 300;
            int height = 800;
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .disableDiskCache()
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            // Passing the old controller lets Fresco reuse it for the new request instead of
            // building a fresh one on each bind.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().
                    setOldController(back.getController()).
                    setImageRequest(request).
                    build();
            back.setController(controller);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

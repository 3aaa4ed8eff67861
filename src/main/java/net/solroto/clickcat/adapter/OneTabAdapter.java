/*
 * Binds search results into rows with a backdrop, a head image, a price line, a title and a follow
 * indicator. convert runs for each item and hands non-empty image URLs to two helpers. The helpers
 * build resized Fresco requests and reuse each view's previous controller. Clicks on the head
 * image and the follow view are registered so the adapter's child-click listener handles them.
 */
package net.solroto.clickcat.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.bean.SearchHouseInfo;
import net.solroto.clickcat.utils.PriceUtils;
import net.solroto.clickcat.view.AttentionView;

public class OneTabAdapter extends BaseQuickAdapter<SearchHouseInfo, BaseViewHolder> {


    /**
     * Lets a caller supply another row layout, which must contain every id that convert looks up.
     */
    public OneTabAdapter(@LayoutRes int layoutResId, @Nullable List<SearchHouseInfo> data) {
        super(layoutResId,  data);
    }


    public OneTabAdapter(@Nullable List<SearchHouseInfo> data) {
        // Uses item_frag as the default row layout.
        this(R.layout.item_frag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHouseInfo item) {

        SimpleDraweeView back = helper.getView(R.id.backdrop);
        SimpleDraweeView headImg = helper.getView(R.id.head_img);

        // Images load only for non-empty URLs. An empty URL resets the view, so a recycled row
        // shows no earlier row's image.
        if (!TextUtils.isEmpty(item.getCover())) {
            initBack(back, item.getCover());

        } else {
            back.setController(null);
        }

        if (!TextUtils.isEmpty(item.getIcon())) {
             setHeadImg(headImg, item.getIcon());

        } else {
            headImg.setController(null);
        }

            // The price line joins the contact and the formatted price with " ￥". For example,
            // contact "A" and formatted price "300" give "A ￥300".
            helper.setText(R.id.tv_price,item.getContact() + " ￥" + PriceUtils.getPrice(item.getPrice()));
            helper.addOnClickListener(R.id.head_img)
                    .addOnClickListener(R.id.collect_img);
           AttentionView attentionView=helper.getView(R.id.collect_img);
            // The follow state is applied on every bind, so a recycled row shows the current
            // item's state.
            attentionView.setAtten(item.getFollow());



            // An empty title leaves tv_name as it was at its last binding.
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.tv_name,item.getTitle());
            }
    }

    /**
     * Builds an 800 by 800 resized request that skips the disk cache. A parse or build failure is
     * only logged and leaves the view's current image.
     */
    private void initBack(SimpleDraweeView back, String url) {

        int width=800;
        int height=800;
        try {
            Uri uri =Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).disableDiskCache()
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();


            // Handing over the old controller lets Fresco reuse it for the new request.
            DraweeController oldController = back.getController();
            PipelineDraweeControllerBuilder builder=Fresco.newDraweeControllerBuilder();
            DraweeController backdropController = builder.setOldController(oldController)
                    .setImageRequest(request)
                    .build();
            back.setController(backdropController);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same steps as initBack at 120 by 120, sized for the small head image.
     */
    private void setHeadImg(SimpleDraweeView headImg, String url) {
        int headWidth=120;
        int headHeight=120;
        try {
            Uri uri =Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).disableDiskCache()
                    .setResizeOptions(new ResizeOptions(headWidth, headHeight))
                    .build();

            DraweeController oldController = headImg.getController();
            PipelineDraweeControllerBuilder builder=Fresco.newDraweeControllerBuilder();
            DraweeController headImgController = builder.setOldController(oldController)
                    .setImageRequest(request)
                    .build();
            headImg.setController(headImgController);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows reviews (EvaluateBean entries), each with an avatar, nickname, time, star rating, text and
 * a nested grid of photos. Binding builds a fresh PictureAdapter over the review's images for the
 * row's inner RecyclerView and sends photo taps to a preview. It then hands the review to
 * setEvaluate to fill the other views. The pictureAdapter and imgUrls fields are shared by all
 * rows and hold whatever the last bind set, so setEvaluate must run after the new PictureAdapter
 * is assigned.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.applibrary.wight.RatingBar;
import net.solroto.clickcat.R;
import net.solroto.clickcat.bean.HouseDetileInfo;
import net.solroto.clickcat.utils.Tools;

public class CommentAdapter extends MyBaseAdapterRecycleView<HouseDetileInfo.EvaluateBean, CommentAdapter.ViewHolder> {
    /**
     * Picture adapter of the most recently bound row; setEvaluate calls notifyDataSetChanged on
     * it.
     */
    PictureAdapter pictureAdapter;
    /**
     * Image list of the most recently bound review. It starts empty and becomes null when
     * setEvaluate reads a review whose getImage() returns null.
     */
    List<String> imgUrls = new ArrayList<>();

    public CommentAdapter(Activity context, List<HouseDetileInfo.EvaluateBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_comment, null));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
//add  pictures
        StaggeredGridLayoutManager pictureLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // 图片列表使用当前评价的图片
        HouseDetileInfo.EvaluateBean current = data.get(position);
        // A null review, or one without an image list, gets a new empty list, so the inner grid
        // shows no photos instead of those of the review this holder showed before.
        if (current != null && current.getImage() != null) {
            imgUrls = current.getImage();
        } else {
            imgUrls = new ArrayList<>();
        }
        //设置适配器
        pictureAdapter = new PictureAdapter(context, imgUrls);
        // A new adapter and a new four-column vertical StaggeredGridLayoutManager are set on every
        // bind, so the nested list carries nothing over from an earlier review.
        holder.mRvPicture.setAdapter(pictureAdapter);
        holder.mRvPicture.setLayoutManager(pictureLayoutManager);
        holder.mViewLine.setVisibility(View.VISIBLE);

        pictureAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, List<String> datas, int pictureAdapterPosition) {
                // The picture adapter's list and the tapped index are passed unchanged to
                // Tools.previewList.
                Tools.previewList(datas, pictureAdapterPosition);
            }
        });


        // A null review is bound as an empty one, so the row shows none of an earlier review.
        setEvaluate(current != null ? current : new HouseDetileInfo.EvaluateBean(), holder);

    }

    /**
     * 设置评价信息
     *
     * @param evaluateBean
     */
    private void setEvaluate(HouseDetileInfo.EvaluateBean evaluateBean, ViewHolder holder) {
        if (evaluateBean != null) {
            if (!TextUtils.isEmpty(evaluateBean.getIcon())) {
                // The avatar is decoded at 200 by 200 pixels and bypasses the disk cache. Passing
                // the old controller lets Fresco reuse it instead of building one from scratch on
                // each bind.
                int height = 200;
                int width = 200;
                try {
                    Uri uri = Uri.parse(evaluateBean.getIcon());
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(uri)
                            .disableDiskCache()//关闭缓存
                            .setResizeOptions(new ResizeOptions(width, height))
                            .build();
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(holder.mSdvUserHead.getController())
                            .setImageRequest(request)
                            .build();
                    holder.mSdvUserHead.setController(controller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null controller clears the avatar, so no earlier reviewer's picture stays on a
                // recycled row.
                holder.mSdvUserHead.setController(null);
            }
            //设置评价值
            holder.mRbGoodRatingBar.setmClickable(false);
            holder.mRbGoodRatingBar.setStar(evaluateBean.getPraise());

            // An empty name, time or detail clears that view, so a recycled row shows no earlier
            // review's text.
            if (!TextUtils.isEmpty(evaluateBean.getNick())) {
                holder.mTvUserName.setText(evaluateBean.getNick());
            } else {
                holder.mTvUserName.setText("");
            }
            if (!TextUtils.isEmpty(evaluateBean.getCreateTime())) {
                holder.mTvTime.setText(evaluateBean.getCreateTime());
            } else {
                holder.mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(evaluateBean.getDetail())) {
                holder.mTvContent.setText(evaluateBean.getDetail());
            } else {
                holder.mTvContent.setText("");
            }

            // This reassigns the shared field from getImage(). A null result skips the refresh.
            // Otherwise the PictureAdapter built in onBindViewHolder_ is told to redraw, so that
            // adapter must already be in the field.
            imgUrls = evaluateBean.getImage();
            //重新加载图片
            if (imgUrls != null) {
                pictureAdapter.notifyDataSetChanged();
            }

        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.sdv_user_head)
        SimpleDraweeView mSdvUserHead;//用户头像
        @InjectView(R.id.tv_user_name)
        TextView mTvUserName;//用户名
        @InjectView(R.id.tv_time)
        TextView mTvTime;//评论时间
        @InjectView(R.id.rb_good_ratingBar)
        RatingBar mRbGoodRatingBar;//好评值
        @InjectView(R.id.tv_content)
        TextView mTvContent;//评论内容
        @InjectView(R.id.rv_picture)
        RecyclerView mRvPicture;//图片
        @InjectView(R.id.view_line)
        View mViewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

/*
 * Resolves the seven views of a review row by id and assigns them to a CommentAdapter.ViewHolder;
 * reset nulls all seven fields again.
 */
package net.solroto.clickcat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.applibrary.wight.RatingBar;
import net.solroto.clickcat.R;

public class CommentAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentAdapter.ViewHolder target, Object source) {
    View view;
    // Every lookup here is required: an absent id stops injection with the quoted field name in
    // the error.
    view = finder.findRequiredView(source, R.id.sdv_user_head, "field 'mSdvUserHead'");
    target.mSdvUserHead = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    // This is the library's own RatingBar class, so the layout must use that class for
    // rb_good_ratingBar or the cast fails.
    view = finder.findRequiredView(source, R.id.rb_good_ratingBar, "field 'mRbGoodRatingBar'");
    target.mRbGoodRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_picture, "field 'mRvPicture'");
    target.mRvPicture = (RecyclerView) view;
    // The divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
  }

  public static void reset(CommentAdapter.ViewHolder target) {
    target.mSdvUserHead = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mRbGoodRatingBar = null;
    target.mTvContent = null;
    target.mRvPicture = null;
    target.mViewLine = null;
  }
}

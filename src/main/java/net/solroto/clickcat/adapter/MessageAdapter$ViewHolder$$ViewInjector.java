/*
 * Binds MessageAdapter.ViewHolder's seven view fields, including the swipe layout, to views found
 * by id under the source, and clears them again. inject looks up each id through the finder and
 * casts the result to the field's type. reset sets every field back to null so the holder no
 * longer refers to the views.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.applibrary.swipe.SwipeLayout;
import net.solroto.clickcat.R;

public class MessageAdapter$ViewHolder$$ViewInjector {
  /**
   * The quoted field name is the description the finder reports when an id is missing. A view of a
   * mismatched type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final MessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_order_message, "field 'mLinOrderMessage'");
    target.mLinOrderMessage = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeLayout) view;
  }

  public static void reset(MessageAdapter.ViewHolder target) {
    target.mImg = null;
    target.delete = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mLinOrderMessage = null;
    target.swipeLayout = null;
  }
}

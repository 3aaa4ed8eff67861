/*
 * Fills the four view fields of OrderAlreadAdapter.ViewHolder from an inflated item_order row, and
 * clears them again. inject looks up each field by its resource id in source, casts it to the
 * field's type and stores it. reset sets the same four fields back to null.
 */
package net.solroto.clickcat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class OrderAlreadAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderAlreadAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // row. The cast that follows fails if the layout declares a different view class at that id.
    view = finder.findRequiredView(source, R.id.img_shop, "field 'mImgShop'");
    target.mImgShop = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'mTvShopname'");
    target.mTvShopname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  /**
   * Clears exactly the fields inject set, so the holder stops holding references to the row's
   * views.
   */
  public static void reset(OrderAlreadAdapter.ViewHolder target) {
    target.mImgShop = null;
    target.mTvShopname = null;
    target.mTvState = null;
    target.mRecyclerview = null;
  }
}

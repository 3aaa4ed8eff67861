/*
 * Assigns and clears the four view fields of SellerOrderAlreadAdapter.ViewHolder, which come from
 * an item_order row. inject finds each view by id and casts it. reset nulls them.
 */
package net.solroto.clickcat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class SellerOrderAlreadAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SellerOrderAlreadAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id stops injection with an error naming the field. A view of another class at that
    // id fails at the cast.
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
   * Nulls the same fields inject filled, so the holder no longer refers to the row's views.
   */
  public static void reset(SellerOrderAlreadAdapter.ViewHolder target) {
    target.mImgShop = null;
    target.mTvShopname = null;
    target.mTvState = null;
    target.mRecyclerview = null;
  }
}

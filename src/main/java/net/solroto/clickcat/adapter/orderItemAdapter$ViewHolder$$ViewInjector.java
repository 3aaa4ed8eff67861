/*
 * Connects the eight view fields of the order item holder to views found by id inside source, and
 * clears them again. inject looks each view up through the ButterKnife finder, which fails with
 * the quoted field name when an id is missing, and casts it to the field's type. reset sets the
 * same eight fields to null.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class orderItemAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id here must be present in the item_order1 row that orderItemAdapter inflates, because
   * the holder constructor triggers this lookup.
   */
  public static void inject(ButterKnife.Finder finder, final orderItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
    target.mBackdrop = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_design, "field 'mTvDesign'");
    target.mTvDesign = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_allprice, "field 'mTvAllprice'");
    target.mTvAllprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) view;
  }

  /**
   * Kept in step with inject: each field it assigns is cleared here.
   */
  public static void reset(orderItemAdapter.ViewHolder target) {
    target.mBackdrop = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvDesign = null;
    target.mTvNum = null;
    target.mTvAllprice = null;
    target.mTvLeft = null;
    target.mTvRight = null;
  }
}

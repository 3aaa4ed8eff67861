/*
 * Populates the six view fields of TabFragTwoAdapter.ViewHolder from an item_twofrag row, and
 * clears them. Each view is looked up by resource id, cast to the field's type and assigned in
 * turn.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class TabFragTwoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TabFragTwoAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView reports a missing id by the quoted field name. A wrong view class in the
    // layout fails on the cast.
    view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
    target.mBackdrop = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.collect_img, "field 'mCollectImg'");
    target.mCollectImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_place, "field 'mTvPlace'");
    target.mTvPlace = (TextView) view;
  }

  /**
   * Sets all six fields back to null, the reverse of inject.
   */
  public static void reset(TabFragTwoAdapter.ViewHolder target) {
    target.mBackdrop = null;
    target.mCollectImg = null;
    target.mTvPrice = null;
    target.mHeadImg = null;
    target.mTvName = null;
    target.mTvPlace = null;
  }
}

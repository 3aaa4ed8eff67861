/*
 * Binds LookLatelyAdapter.ViewHolder's six view fields to views found by id under the source, and
 * clears them again. inject looks up each id through the finder and casts the result to the
 * field's type. reset sets every field back to null.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class LookLatelyAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup passes the field name as the description the finder reports if the id is absent. A
   * view of another type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final LookLatelyAdapter.ViewHolder target, Object source) {
    View view;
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

  public static void reset(LookLatelyAdapter.ViewHolder target) {
    target.mBackdrop = null;
    target.mCollectImg = null;
    target.mTvPrice = null;
    target.mHeadImg = null;
    target.mTvName = null;
    target.mTvPlace = null;
  }
}

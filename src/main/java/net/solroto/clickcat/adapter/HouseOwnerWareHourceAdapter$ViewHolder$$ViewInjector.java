/*
 * Connects the warehouse adapter's view holder fields to the views of an inflated item row, and
 * disconnects them again. inject looks up each id through the ButterKnife finder, passing the
 * quoted field name as the description of the view it wants. It then casts the result into the
 * field's type. reset sets every one of those fields back to null, so inject has to run again
 * before the holder's views can be used.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class HouseOwnerWareHourceAdapter$ViewHolder$$ViewInjector {
  /**
   * If a view has a different type than its field expects, the cast fails with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final HouseOwnerWareHourceAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'mTvJia'");
    target.mTvJia = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_edit, "field 'mLinEdit'");
    target.mLinEdit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_off, "field 'mLinOff'");
    target.mLinOff = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_delete, "field 'mLinDelete'");
    target.mLinDelete = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_share, "field 'mLinShare'");
    target.mLinShare = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linAll, "field 'mLinAll'");
    target.mLinAll = (LinearLayout) view;
    // The three divider views keep the plain View type, so they need no cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
    target.mLine3 = view;
  }

  public static void reset(HouseOwnerWareHourceAdapter.ViewHolder target) {
    target.mBackdrop = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvDesign = null;
    target.mTvNum = null;
    target.mTvJia = null;
    target.mLinEdit = null;
    target.mLinOff = null;
    target.mLinDelete = null;
    target.mLinShare = null;
    target.mLinAll = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;
  }
}

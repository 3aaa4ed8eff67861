/*
 * Fills an AmenitiesAdapter.ViewHolder with its row views: inject looks up three ids in source and
 * casts each view to its field's type, and reset sets the same three fields back to null.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class AmenitiesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AmenitiesAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted field name labels the failure raised when the id is absent from the row.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.img2, "field 'mImgSelect'");
    target.mImgSelect = (ImageView) view;
  }

  public static void reset(AmenitiesAdapter.ViewHolder target) {
    target.mImg = null;
    target.mTvName = null;
    target.mImgSelect = null;
  }
}

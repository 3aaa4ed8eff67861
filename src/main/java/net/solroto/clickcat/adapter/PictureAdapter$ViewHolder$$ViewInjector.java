/*
 * Fills and clears the single image field of PictureAdapter.ViewHolder, looking it up in the row
 * by its resource id.
 */
package net.solroto.clickcat.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class PictureAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, PictureAdapter.ViewHolder target, Object source) {
    View view;
    // Missing ids fail here with a message naming mHospitanImage.
    view = finder.findRequiredView(source, R.id.hospitan_image, "field 'mHospitanImage'");
    target.mHospitanImage = (SimpleDraweeView) view;
  }

  public static void reset(PictureAdapter.ViewHolder target) {
    target.mHospitanImage = null;
  }
}

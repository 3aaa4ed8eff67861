/*
 * Connects the picture adapter's view holder to the add and delete image views of an inflated grid
 * cell, casting both to ImageView; reset clears both fields back to null.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class ImgAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImgAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_img, "field 'mAddImg'");
    target.mAddImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.del_img, "field 'mDelImg'");
    target.mDelImg = (ImageView) view;
  }

  public static void reset(ImgAdapter.ViewHolder target) {
    target.mAddImg = null;
    target.mDelImg = null;
  }
}

/*
 * Finds the night label, image and clickable container of a night row by id and stores them in a
 * FewNightsAdapter.ViewHolder; reset sets all three back to null.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class FewNightsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FewNightsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_night, "field 'mTvNight'");
    target.mTvNight = (TextView) view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    // The container is where FewNightsAdapter attaches its click listener.
    view = finder.findRequiredView(source, R.id.re_flexible, "field 'mReFlexible'");
    target.mReFlexible = (RelativeLayout) view;
  }

  public static void reset(FewNightsAdapter.ViewHolder target) {
    target.mTvNight = null;
    target.mImg = null;
    target.mReFlexible = null;
  }
}

/*
 * Looks up the icon and name views of a facility row by id and stores them in a
 * FacilitiesAdapter.ViewHolder; reset nulls both fields.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;

public class FacilitiesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FacilitiesAdapter.ViewHolder target, Object source) {
    View view;
    // A missing id fails the lookup with the quoted field name.
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'mSdvHead'");
    target.mSdvHead = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
  }

  public static void reset(FacilitiesAdapter.ViewHolder target) {
    target.mSdvHead = null;
    target.mTvName = null;
  }
}

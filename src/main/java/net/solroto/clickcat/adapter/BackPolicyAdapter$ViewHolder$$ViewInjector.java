/*
 * Attaches the four views of a back-policy row to a BackPolicyAdapter.ViewHolder by id, and reset
 * clears those fields so the holder keeps no view references.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class BackPolicyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BackPolicyAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup fails with its quoted field name if the layout lacks the id. A found view is
    // cast straight to the field's type, so the layout must use that widget class.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.re_flexible, "field 'reFlexible'");
    target.reFlexible = (RelativeLayout) view;
  }

  public static void reset(BackPolicyAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvContent = null;
    target.img1 = null;
    target.reFlexible = null;
  }
}

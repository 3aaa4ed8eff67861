/*
 * Wires click handling for the four space-type rows of ReleaseSpaceActivity; no fields are bound,
 * so reset has nothing to clear.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class ReleaseSpaceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReleaseSpaceActivity target, Object source) {
    View view;
    // Each row must exist in the layout, or findRequiredView fails quoting the method description;
    // every row forwards its view to the same onViewClicked, which switches on the id.
    view = finder.findRequiredView(source, R.id.re_Villa, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_apartment, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_house, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_special, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Empty because inject stores no view references on the target.
   */
  public static void reset(ReleaseSpaceActivity target) {
  }
}

/*
 * Attaches one click listener to each of PublicTypeActivity's three choice views, homestay, estate
 * and experience, and each forwards the tapped view to onViewClicked so the activity can switch on
 * its id. No fields are bound, so reset has nothing to clear.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class PublicTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.PublicTypeActivity target, Object source) {
    View view;
    // Each view must exist in the layout; findRequiredView fails with this description otherwise.
    view = finder.findRequiredView(source, R.id.re_homestay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_estate, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_experience, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(net.solroto.clickcat.activity.PublicTypeActivity target) {
  }
}

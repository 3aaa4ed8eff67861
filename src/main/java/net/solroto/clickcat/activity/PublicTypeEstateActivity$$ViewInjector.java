/*
 * Attaches click listeners for PublicTypeEstateActivity's three options, new house, second-hand
 * and overseas house, each passing the tapped view to onViewClicked for a switch on its id.
 * Nothing is stored in fields, so reset is empty, and a missing id fails in findRequiredView
 * during ButterKnife.inject.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class PublicTypeEstateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.PublicTypeEstateActivity target, Object source) {
    View view;
    // All three share one handler, so a new option needs both a binding here and a new case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.re_new_house, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_second_hand, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_oversea_house, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(net.solroto.clickcat.activity.PublicTypeEstateActivity target) {
  }
}

/*
 * Attaches click listeners for PublicTypeExperienceActivity's five options, each forwarding the
 * tapped view to onViewClicked, which picks the extras by id. No fields are bound, so reset clears
 * nothing.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class PublicTypeExperienceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.PublicTypeExperienceActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is absent from
    // act_public_type_experience, the layout the activity sets before calling ButterKnife.inject.
    view = finder.findRequiredView(source, R.id.re_photograph, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_movement, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_art, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_cate, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // re_partental is bound under that exact id; renaming it needs the same change in the layout,
    // here and in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.re_partental, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(net.solroto.clickcat.activity.PublicTypeExperienceActivity target) {
  }
}

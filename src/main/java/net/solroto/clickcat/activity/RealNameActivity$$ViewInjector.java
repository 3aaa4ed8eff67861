/*
 * Binds RealNameActivity's views. It finds the name and id-number edit fields in the source and
 * stores them on the target. It also wires the next button so that a tap calls the target's
 * onViewClicked. The description strings only label a view in the error raised when a required
 * view is absent.
 */
package net.solroto.clickcat.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class RealNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.RealNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
    target.mEdtName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.edt_idnumber, "field 'mEdtIdnumber'");
    target.mEdtIdnumber = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears only the two field references. The click listener set in inject stays on the button.
   */
  public static void reset(net.solroto.clickcat.activity.RealNameActivity target) {
    target.mEdtName = null;
    target.mEdtIdnumber = null;
  }
}

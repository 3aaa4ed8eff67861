/*
 * Binds the save text and the content editor onto RequirementsActivity and makes the save text
 * call its onViewClicked; reset nulls both fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class RequirementsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RequirementsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The target method takes no arguments, so the clicked view is not passed on.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    target.mEdtContent = (EditText) view;
  }

  public static void reset(RequirementsActivity target) {
    target.mNextTv = null;
    target.mEdtContent = null;
  }
}

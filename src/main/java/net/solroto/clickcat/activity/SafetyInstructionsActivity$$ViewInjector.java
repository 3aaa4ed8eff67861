/*
 * Binds the phone label and the web view of SafetyInstructionsActivity by id. Label clicks go to
 * onViewClicked, which takes no argument, so the clicked view is dropped.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class SafetyInstructionsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.SafetyInstructionsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = (WebView) view;
  }

  /**
   * Releases both views so the activity no longer refers to them after unbinding.
   */
  public static void reset(net.solroto.clickcat.activity.SafetyInstructionsActivity target) {
    target.mTvPhone = null;
    target.wvContent = null;
  }
}

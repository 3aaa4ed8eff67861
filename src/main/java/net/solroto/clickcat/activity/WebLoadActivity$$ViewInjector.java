/*
 * Binds WebLoadActivity's title TextView and WebView fields to the views with matching ids in
 * source, failing with the quoted field description if either is missing. reset clears both fields
 * to null.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class WebLoadActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebLoadActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = (WebView) view;
  }

  public static void reset(WebLoadActivity target) {
    target.titleTv = null;
    target.wvContent = null;
  }
}

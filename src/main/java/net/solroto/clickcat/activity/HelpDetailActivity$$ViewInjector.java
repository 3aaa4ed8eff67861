/*
 * Binds HelpDetailActivity's WebView field to the view found under its id, which must be present.
 * reset sets that field back to null.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class HelpDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.HelpDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = (WebView) view;
  }
  public static void reset(net.solroto.clickcat.activity.HelpDetailActivity target) {
    target.wvContent = null;
  }
}

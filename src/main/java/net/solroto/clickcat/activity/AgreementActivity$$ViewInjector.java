/*
 * Binds the title text and the web view of AgreementActivity, and reset clears both references.
 */
package net.solroto.clickcat.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class AgreementActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AgreementActivity target, Object source)
  {
    target.titleTv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"));
    target.wvContent = ((WebView)finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'"));
  }
  
  /**
   * After reset both fields are null until inject runs again.
   */
  public static void reset(AgreementActivity target)
  {
    target.titleTv = null;
    target.wvContent = null;
  }
}

/*
 * Binds the name label, the account label and the root layout of AlipayActivity, and routes taps
 * on the replace button to onViewClicked.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class AlipayActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final AlipayActivity target, Object source)
  {
    target.mTvName = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"));
    target.mTvAlipay = ((TextView)finder.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay'"));
    // The root layout is kept so it can anchor the password popup.
    target.lin_root = ((LinearLayout)finder.findRequiredView(source, R.id.lin_root, "field 'lin_root'"));
    // The replace button is not stored in a field. Only its click is bound.
    finder.findRequiredView(source, R.id.tv_replace, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked();
      }
    });
  }
  
  /**
   * Clears the three view fields. The button keeps its listener.
   */
  public static void reset(AlipayActivity target)
  {
    target.mTvName = null;
    target.mTvAlipay = null;
    target.lin_root = null;
  }
}

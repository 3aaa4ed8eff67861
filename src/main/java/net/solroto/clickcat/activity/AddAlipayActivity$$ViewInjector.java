/*
 * Binds the name and account input fields of AddAlipayActivity from the given source and routes
 * taps on the withdrawal button to its onViewClicked.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class AddAlipayActivity$$ViewInjector
{
  /**
   * Each view is looked up with findRequiredView, which throws when the id is absent. So every id
   * here must exist in the layout set before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final AddAlipayActivity target, Object source)
  {
    target.mEdtName = ((EditText)finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'"));
    target.mEdtAlipay = ((EditText)finder.findRequiredView(source, R.id.edt_alipay, "field 'mEdtAlipay'"));
    finder.findRequiredView(source, R.id.tv_Withdrawals, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked();
      }
    });
  }
  
  /**
   * Only the two field references are cleared. The click listener stays on the button.
   */
  public static void reset(AddAlipayActivity target)
  {
    target.mEdtName = null;
    target.mEdtAlipay = null;
  }
}

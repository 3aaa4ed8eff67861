/*
 * Binds the save button and the cost list of AddCostActivity from the source, and routes taps on
 * the save and add buttons to the same onViewClicked.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;
import net.solroto.clickcat.utils.MyListView;

public class AddCostActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final AddCostActivity target, Object source)
  {
    // The save view is both a field and a click target, so one lookup serves both and the error
    // text names the two.
    View view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mLvVote = ((MyListView)finder.findRequiredView(source, R.id.lv_vote, "field 'mLvVote'"));
    // The add button is not stored in a field. Both listeners pass the tapped view, so
    // onViewClicked tells them apart by id.
    finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  /**
   * Only the fields are cleared. The listeners stay on their views.
   */
  public static void reset(AddCostActivity target)
  {
    target.mNextTv = null;
    target.mLvVote = null;
  }
}

/*
 * Attaches the date screen's calendar, title and done views to a SelectTimeActivity by id, routing
 * done clicks to onViewClicked. reset clears all three fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.henry.calendarview.DayPickerView;

import net.solroto.clickcat.R;

public class SelectTimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.SelectTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dpv_calendar, "field 'dayPickerView'");
    target.dayPickerView = (DayPickerView) view;
    // nextTv is both stored and given the click listener; onViewClicked takes no view argument, so
    // the tapped view is dropped.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
  }

  /**
   * The listener on nextTv stays in place after the fields are cleared.
   */
  public static void reset(net.solroto.clickcat.activity.SelectTimeActivity target) {
    target.dayPickerView = null;
    target.nextTv = null;
    target.titleTv = null;
  }
}

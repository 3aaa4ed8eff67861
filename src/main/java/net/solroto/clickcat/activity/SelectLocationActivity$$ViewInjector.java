/*
 * Attaches the location screen's views to a SelectLocationActivity and wires its clicks. The
 * location text box and map are found by id and stored in the activity's fields. Clicks on the
 * delete and next views both go to the activity's single onClick method, and reset clears the two
 * stored fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

import net.solroto.clickcat.R;

public class SelectLocationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.SelectLocationActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is not in the layout, and the quoted text
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (EditText) view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMap'");
    target.mMap = (MapView) view;
    // No field keeps the delete view; only its listener is set, and onClick tells the two buttons
    // apart by view id.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay on the views.
   */
  public static void reset(net.solroto.clickcat.activity.SelectLocationActivity target) {
    target.mTvLocation = null;
    target.mMap = null;
  }
}

/*
 * Binds the name, price and container views of a cost row to a CostAdapter.ViewHolder; reset sets
 * the three fields to null.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class CostAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CostAdapter.ViewHolder target, Object source) {
    View view;
    // edt_name and edt_price are read as TextView, so the widgets the layout uses there must be
    // TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
    target.mEdtName = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_price, "field 'mEdtPrice'");
    target.mEdtPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_cost, "field 'mLinCost'");
    target.mLinCost = (LinearLayout) view;
  }

  public static void reset(CostAdapter.ViewHolder target) {
    target.mEdtName = null;
    target.mEdtPrice = null;
    target.mLinCost = null;
  }
}

/*
 * Binds the views of the EditListingsModifyActivity layout to its fields and sends their clicks to
 * a single handler. inject looks up each view by id in source through the finder and casts it into
 * the matching field. For seven views it also attaches a listener that passes the clicked view to
 * onViewClicked, which branches on the view id. reset sets the eight view fields back to null.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.clickcat.R;

public class EditListingsModifyActivity$$ViewInjector {
  /**
   * Every lookup here is required. The description string names the field or method, so a missing
   * id fails with a readable message instead of leaving a null field to break later. The layout
   * must therefore be set before this runs.
   */
  public static void inject(final ButterKnife.Finder finder, final EditListingsModifyActivity target, Object source) {
    View view;
    // next_tv is both stored in a field and given a click listener. All listeners call the same
    // handler, so only the view id tells the clicks apart.
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTVCategory'");
    target.mTVCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.edt_housePrice, "field 'mEdtHousePrice'");
    target.mEdtHousePrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_houseName, "field 'mEdtHouseName'");
    target.mEdtHouseName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.edt_person, "field 'mEdtPerson'");
    target.mEdtPerson = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_fillEescription, "field 'mEdtFillEescription'");
    target.mEdtFillEescription = (EditText) view;
    // From here on the views are bound only for their clicks and get no field, which is why reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lin_amenities, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_address, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_Requirements, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_addCost, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_time, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the field references. The views and the click listeners set in inject are left
   * untouched.
   */
  public static void reset(EditListingsModifyActivity target) {
    target.mNextTv = null;
    target.mTVCategory = null;
    target.mRecyclerview = null;
    target.mEdtHousePrice = null;
    target.mEdtHouseName = null;
    target.mTvAddress = null;
    target.mEdtPerson = null;
    target.mEdtFillEescription = null;
  }
}

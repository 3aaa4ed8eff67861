/*
 * Binds the amenities screen's title, list, loading layout and back image to fields of an
 * AmenitiesActivity, and sends back-image taps to its onViewClicked; reset drops those field
 * references.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.applibrary.wight.LoadDataLayout;
import net.solroto.clickcat.R;

public class AmenitiesActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with a message naming the field when its id is absent from source,
   * so the layout must already hold all four views before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.AmenitiesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.loadDataLayout, "field 'mLoadDataLayout'");
    target.mLoadDataLayout = (LoadDataLayout) view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the four fields are nulled; the click listener on the back image stays attached.
   */
  public static void reset(net.solroto.clickcat.activity.AmenitiesActivity target) {
    target.mTitleTv = null;
    target.mRecyclerview = null;
    target.mLoadDataLayout = null;
    target.mBackImg = null;
  }
}

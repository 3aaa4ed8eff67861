/*
 * Binds the six view fields of SearchActivity by id. Clicks on the search icon, the cancel text
 * and the clear icon go to the activity's single onClick, which switches on view id. The search
 * bar layout, the text field and the tag layout get no listener here; the activity sets their
 * behaviour. reset nulls every field that inject set.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.applibrary.flowtag.FlowTagLayout;
import net.solroto.clickcat.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.SearchActivity target, Object source) {
    View view;
    // If the id is missing, findRequiredView fails with a message naming the field and method from
    // this string.
    view = finder.findRequiredView(source, R.id.search_Img, "field 'mSearchImg' and method 'onClick'");
    target.mSearchImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.search_Lin, "field 'mSearchLin'");
    target.mSearchLin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The flow tag layout is the view that displays the search history tags in the activity.
    view = finder.findRequiredView(source, R.id.ftl_facilities, "field 'flowTagLayout'");
    target.flowTagLayout = (FlowTagLayout) view;
  }

  public static void reset(net.solroto.clickcat.activity.SearchActivity target) {
    target.mSearchImg = null;
    target.mSearchEt = null;
    target.mSearchLin = null;
    target.mTvCancel = null;
    target.mIvClear = null;
    target.flowTagLayout = null;
  }
}

/*
 * Binds each view of the listing editor layout to its EditListingsActivity field and wires the
 * clickable rows to the activity's single onViewClicked handler. inject looks each view up by
 * resource id in source, casts it to the field's type and stores it on target. reset later sets
 * the same fields back to null. inject needs the layout to be in place already, which is why
 * onCreate calls ButterKnife.inject right after setContentView; otherwise the required lookups
 * fail.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.clickcat.R;

/**
 * Has only static helpers. ButterKnife finds this class by its name, the target class name plus
 * $$ViewInjector, so it must be renamed along with the activity.
 */
public class EditListingsActivity$$ViewInjector {
  /**
   * source is the object the finder searches; here that is the activity itself. A missing id makes
   * findRequiredView throw, with the description text in the message. inject then stops at that
   * lookup, and every field after it stays unset.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.EditListingsActivity target, Object source) {
    View view;
    // One View local is reused for every lookup. A view whose class differs from its field's type
    // throws ClassCastException at that cast.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = (TextView) view;
    // Each listener passes the clicked view on unchanged, so onViewClicked must tell the rows
    // apart by view.getId(). target is final so that the anonymous listener can hold it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'mSearhNextImg'");
    target.mSearhNextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.edt_houseName, "field 'mEdtHouseName'");
    target.mEdtHouseName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_housePrice, "field 'mEdtHousePrice'");
    target.mEdtHousePrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.num_of_jinxiu, "field 'mNumOfJinxiu'");
    target.mNumOfJinxiu = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView3, "field 'mImageView3'");
    target.mImageView3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.num_of_fuzhuang, "field 'mNumOfFuzhuang'");
    target.mNumOfFuzhuang = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_of_photo, "field 'mNumOfPhoto'");
    target.mNumOfPhoto = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_of_wc, "field 'mNumOfWc'");
    target.mNumOfWc = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_right_row_img, "field 'mServiceRightRowImg'");
    target.mServiceRightRowImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_tu, "field 'mLinTu' and method 'onViewClicked'");
    target.mLinTu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Fields with no click handler take the lookup result directly, without going through the view
    // local.
    target.mEdtFillEescription = (EditText) finder.findRequiredView(source, R.id.edt_fillEescription, "field 'mEdtFillEescription'");
    view = finder.findRequiredView(source, R.id.lin_Requirements, "field 'mLinRequirements' and method 'onViewClicked'");
    target.mLinRequirements = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_amenities, "field 'mLinAmenities' and method 'onViewClicked'");
    target.mLinAmenities = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_addCost, "field 'mLinAddCost' and method 'onViewClicked'");
    target.mLinAddCost = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvewNights = (TextView) finder.findRequiredView(source, R.id.tv_fewNights, "field 'mTvewNights'");
    view = finder.findRequiredView(source, R.id.lin_fewNights, "field 'mLinFewNights' and method 'onViewClicked'");
    target.mLinFewNights = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvPolicy = (TextView) finder.findRequiredView(source, R.id.tv_policy, "field 'mTvPolicy'");
    view = finder.findRequiredView(source, R.id.lin_policy, "field 'mLinPolicy' and method 'onViewClicked'");
    target.mLinPolicy = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTvAddress = (TextView) finder.findRequiredView(source, R.id.edt_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.li_number_range, "field 'liNumber'");
    target.liNumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edt_person, "field 'editNumber'");
    target.editNumber = (EditText) view;
    // lin_time and img_address have no field. They are looked up only so a click listener can be
    // attached, so reset has nothing to clear for them.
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
  }
  /**
   * Nulls every bound field, so the activity no longer refers to those views. Listeners set by
   * inject stay on the views, and a later inject binds everything again from the start.
   */
  public static void reset(net.solroto.clickcat.activity.EditListingsActivity target) {
    target.mTitleTv = null;
    target.mNextTv = null;
    target.mSearhNextImg = null;
    target.mHeadView = null;
    target.mRecyclerView = null;
    target.mEdtHouseName = null;
    target.mEdtHousePrice = null;
    target.mNumOfJinxiu = null;
    target.mImageView3 = null;
    target.mNumOfFuzhuang = null;
    target.mNumOfPhoto = null;
    target.mNumOfWc = null;
    target.mServiceRightRowImg = null;
    target.mLinTu = null;
    target.mEdtFillEescription = null;
    target.mLinRequirements = null;
    target.mLinAmenities = null;
    target.mLinAddCost = null;
    target.mTvewNights = null;
    target.mLinFewNights = null;
    target.mTvPolicy = null;
    target.mLinPolicy = null;
    target.mTvCommit = null;
    target.mTvAddress = null;
    target.liNumber = null;
    target.editNumber = null;
  }
}

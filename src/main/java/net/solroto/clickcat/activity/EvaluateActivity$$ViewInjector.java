/*
 * Binds the evaluation screen's title, picture picker, submit text, rating bar and feedback field
 * into the activity's package-visible fields, and routes taps on the submit text to the activity's
 * submit handler. Each lookup uses findRequiredView, so every id must exist in the source; reset
 * clears the same five fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yzs.imageshowpickerview.ImageShowPickerView;

import net.solroto.clickcat.R;

public class EvaluateActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final EvaluateActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = ((TextView)view);
    view = finder.findRequiredView(source, R.id.it_picker_view, "field 'itPickerView'");
    target.itPickerView = ((ImageShowPickerView)view);
    // The view is kept in the field and also receives the click listener, so a tap calls
    // onViewClicked on the bound activity.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked();
      }
    });
    target.myRationBar = ((RatingBar)finder.findRequiredView(source, R.id.my_ration_bar, "field 'myRationBar'"));
    view = finder.findRequiredView(source, R.id.edt_feedBack, "field 'edtFeedBack'");
    target.edtFeedBack = ((EditText)view);
  }
  
  /**
   * Nulls exactly the fields inject assigns and detaches no listeners.
   */
  public static void reset(EvaluateActivity target)
  {
    target.mTitleTv = null;
    target.itPickerView = null;
    target.tvPay = null;
    target.myRationBar = null;
    target.edtFeedBack = null;
  }
}

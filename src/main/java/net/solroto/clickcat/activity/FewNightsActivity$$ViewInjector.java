/*
 * Binds five option icons and the texts beside them into the night-picker activity. Each icon gets
 * a listener that passes the tapped view to onViewClicked, which tells the options apart by view
 * id. The fifth text field is cast to EditText, unlike the other three, because it takes typed
 * input. reset nulls all nine fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class FewNightsActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final FewNightsActivity target, Object source)
  {
    // Each icon binding stores the view and then attaches a listener that forwards the clicked
    // view itself, so one handler serves all five icons.
    View view = finder.findRequiredView(source, R.id.img1, "field 'mImg1' and method 'onViewClicked'");
    target.mImg1 = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // The night texts are only stored and get no listener.
    target.mTvNight2 = ((TextView)finder.findRequiredView(source, R.id.tv_night2, "field 'mTvNight2'"));
    view = finder.findRequiredView(source, R.id.img2, "field 'mImg2' and method 'onViewClicked'");
    target.mImg2 = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mTvNight3 = ((TextView)finder.findRequiredView(source, R.id.tv_night3, "field 'mTvNight3'"));
    view = finder.findRequiredView(source, R.id.img3, "field 'mImg3' and method 'onViewClicked'");
    target.mImg3 = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mTvNight4 = ((TextView)finder.findRequiredView(source, R.id.tv_night4, "field 'mTvNight4'"));
    view = finder.findRequiredView(source, R.id.img4, "field 'mImg4' and method 'onViewClicked'");
    target.mImg4 = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // This cast must match the EditText type of the activity's field, or binding fails with a cast
    // exception.
    target.mTvNight5 = ((EditText)finder.findRequiredView(source, R.id.tv_night5, "field 'mTvNight5'"));
    view = finder.findRequiredView(source, R.id.img5, "field 'mImg5' and method 'onViewClicked'");
    target.mImg5 = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  /**
   * Clears the same nine fields that inject assigns.
   */
  public static void reset(FewNightsActivity target)
  {
    target.mImg1 = null;
    target.mTvNight2 = null;
    target.mImg2 = null;
    target.mTvNight3 = null;
    target.mImg3 = null;
    target.mTvNight4 = null;
    target.mImg4 = null;
    target.mTvNight5 = null;
    target.mImg5 = null;
  }
}

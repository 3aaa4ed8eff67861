/*
 * Binds the settings screen's views to the fields of SettingActivity and sends taps on five
 * setting rows and the logout text to the activity's single onViewClicked handler. inject looks up
 * each view by id in the inflated layout, stores it in its field and, where the id has a click
 * handler, attaches a listener. reset clears the stored fields again. inject can only succeed
 * after the layout holding these ids has been set, because ButterKnife's findRequiredView fails
 * when an id is absent.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class SettingActivity$$ViewInjector {
    /**
     * Each description string ("field ..." or "method ...") names the binding that needs the view,
     * so a missing id can be traced to the field or handler that wanted it.
     */
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.SettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searh_next_img, "field 'mSearhNextImg'");
        target.mSearhNextImg = (ImageView)view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (RelativeLayout)view;
        // This row is both stored in a field and given a click listener, so its description names
        // both bindings.
        view = finder.findRequiredView(source, R.id.re_accountSecurity, "field 'mReAccountSecurity' and method 'onViewClicked'");
        target.mReAccountSecurity = (RelativeLayout)view;
        // Every listener forwards the clicked view unchanged, so one onViewClicked can tell the
        // rows apart by calling getId on it.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.re_clearCache, "field 'mReClearCache' and method 'onViewClicked'");
        target.mReClearCache = (RelativeLayout)view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.re_notificationManagement, "field 'mReNotificationManagement' and method 'onViewClicked'");
        target.mReNotificationManagement = (RelativeLayout)view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.re_verson, "field 'mReVerson' and method 'onViewClicked'");
        target.mReVerson = (RelativeLayout)view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.re_aboutwe, "field 'mReAboutwe' and method 'onViewClicked'");
        target.mReAboutwe = (RelativeLayout)view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
        target.mTvCache = (TextView)view;
        // The root LinearLayout is stored so the activity can use it as the anchor for its logout
        // popup.
        view = finder.findRequiredView(source, R.id.lin_root, "field 'lin_root'");
        target.lin_root = (LinearLayout)view;
        // The logout text gets a listener but no field, so reset has no reference to clear for it.
        view = finder.findRequiredView(source, R.id.tv_loginout, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Nulls the nine stored view fields; the click listeners set in inject stay attached to the
     * views themselves.
     */
    public static void reset(net.solroto.clickcat.activity.SettingActivity target) {
        target.mSearhNextImg = null;
        target.mHeadView = null;
        target.mReAccountSecurity = null;
        target.mReClearCache = null;
        target.mReNotificationManagement = null;
        target.mReVerson = null;
        target.mReAboutwe = null;
        target.mTvCache = null;
        target.lin_root = null;
    }
}

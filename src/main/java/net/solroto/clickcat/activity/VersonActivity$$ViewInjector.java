/*
 * Binds VersonActivity's version label and wires the update view's click to onViewClicked.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class VersonActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.VersonActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_verson, "field 'mTvVerson'");
        target.mTvVerson = (TextView) view;
        // The update view is used for its click only and keeps no field, so reset clears just the
        // label.
        view = finder.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                }
        );
    }

    public static void reset(net.solroto.clickcat.activity.VersonActivity target) {
        target.mTvVerson = null;
    }
}

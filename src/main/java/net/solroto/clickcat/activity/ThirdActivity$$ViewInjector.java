/*
 * Binds ThirdActivity's three text views and routes clicks on the register and relation views to
 * its onViewClicked. The name view is bound without a click listener.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class ThirdActivity$$ViewInjector {
    /**
     * Both click listeners pass the clicked view to the same method, which tells them apart by
     * view id. Each id must exist in source, or the lookup fails.
     */
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.ThirdActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = (TextView) view;
        // The anonymous listener captures target, which is why target is declared final.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_Relation, "field 'mTvRelation' and method 'onViewClicked'");
        target.mTvRelation = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Clears the field references only; the listeners stay attached to the views.
     */
    public static void reset(net.solroto.clickcat.activity.ThirdActivity target) {
        target.mTvName = null;
        target.mTvRegister = null;
        target.mTvRelation = null;
    }
}

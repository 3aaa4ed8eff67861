/*
 * Binds UpLoadActivity's head image and four text views, and nulls them again on reset.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class UpLoadActivity$$ViewInjector {
    /**
     * Each of the five ids must be present in source. No click listeners are attached.
     */
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.UpLoadActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'");
        target.mImgHead = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_statehead, "field 'mTvStatehead'");
        target.mTvStatehead = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_idnum, "field 'mTvIdnum'");
        target.mTvIdnum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = (TextView) view;
    }

    /**
     * Clears all five references set by inject.
     */
    public static void reset(net.solroto.clickcat.activity.UpLoadActivity target) {
        target.mImgHead = null;
        target.mTvName = null;
        target.mTvStatehead = null;
        target.mTvIdnum = null;
        target.mTvState = null;
    }
}

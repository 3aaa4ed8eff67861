/*
 * Binds the ten view fields of TabTwoFragment to views in a layout and clears them again.
 * ButterKnife.inject in TabTwoFragment.onCreateView reaches inject, and ButterKnife.reset in
 * onDestroyView reaches reset. The fields therefore hold views only between those two calls.
 */
package net.solroto.clickcat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class TabTwoFragment$$ViewInjector {
    /**
     * Each view is looked up by id in source through the finder. findRequiredView fails with the
     * quoted field description when the id is absent from the layout. Each cast fails if the
     * layout declares a different view type for that id.
     */
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.TabTwoFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
        target.mBackImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
        target.mBackTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.ly_back, "field 'mLyBack'");
        target.mLyBack = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
        target.mTitleTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv'");
        target.mNextTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.next_img, "field 'mNextImg'");
        target.mNextImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.searh_next_img, "field 'mSearhNextImg'");
        target.mSearhNextImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.recy_home_tow, "field 'recyHomeTow'");
        target.recyHomeTow = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        target.swipeLayout = (SwipeRefreshLayout) view;
    }

    /**
     * Sets all ten bound fields to null, so the fragment keeps no reference to a destroyed view
     * hierarchy. Code that runs later, such as a delayed reload, must check a field like
     * swipeLayout for null before using it.
     */
    public static void reset(net.solroto.clickcat.fragment.TabTwoFragment target) {
        target.mBackImg = null;
        target.mBackTv = null;
        target.mLyBack = null;
        target.mTitleTv = null;
        target.mNextTv = null;
        target.mNextImg = null;
        target.mSearhNextImg = null;
        target.mHeadView = null;
        target.recyHomeTow = null;
        target.swipeLayout = null;
    }
}

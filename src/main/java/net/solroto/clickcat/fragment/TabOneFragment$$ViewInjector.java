/*
 * Binds the views of TabOneFragment's layout to its fields and clears them again. inject looks
 * each id up in source through the ButterKnife finder, casts the result to the field's declared
 * type and stores it on target. For the backdrop, the search bar, the four Lin_* rows and the
 * floating action button it also sets a click listener that passes the clicked view to
 * target.onViewClicked. reset sets the same fields back to null, so it pairs with an earlier
 * inject on the same target.
 */
package net.solroto.clickcat.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

/**
 * Holds only static methods; the fragment reaches them through ButterKnife.inject in onCreateView
 * and ButterKnife.reset in onDestroyView.
 */
public class TabOneFragment$$ViewInjector {
  /**
   * source is what the finder searches for each id, here the fragment's root view. Every lookup is
   * required, so a layout that lacks any of these ids makes injection fail here instead of leaving
   * a field null. The third argument names the field, and the bound method where there is one, for
   * that failure's message.
   */
  public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.fragment.TabOneFragment target, Object source) {
    View view;
    // target is declared final so the anonymous listeners below can capture it. Each listener
    // hands its view to onViewClicked, which tells the sources apart by view id.
    view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop' and method 'onViewClicked'");
    // If the layout holds a view of another type under this id, the cast throws
    // ClassCastException.
    target.mBackdrop = (com.facebook.drawee.view.SimpleDraweeView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Fields with no bound click method are cast straight from the lookup, without going through
    // the view variable.
    target.mSearchImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.search_Img, "field 'mSearchImg'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
    target.mSearchEt = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.search_Lin, "field 'search_Lin' and method 'onViewClicked'");
    target.search_Lin = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mToolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = (android.support.design.widget.AppBarLayout) view;
    view = finder.findRequiredView(source, R.id.img1, "field 'mImg1'");
    target.mImg1 = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = (android.widget.TextView) view;
    // The four Lin_* rows get the same listener shape; onViewClicked picks the CONTENT_TYPE value
    // it sends from the row's id.
    view = finder.findRequiredView(source, R.id.Lin_one, "field 'mLinOne' and method 'onViewClicked'");
    target.mLinOne = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img2, "field 'mImg2'");
    target.mImg2 = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.Lin_two, "field 'mLinTwo' and method 'onViewClicked'");
    target.mLinTwo = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img3, "field 'mImg3'");
    target.mImg3 = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
    target.mTv3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.Lin_three, "field 'mLinThree' and method 'onViewClicked'");
    target.mLinThree = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img4, "field 'mImg4'");
    target.mImg4 = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
    target.mTv4 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.Lin_four, "field 'mLinFour' and method 'onViewClicked'");
    target.mLinFour = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each list section is a container plus its RecyclerView, and both lookups are required. The
    // fragment toggles the container's visibility and fills the list through its adapter.
    target.mLatelyLin = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lately_Lin, "field 'mLatelyLin'");
    view = finder.findRequiredView(source, R.id.lately_recyclerView, "field 'mLatelyRecyclerView'");
    target.mLatelyRecyclerView = (android.support.v7.widget.RecyclerView) view;
    target.choiceLin = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.choice_Lin, "field 'choiceLin'");
    view = finder.findRequiredView(source, R.id.choice_recyclerView, "field 'mChoiceRecyclerView'");
    target.mChoiceRecyclerView = (android.support.v7.widget.RecyclerView) view;
    target.globalLin = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.global_Lin, "field 'globalLin'");
    view = finder.findRequiredView(source, R.id.global_recyclerView, "field 'mGlobalRecyclerView'");
    target.mGlobalRecyclerView = (android.support.v7.widget.RecyclerView) view;
    target.storyLin = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.story_Lin, "field 'storyLin'");
    view = finder.findRequiredView(source, R.id.story_recyclerView, "field 'mStoryRecyclerView'");
    target.mStoryRecyclerView = (android.support.v7.widget.RecyclerView) view;
    // The floating action button forwards its clicks to the same onViewClicked as the search bar
    // and the rows.
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'mFloatingActionButton' and method 'onViewClicked'");
    target.mFloatingActionButton = (android.support.design.widget.FloatingActionButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This lookup runs last, so a missing main_content id fails only after every earlier field has
    // already been set.
    target.mMainContent = (android.support.design.widget.CoordinatorLayout) finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
  }
  /**
   * Clears every field that inject sets, once the fragment's view is torn down. The click
   * listeners set by inject stay on the views themselves, which this method does not touch.
   */
  public static void reset(net.solroto.clickcat.fragment.TabOneFragment target) {
    target.mBackdrop = null;
    target.mSearchImg = null;
    target.mSearchEt = null;
    target.search_Lin = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mImg1 = null;
    target.mTv1 = null;
    target.mLinOne = null;
    target.mImg2 = null;
    target.mTv2 = null;
    target.mLinTwo = null;
    target.mImg3 = null;
    target.mTv3 = null;
    target.mLinThree = null;
    target.mImg4 = null;
    target.mTv4 = null;
    target.mLinFour = null;
    target.mLatelyLin = null;
    target.mLatelyRecyclerView = null;
    target.choiceLin = null;
    target.mChoiceRecyclerView = null;
    target.globalLin = null;
    target.mGlobalRecyclerView = null;
    target.storyLin = null;
    target.mStoryRecyclerView = null;
    target.mFloatingActionButton = null;
    target.mMainContent = null;
  }
}

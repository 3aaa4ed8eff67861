/*
 * Lets the user drag one content view down to reveal a header and start a refresh.
 * onInterceptTouchEvent takes the gesture once the finger passes the touch slop downward while the
 * content cannot scroll further up, and onTouchEvent turns the finger distance into offset, which
 * applyOffset applies to header and content. On release, an offset of at least the header height
 * enters LOADING, parks the header with animateTo(height) and calls the listener; a smaller offset
 * animates back to 0. While LOADING, touches pass through until refreshComplete() animates back.
 */
package com.solroto.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-down-to-refresh container for one content view. Pulling the content down (when it is
 * scrolled to its top) reveals the refresh header above it; releasing past the header's height
 * starts the refresh (OnRefreshListener.onRefresh), and refreshComplete() moves it back.
 */
public class PullRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private View header;
    private RefreshHeader refreshHeader;
    private OnRefreshListener refreshListener;
    /**
     * State goes RESET to PULL on a drag, PULL to LOADING on a release past the header height,
     * LOADING to COMPLETE in refreshComplete(), and back to RESET when an animation to 0 ends
     * outside LOADING.
     */
    private State state = State.RESET;
    private float offset, downY;
    private boolean dragging;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** The header must be a View; it is placed above the content. */
    public <T extends View & RefreshHeader> void setRefreshHeader(T header) {
        // Setting a header again replaces the old view, so only one header child is kept and
        // content() can tell the content apart from it.
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        this.refreshHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.reset();
        applyOffset();
    }

    public void refreshComplete() {
        if (state == State.LOADING) {
            state = State.COMPLETE;
            refreshHeader.complete();
            animateTo(0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void applyOffset() {
        if (header != null) {
            // With a header 150 px high and offset 60, the header sits at -90, so its bottom 60 px
            // show above the content, which has moved down 60. At offset 0 the header is fully
            // above and hidden.
            header.setTranslationY(offset - header.getHeight());
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null || state == State.LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // canScrollVertically(-1) is false only when the content is at its top, so a pull
                // inside a scrolled list scrolls the list instead of refreshing.
                boolean atTop = content == null || !content.canScrollVertically(-1);
                if (ev.getY() - downY > touchSlop && atTop) {
                    dragging = true;
                    state = State.PULL;
                    refreshHeader.pull();
                }
                break;
        }
        // Returning true takes the rest of the gesture from the content, which gets ACTION_CANCEL.
        // Later moves then arrive in onTouchEvent, measured from the downY saved here.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null || state == State.LOADING) {
            return super.onTouchEvent(ev);
        }
        float height = header.getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // This is reached when no child consumed the down; returning true keeps the
                // following moves coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != State.PULL) {
                    state = State.PULL;
                    refreshHeader.pull();
                }
                // resistance: the content moves half as far as the finger
                offset = Math.max(0, (ev.getY() - downY) / 2);
                applyOffset();
                // The header gets the pulled fraction and whether releasing now would refresh;
                // offset 75 of height 150 gives 0.5. A zero height gives fraction 0 instead of
                // dividing by zero.
                refreshHeader.onPositionChange(height == 0 ? 0 : offset / height, offset, height, offset >= height, state);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The height > 0 check stops a header that has not been laid out from refreshing,
                // since any offset is at least 0.
                if (offset >= height && height > 0) {
                    state = State.LOADING;
                    refreshHeader.refreshing();
                    animateTo(height);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else {
                    animateTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        if (target == 0) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only animations to 0 get this listener. If a new pull is released into
                    // LOADING during these 200 ms, that state is kept instead of being reset.
                    if (state != State.LOADING) {
                        state = State.RESET;
                        refreshHeader.reset();
                    }
                }
            });
        }
        animator.start();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}

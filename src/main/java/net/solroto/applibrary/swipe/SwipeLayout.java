/*
 * Slides the top child sideways to uncover the first child at the right edge.
 * onInterceptTouchEvent claims a gesture once it is clearly horizontal. onTouchEvent then sets the
 * surface's translationX within the menu width and, on release, snaps it open or closed. Both
 * handlers share downX and startTx, because a gesture claimed mid-move reaches onTouchEvent
 * without its ACTION_DOWN.
 */
package net.solroto.applibrary.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that slides sideways: the last child is the surface, the first child the menu lying under
 * it at the right edge. Dragging the surface to the left opens the menu, close() slides it back.
 */
public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private float downX, downY, startTx;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    /** How far the surface may move: the width of the menu under it. */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTx = surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Claims the gesture only after the finger passes the system touch slop and has
                // moved more sideways than vertically, so vertical scrolling in a parent list
                // still works.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTx = surface().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is the translation at the down event plus the finger's travel,
                // clamped to [-menuWidth, 0]. With a 200 px menu, a closed row dragged 250 px left
                // stops at -200, and an open row dragged 50 px right sits at -150.
                float tx = Math.max(-menuWidth(), Math.min(0, startTx + ev.getX() - downX));
                surface().setTranslationX(tx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Opens when more than half the menu is showing. With a 200 px menu, -120 gives
                // 120 > 100 and opens, while -80 closes.
                if (-surface().getTranslationX() > menuWidth() / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        if (getChildCount() > 1) {
            surface().animate().translationX(-menuWidth()).setDuration(200).start();
        }
    }

    public void close() {
        close(true);
    }

    void close(boolean smooth) {
        if (getChildCount() == 0) {
            return;
        }
        if (smooth) {
            surface().animate().translationX(0).setDuration(200).start();
        } else {
            // Cancels any running open or close animation first; otherwise it would keep moving
            // the surface after the jump to 0. MyBaseAdapterSwipe uses this path when it rebinds a
            // row.
            surface().animate().cancel();
            surface().setTranslationX(0);
        }
    }
}

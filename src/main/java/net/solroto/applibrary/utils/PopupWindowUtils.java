/*
 * Inflates a layout into a PopupWindow and shows it over an anchor with the chosen gravity,
 * optionally dimming the activity while it is up. attachActivity must come first, because it
 * creates the window that every later setter configures and the popView that click targets are
 * looked up in. show() is the last call. The dismiss listener set in attachActivity resets the
 * window alpha to 1, so both an outside touch and dissMissPopWindow undo the dimming.
 */
package net.solroto.applibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Shows a layout in a PopupWindow over an anchor view, set up by chained calls:
 * getInstance().attachActivity(activity, layout, anchor).wiewSize(w, h).location(gravity)
 * .focuseAble(true).Animation(style).setPopupWindowItemViewClickListener(listener, ids...).show().
 * Clicks on the given view ids go to the listener with the id. Each getInstance() is a new popup.
 */
public class PopupWindowUtils {

    /** Window animation styles for Animation(int). */
    public static final int ANIMATION_FADE = android.R.style.Animation_Toast;
    public static final int ANIMATION_BOTTOM = android.R.style.Animation_InputMethod;
    public static final int ANIMATION_PUSHUP = android.R.style.Animation_InputMethod;
    public static final int ANIMATION_MODAL_IN = android.R.style.Animation_Dialog;

    private Activity activity;
    private View anchor;
    private View popView;
    private PopupWindow popupWindow;
    private int gravity;
    private boolean darkened;

    public static PopupWindowUtils getInstance() {
        return new PopupWindowUtils();
    }

    public PopupWindowUtils attachActivity(Activity activity, int layoutId, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        this.popView = LayoutInflater.from(activity).inflate(layoutId, null);
        // The PopupWindow(View) constructor leaves width and height at 0, so wiewSize has to be
        // called for the content to get a size.
        this.popupWindow = new PopupWindow(popView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        return this;
    }

    public PopupWindowUtils wiewSize(int width, int height) {
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        return this;
    }

    public PopupWindowUtils location(int gravity) {
        // Stored until show(), which passes it to showAtLocation with zero x and y offsets.
        this.gravity = gravity;
        return this;
    }

    public PopupWindowUtils focuseAble(boolean focusable) {
        popupWindow.setFocusable(focusable);
        return this;
    }

    /** Dims the activity behind the popup while it shows. */
    public PopupWindowUtils isDarkened(boolean darkened) {
        this.darkened = darkened;
        return this;
    }

    public PopupWindowUtils Animation(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    public PopupWindowUtils setPopupWindowItemViewClickListener(final SetonPopWindowItemViewClickListenter listener, int... viewIds) {
        // Ids not found in popView are skipped. The listener receives the id it was registered
        // under, not the clicked view.
        for (final int id : viewIds) {
            View view = popView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPopWindowItemViewClickListener(id);
                    }
                });
            }
        }
        return this;
    }

    public View getPopView() {
        return popView;
    }

    public void show() {
        if (darkened) {
            // An alpha of 0.5 halves the activity window's opacity; the dismiss listener sets it
            // back to 1.
            setWindowAlpha(0.5f);
        }
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
    }

    public void dissMissPopWindow() {
        // Does nothing if attachActivity was never called or the popup is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface SetonPopWindowItemViewClickListenter {
        void onPopWindowItemViewClickListener(int itemId);
    }
}

/*
 * Shows one child view at a time, centred at its own size; setView removes whatever was shown,
 * including children from layout XML, before adding the new view.
 */
package com.solroto.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a single child view; setView replaces it.
 */
public class SimpleViewSwithcer extends FrameLayout {

    public SimpleViewSwithcer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }
}

/*
 * Builds a bottom sheet dialog in code. Builder collects the title, the items and the negative
 * item. show() lays them out as 50 dp white rows in a vertical list on a grey background, then
 * opens a new Dialog pinned to the bottom of the screen at full width. Item clicks only call the
 * listener with the AlertChooser, so the sheet stays open unless the listener calls dismiss().
 */
package net.solroto.applibrary.wight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: an optional title, a list of items and a separate
 * negative item (e.g. 取消). Each item calls its listener with the chooser, which the listener
 * dismisses itself.
 */
public class AlertChooser {

    private final Dialog dialog;

    private AlertChooser(Activity activity) {
        dialog = new Dialog(activity);
        // Has to be requested before setContentView, which show() calls later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemClickListener {
        void OnItemClick(AlertChooser chooser);
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        /**
         * names and listeners are parallel lists: the row at index i shows names[i] and calls
         * listeners[i].
         */
        private final List<String> names = new ArrayList<>();
        private final List<OnItemClickListener> listeners = new ArrayList<>();
        private String negativeName;
        private OnItemClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItem(String name, OnItemClickListener listener) {
            names.add(name);
            listeners.add(listener);
            return this;
        }

        public Builder setNegativeItem(String name, OnItemClickListener listener) {
            negativeName = name;
            negativeListener = listener;
            return this;
        }

        public void show() {
            // Each show() makes a new AlertChooser and Dialog, so a Builder shown twice opens two
            // independent sheets.
            AlertChooser chooser = new AlertChooser(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xffeeeeee);
            if (title != null) {
                // The title row gets a null listener, so it has no click handler; it is then
                // restyled in smaller grey text.
                TextView tv = row(title, chooser, null);
                tv.setTextColor(0xff999999);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                root.addView(tv, lp(1));
            }
            for (int i = 0; i < names.size(); i++) {
                root.addView(row(names.get(i), chooser, listeners.get(i)), lp(1));
            }
            if (negativeName != null) {
                // The 8 dp top margin, against 1 dp between the other rows, sets the negative item
                // apart. The grey root background shows in these gaps as separator lines.
                root.addView(row(negativeName, chooser, negativeListener), lp(8));
            }
            Dialog dialog = chooser.dialog;
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            // The transparent window background replaces the default dialog background behind the
            // rows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }

        private LinearLayout.LayoutParams lp(int topMarginDp) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
            lp.topMargin = dp(topMarginDp);
            return lp;
        }

        private TextView row(String text, final AlertChooser chooser, final OnItemClickListener listener) {
            TextView tv = new TextView(activity);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(0xff333333);
            tv.setBackgroundColor(Color.WHITE);
            if (listener != null) {
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(chooser);
                    }
                });
            }
            return tv;
        }

        private int dp(int v) {
            // Converts dp to pixels for the current screen density, truncating any fraction. At
            // density 2, dp(50) is 100 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, activity.getResources().getDisplayMetrics());
        }
    }
}

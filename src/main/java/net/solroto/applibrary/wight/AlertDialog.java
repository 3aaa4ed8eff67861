/*
 * Wraps the platform AlertDialog.Builder, forwarding the title, message and buttons to it and
 * adding one extra: a colour for the negative button's text. create() builds the platform dialog
 * and, only when a colour was set, applies it once the dialog is shown. The caller still has to
 * show the returned dialog.
 */
package net.solroto.applibrary.wight;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Confirm dialog with a title, a message and positive / negative buttons; setCancelColor gives
 * the negative button a colour resource.
 */
public class AlertDialog {

    public static class Builder {

        private final Activity activity;
        private final android.app.AlertDialog.Builder builder;
        /**
         * A value of 0 means no colour was set, and create() then leaves the button as themed.
         */
        private int cancelColor;

        public Builder(Activity activity) {
            this.activity = activity;
            this.builder = new android.app.AlertDialog.Builder(activity);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /** @param colorRes a colour resource id for the negative button text */
        public Builder setCancelColor(int colorRes) {
            this.cancelColor = colorRes;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Dialog create() {
            final android.app.AlertDialog dialog = builder.create();
            if (cancelColor != 0) {
                // getButton only returns the button once the dialog is showing, so the colour is
                // applied in the show listener rather than right after create().
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        // Resolves the resource id to a colour each time the dialog is shown.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(activity.getResources().getColor(cancelColor));
                    }
                });
            }
            return dialog;
        }
    }
}

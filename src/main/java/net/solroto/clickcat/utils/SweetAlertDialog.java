/*
 * The constructor builds the whole view in code: a vertical layout of title, content, and a row
 * with cancel before confirm. It wires both buttons to click and applies the starting type. Each
 * setter returns the dialog, so calls can be chained. Whether cancel shows depends on both
 * showCancel and alertType, so showCancelButton and changeAlertType each recompute it through
 * updateCancel. The cancel button starts hidden, because showCancel stays false until it is set.
 */
package net.solroto.clickcat.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A simple alert dialog: title, content text, and a confirm and an optional cancel button. A
 * button without a listener closes the dialog. The alert type (NORMAL/ERROR/SUCCESS/WARNING) can
 * be changed while it shows; the success and error types keep only the confirm button.
 */
public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sDialog);
    }

    /**
     * Changed only through changeAlertType, which also recolours the title and updates the cancel
     * button.
     */
    private int alertType;
    private final TextView titleTv;
    private final TextView contentTv;
    private final Button confirmBtn;
    private final Button cancelBtn;
    private boolean showCancel;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Window features must be requested before setContentView; Android throws when a feature
        // is requested after the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels: at density 2 this is 32 px around the dialog and 16 px above
        // and below the content.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setGravity(Gravity.CENTER);
        contentTv = new TextView(context);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setPadding(0, pad / 2, 0, pad / 2);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancelBtn = new Button(context);
        confirmBtn = new Button(context);
        // The order of addView places cancel to the left of confirm.
        buttons.addView(cancelBtn);
        buttons.addView(confirmBtn);
        root.addView(titleTv);
        root.addView(contentTv);
        root.addView(buttons);
        setContentView(root);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(cancelListener);
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(confirmListener);
            }
        });
        // Default labels; they run before changeAlertType so the buttons have text even if the
        // caller sets none.
        setConfirmText("OK");
        setCancelText("Cancel");
        changeAlertType(alertType);
    }

    /**
     * A listener replaces the default dismiss, so a listener that wants the dialog closed must
     * dismiss sDialog itself.
     */
    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        titleTv.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentTv.setText(text);
        // Null or empty content hides the text view so that no blank gap is left between title and
        // buttons.
        contentTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        updateCancel();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        // Any value other than the error, success and warning types, NORMAL_TYPE included, gives a
        // black title.
        int color = alertType == ERROR_TYPE ? Color.parseColor("#F27474")
                : alertType == SUCCESS_TYPE ? Color.parseColor("#A5DC86")
                : alertType == WARNING_TYPE ? Color.parseColor("#F8BB86") : Color.BLACK;
        titleTv.setTextColor(color);
        updateCancel();
    }

    private void updateCancel() {
        // Example: showCancelButton(true) followed by changeAlertType(SUCCESS_TYPE) hides cancel;
        // switching to WARNING_TYPE shows it again, because showCancel is kept.
        boolean done = alertType == SUCCESS_TYPE || alertType == ERROR_TYPE;
        cancelBtn.setVisibility(showCancel && !done ? View.VISIBLE : View.GONE);
    }
}

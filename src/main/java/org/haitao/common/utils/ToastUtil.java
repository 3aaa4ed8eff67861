package org.haitao.common.utils;

import android.view.Gravity;
import android.widget.Toast;

import net.solroto.clickcat.appliction.MyApplication;

/**
 * Toasts shown with the application context, so they can be called from anywhere.
 */
public class ToastUtil {

    public static void shortShowToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void longShowToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /** Short toast in the middle of the screen. */
    public static void shortShowCustom(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

/*
 * Most of these helpers go through the application context from getContext(), so callers need no
 * context of their own for the clipboard, package lookups or starting the preview. The wait-dialog
 * methods share the one static waitDialog. Each show first dismisses and drops the previous
 * dialog, so the field refers to at most one dialog, and a later dismissWaitDialog() closes the
 * one shown last. Blurring is handed to the Fresco pipeline, and previews to the picker's preview
 * activity.
 */
package net.solroto.clickcat.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.image.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

import net.solroto.clickcat.appliction.MyApplication;

/**
 * Static helpers: the one wait dialog of the app, the application context, clipboard, version,
 * installed-app check, blurred pictures and the picture preview.
 */
public class Tools {

    /**
     * The dialog last shown, or null. Only showWaitDialog sets it and only dismissWaitDialog
     * clears it, so it keeps a reference to its context until dismissed.
     */
    private static ProgressDialog waitDialog;

    public static Context getContext() {
        return MyApplication.getInstance();
    }

    public static void showDialog(Context context) {
        showWaitDialog(context, "加载中...", true);
    }

    public static void showWaitDialog(Context context, String message) {
        showWaitDialog(context, message, true);
    }

    /**
     * Shows the wait dialog on context, replacing one that is still open.
     */
    public static void showWaitDialog(Context context, String message, boolean cancelable) {
        // Dismissing first keeps a single dialog; otherwise the old one would stay on screen with
        // no reference left to close it.
        dismissWaitDialog();
        // Nothing is shown on a finishing activity, and waitDialog stays null from the dismiss
        // above; a context that is not an activity always passes this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        waitDialog.setCancelable(cancelable);
        // When cancelable is true, back may cancel the dialog, but a touch outside never does.
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        if (waitDialog != null) {
            try {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the dialog's window is already gone with its activity
            }
            // Cleared even when dismiss threw, so the dead dialog is not touched again.
            waitDialog = null;
        }
    }

    public static void copy(String text) {
        // The application context makes this work from any screen; "text" is only the clip's
        // label.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The exception from looking up the app's own package is passed on, so callers must handle it.
     */
    public static String getVersionName() throws PackageManager.NameNotFoundException {
        Context ctx = getContext();
        return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isExist(String packageName) {
        try {
            // A package that is not installed makes this throw NameNotFoundException, which is the
            // false case.
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Loads the picture at url, blurs it and shows it in imageView.
     */
    public static void imageToBlur(String url, final ImageView imageView) {
        // A null or empty url leaves the view as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Fresco's box blur runs three passes with radius 20 on the decoded picture before it is
        // delivered.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(new IterativeBoxBlurPostProcessor(3, 20)).build();
        // The result is delivered on the UI thread, so the view can be set directly in the
        // callback.
        Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    // the pipeline's bitmap is released after this call
                    imageView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            // A failed load leaves the view unchanged.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Opens the picture preview on urls, starting at position.
     */
    public static void previewList(List<String> urls, int position) {
        // Each url becomes one ImageItem in the same order, so position indexes urls directly.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String url : urls) {
            ImageItem item = new ImageItem();
            item.setPath(url);
            items.add(item);
        }
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("key_pic_selected", position);
        intent.putParcelableArrayListExtra(ImagePreviewActivity.IMAGEURL, items);
        // The application context is not an activity, so the new-task flag is needed to start one
        // from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}

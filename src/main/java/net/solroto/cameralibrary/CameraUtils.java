package net.solroto.cameralibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the system camera. takePhoto() starts the camera for request code 101 with
 * a new file to write to; in onActivityResult the caller reads that file's path from photoPath.
 */
public class CameraUtils {

    private static final int REQUEST_TAKE_PHOTO = 101;

    /** Path of the file the last takePhoto() asked the camera to write. */
    public static String photoPath;

    /**
     * @param authority authority of the app's FileProvider (declared in the manifest with
     *                  res/xml/camera_paths.xml), used from Android 7 on
     */
    public static void takePhoto(Activity activity, String authority) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }
}

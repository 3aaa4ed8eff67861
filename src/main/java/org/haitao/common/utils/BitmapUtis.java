package org.haitao.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import net.solroto.clickcat.appliction.MyApplication;

/**
 * Image compression before upload.
 */
public class BitmapUtis {

    public interface CompressCallback {
        void onsucces(String path);

        void onfail();
    }

    /**
     * Decodes the image at path downsampled (by powers of two) to about width x height, writes it
     * as a JPEG into the cache directory and reports the new file's path; onfail() when the image
     * cannot be read or written.
     */
    public static void compress(String path, int width, int height, CompressCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            callback.onfail();
            return;
        }
        File out;
        try {
            // a new file for each picture: several may be compressed and uploaded at once
            out = File.createTempFile("compress_", ".jpg", MyApplication.getInstance().getCacheDir());
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (Exception e) {
            callback.onfail();
            return;
        } finally {
            bitmap.recycle();
        }
        callback.onsucces(out.getAbsolutePath());
    }
}

package com.pizidea.imagepicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the pizidea image picker's ImageUtils, written from the app's callers. Loads
 * "drawable://&lt;id&gt;" as that resource, http(s) urls through Fresco (SimpleDraweeView) or
 * Glide, and "file://" or plain paths with BitmapFactory, downsampled and kept in a memory cache
 * that cleanCache() empties. The placeholder is shown when loading fails.
 */
public class ImageUtils {
    private static final int MAX_SIDE = 1024;
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private static final Map<View, Request> REQUESTS = new WeakHashMap<>();

    public static void LoadPicture(String url, ImageView view) {
        LoadPicture(url, view, 0);
    }

    public static void LoadPicture(String url, ImageView view, int placeholder) {
        if (url == null) {
            view.setImageResource(placeholder);
        } else if (url.startsWith("drawable://")) {
            try {
                view.setImageResource(Integer.parseInt(url.substring("drawable://".length())));
            } catch (NumberFormatException | Resources.NotFoundException e) {
                view.setImageResource(placeholder);
            }
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            if (view instanceof SimpleDraweeView) {
                ((SimpleDraweeView) view).setImageURI(Uri.parse(url));
            } else {
                DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(url);
                if (placeholder != 0) {
                    request = request.placeholder(placeholder).error(placeholder);
                }
                // Glide's request is kept here, not in the view's tag, which callers set themselves
                request.into(new GlideDrawableImageViewTarget(view) {
                    @Override
                    public void setRequest(Request request) {
                        REQUESTS.put(getView(), request);
                    }

                    @Override
                    public Request getRequest() {
                        return REQUESTS.get(getView());
                    }
                });
            }
        } else {
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            Bitmap bitmap = CACHE.get(path);
            if (bitmap == null) {
                bitmap = decode(path);
                if (bitmap != null) {
                    CACHE.put(path, bitmap);
                }
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                view.setImageResource(placeholder);
            }
        }
    }

    /** Decodes a file with the largest power-of-two sampling that keeps both sides near MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static void cleanCache() {
        CACHE.evictAll();
    }

    /** Shows a head image; the rounding comes from the view's own Fresco settings. Plain paths are read as files. */
    public static void loadHeadImgNetCorner(String url, SimpleDraweeView view) {
        if (url != null && !url.contains("://")) {
            url = "file://" + url;
        }
        view.setImageURI(url == null ? null : Uri.parse(url));
    }
}

package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pizidea.imagepicker.image.ImagesGridActivity;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse's entry class, written from the app's callers. The picking is done by the
 * image grid of the pizidea stand-in ({@link ImagesGridActivity}); its result holds the chosen
 * content Uris.
 */
public class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(ImagesGridActivity.EXTRA_RESULT_URIS);
    }
}

package com.zhihu.matisse;

import android.content.Intent;

import com.pizidea.imagepicker.image.ImagesGridActivity;
import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * Stand-in for Matisse's SelectionCreator, written from the app's callers. Only the count limit
 * reaches the picker grid; the other options only change the real picker's look.
 */
public class SelectionCreator {
    private final Matisse matisse;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse) {
        this.matisse = matisse;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.activity, ImagesGridActivity.class);
        intent.putExtra(ImagesGridActivity.EXTRA_MAX, maxSelectable);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}

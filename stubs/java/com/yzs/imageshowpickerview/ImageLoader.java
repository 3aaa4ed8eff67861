package com.yzs.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the ImageShowPickerView library's ImageLoader, written from the app's callers: shows one picture in a cell. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, String path, ImageView imageView);
}

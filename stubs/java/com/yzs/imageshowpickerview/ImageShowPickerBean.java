package com.yzs.imageshowpickerview;

/**
 * Stand-in for the ImageShowPickerView library's ImageShowPickerBean, written from the app's
 * callers: one picture of the view; subclasses answer its path or url.
 */
public abstract class ImageShowPickerBean {
    /** Despite the name, returns the picture's path or url. */
    public abstract String setImageShowPickerUrl();
}

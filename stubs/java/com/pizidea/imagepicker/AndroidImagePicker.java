package com.pizidea.imagepicker;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pizidea image picker's AndroidImagePicker, written from the app's callers:
 * the settings {@link com.pizidea.imagepicker.image.ImagesGridActivity} picks with, and the
 * images it picked last (emptied when the grid opens, so a cancelled pick leaves none).
 */
public class AndroidImagePicker {
    /** Select modes: one image (the tap returns at once) or several up to the limit. */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();
    private final List<ImageItem> selected = new ArrayList<>();
    private int selectLimit = 9;
    private int selectMode = MODE_MULTI;

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    public List<ImageItem> getSelectedImages() {
        return selected;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /** Kept for the callers; the grid here never offers a camera tile. */
    public void setShouldShowCamera(boolean shouldShowCamera) {
    }
}

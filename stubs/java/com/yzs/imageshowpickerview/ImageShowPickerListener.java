package com.yzs.imageshowpickerview;

import java.util.List;

/** Stand-in for the ImageShowPickerView library's listener, written from the app's callers. remainNum = free cells minus one (the caller adds one back). */
public interface ImageShowPickerListener {
    void addOnClickListener(int remainNum);

    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum);

    void delOnClickListener(int position, int remainNum);
}

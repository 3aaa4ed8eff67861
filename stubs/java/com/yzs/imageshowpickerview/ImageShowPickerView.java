package com.yzs.imageshowpickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ImageShowPickerView library's view, written from the app's callers. Shows the
 * pictures in rows of four square cells, each with a delete mark, followed by an "add" cell while
 * fewer than nine are shown. Taps are reported to the ImageShowPickerListener; a delete removes
 * the picture first. Pictures are drawn by the ImageLoader.
 */
public class ImageShowPickerView extends LinearLayout {
    /**
     * Both values are fixed here: nine pictures, four to a row. The library's view lets them be
     * set through its max_num and one_line_show_num attributes.
     */
    private static final int MAX_NUM = 9;
    private static final int COLUMNS = 4;

    private final List<ImageShowPickerBean> data = new ArrayList<>();
    private ImageLoader loader;
    private ImageShowPickerListener listener;
    private boolean showAnim;
    private boolean shown;

    public ImageShowPickerView(Context context) {
        this(context, null);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageLoaderInterface(ImageLoader loader) {
        this.loader = loader;
    }

    public void setPickerListener(ImageShowPickerListener listener) {
        this.listener = listener;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public <T extends ImageShowPickerBean> void setNewData(List<T> list) {
        data.clear();
        data.addAll(list);
        refresh();
    }

    public <T extends ImageShowPickerBean> void addData(T bean) {
        data.add(bean);
        refresh();
    }

    public <T extends ImageShowPickerBean> void addData(List<T> list) {
        data.addAll(list);
        refresh();
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageShowPickerBean> List<T> getDataList() {
        return new ArrayList<>((List<T>) data);
    }

    public void show() {
        shown = true;
        refresh();
    }

    private void refresh() {
        if (!shown) {
            return;
        }
        removeAllViews();
        int cells = data.size() < MAX_NUM ? data.size() + 1 : data.size();
        int size = (getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            View cell = i < data.size() ? pictureCell(i) : addCell();
            row.addView(cell, new LayoutParams(size, size));
            if (showAnim) {
                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(300);
                cell.startAnimation(fade);
            }
        }
    }

    private View pictureCell(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(4, 4, 4, 4);
        if (loader != null) {
            loader.displayImage(getContext(), data.get(position).setImageShowPickerUrl(), image);
        }
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.picOnClickListener(new ArrayList<>(data), position, remain());
                }
            }
        });
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView del = new ImageView(getContext());
        del.setImageResource(android.R.drawable.ic_delete);
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                data.remove(position);
                refresh();
                if (listener != null) {
                    listener.delOnClickListener(position, remain());
                }
            }
        });
        cell.addView(del, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));
        return cell;
    }

    /** Free cells minus one, as the listener reports it (callers add one back for the count to pick). */
    private int remain() {
        return MAX_NUM - data.size() - 1;
    }

    private View addCell() {
        ImageView add = new ImageView(getContext());
        add.setScaleType(ImageView.ScaleType.CENTER);
        add.setImageResource(android.R.drawable.ic_menu_add);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.addOnClickListener(remain());
                }
            }
        });
        return add;
    }
}

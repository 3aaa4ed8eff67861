package com.pizidea.imagepicker.image;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import net.solroto.clickcat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pizidea image picker's ImagesGridActivity, written from the app's callers (also
 * opened by the Matisse stand-in). Lists the device's images from MediaStore, newest first; a tap
 * selects (single mode: picks and returns at once), the done button returns RESULT_OK. The picks
 * are put into AndroidImagePicker.getSelectedImages() (emptied when the grid opens) and, as content
 * Uris, into the result extra {@link #EXTRA_RESULT_URIS}. The limit is the extra {@link #EXTRA_MAX}
 * if given, else AndroidImagePicker's mode and limit.
 */
public class ImagesGridActivity extends Activity {
    public static final String EXTRA_MAX = "picker_max_select";
    public static final String EXTRA_RESULT_URIS = "picker_result_uris";

    private final List<ImageItem> images = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();
    private final List<Integer> picked = new ArrayList<>();
    private int max;
    private boolean single;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_grid);
        AndroidImagePicker picker = AndroidImagePicker.getInstance();
        picker.getSelectedImages().clear();
        if (getIntent().hasExtra(EXTRA_MAX)) {
            max = getIntent().getIntExtra(EXTRA_MAX, 1);
        } else {
            single = picker.getSelectMode() == AndroidImagePicker.MODE_SINGLE;
            max = single ? 1 : picker.getSelectLimit();
        }
        loadImages();
        title = (TextView) findViewById(R.id.picker_title);
        updateTitle();
        findViewById(R.id.picker_done).setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.picker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        GridView grid = (GridView) findViewById(R.id.picker_grid);
        grid.setEmptyView(findViewById(R.id.picker_empty));
        final GridAdapter adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (single) {
                    picked.add(position);
                    finishWithSelection();
                    return;
                }
                if (picked.contains(position)) {
                    picked.remove(Integer.valueOf(position));
                } else if (picked.size() >= max) {
                    Toast.makeText(ImagesGridActivity.this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                } else {
                    picked.add(position);
                }
                updateTitle();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(1);
            if (path == null) {
                continue;
            }
            ImageItem item = new ImageItem();
            item.setPath(path);
            images.add(item);
            uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
        }
        cursor.close();
    }

    private void updateTitle() {
        title.setText(single ? "选择图片" : picked.size() + "/" + max);
    }

    private void finishWithSelection() {
        ArrayList<Uri> result = new ArrayList<>();
        for (int position : picked) {
            AndroidImagePicker.getInstance().getSelectedImages().add(images.get(position));
            result.add(uris.get(position));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_URIS, result));
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.picker_grid_item, parent, false);
            }
            ImageView thumb = (ImageView) view.findViewById(R.id.picker_thumb);
            Glide.with(ImagesGridActivity.this).load(new File(images.get(position).getPath())).centerCrop().into(thumb);
            CheckBox check = (CheckBox) view.findViewById(R.id.picker_check);
            check.setVisibility(single ? View.GONE : View.VISIBLE);
            check.setChecked(picked.contains(position));
            return view;
        }
    }
}

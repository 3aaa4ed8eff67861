package com.pizidea.imagepicker.image;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pizidea.imagepicker.ImageUtils;
import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Stand-in for the pizidea image picker's ImagePreviewActivity, written from the app's callers.
 * Shows the images of the extra {@link #IMAGEURL} (a list of ImageItem, file paths or urls) one
 * per page, starting at the extra "key_pic_selected"; a tap on an image closes the preview.
 */
public class ImagePreviewActivity extends Activity {
    public static final String IMAGEURL = "key_pic_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<ImageItem> items = getIntent().getParcelableArrayListExtra(IMAGEURL);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);
        if (items == null) {
            return;
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                ImageUtils.LoadPicture(items.get(position).getPath(), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("key_pic_selected", 0));
    }
}

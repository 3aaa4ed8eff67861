package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the ImageLoader of the youth Banner library, written from the app's callers: the
 * Banner asks it for one image view per page and has it load that page's image.
 */
public abstract class ImageLoader {

    /** Loads the image at path (as given to Banner.setImages) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

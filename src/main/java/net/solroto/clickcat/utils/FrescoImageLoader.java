package net.solroto.clickcat.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner picture loader: each page is a SimpleDraweeView that Fresco loads from the url.
 */
public class FrescoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path != null) {
            ((SimpleDraweeView) imageView).setImageURI(Uri.parse(path.toString()));
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}

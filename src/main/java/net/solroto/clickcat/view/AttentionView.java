/*
 * An ImageView that shows one of two icons for a string flag: setAtten stores the value and
 * redraws at once, picking icon_choucang2 for "1" and icon_choucang1 for "0".
 */
package net.solroto.clickcat.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.solroto.clickcat.R;

public class AttentionView extends ImageView {

    /**
     * Holds the raw flag text; it is compared as a string, not parsed.
     */
    private String isAtten;

    public AttentionView(Context context) {
        super(context);

    }

    public AttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public String isAtten() {
        return isAtten;
    }



    public void setAtten(String atten) {
        isAtten = atten;

       updateIcon();
    }

    private void updateIcon() {

        if ("1".equals(isAtten)){
           setImageDrawable(getRootView().getResources().getDrawable(R.mipmap.icon_choucang2));
        }else {
            // Any other value, null included, leaves the current drawable as it was.
            if ("0".equals(isAtten())){
                setImageDrawable(getRootView().getResources().getDrawable(R.mipmap.icon_choucang1));
            }
        }


    }
}

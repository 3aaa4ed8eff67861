package net.solroto.clickcat.base;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import net.solroto.clickcat.R;

/**
 * Base of every screen: helpers for the title bar (title_tv, next_tv; back_img calls back(View)
 * through android:onClick="back") and for the status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void setTitleTv(String title) {
        TextView tv = (TextView) findViewById(R.id.title_tv);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void setNextTv(String text) {
        TextView tv = (TextView) findViewById(R.id.next_tv);
        if (tv != null) {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    public void setNextOnClick(View.OnClickListener listener) {
        View next = findViewById(R.id.next_tv);
        if (next != null) {
            next.setOnClickListener(listener);
        }
    }

    /**
     * Back button of the title bar.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Transparent status bar over the content, for screens whose header picture runs to the top.
     */
    public void setSystemBarTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * White status bar with dark icons, for the white sign-in screens.
     */
    public void setSystemBarTint_() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }
    }
}

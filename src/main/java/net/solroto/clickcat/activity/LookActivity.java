/*
 * Shows a static screen from the act_look layout whose title, set in init, reads as photo
 * requirements.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

public class LookActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_look);
        init();
    }

    private void init() {
        setTitleTv("拍照要求");
    }
}

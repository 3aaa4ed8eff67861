/*
 * Last chooser for experience listings: each of five options opens SelectLocationActivity with
 * CONTENT_TYPE "20", PUBLIC_TYPE_MANAGER "3" and its own PUBLIC_TYPE_TYPES, then the screen
 * closes. All extras are strings, so the receiver has to read them with getStringExtra.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

/**
 * Module 发布类型列表界面
 */
public class PublicTypeExperienceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_type_experience);
        ButterKnife.inject(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        setTitleTv("体验");

    }

    @OnClick({R.id.re_photograph, R.id.re_movement, R.id.re_art, R.id.re_cate, R.id.re_partental})
    public void onViewClicked(View view) {
        // Only PUBLIC_TYPE_TYPES differs between branches, numbered "1" to "5" in the order
        // photograph, movement, art, cate, partental; for example re_art sends "3".
        switch (view.getId()) {
            case R.id.re_photograph:
                Intent intentPhotograph = new Intent(this, SelectLocationActivity.class);
                intentPhotograph.putExtra("CONTENT_TYPE", "20");
                // PUBLIC_TYPE_MANAGER "3" sets these apart from the estate options, which send "2"
                // to the same location screen.
                intentPhotograph.putExtra("PUBLIC_TYPE_MANAGER", "3");
                intentPhotograph.putExtra("PUBLIC_TYPE_TYPES", "1");
                startActivity(intentPhotograph);
                break;
            case R.id.re_movement:
                Intent intentMovement = new Intent(this, SelectLocationActivity.class);
                intentMovement.putExtra("CONTENT_TYPE", "20");
                intentMovement.putExtra("PUBLIC_TYPE_MANAGER", "3");
                intentMovement.putExtra("PUBLIC_TYPE_TYPES", "2");
                startActivity(intentMovement);
                break;
            case R.id.re_art:
                Intent intentArt = new Intent(this, SelectLocationActivity.class);
                intentArt.putExtra("CONTENT_TYPE", "20");
                intentArt.putExtra("PUBLIC_TYPE_MANAGER", "3");
                intentArt.putExtra("PUBLIC_TYPE_TYPES", "3");
                startActivity(intentArt);
                break;
            case R.id.re_cate:
                Intent intentCate = new Intent(this, SelectLocationActivity.class);
                intentCate.putExtra("CONTENT_TYPE", "20");
                intentCate.putExtra("PUBLIC_TYPE_MANAGER", "3");
                intentCate.putExtra("PUBLIC_TYPE_TYPES", "4");
                startActivity(intentCate);
                break;
            case R.id.re_partental:
                Intent intentPartental = new Intent(this, SelectLocationActivity.class);
                intentPartental.putExtra("CONTENT_TYPE", "20");
                intentPartental.putExtra("PUBLIC_TYPE_MANAGER", "3");
                intentPartental.putExtra("PUBLIC_TYPE_TYPES", "5");
                startActivity(intentPartental);
                break;
        }
        // finish runs even when no case matches, though the listeners only ever pass one of the
        // five bound views.
        finish();
    }

}

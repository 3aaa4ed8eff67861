/*
 * Second step of publishing property: each of three options opens SelectLocationActivity with
 * three string extras, then this chooser closes. PUBLIC_TYPE_MANAGER is always "2" here,
 * PUBLIC_TYPE_TYPES numbers the options 1 to 3, and CONTENT_TYPE is set per option rather than
 * taken from the Intent that started this screen.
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
 * Module 发布房产界面
 */
public class PublicTypeEstateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_type_estate);
        ButterKnife.inject(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        setTitleTv("房产");

    }

    @OnClick({R.id.re_new_house, R.id.re_second_hand, R.id.re_oversea_house})
    public void onViewClicked(View view) {
        // Example: tapping re_second_hand sends CONTENT_TYPE "2", PUBLIC_TYPE_MANAGER "2" and
        // PUBLIC_TYPE_TYPES "2"; re_oversea_house sends CONTENT_TYPE "20", not "3", with
        // PUBLIC_TYPE_TYPES "3".
        switch (view.getId()) {

            case R.id.re_new_house:
                Intent intentNewHouse = new Intent(this, SelectLocationActivity.class);
                intentNewHouse.putExtra("CONTENT_TYPE", "1");
                intentNewHouse.putExtra("PUBLIC_TYPE_MANAGER", "2");
                intentNewHouse.putExtra("PUBLIC_TYPE_TYPES", "1");
                startActivity(intentNewHouse);
                break;

            case R.id.re_second_hand:
                Intent intentSecondHand = new Intent(this, SelectLocationActivity.class);
                intentSecondHand.putExtra("CONTENT_TYPE", "2");
                intentSecondHand.putExtra("PUBLIC_TYPE_MANAGER", "2");
                intentSecondHand.putExtra("PUBLIC_TYPE_TYPES", "2");
                startActivity(intentSecondHand);
                break;

            case R.id.re_oversea_house:
                Intent intentOverseaHouse = new Intent(this, SelectLocationActivity.class);
                intentOverseaHouse.putExtra("CONTENT_TYPE", "20");
                intentOverseaHouse.putExtra("PUBLIC_TYPE_MANAGER", "2");
                intentOverseaHouse.putExtra("PUBLIC_TYPE_TYPES", "3");
                startActivity(intentOverseaHouse);
                break;

        }
        // Both choosers finish after starting the next screen, so Back from SelectLocationActivity
        // returns to whatever opened PublicTypeActivity.
        finish();
    }
}

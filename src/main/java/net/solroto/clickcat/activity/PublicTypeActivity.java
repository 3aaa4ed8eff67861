/*
 * Lets the user choose what kind of space to publish and opens the matching screen with a string
 * CONTENT_TYPE extra: homestay goes straight to ReleaseSpaceActivity, while estate and experience
 * each open a further chooser.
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
 * Module 发布空间类型界面
 */
public class PublicTypeActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_type);
        ButterKnife.inject(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        setTitleTv("发布空间");

    }


    @OnClick({R.id.re_homestay, R.id.re_estate, R.id.re_experience})
    public void onViewClicked(View view) {
        // PublicTypeEstateActivity and PublicTypeExperienceActivity set their own CONTENT_TYPE on
        // each Intent they start rather than passing on the value sent here.
        switch (view.getId()) {
            case R.id.re_homestay:
                Intent intentHomeStay = new Intent(this, ReleaseSpaceActivity.class);
                intentHomeStay.putExtra("CONTENT_TYPE", "1");
                startActivity(intentHomeStay);
                break;
            case R.id.re_estate:
                Intent intentEstate = new Intent(this, PublicTypeEstateActivity.class);
                intentEstate.putExtra("CONTENT_TYPE", "2");
                startActivity(intentEstate);
                break;
            case R.id.re_experience:
                Intent intentExperience = new Intent(this, PublicTypeExperienceActivity.class);
                intentExperience.putExtra("CONTENT_TYPE", "20");
                startActivity(intentExperience);
                break;
        }
        // finish runs after any tap, so Back from the next screen skips this chooser.
        finish();
    }
}

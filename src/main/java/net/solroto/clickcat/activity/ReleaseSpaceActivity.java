/*
 * Lets the user pick one of four space types, hands off to SelectLocationActivity with extras
 * describing that choice, and then closes itself.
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
 * 发布空间
 */

public class ReleaseSpaceActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_space);
        ButterKnife.inject(this);
        init();
    }

    /**
     * Only sets the title; the four rows need no setup beyond their click binding.
     */
    private void init() {
        setTitleTv("民宿");

    }

    /**
     * Each row starts SelectLocationActivity with three string extras: CONTENT_TYPE and
     * PUBLIC_TYPE_TYPES get the same number, from 1 for the villa row to 4 for the special row,
     * and PUBLIC_TYPE_MANAGER is always "0". For example, tapping the apartment row sends "2", "0"
     * and "2".
     */
    @OnClick({R.id.re_Villa, R.id.re_apartment, R.id.re_house, R.id.re_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_Villa:
                //别墅
                Intent intent = new Intent(ReleaseSpaceActivity.this, SelectLocationActivity.class);
                intent.putExtra("CONTENT_TYPE", "1");
                intent.putExtra("PUBLIC_TYPE_MANAGER", "0");
                intent.putExtra("PUBLIC_TYPE_TYPES", "1");
                startActivity(intent);
                break;
            case R.id.re_apartment:
                //公寓
                Intent intent2 = new Intent(ReleaseSpaceActivity.this, SelectLocationActivity.class);
                intent2.putExtra("CONTENT_TYPE", "2");
                intent2.putExtra("PUBLIC_TYPE_MANAGER", "0");
                intent2.putExtra("PUBLIC_TYPE_TYPES", "2");
                startActivity(intent2);
                break;
            case R.id.re_house:
                //民居
                Intent intent3 = new Intent(ReleaseSpaceActivity.this, SelectLocationActivity.class);
                intent3.putExtra("CONTENT_TYPE", "3");
                intent3.putExtra("PUBLIC_TYPE_MANAGER", "0");
                intent3.putExtra("PUBLIC_TYPE_TYPES", "3");
                startActivity(intent3);
                break;
            case R.id.re_special:
                //特色
                Intent intent4 = new Intent(ReleaseSpaceActivity.this, SelectLocationActivity.class);
                intent4.putExtra("CONTENT_TYPE", "4");
                intent4.putExtra("PUBLIC_TYPE_MANAGER", "0");
                intent4.putExtra("PUBLIC_TYPE_TYPES", "4");

                startActivity(intent4);
                break;
        }
        // finish runs after the switch on every click, so this screen leaves the back stack and
        // Back from the next screen skips it.
        finish();
    }
}

/*
 * Identity verification screen that sets its title and binds an image and four text views. No
 * content is loaded into them here.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

public class UpLoadActivity extends BaseActivity {


    @InjectView(R.id.img_head)
    ImageView mImgHead;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_statehead)
    TextView mTvStatehead;
    @InjectView(R.id.tv_idnum)
    TextView mTvIdnum;
    @InjectView(R.id.tv_state)
    TextView mTvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_upload);
        ButterKnife.inject(this);
        init();
    }

    /**
     * Only sets the title, so the bound views keep their layout contents.
     */
    private void init() {
        setTitleTv("实名认证");

    }
}

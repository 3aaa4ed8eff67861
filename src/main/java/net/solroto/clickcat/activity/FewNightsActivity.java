/*
 * Lets the user pick the minimum number of nights, either from four fixed options or from a typed
 * value, and returns the choice. The incoming intent gives the preselected option and its text,
 * and init marks that option's icon. Tapping a fixed option, or the typed option with non-empty
 * text, immediately posts a Night with the option number and text on the default EventBus as a
 * UserEvent with code 14, then finishes. The Next button posts the same kind of event.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.Night;

public class FewNightsActivity extends BaseActivity {

    /**
     * Intent extra key for the incoming nights text.
     */
    public static String NIGHT = "night";
    private String nights;
    /**
     * Option number from 1 to 5; 5 means the typed value.
     */
    private int id;

    @InjectView(R.id.img1)
    ImageView mImg1;
    @InjectView(R.id.tv_night2)
    TextView mTvNight2;
    @InjectView(R.id.img2)
    ImageView mImg2;
    @InjectView(R.id.tv_night3)
    TextView mTvNight3;
    @InjectView(R.id.img3)
    ImageView mImg3;
    @InjectView(R.id.tv_night4)
    TextView mTvNight4;
    @InjectView(R.id.img4)
    ImageView mImg4;
    @InjectView(R.id.tv_night5)
    EditText mTvNight5;
    @InjectView(R.id.img5)
    ImageView mImg5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fewnight);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("最少住几晚");
        // With no CONTENT_TYPE extra the first option is preselected. A value outside 1 to 5
        // matches no case and leaves the icons as the layout sets them.
        id = getIntent().getIntExtra("CONTENT_TYPE", 1);
        nights = getIntent().getStringExtra(NIGHT);
        switch (id) {
            case 1:
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            case 2:
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            case 3:
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            case 4:
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            case 5:
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                // Only the typed option puts the incoming text back into the field.
                mTvNight5.setText(nights);
                break;
        }
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For option 5 the Next button requires non-empty trimmed text and sends what the
                // field holds now; the other options send their stored nights.
                if (id == 5 && TextUtils.isEmpty(mTvNight5.getText().toString().trim())) {
                    Toast.makeText(FewNightsActivity.this, "请手动输入最少住几晚", Toast.LENGTH_SHORT).show();
                } else {
                    Night night = new Night();
                    night.setId(id);
                    // The id is tested again here because option 5 must take the field's current
                    // text rather than the stored nights.
                    night.setNight(id == 5 ? mTvNight5.getText().toString().trim() : nights);
                    UserEvent userEvent = new UserEvent(14);
                    userEvent.setMessage(night);
                    EventBus.getDefault().post(userEvent);
                    finish();
                }
            }
        });
    }

    /**
     * Each branch sets nights and id before calling night(), because night() reads those fields.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                nights = "1晚";
                // Each fixed option passes an empty string to setNextTv before posting.
                setNextTv("");
                id = 1;
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                night();
                break;
            case R.id.img2:
                nights = "2晚";
                setNextTv("");
                id = 2;
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                night();
                break;
            case R.id.img3:
                nights = "3晚";
                setNextTv("");
                id = 3;
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                night();
                break;
            case R.id.img4:
                nights = "4晚";
                setNextTv("");
                id = 4;
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                night();
                break;
            case R.id.img5:
                // The stored text is trimmed, so "  3 " becomes "3".
                nights = mTvNight5.getText().toString().trim();
                id = 5;
                mImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImg5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                // With an empty field the icons and id have already switched to option 5, but
                // nothing is posted and the screen stays open.
                if (TextUtils.isEmpty(mTvNight5.getText().toString().trim())) {
                    Toast.makeText(FewNightsActivity.this, "请手动输入最少住几晚", Toast.LENGTH_SHORT).show();
                    break;
                }
                night();
                break;
        }
    }

    /**
     * Posts the current id and nights, then closes the screen.
     */
    private void night() {
        Night night = new Night();
        night.setId(id);
        night.setNight(nights);
        UserEvent userEvent = new UserEvent(14);
        userEvent.setMessage(night);
        EventBus.getDefault().post(userEvent);
        finish();
    }
}

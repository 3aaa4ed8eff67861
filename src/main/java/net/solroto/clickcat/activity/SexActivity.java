/*
 * Gender picker that offers three string values, 男, 女 and 保密. The value passed under the SEX extra
 * decides which checkmark starts out visible. A tap on a row shows that row's checkmark, posts a
 * UserEvent with code 17 whose message is the chosen string, and closes the screen. The choice
 * reaches the caller only through EventBus, not through an activity result.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

public class SexActivity extends BaseActivity {

    @InjectView(R.id.tv_man)
    TextView mTvMan;
    @InjectView(R.id.img_man)
    ImageView mImgMan;
    @InjectView(R.id.tv_woman)
    TextView mTvWoman;
    @InjectView(R.id.img_woman)
    ImageView mImgWoman;
    @InjectView(R.id.tv_secrecy)
    TextView mTvSecrecy;
    @InjectView(R.id.img_secrecy)
    ImageView mImgSecrecy;
    private String sex;
    /**
     * Intent extra key that callers use to pass the current value. It is public so the caller and
     * this screen share one key.
     */
    public static String SEX = "sex";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sex);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("性别");
        // Callers must pass this extra: getStringExtra returns null when it is absent, and a
        // switch on a null String throws NullPointerException. A value outside the three cases
        // falls to default and leaves each checkmark as the layout defines it.
        sex = getIntent().getStringExtra(SEX);
        switch (sex) {
            case "男":
                mImgMan.setVisibility(View.VISIBLE);
                mImgWoman.setVisibility(View.INVISIBLE);
                mImgSecrecy.setVisibility(View.INVISIBLE);
                break;
            case "女":
                mImgMan.setVisibility(View.INVISIBLE);
                mImgWoman.setVisibility(View.VISIBLE);
                mImgSecrecy.setVisibility(View.INVISIBLE);
                break;
            case "保密":
                mImgMan.setVisibility(View.INVISIBLE);
                mImgWoman.setVisibility(View.INVISIBLE);
                mImgSecrecy.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Each case updates the checkmarks, posts the event and then calls finish, so the visibility
     * change is only visible until the screen closes.
     */
    @OnClick({R.id.lin_man, R.id.lin_woman, R.id.lin_secrecy})
    public void onViewClicked(View view) {
        UserEvent userEvent;
        switch (view.getId()) {
            case R.id.lin_man:
                imgSex();
                mImgMan.setVisibility(View.VISIBLE);
                mImgWoman.setVisibility(View.INVISIBLE);
                mImgSecrecy.setVisibility(View.INVISIBLE);
                // Subscribers tell this event apart by code 17 and read the chosen value from its
                // message. The same three strings are matched in init.
                userEvent = new UserEvent(17);
                userEvent.setMessage("男");
                EventBus.getDefault().post(userEvent);
                finish();
                break;
            case R.id.lin_woman:
               imgSex();
                mImgMan.setVisibility(View.INVISIBLE);
                mImgWoman.setVisibility(View.VISIBLE);
                mImgSecrecy.setVisibility(View.INVISIBLE);
                userEvent = new UserEvent(17);
                userEvent.setMessage("女");
                EventBus.getDefault().post(userEvent);
                finish();
                break;
            case R.id.lin_secrecy:
                imgSex();
                mImgMan.setVisibility(View.INVISIBLE);
                mImgWoman.setVisibility(View.INVISIBLE);
                mImgSecrecy.setVisibility(View.VISIBLE);
                userEvent = new UserEvent(17);
                userEvent.setMessage("保密");
                EventBus.getDefault().post(userEvent);
                finish();
                break;

        }
    }

    private void imgSex() {

    }
}

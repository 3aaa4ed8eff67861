/*
 * Offers five categories as single-choice rows and returns the one the user taps by posting its
 * label on EventBus before closing. On create, init reads the current choice from the CONTENT_TYPE
 * extra, marks that row with the selected icon and the others with the unselected icon, and stores
 * the row's label text in category. A tap on a row does the same marking for that row and then
 * calls category(), which posts the label and finishes. A single tap therefore both selects and
 * confirms.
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

public class CategoryActivity extends BaseActivity {

    @InjectView(R.id.img_photo)
    ImageView mImgPhoto;
    @InjectView(R.id.img_sport)
    ImageView mImgSport;
    @InjectView(R.id.img_art)
    ImageView mImgArt;
    @InjectView(R.id.img_food)
    ImageView mImgFood;
    @InjectView(R.id.img_Parenting)
    ImageView mImgParenting;
    @InjectView(R.id.tv_photo)
    TextView mTvPhoto;
    @InjectView(R.id.tv_sport)
    TextView mTvSport;
    @InjectView(R.id.tv_art)
    TextView mTvArt;
    @InjectView(R.id.tv_food)
    TextView mTvFood;
    @InjectView(R.id.tv_Parenting)
    TextView mTvParenting;
    /**
     * Holds the chosen label, which category() posts, so it has to be set before that call.
     */
    private String category = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_category);
        // Binding follows setContentView because init reads both the label views and the icon
        // views.
        ButterKnife.inject(this);
        init();
    }


    private void init() {
        setTitleTv("请选择类目");
        // The extra is compared with the five literal case labels below. Each matching branch then
        // replaces it with its row's trimmed label text, so the value later posted comes from the
        // layout.
        category = getIntent().getStringExtra("CONTENT_TYPE");
        // When the extra matches none of the labels, no icon is changed and category keeps the raw
        // extra.
        switch (category) {
            case "摄影":
                category = mTvPhoto.getText().toString().trim();
                // Single-choice display: icon_danxuan marks the chosen row and icon_dianbuxuan
                // marks each of the other four, which is why every branch sets all five images.
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            case "运动":
                category = mTvSport.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            // Example: an extra equal to this third label sets category from mTvArt and gives only
            // mImgArt the icon_danxuan icon.
            case "艺术":
                category = mTvArt.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            case "美食":
                category = mTvFood.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                break;
            case "亲子":
                category = mTvParenting.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                break;
        }


    }


    @OnClick({R.id.re_photo, R.id.re_sport, R.id.re_art, R.id.re_food, R.id.re_Parenting})
    public void onViewClicked(View view) {
        // The id comes from whichever of the five bound rows was tapped; any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.re_photo:
                // Reading the label from the row's TextView keeps the returned value equal to what
                // the user sees, with surrounding spaces trimmed.
                category = mTvPhoto.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                // category() runs after the icons are updated and finishes the activity, so the
                // screen closes on the first tap.
                category();
                break;
            case R.id.re_sport:
                category = mTvSport.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                category();
                break;
            case R.id.re_art:
                category = mTvArt.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                category();
                break;
            case R.id.re_food:
                category = mTvFood.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                category();
                break;
            case R.id.re_Parenting:
                category = mTvParenting.getText().toString().trim();
                mImgPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgSport.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgArt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgFood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dianbuxuan));
                mImgParenting.setImageDrawable(getResources().getDrawable(R.mipmap.icon_danxuan));
                category();
                break;
        }
    }


    /**
     * Posts whatever category currently holds and then finishes; it does no checking of its own,
     * so each caller sets category first.
     */
    private void category(){
        // event type 19 carries the chosen category back to the caller
        UserEvent event = new UserEvent(19);
        event.setMessage(category);
        EventBus.getDefault().post(event);
        finish();
    }


}

/*
 * Screen for setting four house counts (persons, bedrooms, toilets, beds), where the TextViews
 * themselves are the only store of the current values. onCreate sets the layout, binds views with
 * ButterKnife, then init fills the counts from a HouseNum passed under NUM, or with "1" each. Each
 * minus or plus tap parses the displayed text, changes it by one and writes it back; minus stops
 * at 1. Commit copies the four texts into a new HouseNum, posts it in a UserEvent on the default
 * EventBus and closes the screen.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.HouseNum;

import org.haitao.common.utils.ToastUtil;

public class HouseActivity extends BaseActivity{
    /**
     * Intent extra key under which a caller passes a Serializable HouseNum to prefill the counts;
     * it is public static and not final.
     */
    public static String NUM="num";
    @InjectView(R.id.title_tv)
    TextView mTitleTv;
    @InjectView(R.id.tv_numPerson)
    TextView mTvNumPerson;
    @InjectView(R.id.tv_numBedroom)
    TextView mTvNumBedroom;
    @InjectView(R.id.tv_numToilet)
    TextView mTvNumToilet;
    @InjectView(R.id.tv_num_bed)
    TextView mTvNumBed;
    /**
     * Read only in init; commit builds a fresh HouseNum instead of updating this one.
     */
    private HouseNum num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_house);
        // Must follow setContentView so the views exist to be found, and must precede init, which
        // uses the injected fields.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        mTitleTv.setText("房屋信息");
        // getSerializableExtra returns null when the extra was not sent, which selects the default
        // branch below.
        num = (HouseNum) getIntent().getSerializableExtra(NUM);
        if (num!=null){
            // The stored strings are shown as they are, and the minus and plus handlers later
            // parse them with Integer.parseInt, so they need to be decimal integers.
            mTvNumPerson.setText(num.getNumPerson());
            mTvNumBedroom.setText(num.getNumBedroom());
            mTvNumToilet.setText(num.getNumToilet());
            mTvNumBed.setText(num.getNumBed());
        }else {
            mTvNumPerson.setText("1");
            mTvNumBedroom.setText("1");
            mTvNumToilet.setText("1");
            mTvNumBed.setText("1");
        }

    }

    @OnClick({R.id.back_img,R.id.lin_reducePerson, R.id.lin_plusReduce, R.id.lin_reduceBedroomNum, R.id.lin_plusBedroomNum, R.id.lin_reduceToilet,
            R.id.lin_plusToilet, R.id.lin_reduceBed, R.id.lin_plusBed,R.id.tv_commit})
    public void onViewClicked(View view) {
        // Every bound button arrives here, and the case is picked by the view's ID.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.lin_reducePerson:
                // Example: shown "3" becomes 2 and is written back as "2"; shown "1" stays 1 and a
                // short toast reports the minimum of one person.
                int numPersonReduce  = Integer.parseInt(mTvNumPerson.getText().toString().trim());
                if (numPersonReduce==1){
                    numPersonReduce=1;
                    ToastUtil.shortShowToast("最少1人");
                }else {
                    numPersonReduce--;
                }
                mTvNumPerson.setText(numPersonReduce+"");
                break;
            case R.id.lin_plusReduce:
                int numPersonPlus  = Integer.parseInt(mTvNumPerson.getText().toString().trim());
                // Plus has no upper bound: "4" becomes "5".
                numPersonPlus++;
                mTvNumPerson.setText(numPersonPlus+"");
                break;
            case R.id.lin_reduceBedroomNum:
                // Same pattern for bedrooms: the count drops by one unless it is already 1, in
                // which case a toast reports the one-room minimum.
                int numBedroomNum1 = Integer.parseInt(mTvNumBedroom.getText().toString().trim());
                if (numBedroomNum1==1){
                    numBedroomNum1=1;
                    ToastUtil.shortShowToast("最少1间");
                }else {
                    numBedroomNum1--;
                }
                mTvNumBedroom.setText(numBedroomNum1+"");
                break;
            case R.id.lin_plusBedroomNum:
                int numBedroomNum2 = Integer.parseInt(mTvNumBedroom.getText().toString().trim());
                numBedroomNum2++;
                mTvNumBedroom.setText(numBedroomNum2+"");
                break;
            case R.id.lin_reduceToilet:
                // Toilets follow the same floor-at-1 rule, with the same one-room toast.
                int numReduceToilet = Integer.parseInt(mTvNumToilet.getText().toString().trim());
                if (numReduceToilet==1){
                    numReduceToilet=1;
                    ToastUtil.shortShowToast("最少1间");
                }else {
                    numReduceToilet--;
                }
                mTvNumToilet.setText(numReduceToilet+"");
                break;
            case R.id.lin_plusToilet:
                int numPlusToilet = Integer.parseInt(mTvNumToilet.getText().toString().trim());
                numPlusToilet++;
                mTvNumToilet.setText(numPlusToilet+"");
                break;
            case R.id.lin_reduceBed:
                // Beds follow the same floor-at-1 rule, with a toast for the one-bed minimum.
                int numReduceBed = Integer.parseInt(mTvNumBed.getText().toString().trim());
                if (numReduceBed==1){
                    numReduceBed=1;
                    ToastUtil.shortShowToast("最少1张");
                }else {
                    numReduceBed--;
                }
                mTvNumBed.setText(numReduceBed+"");
                break;
            case R.id.lin_plusBed:
                int numPlusBed = Integer.parseInt(mTvNumBed.getText().toString().trim());
                numPlusBed++;
                mTvNumBed.setText(numPlusBed+"");
                break;
            case R.id.tv_commit:
                // The values taken are the trimmed texts currently displayed, so whatever the
                // counters last wrote is what gets sent.
                HouseNum houseNum =new HouseNum();
                houseNum.setNumPerson(mTvNumPerson.getText().toString().trim());
                houseNum.setNumBedroom(mTvNumBedroom.getText().toString().trim());
                houseNum.setNumToilet(mTvNumToilet.getText().toString().trim());
                houseNum.setNumBed(mTvNumBed.getText().toString().trim());
                // The HouseNum leaves this screen only as the message of this event, posted to the
                // default EventBus; no activity result is set.
                UserEvent event =new UserEvent(15);
                event.setMessage(houseNum);
                EventBus.getDefault().post(event);
                // The screen closes right after posting, so subscribers receive the values from an
                // activity that is already finishing.
                finish();
                break;
        }
    }
}

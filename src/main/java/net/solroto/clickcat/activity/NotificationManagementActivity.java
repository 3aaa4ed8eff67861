/*
 * Lets the user turn notifications on and off. Each choice is kept in shared preferences through
 * SPUtils and passed on to JPush, the HxHelper model and the server. init restores the four
 * switches from stored flags, each defaulting to true, before it attaches the listeners, so
 * restoring them fires no callback. The master switch shows or hides the detailed options, stops
 * or resumes JPush, reports the choice through upAccept and also sets the message flag. Each of
 * the three detailed switches saves one flag and sets the matching model option.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.hx.helper.HxHelper;
import com.hx.helper.HxModel;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.clickcat.utils.SPUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class NotificationManagementActivity extends BaseActivity {

    @InjectView(R.id.checkBox)
    CheckBox mCheckBox;
    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.tv_contentMessage)
    TextView mTvContentMessage;
    @InjectView(R.id.tv_voice)
    TextView mTvVoice;
    @InjectView(R.id.lin_all)
    LinearLayout mLinAll;
    @InjectView(R.id.checkBox_message)
    CheckBox mCheckBoxMessage;
    @InjectView(R.id.checkBox_voice)
    CheckBox mCheckBoxVoice;
    @InjectView(R.id.checkBox_shock)
    CheckBox mCheckBoxShock;


    private boolean isPush;
    /**
     * Settings model taken once from HxHelper in init and updated by every switch listener.
     */
    private HxModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification);

        ButterKnife.inject(this);

        init();
    }

    private void init() {
        setTitleTv("通知管理");
        model=HxHelper.getInstance().getModel();
        isPush = SPUtils.getBooleanSP("ISPUSH", true);
        mCheckBoxMessage.setChecked(SPUtils.getBooleanSP("IS_HX_PUSH",true));
        mCheckBoxVoice.setChecked(SPUtils.getBooleanSP("HX_SOUND",true));
        mCheckBoxShock.setChecked(SPUtils.getBooleanSP("HX_VIBRATE",true));
        mCheckBox.setChecked(isPush);
        if (isPush) {
            mLinAll.setVisibility(View.VISIBLE);

        } else {
            mLinAll.setVisibility(View.GONE);
        }
        // Sets the same value again, still before the listener is attached, so it changes nothing
        // and sends no request.
        mCheckBox.setChecked(isPush);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mLinAll.setVisibility(View.VISIBLE);

                } else {
                    mLinAll.setVisibility(View.GONE);
                }

                // hxMessage writes the same IS_HX_PUSH key that mCheckBoxMessage uses, without
                // changing that box's checked state.
                jpushMessage(isChecked);
                hxMessage(isChecked);


            }
        });

        mCheckBoxMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each detailed switch saves its flag first and then applies it to the model, so
                // the stored value and the live setting stay the same.
                SPUtils.saveBooleanToSP("IS_HX_PUSH",isChecked);
                model.setSettingMsgNotification(isChecked);
            }
        });
        mCheckBoxVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.saveBooleanToSP("HX_SOUND",isChecked);
                model.setSettingMsgSound(isChecked);
            }
        });
        mCheckBoxShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.saveBooleanToSP("HX_VIBRATE",isChecked);
                model.setSettingMsgVibrate(isChecked);
            }
        });
    }

    /**
     * 保存推送开关并恢复或停止极光推送
     *
     * @param isPush 是否接受推送
     */
    private void jpushMessage( boolean isPush) {
        // ISPUSH is the key that init reads to restore the master switch.
        SPUtils.saveBooleanToSP("ISPUSH", isPush);
        if (isPush)
        {
            JPushInterface.resumePush(this);
            // The server is sent 1 when push is turned on and 2 when it is turned off.
            upAccept(1);
        }
        else
        {
            JPushInterface.stopPush(this);
            upAccept(2);
        }
    }

    private void hxMessage(boolean isChecked){
        SPUtils.saveBooleanToSP("IS_HX_PUSH",isChecked);
        model.setSettingMsgNotification(isChecked);
    }

    private void upAccept(int i) {
        // Both callbacks are empty and no result class is passed, so neither the reply nor a
        // failure reaches the user.
        NetUtils.getInstance().upAccept(i, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
            }

            @Override
            public void onFail(boolean isConnected, int stateCode, String mssage) {
            }
        }, null);
    }

}

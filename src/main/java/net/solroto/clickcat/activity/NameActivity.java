/*
 * Edits one profile text field. The intent's "type" picks the label and hint, and "data" fills the
 * box. Saving posts the trimmed text as a UserEvent on the default EventBus and then closes the
 * screen. The receiver learns which field changed from the event's type, and no result is set.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

import org.haitao.common.utils.ToastUtil;

public class NameActivity extends BaseActivity {


    @InjectView(R.id.edt_name)
    EditText mEdtName;
    @InjectView(R.id.img_delete)
    ImageView mImgDelete;
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.tv_secrecy)
    TextView tvLabel;
    private String name;
    private int type = 1;
    /**
     * Stays null when type is not 18, 24, 25 or 26; the box then gets no hint and the empty-input
     * toast gets null.
     */
    private String tip = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_name);

        ButterKnife.inject(this);

        init();
    }

    private void init() {
        // 18：昵称，24：学校，25：工作，26：个人简介
        type = getIntent().getIntExtra("type", 18);
        if (type == 18) {
            tvLabel.setText("昵称：");
            tip = "请输入昵称";
        } else if (type == 24) {
            tvLabel.setText("学校：");
            tip = "请输入学校";
        } else if (type == 25) {
            tvLabel.setText("工作：");
            tip = "请输入工作";
        } else if(type== 26){
            tvLabel.setText("个人简介：");
            tip="请输入个人简介";
        }

        mEdtName.setHint(tip);
        mNextTv.setVisibility(View.VISIBLE);
        mNextTv.setText("保存");
        name = getIntent().getStringExtra("data");
        mEdtName.setText(name);
        setTitleTv("编辑个人信息");


    }

    @OnClick({R.id.img_delete, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                mEdtName.setText("");
                break;
            case R.id.next_tv:
                // The check runs on the untrimmed text, so input made only of spaces passes and is
                // posted as an empty string after trim.
                if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    ToastUtil.shortShowToast(tip);
                    return;
                }
                // The type is read again from the intent with the same default of 18 as in init,
                // so it always equals the type field.
                final UserEvent userEvent=new UserEvent(getIntent().getIntExtra("type", 18));
                userEvent.setMessage(mEdtName.getText().toString().trim());
                EventBus.getDefault().post(userEvent);
                finish();
                break;

        }
    }
}

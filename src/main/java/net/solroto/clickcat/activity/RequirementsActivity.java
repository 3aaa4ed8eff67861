/*
 * Edits the contestant requirements text, hands it back by posting an EventBus event, and then
 * closes.
 */
package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

import org.haitao.common.utils.ToastUtil;

/**
 * 参赛者要求
 */

public class RequirementsActivity extends BaseActivity {
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.edt_content)
    EditText mEdtContent;
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_requirement);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // Prefills the editor from the CONTENT_TYPE extra; a missing extra leaves the field empty.
        content = getIntent().getStringExtra("CONTENT_TYPE");
        mEdtContent.setText(content);
        setTitleTv("参赛者要求");
        mNextTv.setText("保存");
        mNextTv.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.next_tv)
    public void onViewClicked() {
        // Blank or whitespace-only input is refused with a toast. Otherwise the trimmed text
        // travels as the message of a UserEvent built with code 20 on the default EventBus, and
        // the screen closes.
        String trim = mEdtContent.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.shortShowToast("请输入参赛者要求");
        } else {
            UserEvent userEvent = new UserEvent(20);
            userEvent.setMessage(trim);
            EventBus.getDefault().post(userEvent);
            finish();
        }
    }
}

/*
 * The first step of phone registration. The next button stays disabled and grey until the account
 * field holds exactly 11 characters. Tapping it opens RegisterNextActivity with the trimmed phone
 * number. Depending on the intentType extra, it also forwards either that type or third-party
 * profile extras received by this screen.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

import org.haitao.common.utils.KeyBoardUtils;

/**
 * 手机号注册第一步
 */
public class RegisterActivity extends BaseActivity {

    @InjectView(R.id.back_img)
    ImageView mBackImg;
    @InjectView(R.id.next_tv)
    TextView mNextTv;
    @InjectView(R.id.account_et)
    EditText mAccountEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // Starts disabled because the field is empty. Only afterTextChanged turns the button on.
        mNextTv.setEnabled(false);

        mAccountEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Opens the soft keyboard each time the field gains focus, after making sure it
                // can take focus by touch.
                if (hasFocus) {
                    mAccountEt.requestFocus();
                    mAccountEt.setFocusable(true);
                    mAccountEt.setFocusableInTouchMode(true);
                    KeyBoardUtils.openKeybord(mAccountEt, RegisterActivity.this);
                } else {
                    mAccountEt.clearFocus();
                }
            }
        });

        mAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, so any 11 characters enable the button.
                // The value passed on is trimmed. For example, 10 digits keep it grey and
                // disabled.
                if (s.toString().length() == 11) {
                    mNextTv.setBackgroundResource(R.drawable.shape_btn_blue);
                    mNextTv.setTextColor(getResources().getColor(R.color.blue_background));
                    mNextTv.setEnabled(true);
                } else {
                    mNextTv.setBackgroundResource(R.drawable.shape_btn_gey);
                    mNextTv.setTextColor(getResources().getColor(R.color.text_gray));
                    mNextTv.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.next_tv)
    public void onViewClicked() {
        KeyBoardUtils.hideSoftInput(mAccountEt);
        Intent intent = new Intent(this, RegisterNextActivity.class);
        intent.putExtra(RegisterNextActivity.PHONE, mAccountEt.getText().toString().trim());
        // intentType 1 forwards only that type. Type 2 forwards the third-party profile extras but
        // not intentType itself, with sex defaulting to 3 when absent. Any other value forwards
        // only the phone number.
        if (getIntent().getIntExtra("intentType", 0) == 1) {
            intent.putExtra("intentType", getIntent().getIntExtra("intentType", 0));
        } else if (getIntent().getIntExtra("intentType", 0) == 2) {
            intent.putExtra("type", getIntent().getIntExtra("type", 0));
            intent.putExtra("account", getIntent().getStringExtra("account"));//第三方唯一ID
            intent.putExtra("icon", getIntent().getStringExtra("icon"));
            intent.putExtra("nick", getIntent().getStringExtra("nick"));
            intent.putExtra("sex", getIntent().getIntExtra("sex", 3));
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard so that it does not stay open after this screen closes.
        KeyBoardUtils.hideSoftInput(mAccountEt);
        super.onDestroy();
    }
}

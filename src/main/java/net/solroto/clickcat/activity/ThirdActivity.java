/*
 * Screen shown after a third-party login, which offers to register a new account or link an
 * existing one. It reads a LoginData object from the "CONTENT_TYPE" extra, greets the user by
 * login provider, and forwards the provider type and profile fields to the next screen on click.
 */
package net.solroto.clickcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.entity.LoginData;

public class ThirdActivity extends BaseActivity {

    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_register)
    TextView mTvRegister;
    @InjectView(R.id.tv_Relation)
    TextView mTvRelation;
    /**
     * Provider code taken from loginData; it stays 0 when no LoginData was passed.
     */
    private int numtype;
    private LoginData loginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_third);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setTitleTv("第三方登录");
        loginData = (LoginData) getIntent().getSerializableExtra("CONTENT_TYPE");
        String typeCharacter = null;
        // With no LoginData the greeting is not set. Codes other than 1 to 3 leave typeCharacter
        // null, which string concatenation prints as "null".
        if (null != loginData) {
            numtype = loginData.getNumtype();
            if (numtype == 1) {
                typeCharacter = "qq";
            } else if (numtype == 2) {
                typeCharacter = "微信";
            } else if (numtype == 3) {
                typeCharacter = "新浪";
            }
            mTvName.setText("亲爱的" + typeCharacter + "用户:");
        }
    }

    @OnClick({R.id.tv_register, R.id.tv_Relation})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_register://注册
                intent = new Intent(this, RegisterActivity.class);
                // intentType 2 tells RegisterActivity the registration comes from this third-party
                // flow.
                intent.putExtra("intentType", 2);
                intent.putExtra("type", numtype);
                intent.putExtra("account", loginData.getId());
                intent.putExtra("icon", loginData.getAvatar());
                intent.putExtra("nick", loginData.getName());
                intent.putExtra("sex", loginData.getSex());
                startActivity(intent);
                break;
            case R.id.tv_Relation://关联

                intent = new Intent(this, LoginBindActivity.class);
                intent.putExtra("type", numtype);
                intent.putExtra("account", loginData.getId());
                intent.putExtra("icon", loginData.getAvatar());
                intent.putExtra("nick", loginData.getName());
                intent.putExtra("sex", loginData.getSex());

                // Copies every extra this activity received, including the "CONTENT_TYPE"
                // LoginData, onto the bind intent. Because this runs after the explicit puts, any
                // incoming extra with the same key replaces the value set above.
                intent.putExtras(getIntent());
                startActivity(intent);
                break;
        }
    }

}

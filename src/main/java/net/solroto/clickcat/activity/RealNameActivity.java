/*
 * The first step of real-name verification. The user enters a name and an 18-character id number,
 * which are checked locally. Both values are then handed as intent extras to RealNameTwoActivity,
 * and this screen closes.
 */
package net.solroto.clickcat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.ParseException;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.utils.ExcelCreateUserAction;
import net.solroto.clickcat.utils.ToastUtils;

/**
 * 实名认证第一步页面
 */
public class RealNameActivity extends BaseActivity {

    @InjectView(R.id.edt_name)
    EditText mEdtName;
    @InjectView(R.id.edt_idnumber)
    EditText mEdtIdnumber;
    /**
     * Set in init, so it is only valid after onCreate has run.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realname);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        context = this;
        setTitleTv("实名认证");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String name = mEdtName.getText().toString().trim();
        String idcard = mEdtIdnumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(context, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.showToast(context, "请输入身份证号");
            return;
        }
        try {
            // Any length other than 18 is rejected without an "ok" check. The message shown is
            // whatever validate returns for that input.
            if (idcard.length() == 18) {
                // validate returns the string "ok" on success and a message to show otherwise. On
                // failure it runs a second time to get that message.
                if (!ExcelCreateUserAction.validate(idcard).equals("ok")) {
                    ToastUtils.showToast(context, ExcelCreateUserAction.validate(idcard));
                    return;
                }
            } else {
                ToastUtils.showToast(context, ExcelCreateUserAction.validate(idcard));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, RealNameTwoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idcard", idcard);
        startActivity(intent);
        // Closing this screen means that going back from the second step does not return here.
        finish();
    }
}

package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.solroto.clickcat.R;
import net.solroto.clickcat.appliction.MyApplication;
import net.solroto.clickcat.base.BaseActivity;
import net.solroto.clickcat.http.NetUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * One system message opened from SystemMessageActivity: shows the "title", "time" and "detail"
 * extras and marks the message "msgId" read; result code 1 then tells the list to refresh.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        setTitleTv("消息详情");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("detail"));
        // "time" is an epoch-millisecond string, shown as in the message list.
        String time = getIntent().getStringExtra("time");
        ((TextView) findViewById(R.id.tv_time)).setText(TextUtils.isEmpty(time) ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time))));
        String msgId = getIntent().getStringExtra("msgId");
        if (!TextUtils.isEmpty(msgId)) {
            setMsgRead(msgId);
        }
    }

    private void setMsgRead(String msgId) {
        NetUtils.getInstance().setMgsRead(MyApplication.getInstance().mUser.getToken(), msgId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                setResult(1);
            }

            @Override
            public void onFail(boolean isConnected, int stateCode, String mssage) {

            }
        }, null);
    }
}

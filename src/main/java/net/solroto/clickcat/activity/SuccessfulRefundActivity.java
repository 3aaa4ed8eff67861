package net.solroto.clickcat.activity;

import android.os.Bundle;
import android.view.View;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseActivity;

/**
 * Shown after a refund request was accepted (from MyOrderDetails or the order list); 完成 closes
 * it and returns to the order.
 */
public class SuccessfulRefundActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_refund);
        setTitleTv("申请退款");
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

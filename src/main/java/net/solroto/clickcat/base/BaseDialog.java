package net.solroto.clickcat.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Dialog template: on creation it takes its content from setDialogContentView(), then runs
 * initView(), initData() and initListener() in that order.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(setDialogContentView());
        initView();
        initData();
        initListener();
    }

    public abstract View setDialogContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}

/*
 * Shows a two-button dialog over the dialog_delete_order layout. The inflated view is stored by
 * setDialogContentView, searched by initView, and wired by initListener, so each step depends on
 * the one before it. Tapping the positive button dismisses the dialog. Tapping the negative button
 * calls callBack.negativeCall when a callback is set, does nothing otherwise, and leaves the
 * dialog showing.
 */
package net.solroto.clickcat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseDialog;

/**
 * 删除订单
 */

public class DeleteOrderDialog extends BaseDialog implements View.OnClickListener {
    private View view;
    private Button positiveButton;
    private Button negativeButton;
    private callBack callBack;
    private Context context;
    public DeleteOrderDialog(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public View setDialogContentView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_order, null);
        return view;
    }

    @Override
    public void initView() {
        positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton = (Button) view.findViewById(R.id.negativeButton);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                dismiss();
                break;
            case R.id.negativeButton:
                if(callBack!=null){
                    callBack.negativeCall();
                }
                break;
        }
    }


    /**
     * One-method listener. negativeCall runs on each negative-button click, and the dialog stays
     * open unless the listener closes it.
     */
    public interface callBack{
        public void negativeCall();
    }

    public callBack getCallBack() {
        return callBack;
    }

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }
}

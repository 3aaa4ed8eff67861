/*
 * Shows a two-button confirmation dialog on top of BaseDialog, using the dialog_cancel_order
 * layout. setDialogContentView inflates the layout and keeps it in view, initView finds the
 * buttons inside that view, and initListener makes this class their click handler, so the three
 * calls must run in that order. The positive button only dismisses the dialog. The negative button
 * notifies the registered callBack, if there is one, and does not close the dialog.
 */
package net.solroto.clickcat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseDialog;

/**
 *  撤销订单
 */
public class CancelOrderDialog extends BaseDialog implements View.OnClickListener {
    private View view;
    private Button positiveButton;
    private Button negativeButton;
    private Context context;
    private callBack callBack;
    public CancelOrderDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View setDialogContentView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_order, null);
        return view;
    }

    /**
     * view is null until setDialogContentView has run, so calling this first throws a
     * NullPointerException.
     */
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

/*
 * Shows a dialog with a password EditText and two buttons, from the dialog_pay_password layout.
 * The inflated view is stored by setDialogContentView, initView takes the buttons and the field
 * from it, and initListener routes both clicks here, so they must run in that order. The positive
 * button just dismisses the dialog. The negative button calls the optional callBack and does not
 * close the dialog. The listener can read the typed text through getPwd.
 */
package net.solroto.clickcat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.solroto.clickcat.R;
import net.solroto.clickcat.base.BaseDialog;

public class InputPayPwdDialog extends BaseDialog implements View.OnClickListener{
    private View view;
    private Button positiveButton;
    private Button negativeButton;
    private Context context;
    private EditText payPwd;
    private callBack callBack;
    public InputPayPwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View setDialogContentView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_password, null);
        return view;
    }

    @Override
    public void initView() {
        positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton = (Button) view.findViewById(R.id.negativeButton);
        payPwd = (EditText) view.findViewById(R.id.et_pwd);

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
     * Reads the field's current text on each call and returns an empty string when nothing has
     * been typed. It needs initView to have run first.
     */
    public String getPwd(){
        return payPwd.getText().toString();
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

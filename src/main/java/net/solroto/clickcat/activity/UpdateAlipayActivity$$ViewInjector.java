/*
 * Binds the name and Alipay account inputs of UpdateAlipayActivity and wires a submit view to its
 * onViewClicked.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class UpdateAlipayActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.UpdateAlipayActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
        target.mEdtName = (EditText) view;
        view = finder.findRequiredView(source, R.id.edt_alipay, "field 'mEdtAlipay'");
        target.mEdtAlipay = (EditText) view;
        // The submit view is bound for its click only and gets no field. The listener drops the
        // clicked view, because the target method takes no argument.
        view = finder.findRequiredView(source, R.id.tv_Withdrawals, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                }
        );
    }

    /**
     * Only the two input fields are cleared, since the submit view was never stored.
     */
    public static void reset(net.solroto.clickcat.activity.UpdateAlipayActivity target) {
        target.mEdtName = null;
        target.mEdtAlipay = null;
    }
}

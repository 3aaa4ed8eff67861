/*
 * Binds NameActivity's save text, edit box, delete icon and label by id, and sends clicks on the
 * save text and the delete icon to target.onViewClicked; reset nulls all four fields.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class NameActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.NameActivity target, Object source) {
        View view;
        // The description string is used only in the error raised when this id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
        target.mNextTv = (TextView) view;
        // Both listeners pass the clicked view to one method, which tells them apart by view id,
        // so that method must keep a case for next_tv and one for img_delete.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The edit box and the label get no listener; the activity only sets and reads them.
        target.mEdtName = (EditText) finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'mImgDelete' and method 'onViewClicked'");
        target.mImgDelete = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvLabel = (TextView) finder.findRequiredView(source, R.id.tv_secrecy, "field 'tvLabel'");
    }

    public static void reset(net.solroto.clickcat.activity.NameActivity target) {
        target.mNextTv = null;
        target.mEdtName = null;
        target.mImgDelete = null;
        target.tvLabel = null;
    }
}

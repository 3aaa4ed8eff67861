/*
 * Binds the three label and checkmark pairs of the gender picker to fields of SexActivity and
 * attaches listeners to three row containers that all forward to onViewClicked. reset nulls the
 * six stored fields again.
 */
package net.solroto.clickcat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.solroto.clickcat.R;

public class SexActivity$$ViewInjector {
    /**
     * Lookups follow the layout ids. A description starting with "method" only attaches a click
     * handler and stores no field.
     */
    public static void inject(ButterKnife.Finder finder, final net.solroto.clickcat.activity.SexActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_man, "field 'mTvMan'");
        target.mTvMan = (TextView)view;
        view = finder.findRequiredView(source, R.id.img_man, "field 'mImgMan'");
        target.mImgMan = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman'");
        target.mTvWoman = (TextView)view;
        view = finder.findRequiredView(source, R.id.img_woman, "field 'mImgWoman'");
        target.mImgWoman = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tv_secrecy, "field 'mTvSecrecy'");
        target.mTvSecrecy = (TextView)view;
        view = finder.findRequiredView(source, R.id.img_secrecy, "field 'mImgSecrecy'");
        target.mImgSecrecy = (ImageView)view;
        // The row containers are not stored. Each row exists here only to receive the tap, and the
        // checkmark inside it is the stored field.
        view = finder.findRequiredView(source, R.id.lin_man, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.lin_woman, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.lin_secrecy, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Clears only the six label and checkmark fields; the three rows had no fields, so there is
     * nothing to clear for them.
     */
    public static void reset(net.solroto.clickcat.activity.SexActivity target) {
        target.mTvMan = null;
        target.mImgMan = null;
        target.mTvWoman = null;
        target.mImgWoman = null;
        target.mTvSecrecy = null;
        target.mImgSecrecy = null;
    }
}

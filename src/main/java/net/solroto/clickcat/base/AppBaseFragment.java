/*
 * Base class for fragments: a subclass supplies the layout id and setViews(), and this class
 * inflates the layout and calls setViews() when the view exists. initData() is declared here, but
 * this class never calls it.
 */
package net.solroto.clickcat.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.solroto.clickcat.R;

/**
 * Fragment template: inflates getRootViewId() into rootView, then calls setViews() once the view
 * is created (setViews decides when initData() runs).
 */
public abstract class AppBaseFragment extends Fragment {

    /**
     * Stays null until onCreateView runs, so setTitleTv only works after that.
     */
    protected View rootView;

    public abstract int getRootViewId();

    public abstract void setViews();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getRootViewId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViews();
    }

    public void setTitleTv(String title) {
        TextView tv = (TextView) rootView.findViewById(R.id.title_tv);
        // A layout without title_tv is simply left unchanged.
        if (tv != null) {
            tv.setText(title);
        }
    }
}

package net.solroto.clickcat.fmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment template of the tab pages: onCreateView inflates getRootViewId() into rootView and
 * injects the views; setViews() and initData() run after onCreateView has returned (so after a
 * subclass's own injection), again each time the view is rebuilt.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    public abstract int getRootViewId();

    public abstract void setViews();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getRootViewId(), container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViews();
        initData();
    }
}

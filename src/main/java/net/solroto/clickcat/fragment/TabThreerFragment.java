package net.solroto.clickcat.fragment;

import net.solroto.clickcat.R;
import net.solroto.clickcat.fmanager.BaseFragment;

/**
 * Shows only the frag_tab_three layout; setViews and initData do nothing.
 */
public class TabThreerFragment extends BaseFragment {

    @Override
    public int getRootViewId() {
        return R.layout.frag_tab_three;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void initData() {

    }

}

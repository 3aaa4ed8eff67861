package net.solroto.clickcat.fragment.seller;

import net.solroto.clickcat.R;
import net.solroto.clickcat.fmanager.BaseFragment;

public class TabThreerFragment_ extends BaseFragment{


    /**
     * Only supplies the layout; setViews and initData are left empty.
     */
    @Override
    public int getRootViewId() {
        return R.layout.frag_tab_three_;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void initData() {

    }
}

package net.solroto.clickcat.fragment.seller;

import net.solroto.clickcat.R;
import net.solroto.clickcat.fragment.TabThreerFragment;

public class TabThreerFragment_ extends TabThreerFragment {


    /**
     * Only supplies the layout; its message rows are the ones TabThreerFragment serves.
     */
    @Override
    public int getRootViewId() {
        return R.layout.frag_tab_three_;
    }
}

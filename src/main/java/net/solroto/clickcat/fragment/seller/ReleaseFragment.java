/*
 * Supplies only the frag_release layout to BaseFragment; its view setup and data loading hooks are
 * left empty.
 */
package net.solroto.clickcat.fragment.seller;

import net.solroto.clickcat.R;
import net.solroto.clickcat.fmanager.BaseFragment;

public class ReleaseFragment extends BaseFragment {


    @Override
    public int getRootViewId() {
        return R.layout.frag_release;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void initData() {

    }
}

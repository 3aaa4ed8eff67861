package net.solroto.applibrary.flowtag;

import android.view.View;

/**
 * Click on a tag of a FlowTagLayout (used when the layout has no select mode).
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}

package net.solroto.applibrary.flowtag;

import java.util.List;

/**
 * Selection change of a FlowTagLayout in single or multiple select mode: the selected positions,
 * in ascending order.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}

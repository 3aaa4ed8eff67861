/*
 * Lists help entries with the quick adapter library: each row inflates item_help and shows only
 * the entry's title in tv_content.
 */
package net.solroto.clickcat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.HelpData;

public class HelpAdapter extends BaseQuickAdapter<HelpData, BaseViewHolder> {
    public HelpAdapter() {
        super(R.layout.item_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpData item) {
        helper.setText(R.id.tv_content, item.getTitle());
    }
}

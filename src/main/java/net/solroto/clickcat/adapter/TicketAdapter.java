/*
 * Renders TicketData.ListBean coupons as item_ticket rows through BaseQuickAdapter. convert writes
 * the discount, the threshold text and the expiry, then colours the whole row according to the
 * adapter-wide type field. setType chooses between the usable style and the grey style for every
 * row.
 */
package net.solroto.clickcat.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.TicketData;

public class TicketAdapter extends BaseQuickAdapter<TicketData.ListBean, BaseViewHolder> {

    /**
     * Shared by all rows and read on every bind. It starts at 0, which selects the grey style, so
     * callers must call setType(1) to get the usable look.
     */
    private int type;

    public TicketAdapter() {
        super(R.layout.item_ticket);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketData.ListBean item) {

        // The discount is turned into plain text. The threshold reads as 满X可用, so a full amount of
        // 100 shows 满100可用.
        helper.setText(R.id.tv_price, "" + item.getSubtractMoney())
                .setText(R.id.tv_full, "满" + item.getFullMoney() + "可用")
                .setText(R.id.tv_validity, "有效期至 " + item.getEndTime())
        ;

        TextView ticket = helper.getView(R.id.tv_ticket);
        TextView price = helper.getView(R.id.tv_price);
        TextView unit = helper.getView(R.id.tv_unit);
        TextView full = helper.getView(R.id.tv_full);
        TextView validity = helper.getView(R.id.tv_validity);
        LinearLayout ll_ticket_bg = helper.getView(R.id.ll_ticket_bg);

        // Only a type of exactly 1 gets the yellow-accented background. Any other value, including
        // the default 0, falls through to the grey branch.
        if (type == 1) {
            //可以使用此红包

            ll_ticket_bg.setBackgroundResource(R.drawable.youhuiquan_1);
            price.setTextColor(Color.parseColor("#FECF45"));
            unit.setTextColor(Color.parseColor("#FECF45"));
            ticket.setTextColor(Color.parseColor("#FECF45"));

            full.setTextColor(Color.parseColor("#333333"));
            validity.setTextColor(Color.parseColor("#666666"));

        } else {
            //不可以使用此红包如果是限制使用，红包背景灰色灰度

            ll_ticket_bg.setBackgroundResource(R.drawable.youhuiquan);
            price.setTextColor(Color.parseColor("#999999"));
            unit.setTextColor(Color.parseColor("#999999"));
            ticket.setTextColor(Color.parseColor("#999999"));

            full.setTextColor(Color.parseColor("#999999"));
            validity.setTextColor(Color.parseColor("#999999"));

        }


    }

    /**
     * Changing the type affects only rows bound afterwards. Rows already on screen keep their
     * colours until the adapter rebinds them.
     */
    public void setType(int type) {
        this.type = type;
    }

}

/*
 * Fills each order row with shop, title, prices and images, and shows the action buttons that fit
 * the order's state. The constructor fixes the row layout, and convert runs for each item. It
 * registers clicks on all six action buttons so the adapter's child-click listener can tell them
 * apart. It then picks the state label and the set of buttons from getSmall_state.
 */
package net.solroto.clickcat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.MyOrderData;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderData,BaseViewHolder> {

    public MyOrderAdapter() {
        super(R.layout.item_my_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderData item) {

        // Price and total get a yuan sign in front and the count gets an X. For example, price
        // 12.5 and stay 2 show "￥12.5" and "X2".
        helper.setText(R.id.tv_shopname,item.getContact())
        .setText(R.id.tv_name,item.getTitle())
        .setText(R.id.tv_price,"￥"+item.getPrice())
        .setText(R.id.tv_num,"X"+item.getStay())
        .setText(R.id.tv_allprice,"￥"+item.getTotal_price())
        .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_refund)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_re_order)
                .addOnClickListener(R.id.tv_delete)
        ;

        // Both images fall back to a local default picture while loading and when the load fails.
        Glide.with(mContext).load(item.getIcon())
                .placeholder(R.mipmap.defult_head)
                .error(R.mipmap.defult_head)
                .into((SimpleDraweeView) helper.getView(R.id.img_shop));
        Glide.with(mContext).load(item.getCover())
                .placeholder(R.drawable.pictures_no2)
                .error(R.drawable.pictures_no2)
                .into((SimpleDraweeView) helper.getView(R.id.backdrop));

        LinearLayout ll_youhui= helper.getView(R.id.ll_youhui);
        // The text is compared exactly, so only "0.0" hides the discount block, and "0" or "0.00"
        // would show it. getDiscount_price must not return null here.
        if(item.getDiscount_price().equals("0.0")){
            ll_youhui.setVisibility(View.GONE);
        }
        else{
            ll_youhui.setVisibility(View.VISIBLE);
            // When the discount block is shown, tv_price2 gets the discount and tv_total_price the
            // amount to pay, both without the yuan sign.
            helper.setText(R.id.tv_price2,item.getDiscount_price());
            helper.setText(R.id.tv_total_price,item.getPay_price());
        }

        //订单状态
        int orderState=item.getSmall_state();

        TextView tv_orderState= helper.getView(R.id.tv_state);
        LinearLayout ll_bottom= helper.getView(R.id.ll_bottom);
        TextView  tv_refund= helper.getView(R.id.tv_refund);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_cancel= helper.getView(R.id.tv_cancel);
        TextView tv_comment= helper.getView(R.id.tv_comment);
        TextView tv_re_order= helper.getView(R.id.tv_re_order);
        TextView tv_delete= helper.getView(R.id.tv_delete);
        // Each handled state sets the label and every button's visibility, so a recycled row keeps
        // none of them from an earlier order. A state outside 1 to 6 changes neither the label nor
        // the buttons, so it keeps those of the last bound order.
        switch (orderState){
            case 1://待付款
                tv_orderState.setText("待付款");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_re_order.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);

                break;
            case 2://已付款，已支付
                tv_orderState.setText("已付款");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_re_order.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                break;
            case 3://退款
                tv_orderState.setText("退款中");
                // Hiding the whole bar is enough, since every state that shows the bar again sets
                // all six buttons.
                ll_bottom.setVisibility(View.GONE);
                break;
            case 4://已取消
                tv_orderState.setText("已取消");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_re_order.setVisibility(View.GONE);
                break;
            case 5://已退款
                tv_orderState.setText("已退款");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_re_order.setVisibility(View.GONE);
                break;
            case 6://已完成
                tv_orderState.setText("已完成");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
                // Only is_evaluate 0 shows the comment button, and any other value hides it.
                // Re-order and delete are offered in this state either way.
                if (item.getIs_evaluate()==0) {
                    tv_comment.setVisibility(View.VISIBLE);
                }else{
                    tv_comment.setVisibility(View.GONE);
                }
                tv_re_order.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                break;
        }
    }
}

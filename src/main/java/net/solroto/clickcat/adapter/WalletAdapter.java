/*
 * Shows a list of wallet bills as rows of a RecyclerView. getViewHolder inflates an item_wallet
 * row, and its holder gets its views through ButterKnife. onBindViewHolder_ then copies one
 * MyBills entry into that row's text views. An empty name, order number or status becomes empty
 * text, the order time goes through TimeUtil.getTime, and the amount is shown with its sign and
 * currency unit.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.MyBills;

import org.haitao.common.utils.TimeUtil;

public class WalletAdapter extends MyBaseAdapterRecycleView<MyBills, WalletAdapter.ViewHolder> {
    public WalletAdapter(Activity context, List<MyBills> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // With a null parent, the layout_ attributes on item_wallet's root are not turned into
        // layout params for the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_wallet,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        MyBills myBills = data.get(position);
        // A null entry at this position leaves every view in the holder untouched.
        if (myBills != null) {
            if (!TextUtils.isEmpty(myBills.getName())) {
                holder.mTvName.setText(myBills.getName());
            } else {
                holder.mTvName.setText("");
            }

            if (!TextUtils.isEmpty(myBills.getIndentNum())) {
                holder.mTvNum.setText(myBills.getIndentNum());
            } else {
                holder.mTvNum.setText("");
            }

            String time = TimeUtil.getTime(myBills.getOrderTime());
            holder.mTvTime.setText(time);

            String fuhao = myBills.getFuhao();
            // The sign string, the pay value and the unit are joined as they are; for example,
            // sign "-" and pay 30 give "-30元".
            holder.mTvMoney.setText(fuhao+myBills.getPay()+"元");

            if (!TextUtils.isEmpty(myBills.getStatuss())) {
                holder.mAccountTv.setText(myBills.getStatuss());
            } else {
                holder.mAccountTv.setText("");
            }

        }
    }

    /**
     * An inner holder with package-private fields, so the injector class in this package can
     * assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.account_tv)
        TextView mAccountTv;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_num)
        TextView mTvNum;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.tv_money)
        TextView mTvMoney;
        @InjectView(R.id.re_all)
        LinearLayout mReAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}

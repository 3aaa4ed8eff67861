/*
 * Displays withdrawal records as rows in a RecyclerView. onBindViewHolder_ reads the Record at the
 * row's position and writes its state label, formatted time, signed amount and reason into the
 * views found through ViewHolder. A null record leaves the row untouched.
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
import net.solroto.clickcat.entity.Record;

import org.haitao.common.utils.TimeUtil;

public class RecordAdapter extends MyBaseAdapterRecycleView<Record, RecordAdapter.ViewHolder> {

    public RecordAdapter(Activity context, List<Record> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_record, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        Record record = data.get(position);
        // Null entries are skipped, so a recycled row keeps the texts from its previous record.
        if (record != null) {
            int state = record.getWithdrawalState();
            // Only the three known states set a label. Any other value leaves mAccountTv showing
            // what it showed before.
            switch (state) {
                case Record.STATE_WITHDRAWING:
                    holder.mAccountTv.setText("提现中");
                    break;
                case Record.STATE_SUCCEEDED:
                    holder.mAccountTv.setText("提现成功");
                    break;
                case Record.STATE_FAILED:
                    holder.mAccountTv.setText("提现失败");
                    break;
            }
            long date = record.getWithdrawalDate();

            // The record's date is passed as a long and formatted by TimeUtil.getTime.
            String time = TimeUtil.getTime(date);
            holder.mTvTime.setText(time);

            // Adds a leading minus and a yuan suffix, so an amount of 50 is shown as -50元.
            holder.mTvMoney.setText("-" + record.getWithdrawalAmount() + "元");

            String design = record.getWithdrawalCount();
            // Null or empty text is written as an empty string rather than skipped. This clears
            // the reason left over from an earlier record in a reused row.
            if (!TextUtils.isEmpty(design)) {
                holder.mTvReason.setText(design);
            } else {
                holder.mTvReason.setText("");
            }


        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.account_tv)
        TextView mAccountTv;
        @InjectView(R.id.tv_reason)
        TextView mTvReason;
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

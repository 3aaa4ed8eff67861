/*
 * Lists back-policy options from item_back_policy, each row with a name, a description and an icon
 * that shows whether the option is checked. Binding reads each BackPolicy by position from the
 * inherited data list and chooses the icon from its checked flag, and the row count is the list
 * size.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.clickcat.R;
import net.solroto.clickcat.bean.BackPolicy;

public class BackPolicyAdapter extends MyBaseAdapterRecycleView<BackPolicy, BackPolicyAdapter.ViewHolder> {

    private ViewGroup parent;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public BackPolicyAdapter(Activity context, List<BackPolicy> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_back_policy, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        BackPolicy temp = data.get(position);
        holder.tvName.setText(temp.getPolicyLabel());
        holder.tvContent.setText(temp.getDescribeText());
        // Both branches set the icon, so a recycled row always matches the current entry: a
        // checked policy gets icon_danxuan and an unchecked one gets icon_dianbuxuan.
        if (temp.isChecked())
            holder.img1.setImageResource(R.mipmap.icon_danxuan);
        else
            holder.img1.setImageResource(R.mipmap.icon_dianbuxuan);
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list would throw NullPointerException here.
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.img1)
        ImageView img1;
        @InjectView(R.id.re_flexible)
        RelativeLayout reFlexible;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row right after the base holder is
            // built.
            ButterKnife.inject(this, view);
        }
    }

}

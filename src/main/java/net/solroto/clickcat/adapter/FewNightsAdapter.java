/*
 * Lists night choices as text rows from item_night. Tapping a row sets its image to icon_danxuan,
 * posts the row's text on the default EventBus and closes the host activity, so the choice leaves
 * this screen only through that event.
 */
package net.solroto.clickcat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;
import net.solroto.applibrary.inter.UserEvent;
import net.solroto.clickcat.R;

public class FewNightsAdapter extends MyBaseAdapterRecycleView<String, FewNightsAdapter.ViewHolder> {
    public FewNightsAdapter(Activity context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_night, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        holder.mTvNight.setText(data.get(position));
        // Each bind replaces the listener. The listener reads the text view when tapped rather
        // than the bound position, so it always sends the text currently shown.
        holder.mReFlexible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_danxuan));
                // The event is built with code 14 and the trimmed label is set before posting, and
                // finish() runs only after post returns. For example, a row showing " 3 " sends
                // "3".
                UserEvent event = new UserEvent(14);
                event.setMessage(holder.mTvNight.getText().toString().trim());
                EventBus.getDefault().post(event);
                context.finish();
            }

        });
    }

    @Override
    public int getItemCount() {
        // One row per entry of the data list.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_night)
        TextView mTvNight;
        @InjectView(R.id.img)
        ImageView mImg;
        @InjectView(R.id.re_flexible)
        RelativeLayout mReFlexible;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


}

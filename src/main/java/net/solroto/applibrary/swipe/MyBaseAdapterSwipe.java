package net.solroto.applibrary.swipe;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import net.solroto.applibrary.base.MyBaseAdapterRecycleView;

/**
 * RecyclerView adapter whose rows hold a SwipeLayout (id given by getSwipeLayoutResourceId).
 * A row is closed whenever it is bound, so a recycled row never shows an opened menu.
 */
public abstract class MyBaseAdapterSwipe<T, VH extends RecyclerView.ViewHolder> extends MyBaseAdapterRecycleView<T, VH> {

    public MyBaseAdapterSwipe(Activity context, List<T> data) {
        super(context, data);
    }

    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        View swipe = holder.itemView.findViewById(getSwipeLayoutResourceId(position));
        if (swipe instanceof SwipeLayout) {
            ((SwipeLayout) swipe).close(false);
        }
        super.onBindViewHolder(holder, position);
    }
}

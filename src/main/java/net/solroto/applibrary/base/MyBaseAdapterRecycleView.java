package net.solroto.applibrary.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter over a list of rows. Subclasses create their holder in getViewHolder()
 * and bind it in onBindViewHolder_(); a click on a row goes to the OnRecyclerViewItemClickListener
 * with the whole list and the row position.
 */
public abstract class MyBaseAdapterRecycleView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Activity context;
    /** The rows shown. A null list given to the constructor starts an empty one. */
    public List<T> data;
    protected LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public MyBaseAdapterRecycleView(Activity context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
        this.mInflater = LayoutInflater.from(context);
    }

    protected abstract VH getViewHolder();

    protected abstract void onBindViewHolder_(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Set before binding, so a subclass may still put its own listener on the row.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, data, position);
                }
            });
        }
        onBindViewHolder_(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Adds the rows at the end; a null list adds nothing. */
    public void append(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View v, List<T> data, int position);
    }
}

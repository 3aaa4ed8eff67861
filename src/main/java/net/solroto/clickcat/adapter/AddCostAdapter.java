/*
 * Binds a list of AddCost to rows with two EditTexts each, and writes every edit back into the
 * matching AddCost through text watchers. The watchers are attached once per inflated row view in
 * ViewHolder and read the holder's position to pick which element to change. getView rebinds a
 * recycled view by clearing that position, refilling both texts and then setting the new position.
 * The list passed in is kept, not copied, so the caller sees the edits in its own objects.
 */
package net.solroto.clickcat.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import net.solroto.clickcat.R;
import net.solroto.clickcat.entity.AddCost;

/**
 * Editable rows of extra costs for AddCostActivity's list: a name and a price per row, typed
 * straight into the AddCost in data.
 */
public class AddCostAdapter extends BaseAdapter {

    /**
     * The caller's list itself (or a new empty one for null); public, so the screen can read the
     * edited rows back from it.
     */
    public List<AddCost> data;
    private LayoutInflater mInflater;

    public AddCostAdapter(Context context, List<AddCost> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data == null ? new ArrayList<AddCost>() : data;
    }

    /**
     * A null list adds nothing but still calls notifyDataSetChanged, so the list is redrawn either
     * way.
     */
    public void append(List<AddCost> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AddCost getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes for a row whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a fresh view gets a new holder; its two watchers then stay with that view through
        // every later reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_add_cost, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The watchers write to the row the view shows now; position is unset while the texts are
        // refilled, so a recycled view does not copy the old row's text into the new one.
        holder.position = -1;
        holder.mEdtName.setText(data.get(position).getName());
        holder.mEdtPrice.setText(data.get(position).getPrice());
        // Example: a view that showed row 3 is reused for row 7; position is -1 while row 7's
        // texts go in, then becomes 7, so row 3's data is left untouched.
        holder.position = position;
        return convertView;
    }

    class ViewHolder {
        EditText mEdtName;
        EditText mEdtPrice;
        /**
         * -1 means the holder is not bound to a row, and the watchers then write nothing.
         */
        int position = -1;

        ViewHolder(View view) {
            mEdtName = (EditText) view.findViewById(R.id.edt_name);
            mEdtPrice = (EditText) view.findViewById(R.id.edt_price);
            mEdtName.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Skips the write while the view is unbound or being refilled in getView.
                    if (position >= 0) {
                        data.get(position).setName(s.toString());
                    }
                }
            });
            mEdtPrice.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (position >= 0) {
                        data.get(position).setPrice(s.toString());
                    }
                }
            });
        }
    }

    /**
     * Empty bodies for the two unused TextWatcher callbacks, so each anonymous watcher only has to
     * implement afterTextChanged.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

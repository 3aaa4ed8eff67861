package net.solroto.clickcat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.clickcat.R;

/**
 * Text tags for a FlowTagLayout. A list given to the constructor is shown as it is (callers fill it
 * in place and call notifyDataSetChanged); each tag view carries its text as its tag.
 */
public class TagAdapter extends BaseAdapter {

    private List<String> data;
    private LayoutInflater mInflater;

    public TagAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data == null ? new ArrayList<String>() : data;
    }

    public void append(List<String> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView : mInflater.inflate(R.layout.item_tag, parent, false));
        tv.setText(data.get(position));
        tv.setTag(data.get(position));
        return tv;
    }
}

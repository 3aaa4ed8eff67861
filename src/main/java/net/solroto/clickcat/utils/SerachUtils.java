/*
 * The history is stored as one JSON array text under KEY. getSearchList parses it into a new list
 * on each call, and saveSearch reads, edits and writes the whole list back.
 */
package net.solroto.clickcat.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history (newest first, at most MAX entries, no repeats), kept in the preferences.
 */
public class SerachUtils {

    private static final String KEY = "search_history";
    private static final int MAX = 10;
    private static SerachUtils single;

    public static SerachUtils getInstance() {
        if (single == null) {
            single = new SerachUtils();
        }
        return single;
    }

    public List<String> getSearchList() {
        String json = SPUtils.getStringSP(KEY, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list.addAll(JSON.parseArray(json, String.class));
        }
        return list;
    }

    public void saveSearch(String keyword) {
        List<String> list = getSearchList();
        // Removing and then inserting at index 0 moves a repeated keyword to the front: [b, a]
        // plus a gives [a, b].
        list.remove(keyword);
        list.add(0, keyword);
        // Entries past MAX are dropped from the end, which holds the oldest ones.
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        SPUtils.saveStringToSP(KEY, JSON.toJSONString(list));
    }

    public void clear() {
        SPUtils.delete(Tools.getContext(), KEY);
    }
}

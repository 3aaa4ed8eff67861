/*
 * Collects the pages of a fragment pager in insertion order, together with a Context. Creator is
 * the only way to build the list. FragmentPagerItemAdapter reads both the list and the context to
 * instantiate each page's fragment.
 */
package net.solroto.applibrary.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import net.solroto.applibrary.utils.SmartItem;

/**
 * The pages of a FragmentPagerItemAdapter, in order: built with with(context).add(...).create().
 */
public class FragmentPagerItems extends ArrayList<SmartItem> {

    /**
     * FragmentPagerItemAdapter uses this as the Context for Fragment.instantiate.
     */
    final Context context;

    private FragmentPagerItems(Context context) {
        this.context = context;
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator {

        private final FragmentPagerItems items;

        Creator(Context context) {
            items = new FragmentPagerItems(context);
        }

        public Creator add(String title, Class<? extends Fragment> clazz) {
            // Passes an empty Bundle, so a page added without arguments still gets a non-null
            // bundleExtra.
            return add(title, clazz, new Bundle());
        }

        public Creator add(String title, Class<? extends Fragment> clazz, Bundle args) {
            items.add(new SmartItem(title, clazz, args));
            return this;
        }

        public FragmentPagerItems create() {
            // Returns the same list the Creator fills, so any add made after create still changes
            // it.
            return items;
        }
    }
}

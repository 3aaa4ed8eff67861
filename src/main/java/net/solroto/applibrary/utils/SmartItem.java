package net.solroto.applibrary.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its title, the fragment class shown and the arguments for it.
 */
public class SmartItem {

    public String title;
    public Class<? extends Fragment> fragmentClass;
    public Bundle bundleExtra;

    public SmartItem(String title, Class<? extends Fragment> fragmentClass, Bundle bundleExtra) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.bundleExtra = bundleExtra;
    }
}

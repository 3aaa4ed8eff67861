package net.solroto.applibrary.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.solroto.applibrary.utils.SmartItem;

/**
 * Pager adapter over FragmentPagerItems: each page's fragment is made from its class and
 * arguments, and its title is the page title read by SmartTabLayout.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        SmartItem item = pages.get(position);
        return Fragment.instantiate(pages.context, item.fragmentClass.getName(), item.bundleExtra);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}

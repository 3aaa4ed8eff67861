/*
 * Builds a vertical staggered grid with the given column count and installs it on a RecyclerView
 * or XRecyclerView; the XRecyclerView variant also turns on pull-to-refresh and load-more. Each
 * call replaces the shared static manager and returns it.
 */
package net.solroto.clickcat.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class XrecyviewUtils {

    /**
     * Holds only the manager from the most recent call, whichever list it was set on.
     */
    static StaggeredGridLayoutManager layoutManager;
    public static StaggeredGridLayoutManager recyviewSetting(RecyclerView mRecyclerview, int number){
      layoutManager= new  StaggeredGridLayoutManager(number, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        layoutManager.setSpanCount(number);
        return layoutManager;
    }

    public static StaggeredGridLayoutManager recyviewSetting(XRecyclerView mRecyclerview, int number){
        layoutManager= new  StaggeredGridLayoutManager(number, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        // The footer shows the first text while more items load and the second once nothing more
        // is left.
        mRecyclerview.setFootViewText("加载更多中。。。","没有更多了");
        layoutManager.setSpanCount(number);
        return layoutManager;
    }
}

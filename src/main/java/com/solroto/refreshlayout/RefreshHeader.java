/*
 * Callbacks for a pull-to-refresh header: it receives drag progress through onPositionChange and a
 * call for each state it enters.
 */
package com.solroto.refreshlayout;

/**
 * @title: 刷新头视图
 */
public interface RefreshHeader {

    void onPositionChange(float fraction, float offset, float height, boolean triggered, State state);

    /**
     * 重置
     */
    void reset();

    /**
     * 下拉中
     */
    void pull();

    /**
     * 完成
     */
    void complete();

    /**
     * 正在刷新
     */
    void refreshing();
}

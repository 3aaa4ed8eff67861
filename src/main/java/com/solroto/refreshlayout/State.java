package com.solroto.refreshlayout;

/**
 * Phases of a pull refresh, passed to RefreshHeader.onPositionChange.
 */
public enum State {
    //重置
    RESET,
    //下拉中
    PULL,
    //刷新中
    LOADING,
    //完成
    COMPLETE
}

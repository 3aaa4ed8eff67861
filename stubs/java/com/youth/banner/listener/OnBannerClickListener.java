package com.youth.banner.listener;

/**
 * Stand-in for the OnBannerClickListener of the youth Banner library, written from the app's
 * callers. position counts from 1: the first image is 1 (the callers subtract one).
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

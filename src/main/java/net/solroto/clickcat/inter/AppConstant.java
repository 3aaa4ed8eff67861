/*
 * Shared constants: two string keys and an int splash display duration.
 */
package net.solroto.clickcat.inter;

public interface AppConstant {
   String REGISTER="ForgetFragment";

    String IS_BUYERS = "is_buyers";

    //启动页停留时长
    int SPLASH_TIME = 2200;
}

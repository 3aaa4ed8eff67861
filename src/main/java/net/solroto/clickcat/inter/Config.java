/*
 * Final constants; APP_FILE_NAME is APP_NAME plus ".apk", giving "clickcat.apk".
 */
package net.solroto.clickcat.inter;

public class Config {
    public static final String NAME_BUY_SELLER = "name_buy_seller";
    public static final int TIME_DELAY_GUIDE = 1200;
    public static final String APP_NAME = "clickcat";
    public static final String APP_FILE_NAME = APP_NAME + ".apk";
}

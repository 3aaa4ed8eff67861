/*
 * Collects shared string keys and one int delay value. Interface fields are implicitly public,
 * static and final, so the explicit modifiers on the last three add nothing.
 */
package net.solroto.clickcat.entity;

/**
 * 普通配置
 */
public interface AppConfig {

    String JPUSH = "INIT_JPUSH";
    int DELAY_TIME = 3000;
    String IS_PUSH = "ISPUSH";
    String CONTENT_TYPE = "CONTENT_TYPE";
    String CONTENT_VALUE = "CONTENT_VALUE";

    String PUBLIC_TYPE_MANAGER="PUBLIC_TYPE_MANAGER";
    String PUBLIC_TYPE_TYPES= "PUBLIC_TYPE_TYPES";

    //是否开启声音
    public final static String IS_HX_SOUND="HX_SOUND";
    // 是否开启推送
    public final static String IS_HX_PUSH ="IS_HX_PUSH";
    // 是否开启震动
    public final static String IS_HX_VIBRATE ="HX_VIBRATE";
}

/*
 * Public static string keys and an app name; none are final, so any class can reassign them.
 */
package net.solroto.clickcat.inter;

public class Action {
    public static String APP_FILE_NAME = "clickcat";
    public static String INTNE_CITY_NAME = "city_name";
    public static String INTNE_CITY_CODE = "city_code";  //城市code
    public static String RESUME_HOME_CITY_CODE = "resume_home_city_code";  //居家城市code
    public static String RESUME_LIVE_CITY_CODE = "resume_work_city_code";  //居住城市code
    public static String RESUME_ID = "resume_id";
}

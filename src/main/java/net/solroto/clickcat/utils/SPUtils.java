/*
 * Reads and writes key–value settings in one private SharedPreferences file and stores objects as
 * Base64-wrapped JSON. Every accessor goes through getSp, which opens the file lazily from
 * Tools.getContext, and each write commits synchronously. Writers ignore empty keys, and readers
 * return the default for them, except getStringSP, which returns null. saveBean and getBean are a
 * pair: a bean is serialized to JSON and Base64-encoded twice, once in saveBean and once in
 * saveByDes; getBean removes both layers before parsing.
 */
package net.solroto.clickcat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;

public class SPUtils {

    /**
     * Cached after the first getSp call; the null check and assignment are not synchronized.
     */
    private static SharedPreferences sp;

    private static String APP_NAME = "solroto";
    public static String USER_NAME = "user_name";
    public static String USER_PWD = "user_pwd";
    /**
     * USER_INFO holds the same key string as USER_PWD, so both constants name one stored entry.
     */
    public static String USER_INFO = "user_pwd";

    private SPUtils() {

    }

    public static SharedPreferences getSp() {
        if (sp == null) {
            sp = Tools.getContext().getSharedPreferences(APP_NAME,
                    Context.MODE_PRIVATE);
        }
        return sp;
    }


    public static void saveStringToSP(String key, String valueStr) {
        if (TextUtils.isEmpty(key))
            return;
        SharedPreferences sp = SPUtils.getSp();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, valueStr);
        editor.commit();
    }


    public static void saveBooleanToSP(String key, boolean defaultBoolean) {
        if (TextUtils.isEmpty(key))
            return;
        SharedPreferences sp = SPUtils.getSp();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, defaultBoolean);
        editor.commit();
    }


    public static int getIntSP(String key, int defaultValue) {
        SharedPreferences sp = SPUtils.getSp();
        return TextUtils.isEmpty(key) ? defaultValue : sp.getInt(key,
                defaultValue);

    }

    public static void saveIntToSP(String key, int defaultValue) {
        if (TextUtils.isEmpty(key))
            return;
        SharedPreferences sp = SPUtils.getSp();
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, defaultValue);
        editor.commit();
    }

    public static boolean getBooleanSP(String key, boolean defaultBoolean) {
        SharedPreferences sp = SPUtils.getSp();
        return TextUtils.isEmpty(key) ? defaultBoolean : sp.getBoolean(key,
                defaultBoolean);

    }

    public static String getStringSP(String key, String defaultValue) {
        SharedPreferences sp = SPUtils.getSp();
        // Returns null rather than defaultValue when the key is empty.
        return TextUtils.isEmpty(key) ? null : sp.getString(key, defaultValue);

    }

    public static void saveBean(String key, Object o) {
        if (TextUtils.isEmpty(key) || null == o)
            return;

        String s = JSON.toJSONString(o);


        // For example, a bean serialized as {"a":1} becomes eyJhIjoxfQ== plus a newline here, and
        // saveByDes encodes that text again before storing it.
        saveByDes(key, SPUtils.encodeBase64Str(s));

    }

    public static String getByDes(String key) {
        String content = null;
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences sp = getSp();
            content = sp.getString(key, "");
        }
        // A missing key reads as "" and gives null; otherwise exactly one Base64 layer is removed.
        return TextUtils.isEmpty(content) ? null : SPUtils.decodeBase64Str(content);
    }

    public static void saveByDes(String key, String content) {
        if (TextUtils.isEmpty(key) || null == content)
            return;
        SharedPreferences sp = SPUtils.getSp();
        SharedPreferences.Editor editor = sp.edit();
        // Encoding happens here, so plain strings saved through saveByDes read back unchanged
        // through getByDes.
        editor.putString(key, SPUtils.encodeBase64Str(content));
        editor.commit();
    }

    /**
     * The context parameter is unused; the file always comes from getSp.
     */
    public static void delete(Context context, String key) {
        SharedPreferences sp = SPUtils.getSp();
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void clear(Context context) {
        SharedPreferences sp = SPUtils.getSp();
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }


    public static Object getBean(String key, Class<?> c) {
        if (!TextUtils.isEmpty(key)) {
            String s = getByDes(key);
            if (!TextUtils.isEmpty(s)) {
                // getByDes has already removed one layer, so this second decode gives the JSON
                // text, which is then parsed into an instance of c.
                return JSON.parseObject(SPUtils.decodeBase64Str(s), c);
            }
        }
        return null;
    }


    /**
     * 编码
     *
     */
    public static String encodeBase64(byte... arrays) {
        // Base64.DEFAULT breaks the output into lines and ends it with a newline, and decodeBase64
        // with the same flag accepts that form.
        return Base64.encodeToString(arrays, Base64.DEFAULT);
    }


    /**
     * 解码
     *
     * @param base64
     *
     */
    public static byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * 编码
     *
     */
    public static String encodeBase64Str(String str) {
        return encodeBase64Str(str, null);
    }

    public static String encodeBase64Str(String str, @Nullable Charset charSet) {
        if (charSet == null) {
            // Encoding and decoding both fall back to the platform default charset, so a value
            // round-trips as text only when the same charset is used on both sides.
            charSet = Charset.defaultCharset();
        }

        // A null str throws NullPointerException here.
        byte[] bytes = str.getBytes(charSet);
        return SPUtils.encodeBase64(bytes);
    }


    /**
     * 解码
     *
     * @param str
     *
     */
    public static String decodeBase64Str(String str) {
        return decodeBase64Str(str, null);
    }

    public static String decodeBase64Str(String str, @Nullable Charset charSet) {

        if (charSet == null) {
            charSet = Charset.defaultCharset();
        }
        byte[] bytes = SPUtils.decodeBase64(str);

        return new String(bytes, charSet);
    }


}

package net.solroto.okhttp.encryptutils;

/**
 * @desc 编写说明:类似于枚取
 */
public class Constants {
    /**
     * 加密传输的密钥
     */
    public static String TRANSFER_KEY = "YOUR_TRANSFER_KEY";
    /**
     * 返回的数据 在json中数据的 key
     */
    public static String BEFORE = "content";

    // 字符编码
    public static String ENCODE = "ISO-8859-1";

    // responsejson 中的 code message data 的 key
    public static String RESPONSE_JSON_CODE = "code";
    public static String RESPONSE_JSON_MESSAGE = "message";
    public static String RESPONSE_JSON_DATA = "data";
}

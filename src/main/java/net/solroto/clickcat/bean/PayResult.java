/*
 * Parses a raw result string into key/value items and keeps only the resultStatus and result
 * values, with their outer braces removed. Every other key, memo included, is dropped. Both fields
 * stay null when the input is null or lacks those keys.
 */
package net.solroto.clickcat.bean;

/**
 * 支付宝支付结果，解析 "resultStatus={..};memo={..};result={..}" 形式的返回串
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // 只在 "key={" 前的分号处切开，值里的分号保持不动
        for (String item : rawResult.split(";(?=\\w+=\\{)")) {
            // Only the first '=' splits the item, so a value containing '=' keeps it. An item with
            // no '=' at all is skipped.
            int eq = item.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = item.substring(0, eq).trim();
            String value = item.substring(eq + 1).trim();
            // Braces are stripped only when both ends are present, so "{x" stays as is. If a key
            // repeats, the later item wins.
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Wraps android.util.Log so long messages are printed in slices of 4000 characters, one log call
 * per slice, and all output can be switched off through setDebug. Every method walks the message
 * with the same loop, and the variants taking a tag append it to the fixed prefix TAG. e, i and w
 * return at once on a null message.
 */
package net.solroto.okhttp;

import android.util.Log;

public class LogC {
    /**
     * Shared switch read by every method; it starts true, so logging is on until setDebug(false).
     */
    private static boolean isPrintLog = true;//控制log的全局变量
    /**
     * Prefix for every tag: the tag "Net", for example, gives "---LogC-->Net".
     */
    private static String TAG = "---LogC-->";

    /**
     * @param isDebug
     * 是否是调试模式。true就显示
     */
    public static void setDebug(boolean isDebug){
        // Applies to all later calls, since each method checks the flag before slicing.
        isPrintLog=isDebug;
    }

    public static void e(String msg) {// 错误信息
        if (msg == null) {
            return;

        }
        if (isPrintLog) {
            // p is the start of the current slice and p1 the slice length of 4000 characters.
            int p = 0;
            int p1 = 4 * 1000;
            String subMsg;
            // An empty message never enters the loop, so nothing is logged.
            while (p < msg.length()) {
                // For a 9000-character message this prints [0,4000), then [4000,8000), then the
                // last 1000 characters through substring(p), because 9000 <= 8000 + 4000.
                if (msg.length() <= (p + p1)) {
                    subMsg = msg.substring(p);

                } else {
                    try {
                        subMsg = msg.substring(p, p + p1);
                    } catch (Exception e) {
                        // If substring throws, the stack trace is printed and the remaining slices
                        // are dropped.
                        e.printStackTrace();
                        return;
                    }
                }

                // p moves on before logging because subMsg already holds the slice; the loop stops
                // once p reaches or passes the length.
                p += p1;

                Log.e(TAG, subMsg);
            }
        }
    }

    public static void i(String tag, String msg) {   //信息太长,分段打印
        if (msg == null) {
            return;

        }
        if (isPrintLog) {
            int p = 0;
            int p1 = 4 * 1000;
            String subMsg;
            while (p < msg.length()) {
                if (msg.length() <= (p + p1)) {
                    subMsg = msg.substring(p);

                } else {
                    try {
                        subMsg = msg.substring(p, p + p1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                p += p1;

                // Although named i, this variant writes every slice at error level through Log.e.
                Log.e(TAG + tag, subMsg);
            }
        }
    }

    public static void i(String msg) {// 信息
        if (msg == null) {
            return;

        }
        if (isPrintLog) {
            int p = 0;
            int p1 = 4 * 1000;
            String subMsg;
            while (p < msg.length()) {
                if (msg.length() <= (p + p1)) {
                    subMsg = msg.substring(p);

                } else {
                    try {
                        subMsg = msg.substring(p, p + p1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                p += p1;

                // Only this single-argument i logs at info level.
                Log.i(TAG, subMsg);
            }
        }
    }

    public static void e(String tag, String msg) { // 错误信息
        if (msg == null) {
            return;

        }
        if (isPrintLog) {
            int p = 0;
            int p1 = 4 * 1000;
            String subMsg;
            while (p < msg.length()) {
                if (msg.length() <= (p + p1)) {
                    subMsg = msg.substring(p);

                } else {
                    try {
                        subMsg = msg.substring(p, p + p1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                p += p1;

                Log.e(TAG + tag, subMsg);
            }
        }
    }

    public static void w(String tag, String msg) {// 警告信息
        if (msg == null) {
            return;

        }
        if (isPrintLog) {
            int p = 0;
            int p1 = 4 * 1000;
            String subMsg;
            while (p < msg.length()) {
                if (msg.length() <= (p + p1)) {
                    subMsg = msg.substring(p);

                } else {
                    try {
                        subMsg = msg.substring(p, p + p1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                p += p1;

                // Each slice is logged as its own warning under the same combined tag.
                Log.w(TAG + tag, subMsg);
            }
        }
    }

    public static void d(String tag, String msg) {// 调试信息
        if (isPrintLog) {
            int p = 0;
            int p1 = 4 * 1000;
            String subMsg;
            while (p < msg.length()) {
                if (msg.length() <= (p + p1)) {
                    subMsg = msg.substring(p);

                } else {
                    try {
                        subMsg = msg.substring(p, p + p1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                p += p1;

                // Debug-level slices share the prefix-plus-tag form used by e and w.
                Log.d(TAG + tag, subMsg);
            }
        }
    }


}

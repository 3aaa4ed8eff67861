/*
 * Hashes the UTF-8 bytes of str, and any failure, a null str included, is rethrown unchecked.
 */
package net.solroto.okhttp.encryptutils;

import java.security.MessageDigest;

/**
 * MD5 digest as 32 lower-case hex digits.
 */
public class MD5Util {

    public static String GetMD5Code(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask makes a byte of -1 print as ff rather than ffffffff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

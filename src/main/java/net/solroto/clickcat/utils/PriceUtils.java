/*
 * Turns a price into display text; null becomes "null".
 */
package net.solroto.clickcat.utils;

public class PriceUtils {
    public static String getPrice(String price) {
        return "" + price;
    }
}

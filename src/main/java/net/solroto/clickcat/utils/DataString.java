package net.solroto.clickcat.utils;

import java.util.Locale;

/**
 * Number formatting for the server.
 */
public class DataString {

    /**
     * The number with four decimal places, e.g. 39.90872 -> "39.9087".
     */
    public static String fourDotNumber(double number) {
        return String.format(Locale.US, "%.4f", number);
    }
}

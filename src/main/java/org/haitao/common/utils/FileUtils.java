/*
 * Walks the internal and external cache directories recursively. The size is the sum of all file
 * lengths, and clearing deletes every entry depth-first while keeping the two directories
 * themselves.
 */
package org.haitao.common.utils;

import java.io.File;
import java.util.Locale;

import net.solroto.clickcat.appliction.MyApplication;

/**
 * The app's cache directories (internal and external): their size and clearing them.
 */
public class FileUtils {

    private static File[] cacheDirs() {
        MyApplication app = MyApplication.getInstance();
        // getExternalCacheDir can return null when external storage is unavailable; both walkers
        // skip a null entry.
        return new File[]{app.getCacheDir(), app.getExternalCacheDir()};
    }

    /** Total size of the cache, e.g. "1.5M". */
    public static String getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        // Converts bytes to megabytes with one decimal, so 1572864 bytes give 1.5M. Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    /** Deletes everything inside the cache directories. */
    public static void cleanImageCache() {
        for (File dir : cacheDirs()) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
    }

    private static long sizeOf(File f) {
        if (f == null) {
            return 0;
        }
        File[] files = f.listFiles();
        // listFiles returns null for a plain file, whose own length is then counted.
        if (files == null) {
            return f.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Children are deleted first because File.delete fails on a directory that is not empty.
     */
    private static void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        f.delete();
    }
}

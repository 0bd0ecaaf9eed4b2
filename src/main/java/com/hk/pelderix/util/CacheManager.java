/*
 * Keeps one lazily created instance that works on the application context. getDirSize adds up the
 * file lengths under a directory. Each clear method empties one app directory through
 * deleteContents, which keeps the directory itself.
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.webkit.WebView;

import com.hk.pelderix.MyApplication;

import java.io.File;

/**
 * Sizes and clears the app's caches and stored files.
 */
public final class CacheManager {
    private static CacheManager instance;
    private final Context context = MyApplication.getInstance().getApplicationContext();
    /**
     * Paths under the internal cache dir, built once when the class loads.
     */
    public static String imageCachePath = MyApplication.getInstance().getCacheDir() + "/images";
    public static String dataCachePath = MyApplication.getInstance().getCacheDir() + "/data";

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /** Bytes in dir and below; 0 for null or a missing dir. */
    public long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles gives null when the directory cannot be read, and that case counts as 0 bytes.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A folder holding a 1000-byte file and a subfolder with 500 bytes gives 1500.
                size += getDirSize(file);
            }
        }
        return size;
    }

    public void clearInternalCache() {
        deleteContents(context.getCacheDir());
    }

    public void clearExternalCache() {
        deleteContents(context.getExternalCacheDir());
    }

    public void clearDatabases() {
        deleteContents(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    public void clearFiles() {
        deleteContents(context.getFilesDir());
    }

    public void clearWebViewCache() {
        // Creating a WebView requires the main thread, so call this from it; clearCache(true) also
        // removes the cached files on disk.
        new WebView(context).clearCache(true);
    }

    private void deleteContents(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                // Children go first because File.delete fails on a directory that is not empty; on
                // a plain file listFiles returns null, which ends the recursion.
                deleteContents(file);
                file.delete();
            }
        }
    }
}

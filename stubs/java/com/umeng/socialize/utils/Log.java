package com.umeng.socialize.utils;

/**
 * Stand-in for the share SDK's log switch (not served).
 */
public final class Log {
    public static boolean LOG = true;

    private Log() {
    }
}

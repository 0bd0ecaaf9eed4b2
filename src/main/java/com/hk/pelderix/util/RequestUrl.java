package com.hk.pelderix.util;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;

/**
 * Makes request addresses from the base address setting (string request_base_url).
 */
public final class RequestUrl {

    /** For example "act=adt_store&op=store_info" gives base + "?act=adt_store&op=store_info". */
    public static String buildUrl(String fragment) {
        return MyApplication.getInstance().getString(R.string.request_base_url) + "?" + fragment;
    }
}

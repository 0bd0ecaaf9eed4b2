/*
 * Builds toasts whose view is the custom_toast layout holding the text, from a given context, from
 * the application context, or from a string resource; the caller must call show().
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;

/**
 * Toasts in the app's own look (layout custom_toast). The caller calls show().
 */
public final class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // This toast is kept for its duration; its default view is replaced below.
        Toast toast = Toast.makeText(context, text, duration);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        ((TextView) view.findViewById(R.id.message)).setText(text);
        toast.setView(view);
        return toast;
    }

    /** A toast on the application context. */
    public static Toast makeText(CharSequence text, int duration) {
        return makeText(MyApplication.getInstance(), text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        // getText keeps any styling in the string resource.
        return makeText(context, context.getText(resId), duration);
    }
}

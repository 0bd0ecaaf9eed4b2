package com.google.zxing.decoding;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the scanner's inactivity timer: finishes the activity after five minutes without a
 * scan.
 */
public final class InactivityTimer {
    private final Handler handler = new Handler();
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, 5 * 60 * 1000L);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}

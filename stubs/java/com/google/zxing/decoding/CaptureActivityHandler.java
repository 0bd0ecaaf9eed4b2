package com.google.zxing.decoding;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.hk.pelderix.ui.activity.CaptureActivity;

import java.util.Vector;

/**
 * Stand-in for the scanner's decode handler (no device here): it asks the stand-in camera for a
 * frame once and hands the code it gets to the activity. Formats and character set are ignored.
 */
public final class CaptureActivityHandler extends Handler {
    private final CaptureActivity activity;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
            String characterSet) {
        this.activity = activity;
        CameraManager.get().requestPreviewFrame(this);
    }

    @Override
    public void handleMessage(Message message) {
        activity.handleDecodeResult((Result) message.obj);
    }

    /** Asks the stand-in camera for the next frame, as after a failed scan. */
    public void refresh() {
        CameraManager.get().requestPreviewFrame(this);
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}

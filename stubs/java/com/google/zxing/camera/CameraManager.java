package com.google.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * Stand-in for the scanner's camera (no device here). There is no camera and no preview; a test
 * hands it the code the camera "sees" with setCode, and it passes that code to the decoder that
 * asked for a frame, as message obj.
 */
public final class CameraManager {
    private static CameraManager cameraManager;
    private Handler previewHandler;
    private Result code;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    /**
     * The frame size and offsets are ignored: there is no preview to frame.
     */
    public static void init(Context context, int frameWidth, int frameTop, int frameHeight) {
        init(context);
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
    }

    public void closeDriver() {
        previewHandler = null;
    }

    /**
     * No device, so no camera to switch the flash on.
     */
    public Camera getCamera() {
        return null;
    }

    public void setCode(String text, BarcodeFormat format) {
        code = new Result(text, null, null, format);
        deliver();
    }

    public void requestPreviewFrame(Handler handler) {
        previewHandler = handler;
        deliver();
    }

    private void deliver() {
        if (previewHandler != null && code != null) {
            previewHandler.obtainMessage(0, code).sendToTarget();
            previewHandler = null;
            code = null;
        }
    }
}

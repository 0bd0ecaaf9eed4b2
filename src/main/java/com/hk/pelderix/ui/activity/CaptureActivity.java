/*
 * Runs a camera barcode scanner on the ZXing camera and decoding classes, with an optional beep,
 * vibration and a torch toggle. The camera opens only once a preview surface exists: onResume
 * opens it directly if hasSurface is set, otherwise it registers for surface callbacks and
 * surfaceCreated opens it. onPause stops the decode handler, turns the torch off and closes the
 * driver. onDestroy stops the inactivity timer and releases the beep player. Decoded results reach
 * handleDecodeResult, which acts on the "EXTRA_REQUEST_TYPE" extra: verify an order QR code,
 * return the text to the caller, or, by default, return only non-QR results.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.decoding.CaptureActivityHandler;
import com.google.zxing.decoding.InactivityTimer;
import com.google.zxing.view.ViewfinderView;
import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.OrderVerifier;
import com.hk.pelderix.util.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class CaptureActivity extends BaseActivity2 implements
		SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed. onResume reads it to decide whether
	 * to open the camera now or wait for the surface.
	 */
	private boolean hasSurface;

	private InactivityTimer inactivityTimer;

	private MediaPlayer mediaPlayer;

	/**
	 * playBeep is recomputed from the ringer mode on each onResume; vibrate is set to true there.
	 */
	private boolean playBeep;
	private boolean vibrate;
	protected void initCameraManager() {
		// Called in onCreate, ahead of the CameraManager.get() calls in onResume, onClick and
		// onPause.
		CameraManager.init(getApplication());
	}

	protected int getLayoutId() {
		return R.layout.activity_capture;
	}

	private ViewfinderView viewfinderView;

	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public final void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public CaptureActivityHandler captureHandler;

	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// If opening fails, the catch blocks show a toast and return before any handler is
			// created, so no decoding starts.
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			ToastUtils.makeText(this, R.string.msg_no_camera, Toast.LENGTH_LONG).show();
			return;
		} catch (RuntimeException e) {
			ToastUtils.makeText(this, R.string.msg_no_camera, Toast.LENGTH_LONG).show();
			return;
		}
		// onPause nulls the handler, so each resume that reopens the camera creates a fresh one.
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, null, null);
		}
	}

	private final MediaPlayer.OnCompletionListener beepListener = new RewindOnCompletionListener(
			this);

	private void playBeepAndVibrate() {
		// mediaPlayer is null when loading the beep failed, so only the vibration runs then.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	private int requestType = 0;// 0--普通扫描，1--订单二维码校验，2--返回扫描结果
	
	public void onDecodeFailed(){}

	public final void handleDecodeResult(Result rawResult) {
		inactivityTimer.onActivity();

		// A null result counts as not a QR code.
		boolean isQrCode= (rawResult!=null) && "QR_CODE".
				equals(rawResult.getBarcodeFormat().toString());
		// Request types 1 and 2 always beep. The default type beeps only for non-QR codes.
		if (requestType == 1 || requestType==2){
			playBeepAndVibrate();
		} else {
			if (!isQrCode)
				playBeepAndVibrate();
		}
		String scanResult = null;

		if (rawResult != null) {
			scanResult = rawResult.getText();
			Logger.debug(getPageName(), "scan result : " + scanResult);
		} else {
			Logger.debug(getPageName(), "scan result is empty ");
		}
		switch (requestType) {
		case 1:{
			// A null parse shows a toast. Otherwise the first part is parsed as an int, falling
			// back to -1, and passed to verifyOrder with the second part.
			String backStrs[]=OrderVerifier.parseOrderQr(scanResult);
			if (backStrs==null){
				ToastUtils.makeText(getApplicationContext(),
						R.string.err_illigal_qr, Toast.LENGTH_LONG).show();
			}
			else {
				OrderVerifier.verifyOrder(this,CommonUtils.parseInt(backStrs[0],-1), backStrs[1]);
			}
			break;
		}
		case 2:{
			returnScanResult(scanResult);
			break;
		}
		default:{
	        if (requestType==1){
	            returnScanResult(scanResult);
	        }
	        else if (!isQrCode) {
				returnScanResult(scanResult);
			} else {
				onDecodeFailed();
			}
	
	        Logger.logLong(getPageName(), "---scanResult--" + scanResult);
		}
		}
	}
	
    public void returnScanResult(String scanResult){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("scan_result", scanResult);
        // The caller reads the text from "scan_result"; it is null when nothing was decoded.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

	private boolean flashOn = false;
	private ImageView flashButton;

	/**
	 * 关闭闪光灯
	 */
	private void turnOffFlash(Camera mCamera) {
		// Returns without changing flashOn if there is no camera, no parameters, no supported-mode
		// list, the mode is already off, or off is unsupported.
		if (null != mCamera) {
			Camera.Parameters mParameters = mCamera.getParameters();
			if (null == mParameters) {
				return;
			}
			
			List<String> flashModes = mParameters.getSupportedFlashModes();
			String flashMode = mParameters.getFlashMode();
			
			if (null == flashModes) {
				return;
			}
			
			if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
				return;
			}
			
			if (!flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
				Log.e("rqy", "FLASH_MODE_OFF not supported");
				return;
			}
				
			mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			mCamera.setParameters(mParameters);
			flashOn = false;
			flashButton.setImageResource(R.drawable.icon_flash);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.flash:
			// flashOn picks the direction of the toggle.
			if (flashOn){
				turnOffFlash(CameraManager.get().getCamera());
			}
			else{
                Camera mCamera = CameraManager.get().getCamera();
                
                if(null == mCamera){
                    return;
                }
                
                Camera.Parameters mParameters = mCamera.getParameters();
                
                if(null == mParameters){
                    return;
                }
                
                List<String> flashModes = mParameters.getSupportedFlashModes();
                String flashMode = mParameters.getFlashMode();
                
                if(null == flashModes){
                    return;
                }
                
                if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)){
                    return;
                }

                // The torch is switched on only when the camera supports it. Otherwise flashOn and
                // the icon stay unchanged.
                if(flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)){
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(mParameters);
                    flashOn = true;
                    flashButton.setImageResource(R.drawable.icon_flash_on);
                }
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		initCameraManager();

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

		flashButton = (ImageView) findViewById(R.id.flash);
		flashButton.setOnClickListener(this);

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		// Keeps 0, plain scanning, when the extra is absent.
		requestType = getIntent().getIntExtra("EXTRA_REQUEST_TYPE", requestType);
		((TextView) findViewCompat(R.id.title)).setText(getIntent().getStringExtra("EXTRA_TITLE"));
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			// The order matters here. The decode handler stops first, and the torch is turned off
			// while the camera is still open, because turnOffFlash needs the camera. Only then
			// does the driver close.
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		if (flashOn){
			turnOffFlash(CameraManager.get().getCamera());
		}
		CameraManager.get().closeDriver();
	}

	@Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Resets the decode formats and character set on every resume.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode; silent and vibrate modes disable it.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        
        if (playBeep && mediaPlayer == null) {
            // While this screen is shown, the volume keys control the music stream that the beep
            // uses.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // The beep plays at 10% volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed load leaves mediaPlayer null, so playBeepAndVibrate skips the sound.
                // Because it stays null, the next resume tries loading again.
                mediaPlayer = null;
            }
        }
        vibrate = true;
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a second surfaceCreated from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The next onResume then waits for a new surface instead of opening the camera at once.
		hasSurface = false;
	}
}

/*
 * Receives the APK bytes from the force-update download. On success it writes them to the
 * manager's APK file and checks the result. The file is deleted unless it has this app's package
 * name and the same signature set as the installed app; otherwise installation starts. During the
 * transfer it drives the dialog's progress bar and toggles manager.downloading, which
 * ForceUpdateDialogListener reads to avoid starting a second download.
 */
package com.hk.pelderix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.ui.dialog.MessageDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

final class DownloadCallback extends ApiCallback {
	private ForceUpdateDialogListener listener;
	private MessageDialog dialog;

	DownloadCallback(ForceUpdateDialogListener listener, MessageDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// saveApkFile swallows I/O errors, so the exists() checks below decide whether anything
		// usable was written.
		this.listener.manager.saveApkFile(responseBody);
		File apkFile = new File(listener.manager.apkDirectory,
				listener.manager.apkFileName);
		MyApplication application = MyApplication.getInstance();
		if (apkFile.exists() && !hasInstalledSignature(application,
				apkFile.getAbsolutePath())) {
			Logger.debug(this.getTag(),
					"downloaded apk is not signed like the installed app, discard it");
			apkFile.delete();
		} else if (apkFile.exists()) {
			Logger.debug(this.getTag(),
					"already download complete, install the latest apk now");
			// manager.apkFile is built from the same directory and name as apkFile above, so the
			// verified file is the one installed.
			CommonUtils.installApk(application,
					listener.manager.apkFile.getAbsolutePath());
		}
	}

	/**
	 * Returns false when the archive can't be read, has no signatures or belongs to another
	 * package; otherwise it compares signature sets.
	 */
	private static boolean hasInstalledSignature(Context context, String apkPath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			// The signatures are compared as sets, so order and repeats don't change the result.
			return installed.signatures != null
					&& new HashSet<Signature>(Arrays.asList(archive.signatures))
							.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public final void onProgress(long completedSize, long totalSize) {
		super.onProgress(completedSize, totalSize);
		// 总大小未知或小于100字节时不能按百分比计算
		long onePercent = totalSize / 100L;
		// Example: totalSize 5000 gives onePercent 50, and completedSize 1250 gives 25; for
		// totalSize 80, onePercent is 0 and progress stays 0 instead of dividing by zero.
		this.listener.manager.downloadProgress = onePercent > 0 ? (completedSize / onePercent) : 0;
		this.dialog.getProgressBar().setProgress(
				(int) this.listener.manager.downloadProgress);
		this.dialog.getProgressBar().setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		// Cleared on finish, whether the download succeeded or failed, so the button can start a
		// new attempt.
		this.listener.manager.downloading = false;
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.listener.manager.downloading = true;
	}
}

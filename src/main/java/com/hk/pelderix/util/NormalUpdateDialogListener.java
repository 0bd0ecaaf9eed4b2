/*
 * Handles the update button of the normal update dialog. After checking the URL and external
 * storage, it asks the system DownloadManager whether an earlier task is still pending, running or
 * paused. If not, it either installs an APK already on disk or enqueues a fresh download. An APK
 * on disk is installed only if it has this app's package name, a versionCode at least the remote
 * one and the installed signature set. The new download id is saved to preferences so a later
 * UpdateManager resumes tracking it. The dialog is dismissed on every path.
 */
package com.hk.pelderix.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.MyApplication;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 普通更新对话框的确认更新按钮
 */
final class NormalUpdateDialogListener implements ButtonClickListener {
	private UpdateManager manager;
	private String message;
	private int version;

	NormalUpdateDialogListener(UpdateManager manager, String message,
			int version) {
		this.manager = manager;
		this.message = message;
		this.version = version;
	}

	@Override
	public final void onButtonClick(MessageDialog dialog, int button) {
		Context context = MyApplication.getInstance();
		// TextUtils.isEmpty covers both null and "", so a missing cached URL stops here.
		if (TextUtils.isEmpty(this.message)) {
			Logger.debug(manager.getClass().getSimpleName(),
					"download url cannot be empty");
		} else if (!CommonUtils.isExternalStorageAvailable()) {
			Logger.debug(manager.getClass().getSimpleName(),
					"sdcard cannot be accessible, abort download");
		} else {
			// 下载任务是否存在（是否已经开始下载）
			boolean downloading = false;
			// An id above 0 is an earlier enqueue, maybe from an earlier run. Pending, running or
			// paused counts as in progress; finished, failed or removed entries allow a new download.
			if (manager.downloadId > 0) {
				DownloadManager downloadManager = (DownloadManager) manager.activity
						.getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(manager.downloadId);
				Cursor cursor = downloadManager.query(query);

				// A null or empty cursor means the system no longer knows this id, so a new
				// download may start.
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					int status = cursor.getInt(cursor
							.getColumnIndex(DownloadManager.COLUMN_STATUS));
					downloading = status == DownloadManager.STATUS_PENDING
							|| status == DownloadManager.STATUS_RUNNING
							|| status == DownloadManager.STATUS_PAUSED;
					// Closed in both branches so the query doesn't leak a cursor.
					cursor.close();
				} else {
					if (cursor != null) {
						cursor.close();
					}
					downloading = false;
				}
			}

			if (downloading) {
				ToastUtils.makeText(context,
						R.string.toast_downloading_apk_now,
						Toast.LENGTH_LONG).show();
				Logger.debug(manager.getClass().getSimpleName(),
						"already downloading");
			} else {
				StringBuilder builder = new StringBuilder();

				// 已经下载完成
				boolean downloadComplete = false;
				// This is the same path that the enqueue below writes to, so a finished earlier
				// download is found here.
				File file=new File(manager.apkDirectory, manager.apkFileName);
				if (file.exists()) {
						PackageInfo localPackageInfo = manager.activity
								.getPackageManager().getPackageArchiveInfo(
										file.getAbsolutePath(),
										PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
						// A file of another package, or one that can't be parsed, is left
						// untouched, and a new download is enqueued over it.
						if (localPackageInfo != null
								&& localPackageInfo.packageName
										.equals(MyApplication.getInstance()
												.getPackageName())) {
							// Example: remote version 12 accepts a file with versionCode 12 or 13
							// if signatures match; a file with versionCode 11 is deleted.
							downloadComplete = localPackageInfo.versionCode >= version
									&& hasInstalledSignature(context, localPackageInfo);
							builder.append("downloaded apk file version code : "
									+ localPackageInfo.versionCode
									+ ", remoteVersion:" + version + "\n");
							if (!downloadComplete) {
								file.delete();
								builder.append("delete old file");
							}
						}

				}

				if (!downloadComplete) {
					builder.append("not download yet");
				}
				Logger.debug(manager.getClass().getSimpleName(),
						builder.toString());

				if (downloadComplete) {
					Logger.debug(manager.getClass().getSimpleName(),
							"already download complete, install the latest apk now");
					// Installs from manager.apkFile, which points at the same directory and name
					// as file above.
					CommonUtils.installApk(context,
							manager.apkFile.getAbsolutePath());
				} else {
					// This local DownloadManager is named manager and hides the field, so the
					// field is reached as this.manager below.
					DownloadManager manager = (DownloadManager) context
							.getSystemService(Context.DOWNLOAD_SERVICE);
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(message));
					// Wi-Fi only and no roaming, so the download may wait until such a network is
					// available.
					request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
					request.setAllowedOverRoaming(false);
					request.setMimeType(MimeTypeMap.getSingleton()
							.getMimeTypeFromExtension(
									MimeTypeMap.getFileExtensionFromUrl(message)));
					request.setVisibleInDownloadsUi(true);
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					request.setTitle(context.getString(R.string.app_name));
					// Creates the Downloads directory so the destination below exists.
					new File(this.manager.apkDirectory).mkdirs();
					// The public Downloads directory matches apkDirectory from UpdateManager, so
					// the completeness check above can find this file.
					request.setDestinationInExternalPublicDir(
							Environment.DIRECTORY_DOWNLOADS,
							this.manager.apkFileName);
					this.manager.downloadId = manager.enqueue(request);

					// Saved under the key the UpdateManager constructor reads, so the in-progress
					// check survives a restart.
					UpdateManager.getPreferences().edit()
							.putLong(UpdateManager.PREF_KEY_DOWNLOAD_TOKEN, this.manager.downloadId)
							.commit();

					StringBuilder log = new StringBuilder();
					log.append("start download apk file, url -> "
							+ message + "\n");
					log.append("expectVersionCode:" + version + "\n");

					Logger.debug(this.manager.getClass().getSimpleName(),
							log.toString());
				}
			}
		}
		// Runs on every path, including the early returns for an empty URL or missing storage.
		dialog.dismiss();
	}

	/**
	 * Returns true only when the archive carries signatures and their set equals the installed
	 * app's signature set; a lookup failure counts as false.
	 */
	private static boolean hasInstalledSignature(Context context, PackageInfo archive) {
		if (archive.signatures == null) {
			return false;
		}
		try {
			PackageInfo installed = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& new HashSet<Signature>(Arrays.asList(archive.signatures))
							.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

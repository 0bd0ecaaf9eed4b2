/*
 * Exercises the settings screens reached from the store tab: feedback with picked pictures, the
 * app update check with its normal, forced and up-to-date outcomes, cache clearing, the about page
 * and the logging switch, and sharing store posters. Each test logs in through the shop server
 * rule and opens the screen the way the home screen does. It then acts on the views and checks
 * toasts, dialogs found by fragment tag, started activities, download requests or what the server
 * stored. The installed package's version code and signatures are set through the shadow package
 * manager, which steers the update check's outcome.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hk.pelderix.ui.activity.FeedBackActivity;
import com.hk.pelderix.ui.activity.SettingsActivity;
import com.hk.pelderix.ui.activity.StorePicturesActivity;
import com.hk.pelderix.ui.activity.WithdrawalAgreementActivity;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.multiselectimage.MultiImageSelectorActivity;
import com.hk.pelderix.util.Logger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Starts a freshly seeded shop server for each test.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void mountStorage() {
        // External storage reads as mounted in every test, so the app can use the public Downloads
        // and Pictures directories that the tests check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes a 60×80 PNG into the app's files directory under this name and returns its absolute
     * path, the form in which a picker hands pictures back; reusing a name overwrites the file.
     */
    private String picture(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Pending fragment transactions are run first, so a dialog shown or dismissed a moment ago is
     * found or gone; null means no fragment has this tag.
     */
    private MessageDialog dialog(FragmentActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.executePendingTransactions();
        return (MessageDialog) fm.findFragmentByTag(tag);
    }

    /**
     * The update check compares the server's version with this code: in these tests 0 leads to the
     * forced dialog, 1 to the normal dialog and 2 to the up-to-date toast. The change_pwd_item row
     * of the store tab opens SettingsActivity.
     */
    private SettingsActivity settingsWithVersion(int versionCode) throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
        return fromStoreTab(R.id.change_pwd_item, SettingsActivity.class);
    }

    /**
     * Logs in as the default store account on a new main screen and opens the screen behind this
     * row.
     */
    private <T extends Activity> T fromStoreTab(int row, Class<T> type) throws Exception {
        return StoreSettingsTest.fromStoreTab(shop, MainScreenTest.main(shop, "13800000000", "123456"), row, type);
    }

    /** Taps the picture tile at this position of the feedback's grid: the picker that it opened. */
    private static Intent tapPicture(FeedBackActivity feedback, int position) {
        GridView grid = feedback.findViewById(R.id.photo_grid);
        // Builds a fresh tile view from the adapter instead of using the grid's laid-out child, so
        // no layout pass is needed before clicking.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.image_view).performClick();
        // The picker is started for a result, so its intent is taken from the result requests,
        // which also removes it from that queue.
        return shadowOf(feedback).getNextStartedActivityForResult().intent;
    }

    // ---- feedback

    @Test
    public void feedbackIsSentWithThePickedPictures() throws Exception {
        FeedBackActivity feedback = fromStoreTab(R.id.feedback_item, FeedBackActivity.class);
        GridView grid = (GridView) feedback.findViewById(R.id.photo_grid);
        Intent pick = tapPicture(feedback, 0);
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // Feedback allows at most eight pictures.
        assertEquals(8, pick.getIntExtra("max_select_count", 0));

        ArrayList<String> picked = new ArrayList<>(Arrays.asList(picture("a.png"), picture("b.png"), picture("c.png")));
        // Answers the picker with three picture paths under select_result.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));
        // Three pictures plus one more tile make four.
        assertEquals(4, grid.getAdapter().getCount());
        // Deleting the first picture leaves two pictures and the extra tile.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.image_delete).performClick();
        assertEquals(3, grid.getAdapter().getCount());

        ((EditText) feedback.findViewById(R.id.content_input)).setText("希望增加夜间配送");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // The screen finishes only after the server has answered the submit.
        shop.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonArray sent = shop.server.store().getAsJsonArray("feedback");
        assertEquals("希望增加夜间配送", sent.get(0).getAsJsonObject().get("content").getAsString());
        JsonArray images = sent.get(0).getAsJsonObject().getAsJsonArray("images");
        // Only the two pictures left after the delete are sent.
        assertEquals(2, images.size());
        // Pictures are sent as JPEG data URIs, although they were written as PNG.
        assertTrue(images.get(1).getAsString().matches("data:image/jpeg;base64,.+"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedBackActivity feedback = fromStoreTab(R.id.feedback_item, FeedBackActivity.class);
        // With no text typed, the submit is refused with a toast and the screen stays open.
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /** The picker opens on the current selection and hands it back on commit. */
    @Test
    public void pickerReturnsTheSelection() throws Exception {
        FeedBackActivity feedback = fromStoreTab(R.id.feedback_item, FeedBackActivity.class);
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(picture("a.png"), picture("b.png")));
        // Two pictures are chosen through the first tile.
        shadowOf(feedback).receiveResult(tapPicture(feedback, 0), Activity.RESULT_OK, new Intent().putExtra("select_result", chosen));
        // With two pictures shown, tile 2 is the extra tile after them; the picker built from its
        // intent starts on the current selection.
        MultiImageSelectorActivity picker = MainScreenTest.open(tapPicture(feedback, 2), MultiImageSelectorActivity.class);
        picker.findViewById(R.id.commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Committing without changes hands back exactly the two paths that were chosen.
        assertEquals(chosen, shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    // ---- update

    @Test
    public void normalUpdateLaterOrNow() throws Exception {
        SettingsActivity settings = settingsWithVersion(1);
        // In this screen the settings_layout_feedback row starts the update check.
        settings.findViewById(R.id.settings_layout_feedback).performClick();
        shop.waitFor(() -> dialog(settings, "TAG_NORMAL_UPDATE_DIALOG") != null);
        MessageDialog later = dialog(settings, "TAG_NORMAL_UPDATE_DIALOG");
        // In the normal dialog the positive button is the later choice.
        TextView laterButton = (TextView) later.getDialog().findViewById(R.id.dialog_positive_btn);
        assertEquals("取消", laterButton.getText().toString());
        laterButton.performClick();
        // Choosing later dismisses the dialog and queues no download.
        assertNull(dialog(settings, "TAG_NORMAL_UPDATE_DIALOG"));

        // A second check shows the dialog again.
        settings.findViewById(R.id.settings_layout_feedback).performClick();
        shop.waitFor(() -> dialog(settings, "TAG_NORMAL_UPDATE_DIALOG") != null);
        TextView now = (TextView) dialog(settings, "TAG_NORMAL_UPDATE_DIALOG").getDialog().findViewById(R.id.dialog_negative_btn);
        assertEquals("立即更新", now.getText().toString());
        now.performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The app keeps the DownloadManager ID under this preference; the default of -1 would
        // match no request.
        long id = app.getSharedPreferences("PREF_NAME_APP_UPDATE", 0).getLong("PREF_KEY_DOWNLOAD_TOKEN", -1);
        // The APK is requested from the shop server on its local port.
        assertEquals("http://127.0.0.1:" + shop.server.port() + "/download/shop.apk",
                shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        assertNull(dialog(settings, "TAG_NORMAL_UPDATE_DIALOG"));
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        // The app downloads to this fixed name in the public Downloads directory.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.hk.pelderix.apk");
        // The archive gets the same signer as the installed app, so the downloaded file passes the
        // signature check.
        signAs(apk, "3082");
        SettingsActivity settings = settingsWithVersion(0);
        settings.findViewById(R.id.settings_layout_feedback).performClick();
        shop.waitFor(() -> dialog(settings, "TAG_FORCE_UPDATE_DIALOG") != null);
        MessageDialog forced = dialog(settings, "TAG_FORCE_UPDATE_DIALOG");
        // The forced dialog cannot be cancelled by back or by a touch outside it.
        assertFalse(forced.isCancelable());
        forced.getDialog().findViewById(R.id.dialog_negative_btn).performClick();
        // Waits until an activity has been started, without taking its intent off the queue.
        shop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is pointed at the downloaded file, whose bytes must then equal the served
        // APK resource.
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertArrayEquals(getClass().getResourceAsStream("/download/shop.apk").readAllBytes(), Files.readAllBytes(apk.toPath()));
    }

    /** A download that is not signed like the installed app is deleted, not installed. */
    @Test
    public void foreignDownloadIsDiscarded() throws Exception {
        // The same download path as in the forced update test.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.hk.pelderix.apk");
        // The archive gets a signer other than the installed app's.
        signAs(apk, "4096");
        apk.getParentFile().mkdirs();
        // A one-byte file already stands at the download path before the update starts.
        Files.write(apk.toPath(), new byte[1]);
        SettingsActivity settings = settingsWithVersion(0);
        settings.findViewById(R.id.settings_layout_feedback).performClick();
        shop.waitFor(() -> dialog(settings, "TAG_FORCE_UPDATE_DIALOG") != null);
        dialog(settings, "TAG_FORCE_UPDATE_DIALOG").getDialog().findViewById(R.id.dialog_negative_btn).performClick();
        // The file is removed and no installer is started.
        shop.waitFor(() -> !apk.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Sets the installed app's signatures to one fixed value and registers archive info for the
     * APK's path signed by signer; only a signer equal to that value makes the two match.
     */
    private void signAs(File apk, String signer) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{new Signature(signer)};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    @Test
    public void upToDateSaysSo() throws Exception {
        SettingsActivity settings = settingsWithVersion(2);
        settings.findViewById(R.id.settings_layout_feedback).performClick();
        // Waits for any toast, since the answer to the check comes from the server.
        shop.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    // ---- settings

    @Test
    public void clearCacheShowsSizeBeforeAndAfter() throws Exception {
        // 2 << 20 puts 2 MiB in the cache directory and 1 << 20 puts 1 MiB in the files directory,
        // so the row reads 3.00MB: the size shown counts both directories.
        Files.write(new File(app.getCacheDir(), "page.json").toPath(), new byte[2 << 20]);
        Files.write(new File(app.getFilesDir(), "draft.txt").toPath(), new byte[1 << 20]);
        SettingsActivity settings = fromStoreTab(R.id.change_pwd_item, SettingsActivity.class);
        TextView size = (TextView) settings.findViewById(R.id.settings_cache_size);
        assertEquals("清除缓存（3.00MB）", size.getText().toString());

        // The settings_layout_about row asks for confirmation before clearing.
        settings.findViewById(R.id.settings_layout_about).performClick();
        MessageDialog confirm = dialog(settings, "MessageDialog");
        assertEquals("确定清除缓存吗？", ((TextView) confirm.getDialog().findViewById(R.id.dialog_message)).getText().toString());
        // The negative button confirms; afterwards the size reads 0.00B, so neither directory
        // holds any bytes.
        confirm.getDialog().findViewById(R.id.dialog_negative_btn).performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("清除缓存（0.00B）", size.getText().toString());
    }

    @Test
    public void aboutRowOpensAboutAndLongPressSwitchesTheLog() throws Exception {
        SettingsActivity settings = fromStoreTab(R.id.change_pwd_item, SettingsActivity.class);
        // The logging switch is global, so the test flips it twice and ends with the state it
        // found.
        boolean logging = Logger.isEnabled();
        settings.findViewById(R.id.settings_layout_debug).performLongClick();
        assertEquals(!logging, Logger.isEnabled());
        settings.findViewById(R.id.settings_layout_debug).performLongClick();
        assertEquals(logging, Logger.isEnabled());

        // A plain click on the same row opens the about page.
        settings.findViewById(R.id.settings_layout_debug).performClick();
        WithdrawalAgreementActivity about = MainScreenTest.open(shadowOf(settings).getNextStartedActivity(), WithdrawalAgreementActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.b20_tv_title)).getText().toString());
        // The page loads the bundled intro.html from the app's assets.
        assertEquals("file:///android_asset/intro.html", shadowOf((WebView) about.findViewById(R.id.first_webview)).getLastLoadedUrl());
    }

    // ---- share

    @Test
    public void shareToWeixinOffersTheSavePromptAndMomentsShares() throws Exception {
        // Opens the posters screen through the 13700000002 account's store tab.
        StorePicturesActivity store = StoreSettingsTest.storePictures(shop);
        // The right title button opens the share dialog.
        store.findViewById(R.id.b20_btn_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.linearLayout_weixin).performClick();
        // The weixin choice closes the share dialog and shows a save prompt whose fragment tag is
        // the page name.
        assertFalse(share.isShowing());
        MessageDialog save = dialog(store, store.getPageName());
        assertEquals("保存图片后，可在微信中发送给好友",
                ((TextView) save.getDialog().findViewById(R.id.dialog_message)).getText().toString());

        store.findViewById(R.id.b20_btn_right).performClick();
        share = ShadowDialog.getLatestDialog();
        // The ciclefriend choice also closes the share dialog.
        share.findViewById(R.id.linearLayout_ciclefriend).performClick();
        assertFalse(share.isShowing());
    }
}

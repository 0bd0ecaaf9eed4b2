package com.hk.pelderix.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's helpers for numbers, dates, text input, images, phone, device and the launcher badge.
 * Server times are in seconds.
 */
public final class CommonUtils {

    // ---- numbers

    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String text, long defaultValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Rounds half up to scale digits: 32.5 with scale 2 gives "32.50". */
    public static String formatDecimal(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A text that is no number counts as 0. */
    public static String formatDecimal(String value, int scale) {
        try {
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return formatDecimal(parseFloat(value, 0f), scale);
        }
    }

    /** A byte count with unit, e.g. 1536 with scale 2 gives "1.50KB". */
    public static String formatSize(double bytes, int scale) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (bytes >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        return formatDecimal(bytes, scale) + units[unit];
    }

    // ---- text input

    /**
     * Keeps a price input to digits with at most two after the point; a leading point becomes
     * "0.". True when it had to change the text (the change calls the watcher again).
     */
    public static boolean formatPriceInput(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return true;
        }
        int point = text.indexOf('.');
        if (point >= 0 && text.length() - point - 1 > 2) {
            s.delete(point + 3, text.length());
            return true;
        }
        return false;
    }

    /** Removes every character that is not a digit. True when it had to change the text. */
    public static boolean filterNumber(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            if (!Character.isDigit(s.charAt(i))) {
                s.delete(i, i + 1);
                return true;
            }
        }
        return false;
    }

    /** The text with its HTML markup applied. */
    public static CharSequence formatText(String html) {
        return Html.fromHtml(html);
    }

    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, Charset.forName("UTF-8"));
    }

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The bitmap as JPEG, in Base64. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return encodeBase64(out.toByteArray());
    }

    /** "6222000011112222" with keep 4 gives "**** **** **** 2222". */
    public static String maskCardNumber(String number, int keep) {
        if (number == null || number.length() <= keep) {
            return number;
        }
        return "**** **** **** " + number.substring(number.length() - keep);
    }

    /** 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCardNumber(String text) {
        return text != null && text.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** AES of text with the 16-character key, in Base64; null when it cannot be done. */
    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return encodeBase64(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- dates (server times are seconds)

    public static String formatTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }

    public static String formatTimestamp(long seconds) {
        return formatTime(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(String seconds) {
        return formatTime(parseLong(seconds, 0L), "yyyy-MM-dd");
    }

    /** Seconds of the text read with pattern, 0 when it does not match. */
    public static long parseTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime() / 1000L;
        } catch (ParseException e) {
            return 0L;
        } catch (NullPointerException e) {
            return 0L;
        }
    }

    public static String getOrderStateText(String orderState) {
        Context context = MyApplication.getInstance();
        switch (parseInt(orderState, -1)) {
            case 0:
                return context.getString(R.string.order_state_cancel);
            case 10:
                return context.getString(R.string.text_order_state_paying);
            case 20:
                return context.getString(R.string.order_state_ready_to_take);
            case 30:
                return context.getString(R.string.order_state_ready_to_delivery);
            case 35:
                return context.getString(R.string.order_state_delivering);
            case 40:
                return context.getString(R.string.order_state_finish);
            default:
                return "";
        }
    }

    // ---- screen and views

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /** The row view that shows position, or null while that row is off screen. */
    public static View getListItemView(AbsListView listView, int position) {
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    // ---- images

    public static void loadImage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    /** Shows defaultRes while loading, for an empty url and on failure. */
    public static void loadImage(ImageView view, String url, int defaultRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes).cacheInMemory(true)
                .cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    public static void loadImage(ImageView view, File file) {
        ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), view);
    }

    public static void loadImage(String path, ImageView view) {
        loadImage(view, new File(path));
    }

    public static void loadRoundedImage(String url, ImageView view, int cornerRadius) {
        ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(cornerRadius)).build());
    }

    /** The picture at path scaled down to about width x height, as JPEG bytes. */
    public static byte[] compressImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return out.toByteArray();
    }

    /** Saves the bitmap as name.jpg in the pictures folder and tells the gallery. */
    public static boolean saveBitmap(Context context, String name, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name + ".jpg");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    public static void showSaveSuccess() {
        ToastUtils.makeText(MyApplication.getInstance(), R.string.picture_saved, Toast.LENGTH_SHORT).show();
    }

    /** A QR code of content with the logo in its middle (logo may be null); null for no content. */
    public static Bitmap createQrCode(Context context, String content, Bitmap logo) {
        int size = dpToPx(context, 240);
        BitMatrix matrix;
        try {
            // Level H keeps the code readable under the logo that covers its middle.
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(logo.copy(Bitmap.Config.ARGB_8888, false), size / 5, size / 5, true);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(bitmap).drawBitmap(scaled, (size - scaled.getWidth()) / 2f, (size - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /** An eighth of the app's memory class, in bytes. */
    public static int getMemoryCacheSize(Context context) {
        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        return memoryClass * 1024 * 1024 / 8;
    }

    // ---- phone, device, app

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.contains("Flyme");
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- launcher badge (unread new orders) and the push intro flag

    public static int getBadgeCount(Context context) {
        return badgePrefs(context).getInt("count", 0);
    }

    public static void setBadgeCount(Context context, int count) {
        badgePrefs(context).edit().putInt("count", count).apply();
    }

    private static SharedPreferences badgePrefs(Context context) {
        return context.getSharedPreferences("badge", Context.MODE_PRIVATE);
    }

    /** Remembers that the push intro was seen, so MainActivity shows it no more. */
    public static void setPushIntroShown(Context context) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("has_show_push_intro", true).apply();
    }
}

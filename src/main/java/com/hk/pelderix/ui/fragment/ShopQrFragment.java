/*
 * Shows a shop's name, logo and a QR code for its pay URL. onCreate reads the three values from
 * the host activity's intent extras; onViewCreated binds the views, loads the logo with a fallback
 * drawable and renders the code, revealing the container only once a bitmap exists. The bitmap is
 * kept in a package field so ShopQrClickListener can save it when the container is clicked.
 */
package com.hk.pelderix.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;

import java.util.Hashtable;

public final class ShopQrFragment extends BaseFragment {
    /**
     * Null until a code has been generated from a non-empty pay URL; read by ShopQrClickListener.
     */
    Bitmap qrBitmap;
    private ShopQrViews views = new ShopQrViews();

    private String shopName;

    private String shopLogo;
    private String payUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras all three fields stay null, so no name is set and no QR code is drawn.
        if (getActivity().getIntent().getExtras() != null) {
            shopName = getActivity().getIntent().getExtras()
                    .getString("EXTRA_SHOP_NAME");
            shopLogo = getActivity().getIntent().getExtras()
                    .getString("EXTRA_SHOP_LOGO");
            payUrl = getActivity().getIntent().getExtras()
                    .getString("EXTRA_SHOP_PAY_URL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_qr_code, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.shopNameView = findView(R.id.shop_name);// 商户名
        views.logoView = findView(R.id.logoView);// 商户logo
        views.qrImageView = findView(R.id.barcode_image_view);
        views.qrContainer = findView(R.id.track);
        // Hidden first so an empty URL or a failed render never shows an empty frame.
        views.qrContainer.setVisibility(View.GONE);
        views.qrContainer.setOnClickListener(new ShopQrClickListener(this));//在此处实现saveImage
        if (!TextUtils.isEmpty(shopName))
            views.shopNameView.setText(shopName);
        CommonUtils.loadImage(views.logoView, shopLogo, R.drawable.shop_logo);
        refreshQrCode();//得到一个生成的qrBitmap
        refreshQrCode();
    }

    private void refreshQrCode() {
        try {
            // A null or empty URL leaves the bitmap and the container's visibility untouched.
            if (!TextUtils.isEmpty(payUrl)) {
                Logger.logLong(getLogTag(), "store_pay_url---" + payUrl);
                int dimension = CommonUtils.dpToPx(getActivity(), 300.0F);

                qrBitmap = createQrBitmap(payUrl, dimension);
                if (qrBitmap != null) {
                    views.qrImageView.setImageBitmap(qrBitmap);
                    views.qrContainer.setVisibility(View.VISIBLE);
                } else {
                    views.qrContainer.setVisibility(View.GONE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap createQrBitmap(String url, int widthAndHeight)
            throws com.google.zxing.WriterException {
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The matrix size is read back below rather than assumed equal to the requested dimension.
        BitMatrix matrix = new MultiFormatWriter().encode(url,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hst);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // One ARGB int per pixel in row-major order at index y*width+x; e.g. at width 600, pixel
        // (5, 2) is index 1205.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Set bits become opaque black, all others opaque white.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }
}

/*
 * Previews a store's posters before sharing. onCreate reads the shop name, logo URL and poster URL
 * list from the extras and shows the name and a rounded logo. It then pages one ImageFragment per
 * poster through the AggViewPager. An ImageIndexUtil indicator tracks the page and becomes visible
 * only when there are two or more posters. The title bar's right button gets a
 * SharePictureClickListener, and captureView renders any laid-out view into a bitmap.
 */
package com.hk.pelderix.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.ImageFragment;
import com.hk.pelderix.ui.widget.AggViewPager;
import com.hk.pelderix.ui.widget.ImageIndexUtil;
import com.hk.pelderix.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class StorePicturesActivity extends BaseActivity2 {

    private String shopName;
    private String shopUrl;
    private ArrayList<String> posterUrls;
    protected PagerViewHolder views = new PagerViewHolder();
    Bitmap snapshot = null;
    ImageIndexUtil indicator;

    /**
     * The view must already be laid out, because Bitmap.createBitmap throws when the width or
     * height is 0. ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view takes 8,294,400 bytes.
     */
    public static Bitmap captureView(View view) {
        Bitmap ret = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        view.draw(canvas);
        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_activity_pictures_preview);

        // Without extras all three fields stay null: the name and logo are skipped and the method
        // returns before building pages.
        if (getIntent().getExtras() != null) {
            shopName = getIntent().getExtras().getString("EXTRA_SHOP_NAME");
            shopUrl = getIntent().getExtras().getString("EXTRA_SHOP_URL");
            posterUrls = getIntent().getExtras().getStringArrayList("EXTRA_POSTER_URL");
        }

        views.viewPager = (AggViewPager) findViewCompat(R.id.base_pager_viewpager);
        views.titleView = (TextView) findViewCompat(R.id.share_preview_store_name);
        views.imageView = (ImageView) findViewCompat(R.id.share_preview_store_logo);
        views.indicatorLayout = (LinearLayout) findViewCompat(R.id.base_pager_circles_indicator_layout);
        views.contentView = findViewCompat(R.id.extension_notice_qr_code_top);

        findViewCompat(R.id.b20_btn_right).setOnClickListener(new SharePictureClickListener(this));

        indicator = new ImageIndexUtil(MyApplication.getInstance().getApplicationContext());
        views.indicatorLayout.addView(indicator);
        // The indicator starts hidden and is shown further down only when there is more than one
        // poster.
        views.indicatorLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(shopName)) {
            views.titleView.setText(shopName);
        }

        if (!TextUtils.isEmpty(shopUrl)) {
            CommonUtils.loadRoundedImage(shopUrl, views.imageView, 90);
        }

        List<String> urlArray = posterUrls;
        // With no posters the pager gets no adapter and the indicator stays hidden.
        if (urlArray == null || urlArray.size() == 0) {
            return;
        }
        // This local list shadows the views field, which is why the field is reached through
        // this.views below.
        List views = new ArrayList();
        for (int i = 0; i < urlArray.size(); i++) {
            ImageFragment imageFragment = ImageFragment.newInstance(urlArray.get(i));
            views.add(imageFragment);
        }
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), views, null);
        this.views.viewPager.setAdapter(adapter);
        this.views.viewPager.setOnPageChangeListener(new StorePageChangeListener(this, urlArray));
        // The indicator is set to the first page, matching the pager's initial position.
        indicator.setSelectedIndex(0);
        indicator.setCount(urlArray.size());

        if (urlArray.size() > 1) {
            this.views.indicatorLayout.setVisibility(View.VISIBLE);
        }

    }
}

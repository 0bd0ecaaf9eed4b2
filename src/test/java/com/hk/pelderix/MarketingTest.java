/*
 * Exercises the marketing screens under Robolectric against the ShopServerRule server: coupon
 * lists, coupon granting, marketing articles, school news and the in-app web page. It reuses
 * helpers from MainScreenTest, GoodsListTest and MoneyTest to log in, open a tab or tile, and
 * follow the started intent to the next activity. Each test waits with shop.waitFor until lists or
 * toasts show, then checks rows and reads the rule's JSON store to confirm what the server
 * received.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.hk.pelderix.ui.activity.ChooseGoodsActivity;
import com.hk.pelderix.ui.activity.CouponControlActivity;
import com.hk.pelderix.ui.activity.DdgSchoolActivity;
import com.hk.pelderix.ui.activity.GrantCouponActivity;
import com.hk.pelderix.ui.activity.IndustryTrendsDetailActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.MarketingCheatsListActivity;
import com.hk.pelderix.ui.activity.WebActivity;
import com.hk.pelderix.ui.fragment.BaseListFragment;
import com.hk.pelderix.ui.widget.VideoItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.hk.pelderix.MoneyTest.follow;
import static com.hk.pelderix.MoneyTest.fromTab;
import static com.hk.pelderix.MoneyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static ListView page(ViewPager pager, int index) {
        // Reads the listView field of the BaseListFragment that the pager's adapter returns for
        // that page index.
        return ((BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index)).listView;
    }

    /** Logs the owner in and taps the shop manage tab's tile at this position. */
    private <T extends Activity> T manageTile(int position, Class<T> type) throws Exception {
        MainActivity main = MainScreenTest.main(shop, "13800000000", "123456");
        MainScreenTest.clickTab(main, 1);
        // GoodsListTest.tile picks the grid's tile at this position: 3 opens the coupon screen and
        // 5 the school screen in the tests below.
        GoodsListTest.tile(MainScreenTest.tab(main, 1).getView().findViewById(R.id.grid), position).performClick();
        return follow(main, type);
    }

    /** Opens the grant screen from the coupon screen's button. */
    private GrantCouponActivity grantCoupon() throws Exception {
        CouponControlActivity coupons = manageTile(3, CouponControlActivity.class);
        coupons.findViewById(R.id.couponButton).performClick();
        return follow(coupons, GrantCouponActivity.class);
    }

    /** The marketing articles from the home tab's button, once they show. */
    private ListView articles() throws Exception {
        MarketingCheatsListActivity articles = fromTab(shop, 0, R.id.marketing_button, MarketingCheatsListActivity.class);
        // The title bar must carry the marketing list title before any rows are read.
        assertEquals("营销秘籍", text(articles.getWindow().getDecorView(), R.id.b20_tv_title));
        return list(articles, 3);
    }

    /** The list of a screen that holds one list fragment, once it shows count rows. */
    private ListView list(Activity screen, int count) throws Exception {
        // Assumes the screen is a FragmentActivity whose b20_fl_content frame holds a
        // BaseListFragment; any other layout throws.
        ListView list = ((BaseListFragment) ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.b20_fl_content)).listView;
        // The adapter may be null until data arrives, so it is checked before its count.
        shop.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void couponsSentAndStopOne() throws Exception {
        CouponControlActivity coupons = manageTile(3, CouponControlActivity.class);
        ViewPager pager = coupons.findViewById(R.id.pager);
        ListView sending = page(pager, 0), all = page(pager, 1);
        // both lists have a zero-height header row
        shop.waitFor(() -> sending.getAdapter().getCount() == 2 && all.getAdapter().getCount() == 3);
        // Position 1 is the first real coupon row, just after the header.
        View row = sending.getAdapter().getView(1, null, sending);
        assertEquals("满30元减5元", text(row, R.id.coupon_text_amount));
        assertEquals("已领取40张，已使用12张", text(row, R.id.coupon_text_num));
        assertEquals("适用商品：水果", text(row, R.id.coupon_text_goods_name));
        assertEquals("适用商品：零食[每日坚果]", text(all.getAdapter().getView(1, null, all), R.id.coupon_text_goods_name));

        // Stopping is confirmed in a dialog through its negative button; then the sending list
        // keeps only its header and the first stored coupon's status is 2.
        row.findViewById(R.id.button_coupon_delete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_btn).performClick();
        shop.waitFor(() -> sending.getAdapter().getCount() == 1);
        assertEquals(2, shop.server.store().getAsJsonArray("coupons").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void grantCouponForACategory() throws Exception {
        GrantCouponActivity grant = grantCoupon();
        ((EditText) grant.findViewById(R.id.limit_amount_input)).setText("50");
        ((EditText) grant.findViewById(R.id.amount_input)).setText("8");
        ((EditText) grant.findViewById(R.id.quantity_input)).setText("20");
        grant.findViewById(R.id.choose_location_view).performClick();
        // The request intent is peeked before follow takes it, so the chooser's result can be sent
        // back against it.
        Intent request = shadowOf(grant).peekNextStartedActivity();
        ChooseGoodsActivity choose = follow(grant, ChooseGoodsActivity.class);
        ListView categories = choose.findViewById(R.id.list);
        shop.waitFor(() -> categories.getAdapter().getCount() == 2);
        // Position 1 picks the second of the two categories, and a toast names it.
        categories.performItemClick(null, 1, 1);
        assertEquals("已选择：饮料", ShadowToast.getTextOfLatestToast());
        choose.findViewById(R.id.b20_btn_right).performClick();
        assertTrue(choose.isFinishing());
        // Robolectric does not pass results between activities by itself; receiveResult hands the
        // chooser's result intent to the grant screen.
        shadowOf(grant).receiveResult(request, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("饮料", text(grant.getWindow().getDecorView(), R.id.scope_text));

        grant.findViewById(R.id.submit_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_btn).performClick();
        shop.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new coupon is the third stored one, after the two already seeded.
        com.google.gson.JsonObject sent = shop.server.store().getAsJsonArray("coupons").get(2).getAsJsonObject();
        assertEquals("8", sent.get("coupon_amount").getAsString());
        assertEquals("饮料", sent.get("gc_name").getAsString());
        // show_time is stored in seconds: 3 * 86400 = 259200.
        assertEquals(3 * 86400, sent.get("show_time").getAsInt());
    }

    @Test
    public void couponInSendingIsGrantedAgain() throws Exception {
        CouponControlActivity coupons = manageTile(3, CouponControlActivity.class);
        ListView sending = page(coupons.findViewById(R.id.pager), 0);
        shop.waitFor(() -> sending.getAdapter().getCount() == 2);
        sending.getAdapter().getView(1, null, sending).findViewById(R.id.button_coupon_use).performClick();
        GrantCouponActivity grant = follow(coupons, GrantCouponActivity.class);
        // Granting again fills the limit field from the chosen coupon, here 30.
        assertEquals("30", ((EditText) grant.findViewById(R.id.limit_amount_input)).getText().toString());
        ((EditText) grant.findViewById(R.id.quantity_input)).setText("200");
        grant.findViewById(R.id.submit_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_btn).performClick();
        shop.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The quantity updates the existing first coupon to 200 instead of adding a new one.
        assertEquals(200, shop.server.store().getAsJsonArray("coupons").get(0).getAsJsonObject().get("coupon_count").getAsInt());
    }

    @Test
    public void grantCouponChecksScopeAndAmounts() throws Exception {
        GrantCouponActivity grant = grantCoupon();
        View submit = grant.findViewById(R.id.submit_button);
        submit.performClick();
        // With every field empty, the amount check fires first.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) grant.findViewById(R.id.limit_amount_input)).setText("50");
        ((EditText) grant.findViewById(R.id.amount_input)).setText("8");
        submit.performClick();
        // With amounts entered but no scope chosen, the scope check fires next.
        assertEquals("请选择适用范围", ShadowToast.getTextOfLatestToast());
        // Neither submit reached the server: the store still holds only the two seeded coupons.
        assertEquals(2, shop.server.store().getAsJsonArray("coupons").size());
    }

    @Test
    public void marketingArticlesOpenInWebPage() throws Exception {
        ListView list = articles();
        assertEquals("限时降价怎么设才有效", text(list.getAdapter().getView(1, null, list), R.id.txt_article_title));
        list.performItemClick(null, 1, 1);
        // The list's context is the articles activity, which starts the web page.
        WebActivity web = follow((Activity) list.getContext(), WebActivity.class);
        assertEquals("限时降价怎么设才有效", text(web.getWindow().getDecorView(), R.id.b20_tv_title));
        // The web page loads the article from the rule's local server, whose port changes from run
        // to run.
        assertEquals("http://127.0.0.1:" + shop.server.port() + "/article/2.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void schoolNewsByClassAndDetail() throws Exception {
        DdgSchoolActivity school = manageTile(5, DdgSchoolActivity.class);
        ViewPager pager = school.findViewById(R.id.view_pager);
        shop.waitFor(() -> pager.getAdapter() != null);
        // Page 1's title comes from the classes reply, which is why the adapter is waited for
        // first.
        assertEquals("运营技巧", pager.getAdapter().getPageTitle(1));
        ListView guide = page(pager, 0), skills = page(pager, 1);
        // The guide page lists two items and the skills page one.
        shop.waitFor(() -> guide.getAdapter().getCount() == 2 && skills.getAdapter().getCount() == 1);
        assertEquals("用优惠券提升复购", text(skills.getAdapter().getView(0, null, skills), R.id.title));

        guide.performItemClick(null, 0, 0);
        IndustryTrendsDetailActivity detail = follow(school, IndustryTrendsDetailActivity.class);
        assertEquals("行业动态", text(detail.getWindow().getDecorView(), R.id.b20_tv_title));
        ViewGroup content = detail.findViewById(R.id.content_layout);
        // The detail content is built from the reply as three child views, text first and a
        // VideoItem last.
        shop.waitFor(() -> content.getChildCount() == 3);
        assertEquals("开业前请备好货源、定好营业时间并设置服务区域。", ((android.widget.TextView) content.getChildAt(0)).getText().toString());
        assertTrue(content.getChildAt(2) instanceof VideoItem);
    }

    @Test
    public void webPageGoesBackWithinItself() throws Exception {
        String first = "http://127.0.0.1:" + shop.server.port() + "/article/1.html";
        ListView list = articles();
        list.performItemClick(null, 0, 0);
        WebActivity web = follow((Activity) list.getContext(), WebActivity.class);
        assertEquals("水果店的陈列技巧", text(web.getWindow().getDecorView(), R.id.b20_tv_title));
        WebView page = web.findViewById(R.id.webView);
        assertEquals(first, shadowOf(page).getLastLoadedUrl());
        // Calls the web view client directly, as a tapped link would; the client loads the new URL
        // into the same view.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/article/2.html");
        assertEquals("http://127.0.0.1/article/2.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's web view keeps a history only of the pages it is told of
        shadowOf(page).pushEntryToHistory(first);
        shadowOf(page).pushEntryToHistory("http://127.0.0.1/article/2.html");
        // Back returns true and goes back once inside the web view, so the activity stays open.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }
}

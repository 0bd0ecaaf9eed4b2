/*
 * Drives the store app's screens under Robolectric against the shop server held by the
 * ShopServerRule field, and checks what the launcher, home, tab, my-center, sales, income-chart,
 * message and complaint screens show and send. Each test logs in through the rule with a phone
 * number and password and stores that session as the app would. It then builds MainActivity and
 * reaches each further screen by building the activity named in the intent the previous screen
 * started, through open. Server replies arrive asynchronously, so checks wait with shop.waitFor
 * until a view or the rule's JSON store has changed, then read the store to confirm what the app
 * sent.
 */
package com.hk.pelderix;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hk.pelderix.entity.LoginItem;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.ChangeShopStateActivity;
import com.hk.pelderix.ui.activity.ComplainListActivity;
import com.hk.pelderix.ui.activity.IncomeChartActivity;
import com.hk.pelderix.ui.activity.IndexActivity;
import com.hk.pelderix.ui.activity.LoginActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.MessageListActivity;
import com.hk.pelderix.ui.activity.SplashActivity;
import com.hk.pelderix.ui.activity.SystemMsgDetailsActivity;
import com.hk.pelderix.ui.fragment.HomeFragment;
import com.hk.pelderix.ui.fragment.MyCenterFragment;
import com.hk.pelderix.ui.fragment.OrderTabFragment;
import com.hk.pelderix.ui.fragment.SalesFragment;
import com.hk.pelderix.ui.fragment.ShopHomeFragment;
import com.hk.pelderix.ui.fragment.ShopManageFragment;
import com.hk.pelderix.ui.widget.MyColumnChartView;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.LoginPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric simulates activities, fragments, the main looper, toasts, dialogs and the clipboard
 * inside the JVM, so no device is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule; tests
     * read the server's data back through shop.server.store().
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Stores the session of a real log-in, as LoginCallback does. */
    static void logIn(ShopServerRule shop, String user, String password) throws Exception {
        // Makes a real log-in against the rule's server; the returned user type is stored next,
        // and the accounts used below get different fragments on the same tab positions.
        LoginItem item = shop.logIn(user, password);
        LoginManager.getInstance().setUsername(user);
        LoginManager.getInstance().setUserType(item.data.user_type);
        LoginPrefs.clearFirstLoad(false);
        CommonUtils.setPushIntroShown(RuntimeEnvironment.getApplication());
    }

    static String text(View root, int id) {
        // Assumes the view under id is a TextView: a missing id throws a NullPointerException and
        // any other view type throws a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static MainActivity main(ShopServerRule shop, String user, String password) throws Exception {
        logIn(shop, user, password);
        // setup() takes the activity through create, start and resume until it is visible, so its
        // tab views exist before a caller looks them up.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void clickTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.ll_main_tab_container)).getChildAt(index).performClick();
        // Idling the main looper runs any work the click posted, such as a fragment transaction,
        // before the caller looks up the fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Fragment tab(MainActivity main, int index) {
        // Depends on MainActivity tagging each tab fragment as "tab:" followed by its index; gives
        // null when no fragment carries that tag.
        return main.getSupportFragmentManager().findFragmentByTag("tab:" + index);
    }

    static <T extends android.app.Activity> T open(Intent intent, Class<T> type) {
        // Fails at once if the intent targets another activity. getComponent() must not be null,
        // so an implicit intent would throw here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent itself, so any extras the previous screen put in
        // reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // ---- 1. start with a stored session

    @Test
    public void storedSessionOpensMainScreenOnHomeTab() throws Exception {
        // This stored session is what lets the splash screen skip the log-in screen.
        logIn(shop, "13800000000", "123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by two seconds, so anything the splash screen posted
        // with a delay up to that long runs now.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The next screen may start only after a server reply, so this waits for it. peek leaves
        // the intent queued for getNextStartedActivity below.
        shop.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        MainActivity main = open(shadowOf(splash).getNextStartedActivity(), MainActivity.class);
        assertTrue(tab(main, 0) instanceof HomeFragment);
        // findViewById returns the first match in the container, which is the first tab's label,
        // and that label must be selected.
        assertTrue(main.findViewById(R.id.ll_main_tab_container).findViewById(R.id.tv_tab_label).isSelected());
    }

    @Test
    public void firstLogInFromTheLauncherOpensOneMainScreen() throws Exception {
        // No session is stored here, so the splash screen leads to the intro screen and not to the
        // main one.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        IndexActivity index = open(shadowOf(splash.get()).getNextStartedActivity(), IndexActivity.class);
        assertTrue(splash.get().isFinishing());
        // The splash screen finished itself; destroying it leaves only the intro and log-in
        // screens alive for the rest of the flow.
        splash.destroy();
        index.findViewById(R.id.title_left_button).performClick();
        LoginActivity login = open(shadowOf(index).getNextStartedActivity(), LoginActivity.class);
        ((TextView) login.findViewById(R.id.edt_login_username)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edt_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        shop.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Exactly one MainActivity start must be queued: this call takes it and the next call must
        // find nothing left.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void staleSessionGoesBackToLogin() throws Exception {
        logIn(shop, "13800000000", "123456");
        // A session whose key is "stale" replaces the one just stored; the checks below expect the
        // server to reject it.
        LoginItem stale = new LoginItem();
        stale.data = new LoginItem.DataEntity();
        stale.data.key = "stale";
        LoginManager.getInstance().setLoginItem(stale);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shop.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // one log-in screen opens
        shop.settle();
        // After settle, no second start may be queued, so a later, duplicate log-in screen would
        // fail here.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Rejecting the session also clears it from LoginManager.
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    // ---- 2. home

    @Test
    public void homeShowsDayFiguresAndLastNotice() throws Exception {
        MainActivity main = main(shop, "13800000000", "123456");
        View home = tab(main, 0).getView();
        // The deposit text is empty until the home data has been shown, so waiting on it comes
        // before any figure is read.
        shop.waitFor(() -> text(home, R.id.predeposit_text).length() > 0);

        assertEquals("1268.50", text(home, R.id.predeposit_text));
        assertEquals("36.80", text(home, R.id.rebate_amount_text));
        JsonArray messages = shop.server.store().getAsJsonArray("messages");
        // The notice shows the content of the first message, in the store array's order.
        assertEquals(messages.get(0).getAsJsonObject().get("sm_content").getAsString(), text(home, R.id.notice_text));
        assertEquals(View.VISIBLE, home.findViewById(R.id.notice_view).getVisibility());
        int rich = 0;
        // Reads the seed file /shop.json from the test classpath directly, rather than the store,
        // to count goods by their detail URL.
        JsonObject seed = com.google.gson.JsonParser.parseString(new String(
                getClass().getResourceAsStream("/shop.json").readAllBytes(), "UTF-8")).getAsJsonObject();
        for (JsonElement g : seed.getAsJsonArray("source_goods")) {
            // A good counts only when its detail URL is non-empty.
            rich += g.getAsJsonObject().get("goods_detail_url").getAsString().isEmpty() ? 0 : 1;
        }
        // the goods with a detail page, at most three, with a spacer between two
        assertEquals(2 * Math.min(rich, 3) - 1, ((ViewGroup) home.findViewById(R.id.rich_goods_container)).getChildCount());
    }

    @Test
    public void closedNoticeStaysHiddenUntilANewOneComes() throws Exception {
        MainActivity main = main(shop, "13800000000", "123456");
        View home = tab(main, 0).getView();
        shop.waitFor(() -> text(home, R.id.notice_text).length() > 0);
        // Closing the notice here must be remembered beyond this activity's views.
        home.findViewById(R.id.close_button).performClick();

        // A second, fresh MainActivity confirms the closed notice stays hidden when the home data
        // is shown again.
        View again = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 0).getView();
        shop.waitFor(() -> text(again, R.id.predeposit_text).length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.notice_view).getVisibility());

        // a newer notice shows when the home tab is shown again
        StoreApi.deleteMsg("1", new ApiCallback());
        shop.waitFor(() -> shop.server.store().getAsJsonArray("messages").size() == 3);
        // Switching to another tab and back shows the home tab again, which is the moment the
        // notice is refreshed.
        clickTab(main, 1);
        clickTab(main, 0);
        // Checks the first activity's home view, which must show again once the first message
        // changes.
        shop.waitFor(() -> home.findViewById(R.id.notice_view).getVisibility() == View.VISIBLE);
        assertEquals(shop.server.store().getAsJsonArray("messages").get(0).getAsJsonObject()
                .get("sm_content").getAsString(), text(home, R.id.notice_text));
    }

    // ---- 3. main tabs

    @Test
    public void mainTabsShowTheirData() throws Exception {
        MainActivity main = main(shop, "13800000000", "123456");

        clickTab(main, 1);
        assertTrue(tab(main, 1) instanceof ShopManageFragment);
        // The shop manage tab shows its figures in a RecyclerView grid; rows exist only after
        // layout, hence the wait on child count and text.
        RecyclerView grid = tab(main, 1).getView().findViewById(R.id.grid);
        shop.waitFor(() -> grid.getChildCount() > 0 && text(grid.getChildAt(0), R.id.menu_text_value).length() > 0);
        // Tile order: the first holds a count, the second a percentage (digits followed by %), the
        // third the open state text.
        assertEquals("2", text(grid.getChildAt(0), R.id.menu_text_value));
        assertTrue(text(grid.getChildAt(1), R.id.menu_text_value).matches("\\d+%"));
        assertEquals("营业中", text(grid.getChildAt(2), R.id.menu_text_value));

        clickTab(main, 4);
        assertTrue(tab(main, 4) instanceof ShopHomeFragment);
        View shopHome = tab(main, 4).getView();
        shop.waitFor(() -> text(shopHome, R.id.store_name).length() > 0);
        assertEquals("鲜果小铺", text(shopHome, R.id.store_name));
        assertEquals("08:00-22:00", text(shopHome, R.id.ship_time));
        assertEquals("配送费5元，满39元免配送费", text(shopHome, R.id.carriage_text));
        // Switching tabs hides the shop manage fragment instead of removing it, so it can still be
        // found by its tag.
        assertTrue(tab(main, 1).isHidden());
    }

    // ---- 4. my center

    @Test
    public void myCenterShowsStoreAndCallsServicePhone() throws Exception {
        // A child account's main screen starts on the orders tab; its last tab is the my-center tab.
        MainActivity main = main(shop, "13900000001", "888888");
        // No tab is clicked before this check, so tab 2 already holds OrderTabFragment for this
        // account.
        assertTrue(tab(main, 2) instanceof OrderTabFragment);
        clickTab(main, 4);
        // For this child account the fifth tab holds MyCenterFragment, where the owner account
        // gets ShopHomeFragment.
        assertTrue(tab(main, 4) instanceof MyCenterFragment);
        View center = tab(main, 4).getView();
        shop.waitFor(() -> text(center, R.id.store_name_text).length() > 0);

        assertEquals("鲜果小铺", text(center, R.id.store_name_text));
        assertEquals("李小红", text(center, R.id.member_name_text));
        center.findViewById(R.id.show_code_called).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the number filled in, as a tel: URI; nothing is
        // called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void salesTabSharesTheStore() throws Exception {
        // For this account the fifth tab holds SalesFragment.
        MainActivity main = main(shop, "13700000002", "666666");
        clickTab(main, 4);
        assertTrue(tab(main, 4) instanceof SalesFragment);
        View sales = tab(main, 4).getView();
        shop.waitFor(() -> text(sales, R.id.shop_name_view).length() > 0);
        assertEquals("配送费5元，满39元免配送费", text(sales, R.id.carriage_text));

        sales.findViewById(R.id.share_link_item).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String shareUrl = shop.server.store().get("store_share_url").getAsString();
        // The clipboard holds a fixed prefix followed by the store's share URL, which is read from
        // the server's store.
        assertEquals("我的店铺：" + shareUrl, clipboard.getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

        sales.findViewById(R.id.share_item).performClick();
        // The QR dialog may appear only after a reply, so the wait checks both that a dialog
        // exists and that it holds the qr_code view.
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.qr_code) != null);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.qr_code);
        // the QR, with the store logo in its middle, reads as the share address
        assertEquals(shareUrl, StoreSettingsTest.qrText((ImageView) dialog));
        // Tapping share_circle has no assert after it; it only has to run without throwing.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_circle).performClick();
    }

    @Test
    public void salesAccountClosesAndOpensTheStore() throws Exception {
        MainActivity main = main(shop, "13700000002", "666666");
        clickTab(main, 4);
        View sales = tab(main, 4).getView();
        shop.waitFor(() -> text(sales, R.id.shop_name_view).length() > 0);
        sales.findViewById(R.id.state_layout).performClick();
        ChangeShopStateActivity state = open(shadowOf(main).getNextStartedActivity(), ChangeShopStateActivity.class);
        // Runs twice, first with 2, which taps button_free, then with 1, which taps button_normal.
        for (int open : new int[]{2, 1}) {
            state.findViewById(open == 2 ? R.id.button_free : R.id.button_normal).performClick();
            // icon_state is selected only for state 1, and the store's open_state must follow each
            // tap.
            shop.waitFor(() -> state.findViewById(R.id.icon_state).isSelected() == (open == 1));
            assertEquals(open, shop.server.store().get("open_state").getAsInt());
        }
    }

    // ---- 5. income chart

    /** Logs in and taps the home tab's income button; gives the chart's page once shown. */
    private View incomeChart() throws Exception {
        MainActivity main = main(shop, "13800000000", "123456");
        tab(main, 0).getView().findViewById(R.id.today_income_button).performClick();
        IncomeChartActivity chart = open(shadowOf(main).getNextStartedActivity(), IncomeChartActivity.class);
        // The chart page is the activity's b20_fl_content frame; its date range text is empty
        // until the chart has been filled.
        View page = chart.findViewById(R.id.b20_fl_content);
        shop.waitFor(() -> text(page, R.id.date_range_text_view).length() > 0);
        return page;
    }

    @Test
    public void incomeChartShowsTheWeeksIncome() throws Exception {
        View page = incomeChart();

        Calendar monday = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (day + 5) % 7 is the number of days
        // since Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The range text must begin with this week's Monday, then the separator.
        assertTrue(text(page, R.id.date_range_text_view).startsWith(day.format(monday.getTime()) + " 至 "));
        // each column holds the amount of the orders done on its day
        float[] income = new float[7];
        for (JsonElement e : shop.server.store().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            // Only orders in state 40 count toward the income.
            if (o.get("order_state").getAsInt() != 40) {
                continue;
            }
            // finnshed_time is in seconds, hence the * 1000. Formatting and parsing both times
            // cuts them to midnight, so the difference is whole days: an order finished Wednesday
            // afternoon gives 2.
            long days = (day.parse(day.format(new Date(o.get("finnshed_time").getAsLong() * 1000))).getTime()
                    - day.parse(day.format(monday.getTime())).getTime()) / 86400000L;
            // Orders from outside this week are left out.
            if (days >= 0 && days < 7) {
                income[(int) days] += o.get("order_amount").getAsFloat();
            }
        }
        MyColumnChartView view = page.findViewById(R.id.chart);
        for (int d = 0; d < 7; d++) {
            // Each column's first value must match the day's sum within 0.01, which absorbs float
            // rounding.
            assertEquals(income[d], view.getColumnChartData().getColumns().get(d).getValues().get(0).getValue(), 0.01);
        }

        // a tap just above the base line of a column picks it
        int picked = 3;
        // computeRawX gives the screen x for column 3 and computeRawY(0) the y of the base line;
        // the tap lands 10 pixels above that line.
        float x = view.getChartComputator().computeRawX(picked), y = view.getChartComputator().computeRawY(0) - 10;
        // A down at time 0 and an up at 10 ms on the same point form a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(picked, view.getSelectedValue().getFirstIndex());
        assertTrue(view.getChartRenderer().isTouched());
        // the picked column is drawn over in a shade that shows
        List<Integer> highlights = new ArrayList<>();
        // This Canvas has no bitmap; only its drawRoundRect override does anything, recording the
        // alpha of each round rect drawn with a 10f corner radius.
        view.getChartRenderer().draw(new Canvas() {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) {
                if (rx == 10f) {
                    highlights.add(Color.alpha(paint.getColor()));
                }
            }
        });
        // Exactly one such rect, with non-zero alpha, must be drawn: the highlight over the picked
        // column.
        assertEquals(1, highlights.size());
        assertTrue(highlights.get(0) > 0);
    }

    @Test
    public void incomeChartStopsBeforeTheStoreOpened() throws Exception {
        View page = incomeChart();
        View previous = page.findViewById(R.id.previous_layout);
        String shown = null;
        // Steps back at most 12 times and stops early once previous is disabled; shown keeps the
        // range that was on screen before the latest click.
        for (int i = 0; i < 12 && previous.isEnabled(); i++) {
            shown = text(page, R.id.date_range_text_view);
            previous.performClick();
            final String before = shown;
            // A click either moves the range or, at the oldest period, disables previous, so the
            // wait checks for either.
            shop.waitFor(() -> !text(page, R.id.date_range_text_view).equals(before) || !previous.isEnabled());
        }
        assertFalse(previous.isEnabled());
        // The latest click left the range as it was and only disabled previous. If previous was
        // disabled from the start, shown stays null and this fails.
        assertEquals(shown, text(page, R.id.date_range_text_view));
        // At the oldest period the next button must still be enabled.
        assertTrue(page.findViewById(R.id.next_layout).isEnabled());

        // a step forward leaves a period with data behind, so previous leads back to it
        final String oldest = shown;
        page.findViewById(R.id.next_layout).performClick();
        shop.waitFor(() -> !text(page, R.id.date_range_text_view).equals(oldest));
        assertTrue(previous.isEnabled());
        // Once enabled again, the previous label is drawn in the order_info_store colour.
        assertEquals(page.getResources().getColor(R.color.order_info_store),
                ((TextView) page.findViewById(R.id.previous_text_view)).getCurrentTextColor());
    }

    // ---- 6. system messages

    static ListView messageList(ShopServerRule shop, MessageListActivity activity, int count) throws Exception {
        ListView list = activity.findViewById(R.id.list_view);
        // Waits on both the adapter count and the laid-out child count, since getChildAt only
        // reaches rows the list has already built.
        shop.waitFor(() -> list.getAdapter().getCount() == count && list.getChildCount() == count);
        return list;
    }

    @Test
    public void messagesListOpenMarksReadAndDelete() throws Exception {
        MainActivity main = main(shop, "13800000000", "123456");
        clickTab(main, 4);
        tab(main, 4).getView().findViewById(R.id.message_item).performClick();
        MessageListActivity activity = open(shadowOf(main).getNextStartedActivity(), MessageListActivity.class);
        ListView list = messageList(shop, activity, 4);
        View first = list.getChildAt(0);
        assertEquals("新订单", text(first, R.id.system_msg_type));
        // An unread message shows its state marker; the third row's marker is gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.state).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.state).getVisibility());

        first.findViewById(R.id.action_detail).performClick();
        SystemMsgDetailsActivity detail = open(shadowOf(activity).getNextStartedActivity(), SystemMsgDetailsActivity.class);
        // The detail screen shows the same content as the tapped row.
        assertEquals(text(first, R.id.ms_content), text(detail.getWindow().getDecorView(), R.id.system_msg_details_content));
        // Opening the detail marks the message read: the row's marker hides and the store's
        // read_state becomes 1.
        shop.waitFor(() -> list.getChildAt(0).findViewById(R.id.state).getVisibility() == View.GONE);
        assertEquals(1, shop.server.store().getAsJsonArray("messages").get(0).getAsJsonObject().get("read_state").getAsInt());

        // On this dialog the negative button confirms; the checks below expect the second message
        // to be deleted, dropping the list and the store to three.
        list.getChildAt(1).findViewById(R.id.action_mark_read).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_btn).performClick();
        shop.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("消息已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(3, shop.server.store().getAsJsonArray("messages").size());
    }

    // ---- 7. complaints

    @Test
    public void complaintsListAndCallBuyer() throws Exception {
        MainActivity main = main(shop, "13800000000", "123456");
        clickTab(main, 1);
        RecyclerView grid = tab(main, 1).getView().findViewById(R.id.grid);
        shop.waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        ComplainListActivity activity = open(shadowOf(main).getNextStartedActivity(), ComplainListActivity.class);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewPager);
        // Selecting page 1 makes the pager create that page; instantiateItem then returns the
        // fragment already there, whose list is read.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView all = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.list_view);
        shop.waitFor(() -> all.getAdapter().getCount() == 2 && all.getChildCount() == 2);
        assertEquals("配送时间比约定晚了半小时。", text(all.getChildAt(0), R.id.complain_text_content));
        // Page 0 lists one complaint where page 1 lists two.
        ListView month = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.list_view);
        shop.waitFor(() -> month.getAdapter().getCount() == 1);

        all.getChildAt(0).findViewById(R.id.complain_text_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the scheme-specific part of the tel: URI; the mobile text shown
        // must end with it, so a label may come before it.
        assertTrue(text(all.getChildAt(0), R.id.complain_text_mobile).endsWith(dial.getData().getSchemeSpecificPart()));
    }
}

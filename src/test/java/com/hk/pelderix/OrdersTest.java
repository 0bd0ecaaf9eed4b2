/*
 * Drives the shop's order screens under Robolectric against the fake shop server. It covers the
 * orders tab with its per-state pages, the date-range list, taking, shipping and cancelling orders
 * from their detail, pick-up by scanned or typed code, order search, self-pick orders and
 * consume-code signing, together with the ways each of these refuses bad input. The helpers at the
 * bottom build these paths: ordersTab logs in and opens tab 2, detail finds an order's page from
 * its stored order_state and opens it, and dialog idles the main looper before taking the newest
 * DialogFragment. Results are checked on screen, in toasts, in started intents and in the server's
 * stored orders, read through order(id). As the tests move them, states run 20 waiting, 30 taken,
 * 35 delivering, 40 completed and 0 cancelled.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.entity.Order;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.CaptureActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.OrderConfirmResultActivity;
import com.hk.pelderix.ui.activity.OrderDetailActivity;
import com.hk.pelderix.ui.activity.OrderSearchActivity;
import com.hk.pelderix.ui.activity.OrderSelectActivity;
import com.hk.pelderix.ui.activity.SearchSelfPickOrderActivity;
import com.hk.pelderix.ui.activity.SelectOrderToSignActivity;
import com.hk.pelderix.ui.activity.SelfPickDetailActivity;
import com.hk.pelderix.ui.activity.SelfPickListActivity;
import com.hk.pelderix.ui.activity.SignOrderActivity;
import com.hk.pelderix.ui.adapter.TabFragmentPagerAdapter;
import com.hk.pelderix.ui.fragment.BaseListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * JUnit 4 builds a new test object for each test method, so each test gets its own
     * ShopServerRule instance.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    // ---- jobs

    @Test
    public void ordersTabListsOrdersByStateWithCounts() throws Exception {
        // Tab 2 of the main screen is the orders tab, and its pager's page 3 lists completed
        // orders.
        View tab = MainScreenTest.tab(ordersTab(), 2).getView();
        BaseListFragment done = page(tab, 3);
        // Each state tab's sub_title shows how many orders that state holds; the seeded data gives
        // 3 completed orders and 2 orders on tab 1.
        shop.waitFor(() -> "3".equals(tabText(tab, 3, R.id.sub_title)));
        shop.waitFor(() -> done.listView.getAdapter().getCount() == 3);
        assertEquals("已完成", tabText(tab, 3, R.id.title));
        assertEquals("2", tabText(tab, 1, R.id.sub_title));
        assertEquals("周女士", text(row(done, 0), R.id.txt_buyer_name));
    }

    @Test
    public void dateRangeListsOnlyOrdersOfThoseDays() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        // 7 * 86400000L milliseconds is seven days, and the L keeps the product in long. Start is
        // a week ago and end is today, both in the yyyy/MM/dd form the dialog fields use.
        String start = day.format(new Date(System.currentTimeMillis() - 7 * 86400000L)), end = day.format(new Date());
        MainActivity main = ordersTab();
        View dates = dateDialog(main);
        // the button that takes the dates reads 确定
        assertEquals("确定", text(dates, R.id.buttonNeutral));
        confirmDates(dates, start, end);
        // Confirming a valid range starts OrderSelectActivity from the main screen rather than
        // filtering the tab in place.
        OrderSelectActivity screen = MainScreenTest.open(shadowOf(main).getNextStartedActivity(), OrderSelectActivity.class);
        View root = screen.findViewById(R.id.b20_fl_content);
        BaseListFragment done = page(root, 3);
        // Within the week, the completed count and the list both come to 2, against 3 on the
        // unfiltered tab.
        shop.waitFor(() -> "2".equals(tabText(root, 3, R.id.sub_title)) && done.listView.getAdapter().getCount() == 2);
        // The title joins the start and end dates with a hyphen.
        assertEquals(start + "-" + end, text(screen.getWindow().getDecorView(), R.id.b20_tv_title));
    }

    @Test
    public void detailTakesAndShipsAnOrder() throws Exception {
        // Order 301 is stored at state 20, so detail opens it from page 0.
        OrderDetailActivity detail = detail(301);
        shop.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_status_text).endsWith("等待接单"));
        assertEquals("收货人：李先生", text(detail.getWindow().getDecorView(), R.id.buyer_name));
        // add_time is stored in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects, then formatted as yyyy-MM-dd HH:mm.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order(301).get("add_time").getAsLong() * 1000)),
                text(detail.getWindow().getDecorView(), R.id.time_text));
        // The first tap on nav_btn takes the order, moving it from state 20 to 30.
        detail.findViewById(R.id.nav_btn).performClick();
        shop.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_status_text).endsWith("正在配货"));
        assertEquals(30, order(301).get("order_state").getAsInt());

        detail.findViewById(R.id.nav_btn).performClick();
        // The second tap asks for confirmation in a dialog, and its negative button ships the
        // order, moving it from 30 to 35.
        dialog(detail).getDialog().findViewById(R.id.dialog_negative_btn).performClick();
        shop.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_status_text).endsWith("配送中"));
        assertEquals(35, order(301).get("order_state").getAsInt());
    }

    @Test
    public void detailCancelsAnOrderWithAReason() throws Exception {
        // Order 302 is stored at state 30, so detail opens it from page 1.
        OrderDetailActivity detail = detail(302);
        shop.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_status_text).endsWith("正在配货"));
        detail.findViewById(R.id.btn_order_action).performClick();
        View reasons = dialog(detail).getDialog().getWindow().getDecorView();
        // Selecting tab2 picks the preset reason that ends up stored as cancel_msg.
        reasons.findViewById(R.id.tab2).performClick();
        assertTrue(reasons.findViewById(R.id.tab2).isSelected());
        reasons.findViewById(R.id.dialog_negative_btn).performClick();
        // After cancelling, the detail screen finishes itself, and isFinishing is what waitFor
        // watches.
        shop.waitFor(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(302).get("order_state").getAsInt());
        assertEquals("顾客不需要了", order(302).get("cancel_msg").getAsString());
    }

    @Test
    public void deletingACancelledOrderTakesItOffTheList() throws Exception {
        View tab = MainScreenTest.tab(ordersTab(), 2).getView();
        // Tab 4 is the cancelled page, and it is clicked before its list is read.
        tab(tab, 4).performClick();
        BaseListFragment cancelled = page(tab, 4);
        shop.waitFor(() -> cancelled.listView.getAdapter().getCount() == 1);
        row(cancelled, 0).findViewById(R.id.btn_delete_order).performClick();
        shop.waitFor(() -> cancelled.listView.getAdapter().getCount() == 0);
        // Deleting removes the order from the stored orders array, leaving nine.
        assertEquals(9, shop.server.store().getAsJsonArray("orders").size());
    }

    @Test
    public void searchFindsOrdersByPhone() throws Exception {
        OrderSearchActivity search = fromOrdersTab(R.id.id_search, OrderSearchActivity.class);
        BaseListFragment list = (BaseListFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
        // This phone number matches exactly one seeded order.
        type(search, "13700000003");
        shop.waitFor(() -> list.listView.getAdapter().getCount() == 1);
        assertEquals("孙先生", ((Order) list.listView.getAdapter().getItem(0)).buyer_name);
    }

    @Test
    public void selfPickOrdersListSearchAndDetail() throws Exception {
        SelfPickListActivity screen = fromOrdersTab(R.id.btn_self_pick, SelfPickListActivity.class);
        BaseListFragment list = (BaseListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.b20_fl_content);
        shop.waitFor(() -> list.listView.getAdapter().getCount() == 2);
        assertEquals("订单号：8000000000030808", text(row(list, 1), R.id.sn));
        // The row is clicked with position 1 and id 1, and the started intent carries the order id
        // as a string extra, "308".
        list.listView.performItemClick(row(list, 1), 1, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("308", open.getStringExtra("order_id"));

        SelfPickDetailActivity detail = MainScreenTest.open(open, SelfPickDetailActivity.class);
        LinearLayout goods = detail.findViewById(R.id.goods_container);
        // The detail fills goods_container after the server answers, so the test waits for its
        // single goods row.
        shop.waitFor(() -> goods.getChildCount() == 1);
        assertEquals("订单状态：配送中", text(detail.getWindow().getDecorView(), R.id.status));
        assertEquals("天然矿泉水", text(goods, R.id.goods_name));
        // The order time is checked only by its shape: a four-digit year and two-digit month, day,
        // hour and minute.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.add_time).matches("下单时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // The right title button opens the self-pick search, where a buyer name finds order
        // ...0606.
        screen.findViewById(R.id.b20_btn_right).performClick();
        SearchSelfPickOrderActivity search = MainScreenTest.open(shadowOf(screen).getNextStartedActivity(),
                SearchSelfPickOrderActivity.class);
        BaseListFragment found = (BaseListFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
        type(search, "王女士");
        shop.waitFor(() -> found.listView.getAdapter().getCount() == 1);
        assertEquals("订单号：8000000000030606", text(row(found, 0), R.id.sn));
    }

    @Test
    public void rightConsumeCodeCompletesItsOrder() throws Exception {
        // Code 582039 belongs to order 303.
        SelectOrderToSignActivity select = selectByCode("582039");
        BaseListFragment list = (BaseListFragment) select.getSupportFragmentManager().findFragmentById(R.id.b20_fl_content);
        shop.waitFor(() -> list.listView.getAdapter().getCount() == 1);
        assertEquals("孙先生", text(row(list, 0), R.id.owner));
        row(list, 0).findViewById(R.id.action).performClick();
        shop.waitFor(select::isFinishing);
        // Signing completes order 303, so its state becomes 40.
        assertEquals(40, order(303).get("order_state").getAsInt());

        OrderConfirmResultActivity result = MainScreenTest.open(shadowOf(select).getNextStartedActivity(),
                OrderConfirmResultActivity.class);
        // The result screen's price_text view shows the order number once it has loaded.
        shop.waitFor(() -> "8000000000030303".equals(text(result.getWindow().getDecorView(), R.id.price_text)));
        assertEquals("验证成功，订单已完成", text(result.getWindow().getDecorView(), R.id.value_text));
    }

    @Test
    public void signingAPickUpOrderByItsScannedCode() throws Exception {
        OrderDetailActivity detail = detail(308);
        shop.waitFor(() -> "扫码自提".equals(text(detail.getWindow().getDecorView(), R.id.nav_btn)));
        detail.findViewById(R.id.nav_btn).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivity();
        // On a pick-up order in state 35, nav_btn starts CaptureActivity for scanning.
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult hands the detail a result as if CaptureActivity had returned RESULT_OK.
        // scan_result is the code and the order id joined by a bar, here code 2468 for order 308.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_result", "2468|308"));
        shop.waitFor(detail::isFinishing);
        assertEquals(40, order(308).get("order_state").getAsInt());
        Intent result = shadowOf(detail).getNextStartedActivity();
        // Once it has completed the order, the detail starts a result screen carrying EXTRA_RESULT
        // "success" and EXTRA_ORDER_ID 308 as an int.
        assertEquals("success", result.getStringExtra("EXTRA_RESULT"));
        assertEquals(308, result.getIntExtra("EXTRA_ORDER_ID", 0));
    }

    @Test
    public void pickUpCodeTypedInTheDialogCompletesTheOrder() throws Exception {
        OrderDetailActivity detail = pickUpOrder();
        // 2468 is the same pick-up code as in the scan test, typed into the dialog this time.
        typePickUpCode(detail, "2468");
        shop.waitFor(() -> "订单已完成".equals(text(detail.getWindow().getDecorView(), R.id.order_status_text)));
        assertEquals(40, order(308).get("order_state").getAsInt());
        assertEquals("success", shadowOf(detail).getNextStartedActivity().getStringExtra("EXTRA_RESULT"));
    }

    // ---- rules and error paths

    @Test
    public void dateRangeNeedsTheStartBeforeTheEnd() throws Exception {
        MainActivity main = ordersTab();
        // The start date here is one day after the end date.
        confirmDates(dateDialog(main), "2026/05/02", "2026/05/01");
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null, so the refused range started no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void takingAnOrderTheBuyerCancelledShowsItIsGone() throws Exception {
        OrderDetailActivity detail = detail(301);
        shop.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_status_text).endsWith("等待接单"));
        // shop.answer is given a callback that calls StoreApi.refuseOrder on order 301 with a
        // buyer-cancel reason, before the take button is tapped.
        shop.answer(SimpleResult1.class, c -> StoreApi.refuseOrder(301, "", "", "买家取消订单", c));
        detail.findViewById(R.id.nav_btn).performClick();
        // waitFor checks for the MessageDialog tag first because dialog() returns whichever
        // DialogFragment was added last.
        shop.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
        assertEquals("该订单已被取消", text(dialog(detail).getDialog().getWindow().getDecorView(), R.id.dialog_message));
    }

    @Test
    public void refuseReasonIsCutAtThirtyCharacters() throws Exception {
        OrderDetailActivity detail = detail(302);
        shop.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.order_status_text).endsWith("正在配货"));
        detail.findViewById(R.id.btn_order_action).performClick();
        View reasons = dialog(detail).getDialog().getWindow().getDecorView();
        EditText reason = reasons.findViewById(R.id.et_refuse_reason);
        // 31 characters: three runs of ten plus one more.
        reason.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        assertEquals("原因最多30个字", ShadowToast.getTextOfLatestToast());
        // The field keeps the first 30 characters, and the toast names the limit.
        assertEquals(30, reason.getText().length());
    }

    @Test
    public void searchWithoutMatchShowsNoOrders() throws Exception {
        OrderSearchActivity search = fromOrdersTab(R.id.id_search, OrderSearchActivity.class);
        BaseListFragment list = (BaseListFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
        type(search, "13799999999");
        View empty = list.getView().findViewById(R.id.empty_view);
        // An unmatched search shows empty_view once the server answers, and the list stays at 0
        // rows.
        shop.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", text(empty, R.id.empty_text));
        assertEquals(0, list.listView.getAdapter().getCount());
    }

    @Test
    public void wrongConsumeCodeShowsTheServerMessage() throws Exception {
        SelectOrderToSignActivity select = selectByCode("000000");
        BaseListFragment list = (BaseListFragment) select.getSupportFragmentManager().findFragmentById(R.id.b20_fl_content);
        View empty = list.getView().findViewById(R.id.empty_view);
        shop.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The server's message for a wrong code appears both in the empty view and in a toast.
        assertEquals("消费码错误", text(empty, R.id.empty_text));
        assertEquals("消费码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyConsumeCodeCannotBeSent() throws Exception {
        SignOrderActivity sign = fromOrdersTab(R.id.btn_sign_order, SignOrderActivity.class);
        EditText code = sign.findViewById(R.id.code);
        code.setText("5");
        // A single character is enough to enable the request button, and clearing the field
        // disables it again.
        assertTrue(sign.findViewById(R.id.request).isEnabled());
        code.setText("");
        assertFalse(sign.findViewById(R.id.request).isEnabled());
    }

    @Test
    public void scannedCodeOfAnotherOrderIsRefused() throws Exception {
        OrderDetailActivity detail = detail(308);
        shop.waitFor(() -> "扫码自提".equals(text(detail.getWindow().getDecorView(), R.id.nav_btn)));
        detail.findViewById(R.id.nav_btn).performClick();
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "6543|306"));
        assertEquals("该二维码不是本订单的", ShadowToast.getTextOfLatestToast());
        assertEquals(35, order(308).get("order_state").getAsInt());
    }

    @Test
    public void wrongPickUpCodeIsRefused() throws Exception {
        OrderDetailActivity detail = pickUpOrder();
        View keypad = typePickUpCode(detail, "6543");
        shop.waitFor(() -> "消费码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code shows tv_error inside the keypad dialog and leaves the order at 35.
        assertEquals(View.VISIBLE, keypad.findViewById(R.id.tv_error).getVisibility());
        assertEquals(35, order(308).get("order_state").getAsInt());
        // the keypad stays open, and its other button leaves it
        assertEquals("取消", ((TextView) keypad.findViewById(R.id.buttonCancel)).getText().toString());
    }

    // ---- helpers

    /** Logs in as the owner and opens the orders tab; gives the main screen. */
    private MainActivity ordersTab() throws Exception {
        // The owner's phone and password, the same login MoneyTest uses.
        MainActivity main = MainScreenTest.main(shop, "13800000000", "123456");
        MainScreenTest.clickTab(main, 2);
        return main;
    }

    /** Taps a button of the orders tab and opens the screen that it starts. */
    private <T extends Activity> T fromOrdersTab(int button, Class<T> type) throws Exception {
        MainActivity main = ordersTab();
        MainScreenTest.tab(main, 2).getView().findViewById(button).performClick();
        // The button's click starts a screen from the main activity, and that next started intent
        // is opened as the given type.
        return MainScreenTest.open(shadowOf(main).getNextStartedActivity(), type);
    }

    /** Opens the order from its page of the orders tab (by its state: 20, 30, 35, 40, 0). */
    private OrderDetailActivity detail(int orderId) throws Exception {
        MainActivity main = ordersTab();
        View tab = MainScreenTest.tab(main, 2).getView();
        // Maps the stored order_state to its page position: 20→0, 30→1, 35→2, 40→3, 0→4. For
        // example, order 308 stored at 35 gives position 2.
        int position = Arrays.asList(20, 30, 35, 40, 0).indexOf(order(orderId).get("order_state").getAsInt());
        // The page's tab is clicked before its list is read.
        tab(tab, position).performClick();
        BaseListFragment list = page(tab, position);
        // waitFor sees the order in the list, settle runs, and the index is then read again, so
        // the row clicked matches the list as it stands after settling.
        shop.waitFor(() -> indexOf(list, orderId) >= 0);
        shop.settle();
        int row = indexOf(list, orderId);
        // The list position is passed both as the position and as the id.
        list.listView.performItemClick(row(list, row), row, row);
        return MainScreenTest.open(shadowOf(main).getNextStartedActivity(), OrderDetailActivity.class);
    }

    private static int indexOf(BaseListFragment list, int orderId) {
        for (int i = 0; i < list.listView.getAdapter().getCount(); i++) {
            // Each item is cast to Order and compared by order_id; the first match is returned,
            // and -1 means no row holds that order.
            if (((Order) list.listView.getAdapter().getItem(i)).order_id == orderId) {
                return i;
            }
        }
        return -1;
    }

    /** The pick-up order 308, once its detail offers the code. */
    private OrderDetailActivity pickUpOrder() throws Exception {
        OrderDetailActivity detail = detail(308);
        // The action button reads the pick-up code label only once the detail has loaded order 308
        // as a pick-up order.
        shop.waitFor(() -> "输入提货码".equals(text(detail.getWindow().getDecorView(), R.id.btn_order_action)));
        return detail;
    }

    /** Taps the orders tab's date button; gives the dialog's view. */
    private static View dateDialog(MainActivity main) {
        Fragment tab = MainScreenTest.tab(main, 2);
        tab.getView().findViewById(R.id.id_select).performClick();
        // The date dialog is found through the tab fragment's child fragment manager, not the
        // activity's.
        return dialog(tab.getChildFragmentManager()).getDialog().getWindow().getDecorView();
    }

    private static void confirmDates(View dialog, String start, String end) {
        ((TextView) dialog.findViewById(R.id.tv_start_data)).setText(start);
        ((TextView) dialog.findViewById(R.id.tv_end_data)).setText(end);
        dialog.findViewById(R.id.buttonNeutral).performClick();
    }

    /** Taps 输入提货码, types the code and confirms; gives the dialog's view. */
    private static View typePickUpCode(OrderDetailActivity detail, String code) {
        detail.findViewById(R.id.btn_order_action).performClick();
        View dialog = dialog(detail).getDialog().getWindow().getDecorView();
        EditText pin = dialog.findViewById(R.id.pin_input);
        // Appends one character at a time, so "2468" becomes four appends that end with the field
        // holding 2468.
        for (char digit : code.toCharArray()) {
            pin.append(String.valueOf(digit));
        }
        dialog.findViewById(R.id.buttonConfirm).performClick();
        return dialog;
    }

    /** Types the code on the sign screen, goes on, and opens the screen that lists its orders. */
    private SelectOrderToSignActivity selectByCode(String code) throws Exception {
        SignOrderActivity sign = fromOrdersTab(R.id.btn_sign_order, SignOrderActivity.class);
        ((EditText) sign.findViewById(R.id.code)).setText(code);
        sign.findViewById(R.id.request).performClick();
        return MainScreenTest.open(shadowOf(sign).getNextStartedActivity(), SelectOrderToSignActivity.class);
    }

    private static void type(FragmentActivity search, String keyword) {
        EditText input = search.findViewById(R.id.ipfl_input_field);
        input.setText(keyword);
        // Fires IME_ACTION_SEND on the field, as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private JsonObject order(int id) {
        for (JsonElement o : shop.server.store().getAsJsonArray("orders")) {
            // Scans the stored orders in turn and gives null when no order has that id.
            if (o.getAsJsonObject().get("order_id").getAsInt() == id) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static BaseListFragment page(View root, int position) {
        ViewPager pager = root.findViewById(R.id.pager_order);
        // The pager's adapter is cast to TabFragmentPagerAdapter, and getItem gives the page
        // fragment at that position.
        return (BaseListFragment) ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static View tab(View root, int position) {
        // The tab views are the children of tab_order's first child, in the same order as the
        // pager pages.
        return ((ViewGroup) ((ViewGroup) root.findViewById(R.id.tab_order)).getChildAt(0)).getChildAt(position);
    }

    private static String tabText(View root, int position, int id) {
        return text(tab(root, position), id);
    }

    private static View row(BaseListFragment list, int position) {
        // Each call builds a new row view, because convertView is null.
        return list.listView.getAdapter().getView(position, null, list.listView);
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        return dialog(activity.getSupportFragmentManager());
    }

    /** The dialog shown last. */
    private static DialogFragment dialog(FragmentManager manager) {
        // Idling the main looper runs pending tasks, so a dialog just shown by a click has been
        // added to the manager before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = manager.getFragments();
        // Fragments are scanned from the end, so the most recently added DialogFragment wins, and
        // null means none is present.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                return (DialogFragment) fragments.get(i);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

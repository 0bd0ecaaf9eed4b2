/*
 * Drives the shop app's money screens under Robolectric against the fake shop server held in the
 * ShopServerRule field. The screens covered are the deposit balance, withdrawing to a card, the
 * withdraw agreement, deposit details by kind, and the bank card list with its add, set-default
 * and delete actions. Each test logs in through fromTab and then moves from screen to screen with
 * follow, which takes the next intent the current screen started, so the click that starts a
 * screen has to come before the matching follow. Server-side effects are read from
 * shop.server.store(), and screen updates that arrive later are checked through shop.waitFor
 * conditions.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.ui.activity.AddBankCardActivity;
import com.hk.pelderix.ui.activity.BankCardAdapter;
import com.hk.pelderix.ui.activity.BankCardListActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.ShopPointActivity;
import com.hk.pelderix.ui.activity.ShopPointListActivity;
import com.hk.pelderix.ui.activity.StoreInfoActivity;
import com.hk.pelderix.ui.activity.SuccessSubmitWithdrawActivity;
import com.hk.pelderix.ui.activity.WithdrawPointActivity;
import com.hk.pelderix.ui.activity.WithdrawalAgreementActivity;
import com.hk.pelderix.ui.fragment.BaseListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * JUnit 4 builds a new test object for each test method, so each test gets its own
     * ShopServerRule instance.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Casts whatever view has this id to TextView, so a missing id or a view that is not a
     * TextView fails the test with an exception instead of returning a value.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen that the given one opened last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two calls in a row
        // take two different started screens, and it gives null when nothing was started.
        return MainScreenTest.open(shadowOf(from).getNextStartedActivity(), type);
    }

    /** Logs the owner in, lets the main screen's tab load and taps this view of it. */
    static <T extends Activity> T fromTab(ShopServerRule shop, int tab, int view, Class<T> type) throws Exception {
        MainActivity main = MainScreenTest.main(shop, "13800000000", "123456");
        MainScreenTest.clickTab(main, tab);
        shop.settle();
        // Tab 0 holds the deposit button and tab 4 holds the store info item, as the callers in
        // this class pass them.
        MainScreenTest.tab(main, tab).getView().findViewById(view).performClick();
        return follow(main, type);
    }

    private WithdrawPointActivity openWithdraw() throws Exception {
        ShopPointActivity point = fromTab(shop, 0, R.id.shop_point_button, ShopPointActivity.class);
        // The balance text is filled only after the server answers, so waitFor has to see it
        // non-empty before the exact text is asserted; the seeded balance is 1268.50.
        shop.waitFor(() -> !text(point.getWindow().getDecorView(), R.id.balance_textView).isEmpty());
        assertEquals("可用余额：1268.50元", text(point.getWindow().getDecorView(), R.id.balance_textView));
        point.findViewById(R.id.withdraw_btn_ok).performClick();
        WithdrawPointActivity withdraw = follow(point, WithdrawPointActivity.class);
        // The confirm button turns enabled only once the withdraw screen has its data, and the
        // callers click it right after this returns.
        shop.waitFor(() -> withdraw.findViewById(R.id.pdc_sure).isEnabled());
        return withdraw;
    }

    @Test
    public void withdrawToDefaultCard() throws Exception {
        WithdrawPointActivity withdraw = openWithdraw();
        // The default card is shown as its bank name with its last four digits, 5678, in brackets.
        assertEquals("中国工商银行(5678)", text(withdraw.getWindow().getDecorView(), R.id.pdc_bank_name));
        assertEquals("可提现余额1268.50元", ((TextView) withdraw.findViewById(R.id.amount_edit)).getHint().toString());
        ((EditText) withdraw.findViewById(R.id.amount_edit)).setText("100");
        withdraw.findViewById(R.id.pdc_sure).performClick();
        // peek leaves the intent in the queue so that follow on the next line can still take it,
        // whereas getNextStartedActivity here would consume it.
        shop.waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        View done = follow(withdraw, SuccessSubmitWithdrawActivity.class).getWindow().getDecorView();
        assertEquals("中国工商银行(5678)", text(done, R.id.withdraw_card_info));
        // The amount is shown with a currency sign and two decimals, so a typed 100 becomes
        // ¥100.00.
        assertEquals("¥100.00", text(done, R.id.withdraw_amount));
        // Withdrawing 100 from 1268.50 leaves 1268.50 − 100 = 1168.5 in the stored predeposit,
        // compared within 0.001.
        assertEquals(1168.5, shop.server.store().get("predeposit").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawRefusesEmptyAmountAndMoreThanBalance() throws Exception {
        WithdrawPointActivity withdraw = openWithdraw();
        // With no amount typed, the click only gives the empty-amount toast.
        withdraw.findViewById(R.id.pdc_sure).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.amount_edit)).setText("1268.51");
        withdraw.findViewById(R.id.pdc_sure).performClick();
        assertEquals("提现金额不能超过可提现余额", ShadowToast.getTextOfLatestToast());
        // Neither refused click changes the stored predeposit, which stays 1268.5.
        assertEquals(1268.5, shop.server.store().get("predeposit").getAsDouble(), 0.001);
    }

    @Test
    public void agreementOpensWithdrawRules() throws Exception {
        WithdrawPointActivity withdraw = openWithdraw();
        withdraw.findViewById(R.id.tv_agreement).performClick();
        WithdrawalAgreementActivity agreement = follow(withdraw, WithdrawalAgreementActivity.class);
        assertEquals("提现协议", text(agreement.getWindow().getDecorView(), R.id.b20_tv_title));
        WebView page = agreement.findViewById(R.id.first_webview);
        // The agreement text comes from draw_rule.html in the app's assets folder, not from the
        // server.
        assertEquals("file:///android_asset/draw_rule.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void depositDetailsByKind() throws Exception {
        ShopPointActivity point = fromTab(shop, 0, R.id.shop_point_button, ShopPointActivity.class);
        point.findViewById(R.id.detail_btn).performClick();
        ShopPointListActivity details = follow(point, ShopPointListActivity.class);
        ViewPager pager = details.findViewById(R.id.viewpager);
        assertEquals("提现记录", pager.getAdapter().getPageTitle(3));
        // getItem on the FragmentPagerAdapter gives the page fragments, whose listView fields hold
        // the rows; page 0 lists every record and page 3 lists withdrawals.
        ListView all = ((BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)).listView;
        ListView cash = ((BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3)).listView;
        // The seeded data gives 4 records overall and 1 withdrawal, and both lists must have
        // loaded before rows are built from them.
        shop.waitFor(() -> all.getAdapter().getCount() == 4 && cash.getAdapter().getCount() == 1);
        View row = cash.getAdapter().getView(0, null, cash);
        assertEquals("申请提现", text(row, R.id.typeName));
        // A withdrawal row shows a minus sign and two decimals (-200.00), while the first row of
        // the full list shows a plus (+43.40).
        assertEquals("-200.00", text(row, R.id.amount));
        assertEquals("+43.40", text(all.getAdapter().getView(0, null, all), R.id.amount));
    }

    private BankCardListActivity openCards(final int count) throws Exception {
        StoreInfoActivity info = fromTab(shop, 4, R.id.store_info_item, StoreInfoActivity.class);
        info.findViewById(R.id.layout_bank).performClick();
        BankCardListActivity cards = follow(info, BankCardListActivity.class);
        ListView list = cards.findViewById(R.id.list);
        // The list holds one row more than there are cards, and the extra row at position count is
        // the add-card row that openAddCard taps; with 2 cards, waitFor expects 3.
        shop.waitFor(() -> list.getAdapter().getCount() == count + 1);
        return cards;
    }

    @Test
    public void bankCardsListSetDefaultAndDelete() throws Exception {
        BankCardListActivity cards = openCards(2);
        ListView list = cards.findViewById(R.id.list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("中国农业银行", text(second, R.id.bank_card_text1));
        assertEquals("**** **** **** 4321", text(second, R.id.bank_card_number));
        // Position 1 is the second card, which starts out as not the default, so its default tag
        // is invisible.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.bank_card_default_tag).getVisibility());

        second.findViewById(R.id.bank_card_more_button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu title joins the bank name, the card kind and the card's last four digits.
        assertEquals("中国农业银行储蓄卡(尾号4321)", text(menu.getWindow().getDecorView(), R.id.bfl_dialog_title_text));
        menu.findViewById(R.id.bfl_dialog_default_button_layout).performClick();
        shop.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // getView is called again inside the condition, so each check builds a row from the
        // adapter's current data rather than reusing the row built above.
        shop.waitFor(() -> list.getAdapter().getView(1, null, list)
                .findViewById(R.id.bank_card_default_tag).getVisibility() == View.VISIBLE);

        // Deleting the card at position 0 leaves 2 rows, one card plus the add row, and the former
        // second card moves up to position 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.bank_card_more_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bfl_dialog_delete_button_layout).performClick();
        shop.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("银行卡已删除", ShadowToast.getTextOfLatestToast());
        assertEquals("中国农业银行", text(list.getAdapter().getView(0, null, list), R.id.bank_card_text1));
    }

    @Test
    public void openedSwipeRowShowsItsDeleteAction() throws Exception {
        BankCardListActivity cards = openCards(2);
        ListView list = cards.findViewById(R.id.list);
        // A ListView that has header or footer views hands back a HeaderViewListAdapter wrapper,
        // and getWrappedAdapter reaches the BankCardAdapter inside it.
        BankCardAdapter adapter = (BankCardAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        adapter.a(0);
        // Both rows are built through laidOut, and row 0 is expected to show its delete layout
        // while row 1 keeps it invisible.
        assertEquals(View.VISIBLE, laidOut(adapter, list, 0).findViewById(R.id.bank_card_delete_layout).getVisibility());
        assertEquals(View.INVISIBLE, laidOut(adapter, list, 1).findViewById(R.id.bank_card_delete_layout).getVisibility());
    }

    private static View laidOut(ListAdapter adapter, ViewGroup parent, int position) {
        View row = adapter.getView(position, null, parent);
        // Measures the row at exactly 480 px wide with an unbounded height, then lays it out at
        // that width and its measured height, so the row has been through a measure and layout
        // pass before its children are checked.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 480, row.getMeasuredHeight());
        return row;
    }

    private AddBankCardActivity openAddCard() throws Exception {
        ListView list = openCards(2).findViewById(R.id.list);
        // Position 2 is the add row that follows the two cards, and its empty_text view takes the
        // click.
        list.getAdapter().getView(2, null, list).findViewById(R.id.empty_text).performClick();
        // The list's context is the card list screen that holds it, and that screen is the one
        // that started the add screen.
        return follow((Activity) list.getContext(), AddBankCardActivity.class);
    }

    @Test
    public void addBankCardFromList() throws Exception {
        AddBankCardActivity add = openAddCard();
        // real_name is filled from the server, so the name is asserted only after waitFor sees
        // text in it.
        shop.waitFor(() -> !text(add.getWindow().getDecorView(), R.id.real_name).isEmpty());
        assertEquals("张明", text(add.getWindow().getDecorView(), R.id.real_name));
        ((EditText) add.findViewById(R.id.phone)).setText("6217000010012345678");
        ((EditText) add.findViewById(R.id.number)).setText("中国建设银行");
        assertTrue(add.findViewById(R.id.button).isEnabled());
        add.findViewById(R.id.button).performClick();
        shop.waitFor(() -> add.findViewById(R.id.protocol_layout).getVisibility() == View.VISIBLE);
        // Success shows the protocol_layout, and the new card is stored at index 2 of bank_cards,
        // after the two seeded cards.
        assertEquals("中国建设银行", shop.server.store().getAsJsonArray("bank_cards").get(2).getAsJsonObject()
                .get("pdc_bank_name").getAsString());
    }

    @Test
    public void addBankCardRefusesWrongNumber() throws Exception {
        AddBankCardActivity add = openAddCard();
        ((EditText) add.findViewById(R.id.phone)).setText("12345");
        add.findViewById(R.id.button).performClick();
        shop.waitFor(() -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, add.findViewById(R.id.protocol_layout).getVisibility());
    }
}

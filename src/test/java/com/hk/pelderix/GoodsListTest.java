/*
 * Drives the shop app's goods screens end to end under Robolectric against the test shop server
 * that the rule provides. Each test logs in, opens the main screen's goods tab and taps a tile,
 * which starts one goods screen. The test then finds that screen's list pages, taps buttons in
 * freshly bound rows, confirms the dialog that opens, and asserts on toasts, row names and the
 * server's stored data. Every network step is followed by a waitFor on the state that marks it
 * done. Helpers are static or private and share no state between tests apart from the rule.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.GoodsCarriageManageActivity;
import com.hk.pelderix.ui.activity.GoodsChangeActivity;
import com.hk.pelderix.ui.activity.GoodsCommonSearchActivity;
import com.hk.pelderix.ui.activity.GoodsInventoryActivity;
import com.hk.pelderix.ui.activity.GoodsListSortActivity;
import com.hk.pelderix.ui.activity.GoodsOnSellActivity;
import com.hk.pelderix.ui.activity.LoginActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.fragment.BaseListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods lists by state and category, price and stock, on and off sale, search, sort, delivery. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    /**
     * Supplies the shop server that each test talks to; its waitFor is given the condition that
     * marks an asynchronous load as finished, and its server store is read to check saved values.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Logs the owner in on the log-in screen and opens the main screen's goods tab: its tiles. */
    static RecyclerView goodsTab(ShopServerRule shop) throws Exception {
        // setup() runs the activity through create, start and resume, so the fields and the log-in
        // button exist before they are filled in and clicked.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns the screen that the log-in started.
        shop.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = MainScreenTest.open(shadowOf(login).getNextStartedActivity(), MainActivity.class);
        // The goods tab is index 3 of the main screen's tabs; the grid is read from that same
        // tab's fragment view.
        MainScreenTest.clickTab(main, 3);
        return MainScreenTest.tab(main, 3).getView().findViewById(R.id.grid);
    }

    /** A tile of the goods tab as the grid binds it at this position. */
    static View tile(RecyclerView grid, int position) {
        // Builds a new view holder of view type 0 and binds it by hand rather than reading an
        // on-screen child, so the tile always reflects the adapter's current data, even if the
        // grid was never laid out.
        RecyclerView.ViewHolder tile = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(tile, position);
        return tile.itemView;
    }

    /** Taps the goods tab's tile at this position and builds the screen that the tap started. */
    static <T extends Activity> T openTile(ShopServerRule shop, int position, Class<T> type) throws Exception {
        RecyclerView grid = goodsTab(shop);
        tile(grid, position).performClick();
        // The main screen's push intro and update notice are left behind, out of the dialogs
        // that a test looks at.
        ShadowDialog.reset();
        // The grid's context is the main activity, and the tile tap queued its next started intent
        // there.
        return MainScreenTest.open(shadowOf((Activity) grid.getContext()).getNextStartedActivity(), type);
    }

    @Test
    public void goodsTabCountsOwnAndLibraryGoods() throws Exception {
        final RecyclerView grid = goodsTab(shop);
        // The first tile's subtitle stays empty until the counts arrive, so a non-empty subtitle
        // marks the load as done before the assertions run.
        shop.waitFor(() -> ((TextView) tile(grid, 0).findViewById(R.id.subtitle)).length() > 0);
        // Twelve tiles; the assertions below read tile 0's title and subtitle 4, and tile 4's
        // subtitle 7.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("所有商品", ((TextView) tile(grid, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("4", ((TextView) tile(grid, 0).findViewById(R.id.subtitle)).getText().toString());
        assertEquals("7", ((TextView) tile(grid, 4).findViewById(R.id.subtitle)).getText().toString());
    }

    /** The list fragments of a screen, in the order they were added, children included. */
    private static List<BaseListFragment> lists(FragmentActivity activity) {
        List<BaseListFragment> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), out);
        return out;
    }

    private static void collect(List<Fragment> fragments, List<BaseListFragment> out) {
        // A null fragment list is walked as an empty one, so a screen with no fragments yields an
        // empty result instead of failing.
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            // Fragments without a view are not created on screen and are skipped along with their
            // children, so only shown list pages are counted.
            if (f == null || f.getView() == null) {
                continue;
            }
            if (f instanceof BaseListFragment) {
                out.add((BaseListFragment) f);
            }
            // Depth-first, with each parent added before its children, so get(0) and get(1) in the
            // tests are the first and second shown pages.
            collect(f.getChildFragmentManager().getFragments(), out);
        }
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item is cast to Goods; an adapter holding anything else fails here
            // with a ClassCastException.
            out.add(((Goods) list.getAdapter().getItem(i)).goods_name);
        }
        return out;
    }

    /** Clicks the view with the given id in a freshly bound row. */
    private static void clickInRow(ListView list, int position, int id) {
        // Passing a null convertView makes the adapter inflate and bind a new row, so the clicked
        // button's listener belongs to the current item at that position.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
    }

    /** Types into the edit text of the open dialog (if given) and confirms it. */
    private static void confirmDialog(int inputId, String text) {
        // Idling the main looper runs the posted work that shows the dialog, so getLatestDialog
        // returns the one the last click opened.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An inputId of 0 means the dialog is a plain confirmation with no field to fill.
        if (inputId != 0) {
            ((EditText) dialog.findViewById(inputId)).setText(text);
        }
        // In these dialogs the confirming button carries the id dialog_negative_btn.
        dialog.findViewById(R.id.dialog_negative_btn).performClick();
    }

    private void waitForToast(final String text) throws Exception {
        // Calling equals on the expected text keeps the check from failing while no toast has been
        // shown and the latest text is still null.
        shop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private GoodsOnSellActivity onSale() throws Exception {
        final GoodsOnSellActivity activity = openTile(shop, 0, GoodsOnSellActivity.class);
        // The on-sale screen is ready once both pages are shown and the first has its three rows.
        shop.waitFor(() -> lists(activity).size() == 2 && lists(activity).get(0).listView.getCount() == 3);
        return activity;
    }

    @Test
    public void listsGoodsOnSaleByCategoryAndOffSale() throws Exception {
        GoodsOnSellActivity activity = onSale();
        ListView categories = (ListView) activity.findViewById(R.id.listView);
        assertEquals(2, categories.getCount());
        final ListView goods = lists(activity).get(0).listView;
        assertEquals("[红富士苹果, 赣南脐橙, 水果拼盘]", names(goods).toString());
        // Clicking position 1 in the category list switches the first page to that category's
        // goods, here one row.
        categories.performItemClick(null, 1, 0);
        shop.waitFor(() -> goods.getCount() == 1);
        assertEquals("[天然矿泉水]", names(goods).toString());
        // The second page is the off-sale list and is not affected by the category choice.
        assertEquals("[每日坚果]", names(lists(activity).get(1).listView).toString());
    }

    @Test
    public void countsLowStockGoodsInTheInventoryTabs() throws Exception {
        final GoodsInventoryActivity activity = openTile(shop, 3, GoodsInventoryActivity.class);
        // The strip's first child holds the tab labels, so child 0 is the first tab and child 1
        // the second.
        final android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.tabStrip)).getChildAt(0);
        // The second page (low stock) is awaited first; its count and label are asserted before
        // waiting for the first page to reach four rows.
        shop.waitFor(() -> lists(activity).size() == 2 && lists(activity).get(1).listView.getCount() == 2);
        assertEquals("[天然矿泉水, 水果拼盘]", names(lists(activity).get(1).listView).toString());
        assertEquals("库存不足 2", ((TextView) tabs.getChildAt(1)).getText().toString());
        shop.waitFor(() -> lists(activity).get(0).listView.getCount() == 4);
        assertEquals("在售 4", ((TextView) tabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void changesPriceFromOnSaleList() throws Exception {
        GoodsOnSellActivity activity = onSale();
        final ListView goods = lists(activity).get(0).listView;
        // The third button of an on-sale row opens the price dialog whose input is txt_new_price.
        clickInRow(goods, 0, R.id.txt_goods_third);
        confirmDialog(R.id.txt_new_price, "11.5");
        // 11.5 is exact as a float, so the == comparison is reliable; the label below shows it
        // with two decimals.
        shop.waitFor(() -> ((Goods) goods.getAdapter().getItem(0)).goods_price == 11.5f);
        assertEquals("¥11.50", ((TextView) goods.getAdapter().getView(0, null, goods)
                .findViewById(R.id.txt_goods_price)).getText().toString());
    }

    @Test
    public void refusesEmptyOrZeroPrice() throws Exception {
        GoodsOnSellActivity activity = onSale();
        ListView goods = lists(activity).get(0).listView;
        clickInRow(goods, 0, R.id.txt_goods_third);
        // An empty price is refused on the spot, so the toast is read at once; a zero price needs
        // waitForToast before the check.
        confirmDialog(R.id.txt_new_price, "");
        assertEquals("请输入新价格", ShadowToast.getTextOfLatestToast());
        confirmDialog(R.id.txt_new_price, "0");
        waitForToast("价格必须大于0");
        // Neither refused input reaches the server, so the first row keeps its price of 12.8.
        assertEquals(12.8f, ((Goods) goods.getAdapter().getItem(0)).goods_price, 0.001f);
    }

    @Test
    public void changesStockFromInventoryAndRefusesEmptyStock() throws Exception {
        final GoodsInventoryActivity activity = openTile(shop, 3, GoodsInventoryActivity.class);
        shop.waitFor(() -> lists(activity).size() == 2 && lists(activity).get(1).listView.getCount() == 2);
        final ListView low = lists(activity).get(1).listView;
        // The first button of a low-stock row opens the stock dialog whose input is et_units.
        clickInRow(low, 0, R.id.first_button);
        confirmDialog(R.id.et_units, "");
        assertEquals("请输入库存", ShadowToast.getTextOfLatestToast());
        confirmDialog(R.id.et_units, "40");
        waitForToast("库存修改成功");
        // With a stock of 40 the first row leaves the low-stock page once it reloads, so the count
        // drops from 2 to 1.
        shop.waitFor(() -> low.getCount() == 1);
        assertEquals("[水果拼盘]", names(low).toString());
    }

    @Test
    public void takesGoodsOffSaleAndDeletesOffSaleGoods() throws Exception {
        GoodsOnSellActivity activity = onSale();
        final ListView goods = lists(activity).get(0).listView;
        // The fourth button takes row 1 off sale after a confirmation dialog with no input.
        clickInRow(goods, 1, R.id.txt_goods_fourth);
        confirmDialog(0, null);
        waitForToast("商品已下架");
        assertEquals("[红富士苹果, 水果拼盘]", names(goods).toString());

        final ListView offSale = lists(activity).get(1).listView;
        // Reloads the off-sale page so that it also lists the goods just taken down, giving two
        // rows.
        lists(activity).get(1).refreshData(true);
        shop.waitFor(() -> offSale.getCount() == 2);
        assertEquals("[赣南脐橙, 每日坚果]", names(offSale).toString());
        // Switches the screen to the off-sale page, so the footer search covers the two off-sale
        // goods, hence the total of 2 passed to search.
        activity.findViewById(R.id.secondText).performClick();
        ListView found = lists(search(activity, 2, "果")).get(0).listView;
        // Rows found by a search of off-sale goods hide the first button, while the off-sale list
        // itself still uses it to delete.
        assertEquals(View.GONE, found.getAdapter().getView(0, null, found).findViewById(R.id.btn_first).getVisibility());
        // The first button of row 1 asks to delete that off-sale goods; confirming it leaves one
        // row.
        clickInRow(offSale, 1, R.id.btn_first);
        confirmDialog(0, null);
        shop.waitFor(() -> offSale.getCount() == 1);
        assertEquals("[赣南脐橙]", names(offSale).toString());
    }

    @Test
    public void deletesTheClickedOffSaleGoodsThoughTheListChanged() throws Exception {
        GoodsOnSellActivity activity = onSale();
        final ListView offSale = lists(activity).get(1).listView;
        // The off-sale page holds a single goods here; that goods is the one whose deletion dialog
        // stays open.
        shop.waitFor(() -> offSale.getCount() == 1);
        clickInRow(offSale, 0, R.id.btn_first);
        shadowOf(Looper.getMainLooper()).idle();
        // The delete dialog is kept and only confirmed after the list has reloaded with a second
        // row at the top.
        Dialog remove = ShadowDialog.getLatestDialog();
        // while it asks, another goods goes off sale and the list loads again
        clickInRow(lists(activity).get(0).listView, 1, R.id.txt_goods_fourth);
        confirmDialog(0, null);
        waitForToast("商品已下架");
        lists(activity).get(1).refreshData(true);
        shop.waitFor(() -> offSale.getCount() == 2);
        remove.findViewById(R.id.dialog_negative_btn).performClick();
        // Confirming must delete the goods clicked at first, not whatever now sits at position 0,
        // so the goods taken down meanwhile is the one that remains.
        shop.waitFor(() -> offSale.getCount() == 1);
        assertEquals("[赣南脐橙]", names(offSale).toString());
    }

    @Test
    public void takesGoodsOffSaleFromTheSearch() throws Exception {
        GoodsCommonSearchActivity screen = search(onSale(), "果");
        final ListView found = lists(screen).get(0).listView;
        assertEquals("[红富士苹果, 水果拼盘]", names(found).toString());
        clickInRow(found, 0, R.id.txt_goods_fourth);
        shadowOf(Looper.getMainLooper()).idle();
        // The take-down dialog for the first found row is kept open while the search text changes.
        Dialog offline = ShadowDialog.getLatestDialog();
        // while it asks, the search narrows and loads again
        EditText input = screen.findViewById(R.id.ipfl_input_field);
        input.setText("拼");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The narrowed search leaves one row, which is not the goods the open dialog was raised
        // for.
        shop.waitFor(() -> found.getCount() == 1);
        offline.findViewById(R.id.dialog_negative_btn).performClick();
        waitForToast("下架成功");
        // The shop is settled before reading, so no late reload changes the rows after the
        // assertion.
        shop.settle();
        assertEquals("[水果拼盘]", names(found).toString());
        // No loading dialog may still be showing once the take-down and the reload are finished.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    private GoodsCommonSearchActivity search(GoodsOnSellActivity onSale, String text) throws Exception {
        // The on-sale search starts with all four goods on sale.
        return search(onSale, 4, text);
    }

    /** Opens the search from the footer, waits for its all rows, then for fewer once the text is sent. */
    private GoodsCommonSearchActivity search(GoodsOnSellActivity onSale, int all, String text) throws Exception {
        // The footer starts the search screen; its intent is taken from the on-sale activity and
        // built by hand.
        onSale.findViewById(R.id.footerView).performClick();
        Intent intent = shadowOf(onSale).getNextStartedActivity();
        final GoodsCommonSearchActivity activity = Robolectric.buildActivity(GoodsCommonSearchActivity.class, intent).setup().get();
        // The search first shows all rows for the current page; sending text must then leave
        // fewer, which marks the search as finished.
        shop.waitFor(() -> lists(activity).get(0).listView.getCount() == all);
        EditText input = (EditText) activity.findViewById(R.id.ipfl_input_field);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shop.waitFor(() -> lists(activity).get(0).listView.getCount() < all);
        return activity;
    }

    @Test
    public void searchesGoodsOnSaleByNameAndBarcode() throws Exception {
        // A search matches by goods name as well as by barcode, each narrowing the list to one
        // row.
        assertEquals("[赣南脐橙]", names(lists(search(onSale(), "橙")).get(0).listView).toString());
        assertEquals("[红富士苹果]", names(lists(search(onSale(), "6901234560011")).get(0).listView).toString());
    }

    @Test
    public void sortsGoodsOnTheSortPage() throws Exception {
        GoodsOnSellActivity onSale = onSale();
        final ListView goods = lists(onSale).get(0).listView;
        onSale.findViewById(R.id.actionButton).performClick();
        Intent intent = shadowOf(onSale).getNextStartedActivity();
        assertEquals(GoodsListSortActivity.class.getName(), intent.getComponent().getClassName());
        final GoodsListSortActivity sort = Robolectric.buildActivity(GoodsListSortActivity.class, intent).setup().get();
        ListView cards = (ListView) sort.findViewById(R.id.list_view);
        // The add button on card 2 moves that card to the top, so the third goods comes first.
        clickInRow(cards, 2, R.id.add_button);
        assertEquals("[水果拼盘, 红富士苹果, 赣南脐橙]", names(cards).toString());
        sort.findViewById(R.id.actionButton).performClick();
        // Saving finishes the sort screen, and the on-sale list takes the new order at once
        // without a reload.
        shop.waitFor(sort::isFinishing);
        assertEquals("[水果拼盘, 红富士苹果, 赣南脐橙]", names(goods).toString());
        // After sorting, the on-sale screen's action button shows its sort label again.
        assertEquals("排序", ((TextView) onSale.findViewById(R.id.actionButton)).getText().toString());
        // A reload from the server must keep the new first row, which shows that the order was
        // saved.
        lists(onSale).get(0).refreshData(true);
        shop.waitFor(() -> "水果拼盘".equals(((Goods) goods.getAdapter().getItem(0)).goods_name));
    }

    @Test
    public void cancelsFreeDeliveryOfSelectedGoods() throws Exception {
        // Tile 5 opens delivery management; its first page lists the two goods with free delivery.
        final GoodsCarriageManageActivity activity = openTile(shop, 5, GoodsCarriageManageActivity.class);
        shop.waitFor(() -> lists(activity).size() == 2 && lists(activity).get(0).listView.getCount() == 2);
        ListView free = lists(activity).get(0).listView;
        // The action button turns on selection; the row checkbox picks the first goods and the
        // title confirms the cancel.
        activity.findViewById(R.id.actionButton).performClick();
        clickInRow(free, 0, R.id.goods_select);
        activity.findViewById(R.id.title).performClick();
        waitForToast("已取消包邮");
        assertEquals("[水果拼盘]", names(free).toString());
    }

    @Test
    public void changesGoodsOnSaleAndRefusesEmptySize() throws Exception {
        GoodsCommonSearchActivity found = search(onSale(), "苹果");
        ListView rows = lists(found).get(0).listView;
        // In search results the third row button is labelled with the modify_goods string and
        // opens the change screen instead of a price dialog.
        assertEquals(found.getString(R.string.modify_goods), ((TextView) rows.getAdapter()
                .getView(0, null, rows).findViewById(R.id.txt_goods_third)).getText().toString());
        clickInRow(rows, 0, R.id.txt_goods_third);
        Intent intent = shadowOf(found).getNextStartedActivity();
        final GoodsChangeActivity change = Robolectric.buildActivity(GoodsChangeActivity.class, intent).setup().get();
        EditText size = (EditText) change.findViewById(R.id.sizeInput);
        size.setText("");
        // An empty size is refused at once and the screen stays open; with a size and a price the
        // save finishes it.
        change.findViewById(R.id.saveButton).performClick();
        assertEquals("请输入商品规格", ShadowToast.getTextOfLatestToast());
        size.setText("1kg");
        ((EditText) change.findViewById(R.id.priceInput)).setText("20");
        change.findViewById(R.id.saveButton).performClick();
        waitForToast("商品已修改");
        assertTrue(change.isFinishing());
    }

    @Test
    public void setsPromotionPriceAndStockFromThePriceSearch() throws Exception {
        GoodsOnSellActivity onSale = onSale();
        // the footer opens the price and stock search for the promotion list (-2), which no page of
        // this screen sets yet
        onSale.setSortType(-2);
        // The promotion search starts from three goods rather than four.
        ListView found = lists(search(onSale, 3, "苹果")).get(0).listView;
        clickInRow(found, 0, R.id.btn_first);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog shows the goods' original price of 12.80 next to the new price and stock
        // inputs.
        assertEquals("原价：¥12.80", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.primitivePrice)).getText().toString());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.price)).setText("8.8");
        confirmDialog(R.id.storage, "20");
        waitForToast("修改成功");
        // A successful save closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server store's first goods now holds the promotion stock typed into the storage
        // field.
        assertEquals(20, shop.server.store().getAsJsonArray("goods").get(0).getAsJsonObject().get("league_goods_promotion_storage").getAsInt());
    }
}

/*
 * Robolectric tests that drive the goods screens against a ShopServer supplied by ShopServerRule,
 * checking both what the screens show and what the server stored. Each test opens a screen, mostly
 * through GoodsListTest.openTile with a tile number, then fills views and clicks. It uses
 * shop.waitFor to wait for a condition and shop.settle to let pending requests finish, then reads
 * toasts, dialogs and lists and looks up the stored goods JSON with goodsNamed. Helpers fake the
 * camera (scan), the list and confirm dialogs (pick, item, press), and the photo picker and
 * cropper, with Gallery as its media provider (pickPhoto).
 */
package com.hk.pelderix;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.camera.CameraManager;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.AddGoodToHotSellActivity;
import com.hk.pelderix.ui.activity.CaptureActivity;
import com.hk.pelderix.ui.activity.CreateOrEditGoodsActivity;
import com.hk.pelderix.ui.activity.GoodsCheckStateActivity;
import com.hk.pelderix.ui.activity.GoodsSaleActivity;
import com.hk.pelderix.ui.activity.GoodsSelfCreateActivity;
import com.hk.pelderix.ui.activity.GoodsSearchActivity;
import com.hk.pelderix.ui.activity.GoodsStorageListActivity;
import com.hk.pelderix.ui.activity.GoodsTemplateGoodsStorageActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.ModelGoodsStorageActivity;
import com.hk.pelderix.ui.activity.NoPassGoodsActivity;
import com.hk.pelderix.ui.activity.RichProductListActivity;
import com.hk.pelderix.ui.activity.ScanForCreateGoodsActivity;
import com.hk.pelderix.ui.activity.WebActivity;
import com.hk.pelderix.ui.multiselectimage.MultiImageSelectorActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsEditTest {
    /**
     * The rule's server is read directly: store() gives the stored JSON that goodsNamed searches,
     * and port() builds expected URLs.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void logIn() throws Exception {
        // Gives the shadow media player a MediaInfo for every data source, so screens that load a
        // sound during these tests can set it up.
        ShadowMediaPlayer.setMediaInfoProvider(beep -> new ShadowMediaPlayer.MediaInfo());
    }

    /** The camera's surface comes up, as on a device, and the camera sees this code. */
    private static void scan(CaptureActivity screen, String code) {
        SurfaceView preview = screen.findViewById(R.id.preview_view);
        // Fires surfaceCreated on each callback already registered on the fake holder, so the
        // screen must be set up and have added its callback before scan is called.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The code is set on the shared CameraManager instance as EAN-13, after the surface is up.
        CameraManager.get().setCode(code, BarcodeFormat.EAN_13);
    }

    /** Taps the item with this text in the list dialog on top, once it shows. */
    private void pick(String text) throws Exception {
        // The view is looked up again after the wait because the lambda's result is not kept.
        shop.waitFor(() -> item(text) != null);
        item(text).performClick();
    }

    private static View item(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, or one that is not showing, yields null and so no item.
        ViewGroup items = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.dialog_items_layout);
        for (int i = 0; items != null && i < items.getChildCount(); i++) {
            // Labels are matched by exact string in dialog_items_layout, but the view returned is
            // the child at the same index of dialog_item_touch_layout, so both layouts must list
            // items in the same order; a match at index 2 returns the third touch child.
            if (text.equals(((TextView) items.getChildAt(i).findViewById(R.id.dialog_item_text)).getText().toString())) {
                return ((ViewGroup) dialog.findViewById(R.id.dialog_item_touch_layout)).getChildAt(i);
            }
        }
        return null;
    }

    /** Picks the gallery's photo in the picker that the screen opened, and crops it. */
    private void pickPhoto(Activity screen) throws Exception {
        // Writes a one-byte file in the screen's cache dir and points Gallery.photo at it before
        // registering Gallery under MediaStore.AUTHORITY, so the picker's media query returns a
        // row with this path.
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1});
        Gallery.photo = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The picker is built from the intent the screen started when its photo view was clicked,
        // so the caller must click before calling this.
        Intent open = shadowOf(screen).getNextStartedActivity();
        MultiImageSelectorActivity picker = MainScreenTest.open(open, MultiImageSelectorActivity.class);
        GridView grid = picker.findViewById(R.id.grid);
        // Waits until the grid holds two entries and clicks position 1, the second entry.
        shop.waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        Intent crop = shadowOf(picker).getNextStartedActivity();
        // The crop intent names the output URI; writing one byte there puts a file where the
        // cropper's output would be, before the picker gets RESULT_OK with that URI.
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{1});
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The picker's own result intent is then delivered to the screen against the original open
        // intent, so the screen sees an answer to the request it started.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The device's photo gallery, holding one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the provider, which Robolectric creates itself, can read the path set by
         * pickPhoto.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Returns one row whatever the URI, filter or order; the four values fill the
            // requested columns in order, and MatrixCursor.addRow throws if the projection does
            // not have exactly four columns.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{photo, "photo.jpg", 1L, 1L});
            return cursor;
        }

        /**
         * The remaining methods keep the provider read-only: no type, no inserted URI and zero
         * rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void newGoodsWithPhotoGoesToItsCheck() throws Exception {
        // Tile 6 opens ScanForCreateGoodsActivity; here every field is typed by hand and no code
        // is scanned.
        ScanForCreateGoodsActivity screen = GoodsListTest.openTile(shop, 6, ScanForCreateGoodsActivity.class);
        ((EditText) screen.findViewById(R.id.et_name)).setText("桂花糕");
        ((EditText) screen.findViewById(R.id.et_size)).setText("200g");
        // Category and sub-category are each chosen from a list dialog; the sub-category dialog is
        // opened only after a category is picked.
        screen.findViewById(R.id.category).performClick();
        pick("零食");
        screen.findViewById(R.id.openSubCategoryBtn).performClick();
        pick("饼干");
        ((EditText) screen.findViewById(R.id.et_price)).setText("15.5");
        ((EditText) screen.findViewById(R.id.et_num)).setText("30");
        // a ticked box reads 不包邮 and sends free_delivery 0
        screen.findViewById(R.id.freeDeliveryLayout).performClick();
        // The label is the second child of freeDeliveryLayout.
        assertEquals("不包邮", ((TextView) ((ViewGroup) screen.findViewById(R.id.freeDeliveryLayout)).getChildAt(1)).getText().toString());
        screen.findViewById(R.id.saveBtn).performClick();
        // The toast is read without waiting, so the missing-photo check answers before any request
        // is made.
        assertEquals(screen.getString(R.string.error_goods_image_null), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_photo).performClick();
        pickPhoto(screen);
        screen.findViewById(R.id.saveBtn).performClick();
        // Saving with a photo goes to the server; the success toast shows that its answer came
        // back.
        shop.waitFor(() -> screen.getString(R.string.message_edit_success).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject goods = goodsNamed("桂花糕");
        // Hand-entered goods with a photo are stored with goods_state 7.
        assertEquals(7, goods.get("goods_state").getAsInt());
        assertEquals(203, goods.get("c_id").getAsInt());
        assertEquals(0, goods.get("free_delivery").getAsInt());
        // A successful save clears the form for the next goods.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());
    }

    private JsonObject goodsNamed(String name) {
        for (JsonElement goods : shop.server.store().getAsJsonArray("goods")) {
            if (name.equals(goods.getAsJsonObject().get("goods_name").getAsString())) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void barcodeOfLibraryGoodsFillsFormAndUnknownCodeStartsEmptyForm() throws Exception {
        ScanForCreateGoodsActivity screen = GoodsListTest.openTile(shop, 6, ScanForCreateGoodsActivity.class);
        EditText name = screen.findViewById(R.id.et_name);
        EditText code = screen.findViewById(R.id.ivEdit);
        // The form matches the scanned goods' category against the categories it loads first.
        shop.settle();
        // 6901234560059 is known to the server, so name, category and code are all filled from it.
        scan(screen, "6901234560059");
        shop.waitFor(() -> name.getText().length() > 0);
        assertEquals("NFC鲜榨橙汁", name.getText().toString());
        assertEquals("饮料", ((TextView) screen.findViewById(R.id.tvCategory)).getText().toString());
        assertEquals("6901234560059", code.getText().toString());
        ((EditText) screen.findViewById(R.id.et_num)).setText("12");
        screen.findViewById(R.id.saveBtn).performClick();
        shop.waitFor(() -> screen.getString(R.string.message_edit_success).equals(ShadowToast.getTextOfLatestToast()));
        // Goods filled from a scanned code are stored with goods_state 1, unlike the 7 of
        // hand-entered goods in the first test.
        assertEquals(1, goodsNamed("NFC鲜榨橙汁").get("goods_state").getAsInt());
        assertEquals("", name.getText().toString());
        // the next goods, typed by hand, starts without the scanned goods' category
        name.setText("桂花糕");
        ((EditText) screen.findViewById(R.id.et_size)).setText("200g");
        ((EditText) screen.findViewById(R.id.et_price)).setText("15.5");
        ((EditText) screen.findViewById(R.id.et_num)).setText("30");
        screen.findViewById(R.id.saveBtn).performClick();
        // After the clearing save the category is empty too, so a hand-typed save is refused
        // locally with error_category_missing.
        assertEquals(screen.getString(R.string.error_category_missing), ShadowToast.getTextOfLatestToast());
        // Clearing the name makes the later check meaningful: the unknown code must leave it
        // empty.
        name.setText("");

        scan(screen, "6909999999999");
        // Waits for a showing dialog that has a dialog_message view, so a dialog without that view
        // does not end the wait.
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals(screen.getString(R.string.message_not_found_mapping),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertEquals("", name.getText().toString());
        // The scanned code is still put into the code field even though no goods matched.
        assertEquals("6909999999999", code.getText().toString());
    }

    @Test
    public void notPassedGoodsIsFixedAndSentBackToItsCheck() throws Exception {
        // Tile 7 lists goods that did not pass their check; exactly one row is expected.
        NoPassGoodsActivity list = GoodsListTest.openTile(shop, 7, NoPassGoodsActivity.class);
        ListView rows = list.findViewById(R.id.list_view);
        shop.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The category list (listView) and the goods list (list_view) are separate views; the
        // category row is built through its adapter with rows as parent.
        assertEquals("饮料", ((TextView) ((ListView) list.findViewById(R.id.listView)).getAdapter()
                .getView(0, null, rows).findViewById(R.id.category_name)).getText().toString());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("鲜榨西瓜汁", ((TextView) row.findViewById(R.id.txt_goods_name)).getText().toString());
        // Clicking layout_delisted starts the edit screen, which is then built from that started
        // intent.
        row.findViewById(R.id.layout_delisted).performClick();

        Intent edit = shadowOf(list).getNextStartedActivity();
        CreateOrEditGoodsActivity screen = MainScreenTest.open(edit, CreateOrEditGoodsActivity.class);
        EditText name = screen.findViewById(R.id.dateText);
        assertEquals("鲜榨西瓜汁", name.getText().toString());
        name.setText("");
        screen.findViewById(R.id.btn_commit_review).performClick();
        // An empty name is refused locally with goods_name_error before anything is sent.
        assertEquals(screen.getString(R.string.goods_name_error), ShadowToast.getTextOfLatestToast());

        name.setText("冰镇西瓜汁");
        ((EditText) screen.findViewById(R.id.amountText)).setText("8.5");
        // the kept photo is sent from the image cache, once it has loaded
        String photo = goodsNamed("鲜榨西瓜汁").get("goods_image").getAsString();
        shop.waitFor(() -> ImageLoader.getInstance().getDiskCache().get(photo).exists());
        screen.findViewById(R.id.btn_commit_review).performClick();
        // With name, price and photo set, the missing bar code is the next thing refused.
        assertEquals(screen.getString(R.string.goods_bar_code), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.bar_code_scanning).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        CaptureActivity camera = MainScreenTest.open(open, CaptureActivity.class);
        scan(camera, "6901234560080");
        // The capture screen finishes after reading a code; only then is its result intent
        // complete, and it is handed back to the edit screen by hand.
        shop.waitFor(camera::isFinishing);
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertEquals("6901234560080", ((TextView) screen.findViewById(R.id.typeText)).getText().toString());
        screen.findViewById(R.id.btn_commit_review).performClick();
        // The screen finishes once the save is done, and only then are the toast and the store
        // checked.
        shop.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.goods_save_success), ShadowToast.getTextOfLatestToast());
        JsonObject goods = goodsNamed("冰镇西瓜汁");
        assertEquals(7, goods.get("goods_state").getAsInt());
        assertEquals(8.5, goods.get("goods_price").getAsDouble(), 0);
    }

    /** Presses the button with this text in the dialog on top. */
    private static void press(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the positive and then the negative button and clicks each whose label equals the
        // string; if neither matches nothing is clicked, and with no dialog, findViewById on null
        // throws.
        for (int id : new int[]{R.id.dialog_positive_btn, R.id.dialog_negative_btn}) {
            Button button = dialog.findViewById(id);
            if (button.getText().toString().equals(dialog.getContext().getString(text))) {
                button.performClick();
            }
        }
    }

    /** The goods list on the given page of a goods category screen, once it shows goods. */
    private ListView goodsList(Activity screen, int page) throws Exception {
        // A negative page reads the single list in b20_fl_content; 0 or more reads that page of
        // the screen's goods category pager.
        return page < 0 ? goodsList(screen.findViewById(R.id.b20_fl_content))
                : goodsList(screen.findViewById(R.id.view_pager_goods_category_container), page);
    }

    private ListView goodsList(ViewPager pager, int page) throws Exception {
        // Takes the fragment the pager's adapter gives for the page and searches its view.
        return goodsList(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView());
    }

    private ListView goodsList(View view) throws Exception {
        ListView rows = view.findViewById(R.id.list_view);
        // Waits for a non-empty adapter, so a list that stays empty never ends this wait.
        shop.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // A list may load once for all goods and again for its first category.
        shop.settle();
        return rows;
    }

    @Test
    public void templateGoodsOffSaleArePutOnSale() throws Exception {
        // Tile 4; the first row of its single list is the off-sale template goods 每日坚果.
        ModelGoodsStorageActivity screen = GoodsListTest.openTile(shop, 4, ModelGoodsStorageActivity.class);
        ListView rows = goodsList(screen, -1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("每日坚果", ((TextView) row.findViewById(R.id.txt_goods_name)).getText().toString());
        row.findViewById(R.id.txt_goods_fourth).performClick();
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.price_edit_text)).setText("");
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(screen.getString(R.string.tip_price), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.price_edit_text)).setText("25");
        ((EditText) dialog.findViewById(R.id.storage_edit_text)).setText("40");
        dialog.findViewById(R.id.confirm_button).performClick();
        shop.waitFor(() -> screen.getString(R.string.publish_success).equals(ShadowToast.getTextOfLatestToast()));
        // The list's empty view appears once the goods put on sale leave it.
        shop.waitFor(() -> screen.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        JsonObject goods = goodsNamed("每日坚果");
        assertEquals(1, goods.get("goods_state").getAsInt());
        assertEquals(40, goods.get("goods_storage").getAsInt());
        // the 不包邮 box was left unticked
        assertEquals(1, goods.get("free_delivery").getAsInt());
    }

    @Test
    public void ownGoodsAreTakenDownAndDeleted() throws Exception {
        // Tile 9; page 0 holds goods on sale and page 1 those taken down.
        GoodsSelfCreateActivity screen = GoodsListTest.openTile(shop, 9, GoodsSelfCreateActivity.class);
        ListView onSale = goodsList(screen, 0);
        View row = onSale.getAdapter().getView(0, null, onSale);
        assertEquals("水果拼盘", ((TextView) row.findViewById(R.id.txt_goods_name)).getText().toString());
        row.findViewById(R.id.txt_goods_fourth).performClick();
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Taking down goes through the confirm dialog's alt_confirm button, after which the stored
        // state is 11.
        press(R.string.alt_confirm);
        shop.waitFor(() -> screen.getString(R.string.toast_goods_offline_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, goodsNamed("水果拼盘").get("goods_state").getAsInt());

        ListView offSale = goodsList(screen, 1);
        row = offSale.getAdapter().getView(0, null, offSale);
        assertEquals("水果拼盘", ((TextView) row.findViewById(R.id.txt_goods_name)).getText().toString());
        // btn_first on an off-sale row deletes it after confirmation, and goodsNamed then finds no
        // goods of that name.
        row.findViewById(R.id.btn_first).performClick();
        shop.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        press(R.string.alt_confirm);
        shop.waitFor(() -> screen.getString(R.string.toast_goods_delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, goodsNamed("水果拼盘"));
    }

    @Test
    public void cancellingTheCheckTakesGoodsOffTheCheckingList() throws Exception {
        // Tile 2; its pager is R.id.pager rather than the goods category container, so
        // goodsList(ViewPager, int) is called directly.
        GoodsCheckStateActivity screen = GoodsListTest.openTile(shop, 2, GoodsCheckStateActivity.class);
        ListView rows = goodsList(screen.findViewById(R.id.pager), 0);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("手工曲奇", ((TextView) row.findViewById(R.id.store_goods_manager_list_item_name)).getText().toString());
        row.findViewById(R.id.text).performClick();
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // confirm_cancel confirms the cancel; the row leaves the list and the stored state becomes
        // 11, the same as for goods taken down.
        press(R.string.confirm_cancel);
        shop.waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(screen.getString(R.string.caption_already_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(11, goodsNamed("手工曲奇").get("goods_state").getAsInt());

        ListView failed = goodsList(screen.findViewById(R.id.pager), 1);
        // Page 1 holds the goods that failed their check, the same 鲜榨西瓜汁 that the not-passed test
        // edits.
        assertEquals(1, failed.getAdapter().getCount());
        assertEquals("鲜榨西瓜汁", ((Goods) failed.getAdapter().getItem(0)).goods_name);
    }

    @Test
    public void templateGoodsAreListedOnAndOffSale() throws Exception {
        // Tile 10; page 0 holds two on-sale template goods and page 1 holds one off-sale.
        GoodsTemplateGoodsStorageActivity screen = GoodsListTest.openTile(shop, 10, GoodsTemplateGoodsStorageActivity.class);
        ListView onSale = goodsList(screen, 0);
        assertEquals(2, onSale.getAdapter().getCount());
        assertEquals("红富士苹果", ((Goods) onSale.getAdapter().getItem(0)).goods_name);
        screen.findViewById(R.id.text_goods_category_second_tab).performClick();
        ListView offSale = goodsList(screen, 1);
        assertEquals(1, offSale.getAdapter().getCount());
        assertEquals("每日坚果", ((Goods) offSale.getAdapter().getItem(0)).goods_name);
    }

    @Test
    public void newGoodsOfTheLibraryAreAddedToTheStore() throws Exception {
        GoodsStorageListActivity screen = GoodsListTest.openTile(shop, 8, GoodsStorageListActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals("新品", pager.getAdapter().getPageTitle(0).toString());
        screen.findViewById(R.id.b20_btn_right).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        // The search screen gets EXTRA_STORAGE_TYPE 0; the -1 default makes a missing extra fail
        // the assertion.
        assertEquals(0, MainScreenTest.open(search, GoodsSearchActivity.class).getIntent().getIntExtra("EXTRA_STORAGE_TYPE", -1));
        ListView rows = goodsList(pager, 0);
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("NFC鲜榨橙汁", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // A library row's first_button reads goods_btn_add and opens a price and storage dialog.
        Button add = row.findViewById(R.id.first_button);
        assertEquals(screen.getString(R.string.goods_btn_add), add.getText().toString());
        add.performClick();
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.price_edit_text)).setText("18");
        ((EditText) dialog.findViewById(R.id.storage_edit_text)).setText("20");
        dialog.findViewById(R.id.confirm_button).performClick();
        // The goods reach the store only after the dialog's request is answered, so the wait is on
        // the store itself.
        shop.waitFor(() -> goodsNamed("NFC鲜榨橙汁") != null);
        assertEquals(18, goodsNamed("NFC鲜榨橙汁").get("goods_price").getAsDouble(), 0);
    }

    @Test
    public void timedPriceCutIsSetAndAPromotionClosed() throws Exception {
        // Tile 1; page 0 lists goods on sale and page 1 goods with a promotion, three of them once
        // 赣南脐橙 gets one.
        GoodsSaleActivity screen = GoodsListTest.openTile(shop, 1, GoodsSaleActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        ListView onSale = goodsList(pager, 0);
        View row = onSale.getAdapter().getView(1, null, onSale);
        assertEquals("赣南脐橙", ((TextView) row.findViewById(R.id.txt_goods_name)).getText().toString());
        row.findViewById(R.id.txt_goods_fourth).performClick();
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.sale_scroll)).getChildAt(0);
        // The sale dialog's tabs sit in the first child of sale_scroll; the third one, index 2, is
        // 限时降价.
        assertEquals("限时降价", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        View form = dialog.findViewById(R.id.limit_time_view);
        // Times use yyyy/MM/dd HH:mm; the start is one day (86400000 ms) ahead and the end three
        // days ahead, so the whole window lies in the future.
        SimpleDateFormat time = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        ((EditText) form.findViewById(R.id.input_quantity)).setText("5");
        ((EditText) form.findViewById(R.id.start_time)).setText(time.format(new Date(System.currentTimeMillis() + 86400000L)));
        ((EditText) form.findViewById(R.id.end_time)).setText(time.format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        dialog.findViewById(R.id.buttonConfirm).performClick();
        // With a quantity but no price, the form shows empty_price.
        assertEquals(screen.getString(R.string.empty_price), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.input_price)).setText("7.5");
        ((EditText) form.findViewById(R.id.input_quantity)).setText("99999999999");
        dialog.findViewById(R.id.buttonConfirm).performClick();
        // 99999999999 is above Integer.MAX_VALUE (2147483647), and this quantity is refused with
        // empty_stock.
        assertEquals(screen.getString(R.string.empty_stock), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.input_quantity)).setText("5");
        dialog.findViewById(R.id.buttonConfirm).performClick();
        // A timed price cut is stored as league_goods_promotion_type 3 with the given price;
        // closing a promotion below sets the type to 0.
        shop.waitFor(() -> goodsNamed("赣南脐橙").get("league_goods_promotion_type").getAsInt() == 3);
        assertEquals(7.5, goodsNamed("赣南脐橙").get("league_goods_promotion_price").getAsDouble(), 0);

        ListView promoted = goodsList(pager, 1);
        shop.waitFor(() -> promoted.getAdapter().getCount() == 3);
        row = promoted.getAdapter().getView(0, null, promoted);
        assertEquals("红富士苹果", ((TextView) row.findViewById(R.id.store_goods_manager_list_item_name)).getText().toString());
        row.findViewById(R.id.btn_second).performClick();
        // The sale dialog may still be the latest dialog, so the wait needs a different one that
        // is showing.
        shop.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != dialog);
        // txt_confirm closes the promotion of 红富士苹果, leaving two promoted rows.
        press(R.string.txt_confirm);
        shop.waitFor(() -> promoted.getAdapter().getCount() == 2);
        assertEquals(0, goodsNamed("红富士苹果").get("league_goods_promotion_type").getAsInt());
    }

    @Test
    public void changingAPromotionKeepsTheFirstPagesGoods() throws Exception {
        GoodsSaleActivity screen = GoodsListTest.openTile(shop, 1, GoodsSaleActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        ListView onSale = goodsList(pager, 0);
        // The row count of page 0 before the change is the value the page must still have
        // afterwards.
        int count = onSale.getAdapter().getCount();
        ListView promoted = goodsList(pager, 1);
        // btn_first on a promoted row reopens the sale dialog for that goods, and the third tab is
        // the timed price cut again.
        promoted.getAdapter().getView(0, null, promoted).findViewById(R.id.btn_first).performClick();
        shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.sale_scroll)).getChildAt(0)).getChildAt(2).performClick();
        View form = dialog.findViewById(R.id.limit_time_view);
        SimpleDateFormat time = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        ((EditText) form.findViewById(R.id.input_price)).setText("6.5");
        ((EditText) form.findViewById(R.id.input_quantity)).setText("5");
        ((EditText) form.findViewById(R.id.start_time)).setText(time.format(new Date(System.currentTimeMillis() + 86400000L)));
        ((EditText) form.findViewById(R.id.end_time)).setText(time.format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        dialog.findViewById(R.id.buttonConfirm).performClick();
        // The wait compares doubles exactly, which works here because 6.5 is exact in binary.
        shop.waitFor(() -> goodsNamed("红富士苹果").get("league_goods_promotion_price").getAsDouble() == 6.5);
        // settle lets any reload the change set off finish before page 0 is counted again.
        shop.settle();
        assertEquals(count, onSale.getAdapter().getCount());
    }

    @Test
    public void goodsOfACategoryAreAddedToTheHotSellList() throws Exception {
        AddGoodToHotSellActivity screen = GoodsListTest.openTile(shop, 11, AddGoodToHotSellActivity.class);
        ListView categories = screen.findViewById(R.id.listview);
        // The loaded categories select the promotions, which load the list again and then ask
        // for a further page; a category is picked once all of that has answered.
        shop.waitFor(() -> categories.getAdapter().getCount() > 1);
        shop.settle();
        ListView rows = goodsList(screen, -1);
        // Before a category is picked the list holds two goods; picking category position 1 brings
        // it to three.
        assertEquals(2, rows.getAdapter().getCount());
        categories.performItemClick(null, 1, 1);
        shop.waitFor(() -> rows.getAdapter().getCount() == 3);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("赣南脐橙", ((TextView) row.findViewById(R.id.store_goods_manager_list_item_name)).getText().toString());
        // action_view on a row adds that goods to the hot sell list.
        row.findViewById(R.id.action_view).performClick();
        shop.waitFor(() -> screen.getString(R.string.add_goods_to_hotsell_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, goodsNamed("赣南脐橙").get("is_hot").getAsInt());
        assertEquals(screen.getString(R.string.add_goods_hint, 5), ((TextView) screen.findViewById(R.id.b20_btn_right)).getText().toString());
    }

    @Test
    public void richGoodsListOpensAGoodsDetail() throws Exception {
        // Opens MainActivity through MainScreenTest.main rather than a tile; the rich product
        // button is in the first tab's fragment.
        MainActivity main = MainScreenTest.main(shop, "13800000000", "123456");
        MainScreenTest.tab(main, 0).getView().findViewById(R.id.rich_product_button).performClick();
        RichProductListActivity screen = MainScreenTest.open(shadowOf(main).getNextStartedActivity(), RichProductListActivity.class);
        ListView rows = goodsList(screen, -1);
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("有机蓝莓", ((TextView) row.findViewById(R.id.txt_goods_name)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + shop.server.port() + "/goods/1007.html", detail.getStringExtra("EXTRA_URL"));
    }
}

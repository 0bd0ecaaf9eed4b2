/*
 * Exercises the store's settings screens against the seeded shop server. Each test opens a screen
 * by tapping its row on the main screen's store tab, or for the notice a tile on the goods tab,
 * and waits until the screen has loaded the server's data. It then edits views and checks toasts,
 * whether the screen finishes, and what the server now stores. A @Before step logs in the default
 * store account and fetches its info into home, which the QR and poster tests compare against. The
 * static helpers fromStoreTab, storePictures and qrText are also used by other test classes, and
 * the list helpers lay out a ListView so rows can be reached by item position.
 */
package com.hk.pelderix;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hk.pelderix.entity.MyCenterData;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.ChangeShopStateActivity;
import com.hk.pelderix.ui.activity.ChangeStorePhoneActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.NoticeAdministrationActivity;
import com.hk.pelderix.ui.activity.ServiceAreaSetActivity;
import com.hk.pelderix.ui.activity.SetShippingFeeActivity;
import com.hk.pelderix.ui.activity.ShopOpenTimeChangeActivity;
import com.hk.pelderix.ui.activity.ShopQrCodeActivity;
import com.hk.pelderix.ui.activity.StoreInfoActivity;
import com.hk.pelderix.ui.activity.StorePicturesActivity;
import com.hk.pelderix.ui.fragment.SalesFragment;
import com.hk.pelderix.ui.widget.AggViewPager;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store settings: info, open state, hours, fees, service area, notice, QR code, pictures. */
@RunWith(RobolectricTestRunner.class)
public class StoreSettingsTest {
    /**
     * Starts a freshly seeded shop server for each test.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The store data that the home screen hands to the settings screens. */
    private MyCenterData home;

    @Before
    public void logIn() throws Exception {
        // Every test in this class starts logged in as the default store account; the screens
        // opened later reuse that session.
        MainScreenTest.logIn(shop, "13800000000", "123456");
        // Fetches the store info the home screen uses, parsed as MyCenterData.
        home = shop.answer(MyCenterData.class, StoreApi::getMyInfo);
    }

    @Test
    public void storeInfoShowsMaskedNumbersAndSavesEdits() throws Exception {
        StoreInfoActivity screen = storeInfo();
        assertEquals("鲜果小铺", text(screen, R.id.edit_store_name));
        // The bank card number is masked, leaving only the first four and last four digits.
        assertEquals("6222********5678", text(screen, R.id.text_bank_no));
        assertEquals("2", text(screen, R.id.bank_count));
        // The right title button switches to editing, where the full mobile number shows.
        screen.findViewById(R.id.b20_btn_right).performClick();
        assertEquals("13800000000", text(screen, R.id.edit_mobile));
        ((EditText) screen.findViewById(R.id.edit_store_name)).setText("鲜果大铺");
        ((EditText) screen.findViewById(R.id.edit_mobile)).setText("13811112222");
        screen.findViewById(R.id.b20_btn_save).performClick();
        // The screen finishes once the server has accepted the save.
        shop.waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        StoreInfoActivity again = storeInfo();
        assertEquals("鲜果大铺", text(again, R.id.edit_store_name));
        // Reopened, the saved mobile shows masked: 13811112222 becomes 138****2222, keeping the
        // first three and last four digits.
        assertEquals("138****2222", text(again, R.id.edit_mobile));
    }

    @Test
    public void changedStorePhoneShowsOnTheInfoRowAfterReopening() throws Exception {
        StoreInfoActivity info = storeInfo();
        // The mobile row opens the phone change screen; its intent is kept so the result can be
        // fed back later.
        info.findViewById(R.id.b20_rl_mobile).performClick();
        Intent toChange = shadowOf(info).getNextStartedActivity();
        ChangeStorePhoneActivity change = MainScreenTest.open(toChange, ChangeStorePhoneActivity.class);
        ((EditText) change.findViewById(R.id.store_phone_content)).setText("13800000001");
        ((EditText) change.findViewById(R.id.et_phone_input)).setText("13600000006");
        // The old number must match the store's current one, and 13800000001 does not.
        change.findViewById(R.id.btn_submit).performClick();
        shop.waitFor(() -> "原手机号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.store_phone_content)).setText("13800000000");
        change.findViewById(R.id.btn_submit).performClick();
        shop.waitFor(change::isFinishing);
        // The new number comes back as the result extra RESULT_EXTRA_PHONE.
        assertEquals("13600000006", shadowOf(change).getResultIntent().getStringExtra("RESULT_EXTRA_PHONE"));
        // back on the info screen, an edit starts from the new number, so a save keeps it
        shadowOf(info).receiveResult(toChange, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        // The info screen has taken the returned number into its edit field.
        info.findViewById(R.id.b20_btn_right).performClick();
        assertEquals("13600000006", text(info, R.id.edit_mobile));
        // A freshly opened screen loads from the server, so the server saved the new number as
        // well.
        assertEquals("136****0006", text(storeInfo(), R.id.edit_mobile));
    }

    @Test
    public void storeInfoRefusesEmptyNameAndShortMobile() throws Exception {
        StoreInfoActivity screen = storeInfo();
        screen.findViewById(R.id.b20_btn_right).performClick();
        ((EditText) screen.findViewById(R.id.edit_mobile)).setText("1381111");
        // A seven-digit mobile is refused.
        screen.findViewById(R.id.b20_btn_save).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_store_name)).setText("");
        // The name is now empty and the short mobile is still there, yet the name message shows,
        // so the name is checked before the mobile.
        screen.findViewById(R.id.b20_btn_save).performClick();
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void closingTheStoreShowsItResting() throws Exception {
        ChangeShopStateActivity screen = fromStoreTab(R.id.change_state_item, ChangeShopStateActivity.class);
        // A selected icon_state means the store starts open.
        assertTrue(screen.findViewById(R.id.icon_state).isSelected());
        screen.findViewById(R.id.button_free).performClick();
        // button_free shows selected once the server has accepted the change.
        shop.waitFor(() -> screen.findViewById(R.id.button_free).isSelected());
        assertFalse(screen.findViewById(R.id.icon_state).isSelected());
        // what the home screen shows as the store's state
        assertEquals("休息中", shop.answer(MyCenterData.class, StoreApi::getMyInfo).data.open_state_msg);
    }

    @Test
    public void businessHoursListAndAddABusyTime() throws Exception {
        // The seeded store has two busy times and opens at 08:00.
        ShopOpenTimeChangeActivity screen = openTime();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(2, busyTimes(list));
        assertEquals("08:00", text(screen, R.id.begin_time));
        assertEquals("营业中", text(screen, R.id.open_state_title));
        // Adding appends a third busy time at item position 2.
        screen.findViewById(R.id.add_item_busy_time).performClick();
        assertEquals(3, busyTimes(list));
        // Sets the new row's begin to 14:00 and its end to 15:30 through the row's time pickers.
        pickTime(row(list, 2, R.id.busy_time_text_begin_time), 14, 0);
        pickTime(row(list, 2, R.id.busy_time_text_end_time), 15, 30);
        assertEquals("14:00", ((TextView) row(list, 2, R.id.busy_time_text_begin_time)).getText().toString());
        screen.findViewById(R.id.submit).performClick();
        shop.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The reopened list holds three entries, and the server stored the new one.
        assertEquals(3, busyTimes((ListView) openTime().findViewById(R.id.list)));
        assertTrue(shop.server.store().get("busytime").toString().contains("\"begin_time\":\"14:00\",\"end_time\":\"15:30\""));
    }

    @Test
    public void businessHoursStayOnScreenWhenTheSubmitFails() throws Exception {
        ShopOpenTimeChangeActivity screen = openTime();
        ListView list = screen.findViewById(R.id.list);
        screen.findViewById(R.id.add_item_busy_time).performClick();
        pickTime(row(list, 2, R.id.busy_time_text_begin_time), 14, 0);
        pickTime(row(list, 2, R.id.busy_time_text_end_time), 15, 30);
        // With the server stopped, the submit request fails.
        shop.server.stop();
        screen.findViewById(R.id.submit).performClick();
        // Waits until no request is running, so the failure has been handled before the check.
        shop.settle();
        // A failed submit leaves the screen open with its edits.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void busyTimeWithoutTimesIsNotSent() throws Exception {
        ShopOpenTimeChangeActivity screen = openTime();
        screen.findViewById(R.id.add_item_busy_time).performClick();
        // Only the begin time of the new row is set.
        pickTime(row(screen.findViewById(R.id.list), 2, R.id.busy_time_text_begin_time), 14, 0);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请设置店铺忙时间", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Nothing was sent: the server still holds the two seeded busy times.
        assertEquals(2, shop.server.store().getAsJsonArray("busytime").size());
    }

    @Test
    public void cashOnDeliverySwitchesOff() throws Exception {
        ShopOpenTimeChangeActivity screen = openTime();
        assertEquals("支持货到付款", text(screen, R.id.delivery_text));
        // The delivery row switches cash on delivery off; the label changes once the server has
        // stored is_delivery as 0.
        screen.findViewById(R.id.delivery).performClick();
        shop.waitFor(() -> text(screen, R.id.delivery_text).equals("仅支持在线支付"));
        assertEquals(0, shop.server.store().get("is_delivery").getAsInt());
    }

    @Test
    public void shippingFeeAndMinimumOrderAreSaved() throws Exception {
        SetShippingFeeActivity screen = shippingFee();
        // The seeded fee is 5, the free-shipping minimum 39 and start_free 20.
        assertEquals("5", text(screen, R.id.shipping_fee_input));
        assertEquals("39", text(screen, R.id.free_min_amount_input));
        assertEquals("20", text(screen, R.id.start_free_input));
        ((EditText) screen.findViewById(R.id.shipping_fee_input)).setText("8");
        ((EditText) screen.findViewById(R.id.start_free_input)).setText("30");
        screen.findViewById(R.id.save).performClick();
        shop.waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Refreshes home from the server to read the saved fee of 8 and start_free of 30.
        home = shop.answer(MyCenterData.class, StoreApi::getMyInfo);
        assertEquals(8, home.data.store_carriage);
        assertEquals(30, home.data.start_free);
    }

    @Test
    public void shippingFeeOutOfRangeIsRefused() throws Exception {
        SetShippingFeeActivity screen = shippingFee();
        ((EditText) screen.findViewById(R.id.shipping_fee_input)).setText("25");
        // The fee must lie in 0 to 20: 25 is refused, and an empty field gets the same message.
        screen.findViewById(R.id.save).performClick();
        assertEquals("运费必须在0~20元范围内", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.shipping_fee_input)).setText("");
        screen.findViewById(R.id.save).performClick();
        assertEquals("运费必须在0~20元范围内", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.shipping_fee_input)).setText("8");
        ((EditText) screen.findViewById(R.id.free_min_amount_input)).setText("5");
        // With a valid fee of 8, a free-shipping minimum of 5 falls below the 10 to 100 range.
        screen.findViewById(R.id.save).performClick();
        assertEquals("免运费最低额度必须在10~100元范围内", ShadowToast.getTextOfLatestToast());
        // No save reached the server, which still holds the seeded fee of 5.
        assertEquals(5, shop.server.store().get("store_carriage").getAsInt());
    }

    @Test
    public void serviceAreaShowsAndAddsAnArea() throws Exception {
        ServiceAreaSetActivity screen = serviceArea();
        ListView list = screen.findViewById(R.id.listView);
        // The seeded store has three service areas.
        assertEquals(3, areas(list));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.b20_btn_right).getVisibility());
        screen.findViewById(R.id.add).performClick();
        // The new empty row is item 3, after the three seeded areas.
        EditText added = (EditText) row(list, 3, R.id.code);
        // Touches the field before typing into it, as a user's tap would come first.
        touch(added);
        added.setText("五道口");
        screen.findViewById(R.id.submitBar).performClick();
        shop.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, areas(list));
        // The server keeps the list in order, with the new area at the end.
        assertEquals("[\"中关村大街\",\"海淀黄庄\",\"知春路\",\"五道口\"]",
                shop.server.store().get("service_area").toString());
    }

    @Test
    public void serviceAreaRefusesAnEmptyEntryAndMoreThanTen() throws Exception {
        ServiceAreaSetActivity screen = serviceArea();
        screen.findViewById(R.id.add).performClick();
        // Saving while the new row is still empty is refused.
        touch(row(screen.findViewById(R.id.listView), 3, R.id.code));
        screen.findViewById(R.id.submitBar).performClick();
        assertEquals("服务区域不能为空", ShadowToast.getTextOfLatestToast());
        // After the first add there are four rows; six more adds reach ten and the seventh is
        // refused with the limit toast.
        for (int i = 0; i < 7; i++) {
            screen.findViewById(R.id.add).performClick();
        }
        assertEquals(10, areas(screen.findViewById(R.id.listView)));
        assertEquals("服务区域最多添加10个", ShadowToast.getTextOfLatestToast());
        // Nothing was saved: the server still holds three areas.
        assertEquals(3, shop.server.store().getAsJsonArray("service_area").size());
    }

    @Test
    public void noticeWithLogoAndBannerIsPublished() throws Exception {
        NoticeAdministrationActivity screen = notice();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container).getVisibility());
        // One pick for the logo and one for the banner, each answered with a cropped file.
        pickImage(screen, R.id.selectImage);
        pickImage(screen, R.id.selectImage_arrow);
        ((EditText) screen.findViewById(R.id.shopNoticeTitleEdit)).setText("今日草莓到货");
        screen.findViewById(R.id.submit).performClick();
        shop.waitFor(screen::isFinishing);
        assertEquals("公告修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = shop.server.store().getAsJsonObject("notice");
        assertEquals("今日草莓到货", saved.get("notice_content").getAsString());
        // Both images were uploaded, and the server stores an address under its img path for each.
        assertTrue(saved.get("store_logo").getAsString().contains("/img/store_logo_"));
        assertTrue(saved.get("store_adv").getAsString().contains("/img/store_adv_"));
    }

    @Test
    public void noticeChecksItsFields() throws Exception {
        NoticeAdministrationActivity screen = notice();
        ((EditText) screen.findViewById(R.id.remarkEdit)).setText("");
        // Each step fixes one field and breaks the next, so each submit shows the next check in
        // turn: remarkEdit empty, phoneEdit 25 outside 0 to 20, priceEdit 6 against phoneEdit 5,
        // then countEdit empty.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.remarkEdit)).setText("2");
        ((EditText) screen.findViewById(R.id.phoneEdit)).setText("25");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入0~20之间的数", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.phoneEdit)).setText("5");
        ((EditText) screen.findViewById(R.id.priceEdit)).setText("6");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("收费必须大于赔偿", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.countEdit)).setText("");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("收费和赔偿请填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void qrCodeIsDrawnFromTheStoreAddressAndSaved() throws Exception {
        ShopQrCodeActivity screen = fromStoreTab(R.id.qr_code_item, ShopQrCodeActivity.class);
        assertEquals("鲜果小铺", text(screen, R.id.shop_name));
        // The code drawn on screen decodes to the pay_qrcode that the server gave home.
        assertEquals(home.data.pay_qrcode, qrText(screen.findViewById(R.id.barcode_image_view)));
        screen.findViewById(R.id.track).performClick();
        // Tapping track saves the code as shop_qr_code.jpg in the public Pictures directory.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "shop_qr_code.jpg").exists());
    }

    @Test
    public void qrCodeWithoutAddressStaysHidden() {
        // Built with no intent extras instead of from the store tab, the screen keeps track
        // hidden.
        ShopQrCodeActivity screen = Robolectric.buildActivity(ShopQrCodeActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.track).getVisibility());
    }

    @Test
    public void storePicturesPageThroughThePosters() throws Exception {
        StorePicturesActivity screen = storePictures(shop);
        assertEquals("鲜果小铺", text(screen, R.id.share_preview_store_name));
        AggViewPager pager = screen.findViewById(R.id.base_pager_viewpager);
        // The seeded store has two posters, so the page dots show.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.base_pager_circles_indicator_layout).getVisibility());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void onePosterHidesThePageDots() {
        // Drops the second poster URL from home and passes the one left as EXTRA_POSTER_URL.
        home.data.poster_url.remove(1);
        StorePicturesActivity screen = Robolectric.buildActivity(StorePicturesActivity.class, new Intent()
                .putStringArrayListExtra("EXTRA_POSTER_URL", home.data.poster_url)).setup().get();
        assertEquals(1, ((AggViewPager) screen.findViewById(R.id.base_pager_viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.base_pager_circles_indicator_layout).getVisibility());
    }

    // ---- screens, opened as the home screen opens them

    /** Taps the row of the main screen's store tab, once it shows the store, and builds the screen that it opened. */
    static <T extends Activity> T fromStoreTab(ShopServerRule shop, MainActivity main, int row, Class<T> type) throws Exception {
        // Tab 4 is the store tab.
        MainScreenTest.clickTab(main, 4);
        View store = MainScreenTest.tab(main, 4).getView();
        // For some accounts the tab holds a SalesFragment, whose store name view has another id;
        // the tab is ready once that name has loaded.
        int name = MainScreenTest.tab(main, 4) instanceof SalesFragment ? R.id.shop_name_view : R.id.store_name;
        shop.waitFor(() -> !MainScreenTest.text(store, name).isEmpty());
        // Clears the intents started while loading, so the next started activity is the one this
        // tap opened.
        shadowOf(main).clearNextStartedActivities();
        store.findViewById(row).performClick();
        return MainScreenTest.open(shadowOf(main).getNextStartedActivity(), type);
    }

    private <T extends Activity> T fromStoreTab(int row, Class<T> type) throws Exception {
        // Builds a fresh main screen on the session that the @Before step logged in.
        return fromStoreTab(shop, Robolectric.buildActivity(MainActivity.class).setup().get(), row, type);
    }

    /** The store's posters, as the sales account's store tab opens them. */
    static StorePicturesActivity storePictures(ShopServerRule shop) throws Exception {
        // Logs in as the 13700000002 account before opening the poster row.
        return fromStoreTab(shop, MainScreenTest.main(shop, "13700000002", "666666"), R.id.store_poster_item,
                StorePicturesActivity.class);
    }

    private StoreInfoActivity storeInfo() throws Exception {
        StoreInfoActivity screen = fromStoreTab(R.id.store_info_item, StoreInfoActivity.class);
        // The screen is ready once the mobile number has loaded from the server.
        shop.waitFor(() -> !text(screen, R.id.edit_mobile).isEmpty());
        return screen;
    }

    private ShopOpenTimeChangeActivity openTime() throws Exception {
        ShopOpenTimeChangeActivity screen = fromStoreTab(R.id.shop_time_item, ShopOpenTimeChangeActivity.class);
        // The screen is ready once the busy times have loaded.
        shop.waitFor(() -> busyTimes(screen.findViewById(R.id.list)) > 0);
        return screen;
    }

    private SetShippingFeeActivity shippingFee() throws Exception {
        return fromStoreTab(R.id.setup_shipping_fee_item, SetShippingFeeActivity.class);
    }

    private ServiceAreaSetActivity serviceArea() throws Exception {
        ServiceAreaSetActivity screen = fromStoreTab(R.id.service_area_item, ServiceAreaSetActivity.class);
        // The screen is ready once the service areas have loaded.
        shop.waitFor(() -> areas(screen.findViewById(R.id.listView)) > 0);
        return screen;
    }

    private NoticeAdministrationActivity notice() throws Exception {
        // The notice screen is opened from tile 4 of the grid on tab 1, not from the store tab,
        // and is ready once the seeded notice text has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.clickTab(main, 1);
        GoodsListTest.tile(MainScreenTest.tab(main, 1).getView().findViewById(R.id.grid), 4).performClick();
        NoticeAdministrationActivity screen = MainScreenTest.open(shadowOf(main).getNextStartedActivity(), NoticeAdministrationActivity.class);
        shop.waitFor(() -> text(screen, R.id.shopNoticeTitleEdit).equals("本店水果每日到货，满39元免运费。"));
        return screen;
    }

    // ---- helpers

    /** What the QR code that this image view shows reads as. */
    static String qrText(ImageView view) throws Exception {
        // The view must hold a BitmapDrawable, or the cast fails.
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, copied row by row: a 200×200 code fills 40,000 entries.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Binarizes the luminance and decodes it; if no QR code is found, ZXing throws
        // NotFoundException and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int busyTimes(ListView list) {
        // The list has header or footer views, so its adapter is a HeaderViewListAdapter and only
        // the wrapped adapter counts the busy times.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static int areas(ListView list) {
        // Returns 0 while the list has no adapter, so polling before the data arrives does not
        // throw.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The view with this id in the list's row for the item at this position, laid out as shown. */
    private static View row(ListView list, int position, int id) {
        // A 480×4000 layout makes the ListView create child views for all the rows these tests
        // reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Children are counted from the first visible row and include headers: with one header and
        // no rows scrolled away, item 2 is child 3.
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(id);
    }

    private static void pickTime(View timeView, int hour, int minute) {
        // The click opens a TimePickerDialog, which becomes the latest dialog.
        timeView.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time, then confirms it with the positive button.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void touch(View view) {
        // A single ACTION_DOWN at (1, 1) with zero timestamps; no ACTION_UP follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** Picks an image as the picker and its cropper answer: the cropped file's address. */
    private static void pickImage(Activity screen, int button) throws Exception {
        // The button starts the picker for a result.
        screen.findViewById(button).performClick();
        File file = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8×8 JPEG to a temp file, which the answer hands back as the cropped
            // output.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Answers the picker with the file's URI under UCrop.EXTRA_OUTPUT_URI.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(file)));
    }
}

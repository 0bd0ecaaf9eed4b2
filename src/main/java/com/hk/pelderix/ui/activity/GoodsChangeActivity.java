/*
 * Edits one online goods item received as the serializable "EXTRA_GOODS" extra. The views are
 * filled from the item, and the category list is requested through StoreApi with a
 * GoodsCategoryResponseHandler. Tapping the category row opens a picker dialog built from
 * categories. Saving checks the inputs and then sends changeOnlineGoods with an
 * OnlineGoodsChangeResponseHandler. The package-visible fields categories, categoryId, shopId and
 * pickerShowing are the state shared with the picker listeners and handlers.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.entity.CategoryWithChild.DataBean.ChildrenClassBean;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsChangeActivity extends BaseActivity2 implements View.OnClickListener {
    private TextView titleView;
    private ImageView goodsImage;
    private TextView nameView;
    EditText sizeInput;
    private TextView categoryView;
    private LinearLayout categoryLayout;
    TextView categoryNameView;
    private TextView barcodeView;
    private EditText priceInput;
    private EditText storageInput;
    private Button saveButton;
    Goods goods;
    List<ChildrenClassBean> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_change);
        // This is null when the extra is absent. The branch below then leaves the views empty and
        // categoryId at -1.
        goods = (Goods) getIntent().getSerializableExtra("EXTRA_GOODS");

        titleView = (TextView) findViewCompat(R.id.titleView);
        goodsImage = (ImageView) findViewCompat(R.id.goodsImage);
        nameView = (TextView) findViewCompat(R.id.nameView);
        sizeInput = (EditText) findViewCompat(R.id.sizeInput);
        categoryView = (TextView) findViewCompat(R.id.categoryView);
        categoryLayout = (LinearLayout) findViewCompat(R.id.categoryLayout);
        categoryNameView = (TextView) findViewCompat(R.id.categoryNameView);
        barcodeView = (TextView) findViewCompat(R.id.barcodeView);
        priceInput = (EditText) findViewCompat(R.id.priceInput);
        storageInput = (EditText) findViewCompat(R.id.storageInput);
        saveButton = (Button) findViewCompat(R.id.saveButton);
        titleView.setText(getString(R.string.goods_change_title));

        categoryLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        if (goods != null) {
            CommonUtils.loadImage(goodsImage, goods.goods_image);
            nameView.setText(goods.goods_name);
            sizeInput.setText(goods.goods_size);
            categoryView.setText(goods.gc_name);
            categoryNameView.setText(goods.c_name);
            // Taking the item's category id means a save can pass the category check without
            // opening the picker, provided the id is positive.
            categoryId = goods.c_id;
            barcodeView.setText(goods.bar_code);
            priceInput.setText(CommonUtils.formatDecimal(goods.goods_price, 2));
            // The watcher is added after the price text is set, so filling in the initial price
            // does not trigger it.
            priceInput.addTextChangedListener(new GoodsChangeTextWatcher(this));
            // Moves the cursor to the end of the pre-filled price.
            priceInput.setSelection(priceInput.getText().toString().length());
            storageInput.setText(String.valueOf(goods.goods_storage));
        }

        // Categories are requested whether or not an item arrived, so the picker normally has data
        // by the first tap.
        loadCategories();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.categoryLayout:
            // pickerShowing blocks a second dialog when the row is tapped again. It is cleared
            // only through resetPickerShowing.
            if (!pickerShowing) {
                pickerShowing = true;
                showCategoryPicker(categoryNameView.getText().toString());
            }
            break;
        case R.id.saveButton:

            final String price = priceInput.getText().toString();
            final String storage = storageInput.getText().toString();
            // With no item there is nothing to change, so saving just closes the screen.
            if (goods == null) {
                finish();
                break;
            }
            final int goodsId = goods.goods_id;
            final int bossId = shopId;

            if (price.equals(goods.goods_price) && storage.equals(goods.goods_storage)) {
                finish();
            }
            else {
                // The checks run in this order: category, empty price, empty storage, zero price,
                // empty size. The first one that fails shows a long toast and returns, leaving the
                // screen open.
                if (categoryId <= 0) {
                    ToastUtils.makeText(this, R.string.toast_category_choice, Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(price)) {
                    ToastUtils.makeText(this, R.string.toast_pirce_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(storage)) {
                    ToastUtils.makeText(this, R.string.toast_storage_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                float inputPrice = CommonUtils.parseFloat(price, 0.00f);
                // A price that parses to zero, such as "0" or "0.00", is rejected here.
                if (inputPrice == 0) {
                    ToastUtils.makeText(this, R.string.toast_price_not0, Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(sizeInput.getText().toString())) {
                    ToastUtils.makeText(GoodsChangeActivity.this, R.string.goods_size_hint, Toast.LENGTH_LONG)
                            .show();
                    return;
                }

                // shopId is passed as the boss id. The handler also receives the raw price and
                // storage strings.
                StoreApi.changeOnlineGoods(goodsId, CommonUtils.parseFloat(price, 0.00f), CommonUtils.parseInt(storage, 0),
                        bossId, categoryId, sizeInput.getText().toString(),
                        new OnlineGoodsChangeResponseHandler(this, price, storage));
            }

            break;

        }
    }

    int shopId;

    boolean pickerShowing;

    /**
     * These static helpers give other classes in the package access to the private picker method
     * and the flag.
     */
    static void openCategoryPicker(GoodsChangeActivity activity, String currentName) {
        activity.showCategoryPicker(currentName);
    }

    /**
     * Clears pickerShowing so the category row can open the picker again, and returns false.
     */
    static boolean resetPickerShowing(GoodsChangeActivity activity, boolean showing) {
        activity.pickerShowing = false;
        return false;
    }

    private void showCategoryPicker(String currentName) {
        // With no categories loaded, no dialog opens on this tap; the list is requested again
        // instead.
        if (categories != null && categories.size() > 0) {
            List<String> names = new ArrayList<String>();
            // The preselected index is the last category whose gc_name equals currentName, or 0 if
            // none matches. For example, with names [A, B, A] and current "A" the index is 2.
            int currentIndex = 0;
            for (int i = 0; i < categories.size(); i++) {
                ChildrenClassBean category = categories.get(i);
                names.add(category.gc_name);
                if (!TextUtils.isEmpty(currentName) && currentName.equals(category.gc_name)) {
                    currentIndex = i;
                }
            }
            // The dialog is cancelable and has a negative button. Picks go to CategoryPickListener
            // and dismissal goes to GoodsChangeDismissListener.
            new MessageDialogBuilder().setCancelable(true)
                    .setTitleRes(R.string.goods_category).setButtonsVisible(true).setNegativeTextRes(R.string.cancel)
                    .setItems(names, currentIndex, new CategoryPickListener(this))
                    .setOnDismissListener(new GoodsChangeDismissListener(this)).build()
                    .showDialog(getSupportFragmentManager());
        }
        else {
            loadCategories();
        }

    }

    /**
     * -1 means no category has been chosen. Saving rejects any value of 0 or below.
     */
    int categoryId = -1;

    private void loadCategories() {
        StoreApi.getGoodsClassList(new GoodsCategoryResponseHandler(this));
    }

}

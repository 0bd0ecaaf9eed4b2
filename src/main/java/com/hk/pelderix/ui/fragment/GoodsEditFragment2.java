/*
 * Edits one store goods record in a form, either blank or filled from a record handed to
 * bindGoods, and submits it through StoreApi. Top-level categories are loaded once into a shared
 * list, and the child list is derived from whichever category name is on screen. The pickers reuse
 * these lists and reload them when they are empty. An image comes back from the selector as a
 * cropped file and is kept as a base64 JPEG data URI. Saving takes one of three server calls,
 * chosen by scanState and, in state 2, by whether identifying fields changed. The submitting,
 * categoryPending and subCategoryPending flags block repeated taps, and a successful save clears
 * the form for the next item.
 */
package com.hk.pelderix.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.entity.CategoryWithChild;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.entity.UpGoodsRes;
import com.hk.pelderix.event.GoodsBecomeOnlineEvent;
import com.hk.pelderix.ui.activity.CaptureActivity;
import com.hk.pelderix.ui.activity.ScanForCreateGoodsActivity;
import com.hk.pelderix.ui.dialog.ButtonClickListener;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.ui.multiselectimage.MultiImageSelectorActivity;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LengthLimitWatcher;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;
import com.yalantis.ucrop.UCrop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class GoodsEditFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Widget holder whose fields are assigned in onViewCreated, so bindGoods, clearForm and the
     * pickers all need the view to have been created first.
     */
    DialogViewHolder views = new DialogViewHolder();

    /**
     * 要编辑的商品，未绑定时为null
     */
    Goods goods = null;

    /**
     * 一级类目，没有则为-1
     */
    int categoryId = -1;

    /**
     * 二级类目，没有则为-1
     */
    int subCategoryId = -1;

    /**
     * 是否正在提交数据，以决定提交按钮实际触发的逻辑
     */
    boolean submitting;

    /**
     * 商品扫码状态
     */
    private int scanState;

    /**
     * 一级分类
     */
    List<CategoryWithChild.DataBean> categories;

    /**
     * 二级分类
     */
    List<CategoryWithChild.DataBean.ChildrenClassBean> subCategories;

    /**
     * 一级分类选择进行中，一级分类对话框关闭后置false
     */
    boolean categoryPending;

    /**
     * 二级分类选择进行中，分类加载结束后置false
     */
    boolean subCategoryPending;
    /**
     * Set from the crop result in onActivityResult even when that file turns out not to exist;
     * doSave rejects a missing or absent file, and clearForm resets it to null.
     */
    private File imageFile;
    /**
     * Data URI of the picked image, sent as the image by doSave and submitEdit; in scan state 2 a
     * non-empty value alone is enough to force the full submitEdit path.
     */
    private String imageBase64;
    /**
     * True only between bindGoods and clearForm; handleBack asks before leaving only while it is
     * true.
     */
    private boolean goodsBound = false;
    Handler handler = new ResetHandler(this);
    /**
     * 第一个输入框后边的删除按钮
     */
    ImageView leftPanelIcon;
    /**
     * 第二个输入框后边的删除按钮
     */
    private ImageView rightPanelIcon;
    /**
     * 价格输入框后边的删除按钮
     */
    ImageView barcodeIcon;
    /**
     * 库存输入框后边的删除按钮
     */
    ImageView storageIcon;


    /**
     * Builds the item names in list order and preselects the entry whose name equals
     * selectedCategoryName, falling back to index 0 when the name is empty or unmatched. For names
     * [A, B, C] and "B", index 1 is preselected. With no loaded categories it calls loadCategories
     * instead. While categoryPending is still set, that load's onFinish calls back here once the
     * list has arrived.
     */
    private void showCategoryPicker(final String selectedCategoryName) {
        if (null != categories && categories.size() > 0) {
            List<String> items = new ArrayList<String>();
            int i;
            int selectedIndex = 0;
            // Each match overwrites selectedIndex, so with duplicate names the last one is
            // preselected.
            for (i = 0; i < categories.size(); i++) {
                CategoryWithChild.DataBean c = categories.get(i);
                items.add(c.gc_name);
                if (!TextUtils.isEmpty(selectedCategoryName)
                        && selectedCategoryName.equals(c.gc_name)) {
                    selectedIndex = i;
                }
            }
            // Captured so the click handler can tell whether the user kept the preselected entry.
            final int index = selectedIndex;
            MessageDialog dialog = new MessageDialogBuilder()
                    .setShowTitle(true)
                    .setTitleRes(R.string.title_dialog_category)
                    .setButtonsVisible(false)
                    .setItems(items, selectedIndex,
                            new ButtonClickListener() {

                                @Override
                                public void onButtonClick(MessageDialog dialog, int which) {
                                    // Negative positions stand for no list item, so they change
                                    // nothing and leave the dialog open.
                                    if (which < 0) return;

                                    categoryId = categories.get(which).gc_id;//选中分类id
                                    views.categoryText.setText(categories.get(which).gc_name);
                                    // A fresh list is built so a category without children yields
                                    // an empty list rather than null.
                                    List<CategoryWithChild.DataBean.ChildrenClassBean> tmpSubCategories = new ArrayList<>();
                                    // setSubCategories only replaces the list when this one is
                                    // non-empty, so the previous sub-categories are dropped first.
                                    if (categories.get(which).children_class != null) {
                                        tmpSubCategories.addAll(categories.get(which).children_class);
                                    }
                                    if (subCategories != null) {
                                        subCategories.clear();
                                    }
                                    // Besides copying non-empty lists, setSubCategories opens the
                                    // child picker if a child pick was pending, and it always
                                    // clears subCategoryPending.
                                    setSubCategories(tmpSubCategories);
                                    // Choosing any top-level category makes the child button
                                    // usable; clearForm hides it again.
                                    views.subCategoryButton.setVisibility(View.VISIBLE);
                                    // Only a change of index discards the child choice.
                                    // Preselected 1 and tapped 1 keeps the child text and id;
                                    // tapped 2 resets subCategoryId to -1, so validation will
                                    // demand a new child category.
                                    if (index == which) {//选择的跟之前一样，不清空
                                        dialog.dismiss();
                                    } else {
                                        views.subCategoryText.setText("");//改变之后二级清空
                                        subCategoryId = -1;//二级id也重置
                                        dialog.dismiss();
                                    }
                                }
                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs however the dialog closes, so the category button responds
                            // again afterwards.
                            categoryPending = false;
                        }
                    }).build();
            // Shown on the child fragment manager, unlike the child picker, which uses
            // getFragmentManager.
            dialog.show(getChildFragmentManager(), getLogTag());
        } else {
            loadCategories();
        }
    }

    /**
     * Fetches the category tree. Only a successful, non-empty response replaces the contents of
     * categories, creating the list the first time. A failed or empty response leaves the previous
     * list as it was. After a replace, the child list is re-derived from the category name on
     * screen.
     */
    void loadCategories() {
        StoreApi.getGoodsClassList(new ApiCallback() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);

                CategoryWithChild result = JsonParser.getInstance().parse(bytes, CategoryWithChild.class);
                if (isSuccess(result, getActivity()) && result.data != null) {
                    // Copied first so an empty response can be detected without wiping categories
                    // already loaded.
                    List<CategoryWithChild.DataBean> cs = new ArrayList<CategoryWithChild.DataBean>();
                    cs.addAll(result.data);
                    if (cs.size() > 0) {
                        if (null == categories) {
                            categories = new ArrayList<CategoryWithChild.DataBean>();
                        }
                        categories.clear();
                        categories.addAll(cs);
                        // Covers a category name set by bindGoods before the list arrived; the
                        // child list is refilled only if it already exists.
                        updateSubCategories();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows success and failure alike; the picker reopens only if the user
                // asked for it during the load and the list is now non-empty.
                if (categoryPending) {
                    if (null != categories
                            && categories.size() > 0) {
                        showCategoryPicker(views.categoryText.getText()
                                .toString());
                    }
                }
                // Cleared after every load, whether or not the picker reopened, so a failed load
                // does not leave the category button ignoring taps.
                categoryPending = false;
            }
        });
    }

    /**
     * Preselects the same way as showCategoryPicker, matching child names against
     * selectedCategoryName. With no child list it clears subCategoryPending and reloads
     * categories. That reload does not reopen this picker, because loadCategories checks only
     * categoryPending and updates children through updateSubCategories.
     */
    void showSubCategoryPicker(final String selectedCategoryName) {
        if (null != subCategories && subCategories.size() > 0) {
            List<String> items = new ArrayList<String>();
            int i;
            int selectedIndex = 0;
            for (i = 0; i < subCategories.size(); i++) {
                CategoryWithChild.DataBean.ChildrenClassBean c = subCategories.get(i);
                items.add(c.gc_name);
                if (!TextUtils.isEmpty(selectedCategoryName)
                        && selectedCategoryName.equals(c.gc_name)) {
                    selectedIndex = i;
                }
            }
            // Item clicks and dismissal are handed to listener objects built on this fragment, and
            // the dialog is shown on the parent fragment manager.
            new MessageDialogBuilder()
                    .setShowTitle(true)
                    .setButtonsVisible(false)
                    .setTitleRes(R.string.title_dialog_subcategory)
                    .setSecondDividerVisible(true)
                    .setAltPositiveTextRes(R.string.menu_ok)
                    .setItems(items, selectedIndex,
                            new CategoryPickListener3(this))
                    .setOnDismissListener(new DismissFlagListener(this)).build().showDialog(getFragmentManager());
        } else {
            // Cleared before the reload so the child button accepts the next tap.
            subCategoryPending = false;
            loadCategories();
        }
    }

    /**
     * Shows a message-only dialog that cannot be dismissed by touching outside. The dialog and the
     * timer are handed to a DismissDialogTask scheduled 3000 ms later. A java.util.Timer runs that
     * task on its own background thread, not the UI thread. bindGoods uses this for scan states 4
     * and 5.
     */
    private void showProgressDialog(String text) {
        MessageDialogBuilder builder = new MessageDialogBuilder();
        builder.setShowTitle(false);
        builder.setMessage(text);
        builder.setButtonsVisible(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setDimBackground(true);
        final MessageDialog dialog = builder.build();
        // Also makes the dialog non-cancelable, on top of the outside-touch setting above.
        dialog.setCancelable(false);
        dialog.showDialog(getFragmentManager());
        final Timer timer = new Timer();
        timer.schedule(new DismissDialogTask(this, dialog, timer), 3000L);
    }

    /**
     * Matches the category by its displayed name, not by categoryId. The sub-category list is
     * refilled only when it already exists, and it is emptied when no category with that name has
     * children. Does nothing while categories are not loaded.
     */
    void updateSubCategories() {
        if (null == categories) {
            return;
        }
        boolean found = false;
        for (CategoryWithChild.DataBean c : categories) {
            // The displayed name is compared, not categoryId. If the text is "Fruit" and the only
            // "Fruit" entry has no children, nothing matches and the list is emptied.
            if (!TextUtils.isEmpty(views.categoryText.getText().toString())
                    && views.categoryText.getText().toString().equals(c.gc_name)
                    && c.children_class != null
                    && c.children_class.size() > 0) {
                found = true;
                if (subCategories != null) {
                    subCategories.clear();
                    subCategories.addAll(c.children_class);
                }
                // The first category that matches by name and has children wins.
                break;
            }
        }
        if (!found && subCategories != null) {
            subCategories.clear();
        }
    }

    /**
     * 清空表单内容
     */
    private void clearForm() {
        // Resets every input and all selection state so the next item starts blank.
        views.nameInput.setText("");
        views.sizeInput.setText("");
        views.categoryText.setText("");
        views.subCategoryButton.setVisibility(View.GONE);
        views.subCategoryText.setText("");
        views.priceInput.setText("");
        views.storageInput.setText("");
        views.freeDeliveryCheck.setSelected(false);
        views.photoView.setImageResource(R.drawable.default_food_photo);
        // Name and size are made focusable again, and the cursor goes to the name field for the
        // next entry.
        views.nameInput.setFocusable(true);
        views.nameInput.setFocusableInTouchMode(true);
        views.nameInput.requestFocus();
        views.sizeInput.setFocusable(true);
        views.sizeInput.setFocusableInTouchMode(true);
        // Both category buttons are re-enabled, although the child button stays hidden until a
        // top-level category is picked.
        views.categoryButton.setEnabled(true);
        views.subCategoryButton.setEnabled(true);
        // Callers clear the barcode field themselves after a successful save.
        categoryId = -1;
        subCategoryId = -1;
        // With scanState 0 the next save takes the doSave path, since only states 1 and 2 are
        // routed elsewhere.
        scanState = 0;
        goodsBound = false;
        imageFile = null;
        imageBase64 = null;
        // With goods null, doSave sends goods_id 0 and submitEdit can no longer be used until
        // bindGoods runs again.
        goods = null;
    }

    /**
     * 仍附着在未结束的扫码页面上时，通知页面继续扫码
     */
    void resumeScanActivity() {
        // Checked before getActivity is used, because a detached fragment has no activity. The
        // cast requires the host to be a ScanForCreateGoodsActivity.
        if (isAdded() && !getActivity().isFinishing()) {
            ((ScanForCreateGoodsActivity) getActivity()).resumeScan();
        }
    }

    /**
     * A null or empty argument leaves subCategories untouched, which is why the category click
     * handler clears the list itself first. A pending child pick then opens the picker if there is
     * anything to show, and the pending flag ends up false in every case.
     */
    private void setSubCategories(List<CategoryWithChild.DataBean.ChildrenClassBean> categories2) {
        if (null != categories2 && categories2.size() > 0) {
            if (null == subCategories) {
                subCategories = new ArrayList<CategoryWithChild.DataBean.ChildrenClassBean>();
            }
            subCategories.clear();
            subCategories.addAll(categories2);
        }
        if (subCategoryPending) {
            if (null != subCategories && subCategories.size() > 0) {
                showSubCategoryPicker(views.subCategoryText.getText().toString());
            }
        }
        subCategoryPending = false;
    }

    /**
     * With a bound record it asks first. The negative button gets a FinishActivityListener built
     * on this fragment, and the positive button only closes the dialog. Without a bound record the
     * host activity is finished at once.
     */
    public void handleBack() {
        if (goodsBound) {
            new MessageDialogBuilder().setShowTitle(false)
                    .setMessage(getString(R.string.message_goods_not_save))
                    .setPositiveTextRes(R.string.menu_save)
                    .setNegativeTextRes(R.string.menu_cancel)
                    .setNegativeListener(
                            new FinishActivityListener(this))
                    .setPositiveListener(new ButtonClickListener() {

                        @Override
                        public void onButtonClick(MessageDialog dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show(getChildFragmentManager(), getLogTag());
        } else {
            getActivity().finish();
        }
    }

    /**
     * Requires a non-null goods and a created view, since it writes to views and the panel icons.
     * Null strings are shown as "", and a price or stock of 0 or less is shown as empty, so
     * validation will ask for it. scanState, taken from the record, picks the save path in onClick
     * and any notice shown below.
     */
    public void bindGoods(Goods goods) {
        this.goods = goods;
        this.scanState = goods.goods_scan_state;
        this.goodsBound = true;
        if (TextUtils.isEmpty(this.goods.goods_image)) {
            views.photoView.setImageResource(R.drawable.default_food_photo);
        } else {
            CommonUtils.loadImage(views.photoView, this.goods.goods_image);
        }
        this.views.nameInput.setText(this.goods.goods_name != null ? this.goods.goods_name : "");
        this.views.sizeInput.setText(this.goods.goods_size != null ? this.goods.goods_size : "");
        // The category id is taken from gc_info while the shown text is goods.gc_name; the child
        // button appears only when gc_info carries a name.
        if (null != this.goods.gc_info
                && !TextUtils.isEmpty(this.goods.gc_info.gc_name)) {
            this.categoryId = this.goods.gc_info.gc_id;
            this.views.categoryText.setText(this.goods.gc_name);
            this.views.subCategoryButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.goods.c_name)) {
            this.subCategoryId = this.goods.c_id;
            views.subCategoryText.setText(this.goods.c_name);
        }
        this.views.barcodeInput.setText(this.goods.bar_code != null ? this.goods.bar_code : "");
        this.views.priceInput
                .setText(this.goods.goods_price > 0 ? String
                        .valueOf(this.goods.goods_price) : "");
        this.views.storageInput
                .setText(this.goods.goods_storage > 0 ? String
                        .valueOf(this.goods.goods_storage) : "");
        // Selected means free_delivery 0. Saving maps this back: selected sends 0 in submitEdit
        // and addGoods, and sends false in doSave.
        this.views.freeDeliveryCheck.setSelected(this.goods.free_delivery == 0);
        // Works only if categories are already loaded; otherwise loadCategories does the same once
        // its response arrives.
        updateSubCategories();
        if (scanState == 2) {//扫码维护信息时隐藏名称和规格后边的按钮
            leftPanelIcon.setVisibility(View.GONE);
            rightPanelIcon.setVisibility(View.GONE);
        }
        // State 3 clears the free-delivery mark and shows a notice whose dismissal is handled by a
        // ReloadOnDismissListener. States 4 and 5 show the timed dialog with different messages.
        // Other states show nothing.
        if (scanState == 3) {
            views.freeDeliveryCheck.setSelected(false);
            MessageDialog dialog = new MessageDialogBuilder()
                    .setShowTitle(false)
                    .setMessage(getString(R.string.message_not_found_mapping))
                    .setSecondDividerVisible(true)
                    .setAltPositiveTextRes(R.string.menu_i_know)
                    .setOnDismissListener(
                            new ReloadOnDismissListener(this))
                    .build();
            dialog.show(getChildFragmentManager(), getLogTag());
        } else if (scanState == 4) {
            showProgressDialog(getString(R.string.message_other_store_edit));
        } else if (scanState == 5) {
            showProgressDialog(getString(R.string.message_goods_not_found));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing is appended to this builder, so the closing debug log prints an empty message.
        StringBuilder sb = new StringBuilder();
        switch (requestCode) {
            // Request 3 comes from the barcode field's scanner started in onClick; the scanned
            // text arrives under "scan_result".
            case 3:
                if (resultCode == Activity.RESULT_OK && null != data && null != data.getExtras()) {
                    this.views.barcodeInput.setText(data.getStringExtra("scan_result"));
                }
                break;
            // Request 103 comes from the image selector; the cropped file's URI is read through
            // UCrop.getOutput.
            case 103: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    Logger.debug(getLogTag(), "选取的图片路径:" + resultUri);
                    if (null != resultUri) {
                        String path = resultUri.toString().replace("file://", "");
                        imageFile = new File(path);
                        // If the file is missing, imageFile still keeps that path but imageBase64
                        // is not updated, and doSave will reject the save.
                        if (null != imageFile && imageFile.exists()) {
                            CommonUtils.loadImage(views.photoView, imageFile);
                            Bitmap b = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                            // The decoded bitmap is encoded and given a JPEG data-URI prefix; this
                            // string, not the file, is what the save calls send.
                            imageBase64 = "data:image/jpeg;base64," + CommonUtils.bitmapToBase64(b);
                            views.photoView.setImageBitmap(b);
                        }
                    }
                }
            }
            // Case 103 has no break, so it runs on into this default, which only breaks.
            default:
                break;
        }
        Logger.debug(getLogTag(), sb.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the selector with the camera enabled and editing after a photo; request code
            // 103 matches the crop branch in onActivityResult.
            case R.id.iv_photo: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MultiImageSelectorActivity.class);
                intent.putExtra("select_count_mode", 0);
                intent.putExtra("show_camera", true);
                intent.putExtra("EXTRA_EDIT_AFTER_TAKE_PHOTO", true);
                startActivityForResult(intent, 103);
            }
                break;
            // The pending flag blocks repeat taps until the picker is dismissed or turns out to
            // have nothing to show.
            case R.id.openSubCategoryBtn:
                if (!subCategoryPending) {
                    subCategoryPending = true;
                    showSubCategoryPicker(views.subCategoryText.getText().toString());
                }
                break;
            // categoryPending stays set until the dialog is dismissed or a category load finishes.
            case R.id.category:
                if (!categoryPending) {
                    categoryPending = true;
                    String currentCategoryName = views.categoryText.getText()
                            .toString();
                    showCategoryPicker(currentCategoryName);
                }
                break;
            // The barcode input itself (id ivEdit) opens the scanner; the result is written back
            // in the request 3 branch.
            case R.id.ivEdit:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("EXTRA_TITLE", getString(R.string.title_barcode));
                startActivityForResult(intent, 3);
                break;
            // Only the selected state changes here; its meaning is fixed when a save reads it.
            case R.id.freeDeliveryLayout:
                views.freeDeliveryCheck.setSelected(!views.freeDeliveryCheck.isSelected());
                break;
            case R.id.saveBtn: {
                // submitting is true from a request's onStart until its onFinish or onCancel, so
                // repeated taps during a request only show a toast.
                if (submitting) {
                    ToastUtils.makeText(getContext(), getString(R.string.cancel_reason_duplicate), Toast.LENGTH_SHORT).show();
                    return;
                }
                // State 1 goes straight to submitEdit, which validates on its own and needs a
                // bound goods.
                if (scanState == 1) {
                    submitEdit();
                } else if (scanState == 2) {
                    String price = views.priceInput.getText().toString();
                    String num = views.storageInput.getText().toString();
                    String name = views.nameInput.getText().toString();
                    String size = views.sizeInput.getText().toString();
                    // Unparseable text falls back to 0, so "abc" as price becomes 0 and is
                    // rejected as missing.
                    float pricef = CommonUtils.parseFloat(price, 0f);
                    int numi = CommonUtils.parseInt(num, 0);
                    int freeDelivery = views.freeDeliveryCheck.isSelected() ? 0
                            : 1;
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.makeText(getActivity(),
                                R.string.message_name_missing, Toast.LENGTH_LONG).show();
                    } else if (name.length() < 2 || name.length() > 20) {
                        ToastUtils.makeText(getActivity(),
                                R.string.error_name, Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(size)) {
                        ToastUtils.makeText(getActivity(),
                                R.string.message_size_missing, Toast.LENGTH_LONG).show();
                    } else if (categoryId <= 0) {
                        ToastUtils.makeText(getActivity(),
                                R.string.error_category_missing, Toast.LENGTH_LONG).show();
                    } else if (subCategoryId <= 0) {
                        ToastUtils.makeText(getActivity(),
                                R.string.error_sub_category_missing, Toast.LENGTH_LONG).show();
                    } else if (pricef <= 0) {
                        ToastUtils.makeText(getActivity(),
                                R.string.error_price_missing, Toast.LENGTH_LONG).show();
                    } else if (numi <= 0) {
                        ToastUtils.makeText(getActivity(),
                                R.string.error_storage, Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(price)) {
                        ToastUtils.makeText(getContext(),
                                R.string.message_price_empty, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(num)) {
                        ToastUtils.makeText(getContext(),
                                R.string.message_storage_empty, Toast.LENGTH_SHORT).show();
                    } else if (pricef <= 0) {
                        ToastUtils.makeText(getActivity(),
                                R.string.error_price_missing, Toast.LENGTH_LONG).show();
                    } else if (numi <= 0) {
                        ToastUtils.makeText(getActivity(),
                                R.string.error_storage, Toast.LENGTH_LONG).show();
                    } else if (goods != null) {
                        // Any change to name, size or either category id, a new image, or a
                        // different barcode sends the full edit. If the record's bar_code is null,
                        // equals is false and this path is always taken. If only price, stock or
                        // delivery changed, say price 5 to 6, the lighter addGoods call is used.
                        if ((!name.equals(goods.goods_name)
                                || !size.equals(goods.goods_size)
                                || categoryId != goods.gc_id
                                || subCategoryId != goods.c_id
                                || !TextUtils.isEmpty(imageBase64))
                                || !(views.barcodeInput.getText().toString().equals(goods.bar_code))) {
                            submitEdit();
                        } else {
                            StoreApi.addGoods(goods.goods_id, pricef, numi,freeDelivery, null, new ApiCallback() {
                                // All three save requests share the same lifecycle: onStart shows
                                // loading and sets submitting, and onFinish and onCancel hide
                                // loading and clear it.
                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                    hideLoading();
                                    submitting = false;
                                }

                                @Override
                                public void onStart() {
                                    super.onStart();
                                    showLoading();
                                    submitting = true;
                                }

                                @Override
                                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                    super.onSuccess(i, headers, bytes);
                                    UpGoodsRes result = JsonParser
                                            .getInstance().parse(bytes, UpGoodsRes.class);
                                    if (isSuccess(result, getActivity())) {
                                        // is_up of 0 picks the longer success message; both
                                        // outcomes then clear the form.
                                        if (result.is_up == 0) {
                                            ToastUtils.makeText(getActivity(),
                                                    R.string.message_edit_success_and_goto_supply, Toast.LENGTH_LONG).show();
                                        } else {
                                            ToastUtils.makeText(getActivity(),
                                                    R.string.message_edit_success, Toast.LENGTH_LONG).show();
                                        }
                                        clearForm();
                                        // clearForm leaves the barcode field alone, so it is
                                        // emptied here after the save.
                                        views.barcodeInput.setText("");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    hideLoading();
                                    submitting = false;
                                }
                            });
                        }
                    }
                } else {
                    // Reached for every other scan state, including 0 after clearForm and states 3
                    // to 5.
                    if (submitting) {
                        Logger.debug(getLogTag(),
                                "已经提交过了，禁止重复提交");
                    } else {
                        doSave();
                    }
                }
                break;
            }
        }
    }

    /**
     * 保存
     */
    private void doSave() {
        // Saves through saveLeagueGoods. goods_id is 0 when no record is bound. Checks run in this
        // order: name, size, category, child category, stock, price, image. The first failure
        // shows a toast and stops. Unlike the other paths, delivery is sent as a boolean that is
        // true when the mark is not selected.
        String name = views.nameInput.getText().toString();
        String size = views.sizeInput.getText().toString();
        String price = views.priceInput.getText().toString();
        String num = views.storageInput.getText().toString();
        float pricef = CommonUtils.parseFloat(price, 0f);
        int numi = CommonUtils.parseInt(num, 0);
        boolean freeDelivery = !views.freeDeliveryCheck.isSelected();
        int category_id = categoryId;
        int goods_id = (goods == null ? 0 : goods.goods_id);
        String bar_code = views.barcodeInput.getText().toString();

        // An empty name and a name outside 2 to 20 chars produce the same error here, unlike
        // submitEdit, which has a separate message for an empty name.
        if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 20) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_name, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(size)) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_size_missing, Toast.LENGTH_LONG).show();
        } else if (category_id <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_category_missing, Toast.LENGTH_LONG).show();
        } else if (subCategoryId <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_sub_category_missing, Toast.LENGTH_LONG).show();
        } else if (numi <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_storage, Toast.LENGTH_LONG).show();
        } else if (pricef <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_price_missing, Toast.LENGTH_LONG).show();
        } else if (imageFile == null || !imageFile.exists()) {
            ToastUtils.makeText(getActivity(), R.string.error_goods_image_null, Toast.LENGTH_LONG).show();
        } else {
            List<String> imagePaths = new ArrayList<>();
            // The list carries the base64 data URI built from the cropped file, not the file's
            // path.
            imagePaths.add(imageBase64);
            int zc_id = 1;
            StoreApi.saveLeagueGoods(category_id, goods_id, name, size, pricef, numi,
                    freeDelivery, zc_id, imagePaths, bar_code, subCategoryId, new ApiCallback() {
                        @Override
                        public void onCancel() {
                            super.onCancel();
                            hideLoading();
                            submitting = false;
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoading();
                            submitting = true;
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            super.onSuccess(i, headers, bytes);

                            SimpleResult1 result = JsonParser
                                    .getInstance().parse(bytes, SimpleResult1.class);
                            // On success the form and barcode are cleared, ready for the next
                            // item.
                            if (isSuccess(result, getActivity())) {
                                String message = getString(R.string.message_edit_success);
                                ToastUtils.makeText(getActivity(),
                                        message, Toast.LENGTH_LONG).show();
                                clearForm();
                                views.barcodeInput.setText("");
                                Logger.debug(getLogTag(), message);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoading();
                            submitting = false;
                        }
                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goods_edit, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Finds every widget, attaches input watchers and clear-button listeners, routes taps to
        // onClick, and starts the first category load. It must run before bindGoods, which writes
        // to these views.
        super.onViewCreated(v, savedInstanceState);

        views.photoView = (ImageView) findView(R.id.iv_photo);
        views.priceInput = (EditText) findView(R.id.et_price);
        views.storageInput = (EditText) findView(R.id.et_num);
        views.submitButton = findView(R.id.saveBtn);
        views.freeDeliveryButton = findView(R.id.freeDeliveryLayout);
        views.freeDeliveryCheck = (ImageView) findView(R.id.radio_free_delivery);
        views.categoryButton = findView(R.id.category);
        views.subCategoryText = (TextView) findView(R.id.tvSubCategory);
        views.subCategoryButton = findView(R.id.openSubCategoryBtn);
        views.categoryText = (TextView) findView(R.id.tvCategory);
        views.nameInput = (EditText) findView(R.id.et_name);
        views.sizeInput = (EditText) findView(R.id.et_size);
        // The barcode EditText uses id ivEdit, which is also the onClick case that opens the
        // scanner.
        views.barcodeInput = (EditText) findView(R.id.ivEdit);
        leftPanelIcon = (ImageView) findView(R.id.iv1);
        rightPanelIcon = (ImageView) findView(R.id.iv2);
        barcodeIcon = (ImageView) findView(R.id.iv3);
        storageIcon = (ImageView) findView(R.id.storageEraser);
        //设置名称editText光标在最后
        String text = views.nameInput.getText().toString();
        views.nameInput.setSelection(text.length());
        // The name field and its clear icon get watcher and listener objects built on this
        // fragment.
        FirstInputLimitWatcher firstLimitWatcher = new FirstInputLimitWatcher(this);
        views.nameInput.addTextChangedListener(firstLimitWatcher);
        leftPanelIcon.setOnClickListener(new ClearFirstInputListener(this));


        // The size field is limited to 20 with the shown message resource, and its clear icon is
        // passed to the watcher.
        LengthLimitWatcher secondLimitWatcher = new LengthLimitWatcher(getContext(), views.sizeInput, rightPanelIcon, 20, R.string.has_hit_goods_size_length_limit);
        views.sizeInput.addTextChangedListener(secondLimitWatcher);
        rightPanelIcon.setOnClickListener(new ClearSecondInputListener(this));

        // Price and stock each get their own watcher and clear-icon listener built on this
        // fragment.
        ThirdInputWatcher thirdInputWatcher = new ThirdInputWatcher(this);
        barcodeIcon.setOnClickListener(new ClearThirdInputListener(this));
        views.priceInput.addTextChangedListener(thirdInputWatcher);

        FourthInputWatcher fourthInputWatcher = new FourthInputWatcher(this);
        storageIcon.setOnClickListener(new ClearFourthInputListener(this));
        views.storageInput.addTextChangedListener(fourthInputWatcher);


        // Every tappable control, including the barcode field, is handled in onClick by view id.
        views.submitButton.setOnClickListener(this);
        views.freeDeliveryButton.setOnClickListener(this);
        views.photoView.setOnClickListener(this);
        views.categoryButton.setOnClickListener(this);
        views.subCategoryButton.setOnClickListener(this);
        views.barcodeInput.setOnClickListener(this);
        // categoryPending is false at this point, so this load only fills the lists and opens no
        // picker.
        loadCategories();
    }


    /**
     * Used by scan state 1 and by state 2 when identifying fields changed. It validates like the
     * state-2 branch, then sends the whole form keyed by the bound record's goods_id. This
     * requires a bound goods, and that requirement lasts until the callback has posted its event.
     * Delivery is sent as 0 when the mark is selected and 1 otherwise.
     */
    private void submitEdit() {
        String price = views.priceInput.getText().toString();
        String num = views.storageInput.getText().toString();
        String name = views.nameInput.getText().toString();
        String size = views.sizeInput.getText().toString();
        float pricef = CommonUtils.parseFloat(price, 0f);
        int numi = CommonUtils.parseInt(num, 0);
        int freeDelivery = views.freeDeliveryCheck.isSelected() ? 0
                : 1;
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText(getActivity(),
                    R.string.message_name_missing, Toast.LENGTH_LONG).show();
        } else if (name.length() < 2 || name.length() > 20) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_name, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(size)) {
            ToastUtils.makeText(getActivity(),
                    R.string.message_size_missing, Toast.LENGTH_LONG).show();
        } else if (categoryId <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_category_missing, Toast.LENGTH_LONG).show();
        } else if (subCategoryId <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_sub_category_missing, Toast.LENGTH_LONG).show();
        } else if (pricef <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_price_missing, Toast.LENGTH_LONG).show();
        } else if (numi <= 0) {
            ToastUtils.makeText(getActivity(),
                    R.string.error_storage, Toast.LENGTH_LONG).show();
        } else {
            // imageBase64 stays null when no new image was picked during this edit.
            StoreApi.addGoodsByCode(goods.goods_id, name, size, pricef, numi, freeDelivery, categoryId,
                    imageBase64, subCategoryId, new ApiCallback() {
                        @Override
                        public void onCancel() {
                            super.onCancel();
                            hideLoading();
                            submitting = false;
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoading();
                            submitting = true;
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            super.onSuccess(i, headers, bytes);

                            SimpleResult1 result = JsonParser.getInstance().parse(bytes, SimpleResult1.class);
                            if (isSuccess(result, getActivity())) {
                                // Posted before clearForm, which sets goods to null; reversing the
                                // two would dereference null here.
                                EventBus.getDefault().post(new GoodsBecomeOnlineEvent(goods.gc_id, goods.goods_id));
                                ToastUtils.makeText(getActivity(),
                                        R.string.message_edit_success, Toast.LENGTH_LONG).show();
                                clearForm();
                                // clearForm does not touch the barcode, so it is cleared
                                // separately after the save.
                                views.barcodeInput.setText("");
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoading();
                            submitting = false;
                        }
                    });
        }
    }
}

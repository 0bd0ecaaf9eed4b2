/*
 * Edit screen for the shop notice. On view creation it binds the form views and attaches one
 * shared watcher to five fields and a length watcher with limit 20 to the title. It then requests
 * the current notice, which ShopNoticeCallback writes into the fields and the form. Submit closes
 * the screen when nothing differs from the loaded values and no image was picked; otherwise it
 * validates the form and sends every field plus any picked images as base64 strings. Two image
 * buttons open the picker with different request codes, and onActivityResult turns the cropped
 * result into the logo or advertising preview.
 */
package com.hk.pelderix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.multiselectimage.MultiImageSelectorActivity;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LengthLimitWatcher;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 店铺公告
 */
public final class ShopNoticeFragment extends BaseFragment implements View.OnClickListener {

    // holder
    OrderFormHolder views = new OrderFormHolder();
    //imageview点击的图标
    private File photoFile;
    /**
     * Set only after a logo is picked; a non-empty value makes submit send the request even if no
     * text changed.
     */
    private String logoBase64;//上传店铺图标时
    private File advFile;
    /**
     * Same role as logoBase64, for the advertising image picked through request code 105.
     */
    private String advBase64;//上传店铺广告图时

    /**
     * Filled by ShopNoticeCallback from the server reply; the submit check compares the current
     * edit texts with these to tell whether anything changed.
     */
    String noticeContent, keyOne, keyTwo, keyThree, keyFour, keyFive, logoUrl, advUrl;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_notice, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 注册对象
        findView(R.id.submit);
        views.titleEdit = (EditText) findView(R.id.shopNoticeTitleEdit);
        views.backButton = (ImageButton) findView(R.id.backButton);
        views.phoneEdit = (EditText) findView(R.id.phoneEdit);
        views.addressEdit = (EditText) findView(R.id.addressEdit);
        views.remarkEdit = (EditText) findView(R.id.remarkEdit);
        views.priceEdit = (EditText) findView(R.id.priceEdit);
        views.countEdit = (EditText) findView(R.id.countEdit);
        views.container = (LinearLayout) findView(R.id.container);
        views.thumbnail = (ImageView) findView(R.id.thumbnail);
        findView(R.id.selectImage);
        views.arrowIcon = (ImageView) findView(R.id.arrowIcon);

        // 事件
        findView(R.id.backButton).setOnClickListener(this);
        findView(R.id.submit).setOnClickListener(this);
        findView(R.id.selectImage).setOnClickListener(this);
        findView(R.id.selectImage_arrow).setOnClickListener(this);

        // One watcher instance is shared by the five fields. It reformats whichever field changed
        // and toggles the container from the phone field's value.
        ShopNoticeTextWatcher shopNoticeTextWatcher = new ShopNoticeTextWatcher(this);
        views.phoneEdit.addTextChangedListener(shopNoticeTextWatcher);
        views.addressEdit.addTextChangedListener(shopNoticeTextWatcher);
        views.remarkEdit.addTextChangedListener(shopNoticeTextWatcher);
        views.priceEdit.addTextChangedListener(shopNoticeTextWatcher);
        views.countEdit.addTextChangedListener(shopNoticeTextWatcher);
        // The title gets its own watcher with limit 20 and the back button, which onClick uses to
        // clear the title and hide itself.
        views.titleEdit.addTextChangedListener(new LengthLimitWatcher(getContext(), views.titleEdit, views.backButton,
                20, R.string.notice_title_length_hint));

        // 网络请求
        StoreApi.getNotice(new ShopNoticeCallback(this));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            views.backButton.setVisibility(View.GONE);
            //清空文字
            views.titleEdit.setText("");
        } else if (v.getId() == R.id.submit) {
            //提交修改
            if ((views.phoneEdit.getText().toString().equals(keyOne)) && (views.addressEdit.getText().toString().equals(keyTwo))
                    && views.remarkEdit.getText().toString().equals(keyThree) && (views.priceEdit.getText().toString().equals(keyFour)) &&
                    (views.countEdit.getText().toString().equals(keyFive)) && (views.titleEdit.getText().toString().equals(noticeContent))
                    && TextUtils.isEmpty(logoBase64) && TextUtils.isEmpty(advBase64)) {
                //未作修改，不提交
                getActivity().finish();
            } else {
                // Reached when any text changed or an image was picked. The validation below runs
                // in order and stops at the first failing rule with a toast.
                String phone = views.phoneEdit.getText().toString();
                String address = views.addressEdit.getText().toString();
                String remark = views.remarkEdit.getText().toString();
                String price = views.priceEdit.getText().toString();
                String count = views.countEdit.getText().toString();
                String title = views.titleEdit.getText().toString();
                // Each text is parsed with CommonUtils.parseFloat and a 0.0F default; the
                // emptiness checks run before the range checks that use these numbers.
                float p = CommonUtils.parseFloat(phone, 0.0F);
                CommonUtils.parseFloat(address, 0.0F);
                float r = CommonUtils.parseFloat(remark, 0.0F);
                float pr = CommonUtils.parseFloat(price, 0.0F);
                float cr = CommonUtils.parseFloat(count, 0.0F);
                // 监测
                if (TextUtils.isEmpty(remark)) {
                    // Order matters: remark, then phone, then title must be non-empty before the
                    // price/count pairing and the numeric ranges are checked.
                    ToastUtils.makeText(getActivity(), R.string.notice_hint, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.makeText(getActivity(), R.string.please_input_phone, Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtils.makeText(getActivity(), R.string.please_input_shop_notice_title, Toast.LENGTH_LONG).show();
                } else if ((TextUtils.isEmpty(price) && !TextUtils.isEmpty(count)) || (!TextUtils.isEmpty(price) && TextUtils.isEmpty(count))) {
                    //如果其中一项为空
                    ToastUtils.makeText(getActivity(), R.string.please_input_charge_complete, Toast.LENGTH_LONG).show();
                } else if (p < 0 || p > 20) {
                    // 大于20
                    ToastUtils.makeText(getActivity(), R.string.please_input_less_20, Toast.LENGTH_LONG).show();
                } else if (r < 0) {
                    // 备注不能为负数
                    ToastUtils.makeText(getActivity(), R.string.please_input_zero_price, Toast.LENGTH_LONG).show();
                } else if (pr < cr) {
                    // 收费必须大于赔償
                    ToastUtils.makeText(getActivity(), R.string.compensation_big, Toast.LENGTH_LONG).show();
                } else {
                    // Reached when price and count are both empty or both filled, phone parses to
                    // 0 through 20, remark is not negative, and price is at least count. For
                    // example, price 5 with count 3 passes, while price 3 with count 5 is refused.
                    // Each image string stays null when no image was picked.
                    StoreApi.addStoreNotice(title, phone, address, remark, price, count, logoBase64, advBase64, new NoticeEditCallback(this, title));
                }
            }

        } else if (v.getId() == R.id.selectImage) {
            // Request code 103 picks the logo with no ratio extra, since startImageSelect adds the
            // ratio only when it is positive.
            startImageSelect(103, 0);
        } else if (v.getId() == R.id.selectImage_arrow) {
            // Request code 105 picks the advertising image and passes 2.6785715F as EXTRA_RATO.
            startImageSelect(105, 2.6785715F);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringBuilder builder = new StringBuilder();

        switch (requestCode) {
            case 103:
                // Only a successful result with data is used; a cancelled picker leaves the
                // current logo and its base64 value untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = UCrop.getOutput(data);
                    Logger.debug(getLogTag(), "选取的图片路径:" + uri);
                    if (uri != null) {
                        String path = uri.toString().replace("file://", "");
                        // ImageView设置图片
                        photoFile = new File(path);
                        if (photoFile != null && photoFile.exists()) {
                            CommonUtils.loadImage(views.thumbnail, photoFile);

                            // The file is decoded into a bitmap to build a base64 string with a
                            // JPEG data-URI prefix, which submit sends and which marks the form as
                            // changed.
                            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                            logoBase64 = "data:image/jpeg;base64," + CommonUtils.bitmapToBase64(bitmap);
                            views.thumbnail.setImageBitmap(bitmap);
                        }
                    }
                }
                break;
            case 105:
                // Same steps as the logo case, but the result fills advFile, advBase64 and the
                // advertising view. That view is also made visible, since the callback hides it
                // when no advertising URL exists.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = UCrop.getOutput(data);
                    Logger.debug(getLogTag(), "选取的图片路径:" + uri);
                    if (uri != null) {
                        String path = uri.toString().replace("file://", "");
                        // ImageView设置图片
                        advFile = new File(path);
                        if (advFile != null && advFile.exists()) {
                            CommonUtils.loadImage(views.arrowIcon, advFile);

                            Bitmap bitmap = BitmapFactory.decodeFile(advFile.getAbsolutePath());
                            advBase64 = "data:image/jpeg;base64," + CommonUtils.bitmapToBase64(bitmap);
                            views.arrowIcon.setImageBitmap(bitmap);
                            views.arrowIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
        Logger.debug(getLogTag(), builder.toString());
    }

    /**
     * Opens the image picker with select_count_mode 0, the camera shown and editing after a photo
     * enabled. The request code decides which branch of onActivityResult handles the crop, and a
     * ratio of zero or less is left out.
     */
    private void startImageSelect(int requestCode, float projectScale) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MultiImageSelectorActivity.class);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // 是否显示照相机
        intent.putExtra("show_camera", true);
        // 是否编辑照片
        intent.putExtra("EXTRA_EDIT_AFTER_TAKE_PHOTO", true);
        if (projectScale > 0) {
            intent.putExtra("EXTRA_RATO", projectScale);
        }
        startActivityForResult(intent, requestCode);
    }

}

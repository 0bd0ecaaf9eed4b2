/*
 * Shows a form for creating or editing a coupon: limit amount, amount, count, validity time,
 * display time and goods scope. An existing coupon arrives as an extra on the activity's intent in
 * onCreate, and onViewCreated copies it into the widgets. The scope comes either from that coupon
 * or from ChooseGoodsActivity through onActivityResult. The time fields are filled by
 * showChoiceDialog through ChoiceDialogClickListener. Submit validates the inputs and opens a
 * confirmation dialog; its CouponChargeDialogListener sends the request, and CouponChargeCallback
 * reports the result.
 */
package com.hk.pelderix.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.CouponHistroy;
import com.hk.pelderix.entity.CouponScopeEntity;
import com.hk.pelderix.ui.activity.ChooseGoodsActivity;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.ToastUtils;

public final class CouponChargeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Widget references are assigned in onViewCreated. CouponChargeDialogListener reads the inputs
     * through this field.
     */
    CouponChargeViews views = new CouponChargeViews();
    /**
     * Key under which the calling activity's intent carries an existing coupon to edit.
     */
    public static String COUPON_TAG_KEY = "coupon_tag";
    /**
     * Holds the coupon being edited, or null when creating one; its coupon_id goes into the save
     * request, and 0 is sent otherwise.
     */
    CouponHistroy.DataBean.CouponListBean coupon;
    /**
     * Stays null until the user picks a scope or a coupon is prefilled; submit refuses to go on
     * while it is null.
     */
    CouponScopeEntity couponScope;

    /**
     * Type 0 shows the validity-time list; any other value shows the display-time list.
     */
    private void showChoiceDialog(final TextView textView, int type) {
        String[] items;
        int selectedIndex = 0;
        if (type == 0) {
            items = MyApplication.getInstance().getApplicationContext().getResources().getStringArray(
                    R.array.validity_time);
        } else {
            items = getResources().getStringArray(R.array.show_time);
        }
        // Preselects the row whose text equals the view's current text; if none matches, the first
        // row stays selected.
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(textView.getText().toString())) {
                selectedIndex = i;
                break;
            }
        }
        new AlertDialog.Builder(getActivity()).setSingleChoiceItems(items, selectedIndex,
                new ChoiceDialogClickListener(this, textView, items)).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any OK result that has extras is read as a
        // CouponScopeEntity.
        if (resultCode == android.app.Activity.RESULT_OK && data.getExtras() != null) {
            couponScope = (CouponScopeEntity) data.getExtras().getSerializable("CouponScopeEntity");
            if (couponScope != null) {
                Logger.logLong(getLogTag(), "select gc_id:" + couponScope.gc_id + "  gc_name:" + couponScope.gc_name
                        + "  goodsId:" + couponScope.goods_id);
                // A gc_id of 0 shows the all-scope text. A positive goods_id shows
                // "category[goods]", so gc_name Fruit with goods_name Apple gives "Fruit[Apple]".
                // Otherwise only the category name is shown.
                if (couponScope.gc_id == 0) {
                    views.scopeText.setText(MyApplication.getInstance().getString(com.hk.pelderix.R.string.words_coupon_all_scope));
                } else if (couponScope.goods_id > 0) {
                    views.scopeText.setText(couponScope.gc_name + "[" + couponScope.goods_name + "]");
                } else {
                    views.scopeText.setText(couponScope.gc_name);
                }
            } else {
                // Without a scope in the result, the text is left as it was and only the hint is
                // set.
                views.scopeText.setHint(MyApplication.getInstance().getString(R.string.words_please_select_scope));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.validity_view) {
            showChoiceDialog(views.validityTimeText, 0);
        } else if (v.getId() == R.id.show_view) {
            showChoiceDialog(views.showTimeText, 1);
        } else if (v.getId() == R.id.submit_button) {
            // The button is disabled while validating; every branch below turns it back on,
            // including the one that opens the confirmation dialog.
            views.submitButton.setClickable(false);
            String limitAmount = views.couponLimitAmountInput.getText().toString();
            String amount = views.couponAmountInput.getText().toString();
            String count = views.couponCountInput.getText().toString();
            // Both amount fields must be non-empty before any of them is parsed.
            if (!TextUtils.isEmpty(limitAmount) && !TextUtils.isEmpty(amount)) {
                // Checks run in order and stop at the first failure: a scope is chosen, neither
                // amount is zero, the amount is at most half the limit, and the count is positive.
                if (couponScope == null) {
                    ToastUtils.makeText(getContext(), getString(R.string.words_please_select_scope), Toast.LENGTH_SHORT)
                            .show();
                    views.submitButton.setClickable(true);
                } else if (Float.parseFloat(limitAmount) == 0 || Float.parseFloat(amount) == 0) {
                    ToastUtils.makeText(getContext(), getString(R.string.words_please_correct_amount), Toast.LENGTH_SHORT).show();
                    views.submitButton.setClickable(true);
                } else if (Float.parseFloat(amount) > Float.parseFloat(limitAmount) / 2) {
                    // A limit of 100 with an amount of 60 fails because 60 > 50; an amount of 50
                    // passes.
                    ToastUtils.makeText(getContext(), getString(R.string.words_amount_bigger_than_half_limit),
                            Toast.LENGTH_SHORT).show();
                    views.submitButton.setClickable(true);
                } else if (TextUtils.isEmpty(count) || CommonUtils.parseInt(count, 0) <= 0) {
                    ToastUtils.makeText(getContext(), getString(R.string.words_please_correct_quantity), Toast.LENGTH_SHORT)
                            .show();
                    views.submitButton.setClickable(true);
                } else {
                    views.submitButton.setClickable(true);
                    // Nothing is sent here; flag 0 makes the dialog's positive button read the
                    // form and call StoreApi.addCoupon.
                    new MessageDialogBuilder().setTitle(getString(R.string.words_tip)).setMessage(
                            getString(R.string.words_coupon_warning)).setPositiveTextRes(R.string.words_operation_dialog_ok)
                            .setNegativeTextRes(R.string.words_operation_dialog_cancel).setShowTitle(true)
                            .setPositiveListener(new CouponChargeDialogListener(this, 0)).build().showDialog(getChildFragmentManager());
                }
            } else {
                // Reached when either amount is empty, and it shows the same message as a zero
                // amount.
                ToastUtils.makeText(getContext(), getString(R.string.words_please_correct_amount), Toast.LENGTH_SHORT).show();
                views.submitButton.setClickable(true);
            }
        } else if (v.getId() == R.id.choose_location_view) {
            Intent intent = new Intent(getContext(), ChooseGoodsActivity.class);
            // The chosen scope comes back in onActivityResult as the CouponScopeEntity extra.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The coupon is read from the hosting activity's intent, not from fragment arguments;
        // without extras the form starts empty for a new coupon.
        if (getActivity().getIntent().getExtras() != null) {
            coupon = (CouponHistroy.DataBean.CouponListBean) getActivity().getIntent().getExtras().getSerializable(
                    COUPON_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_charge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.couponLimitAmountInput = (EditText) findView(R.id.limit_amount_input);
        views.couponAmountInput = (EditText) findView(R.id.amount_input);
        findView(R.id.validity_view);
        views.validityTimeText = (TextView) findView(R.id.validity_view_text);
        findView(R.id.show_view);
        views.showTimeText = (TextView) findView(R.id.show_view_text);
        views.submitButton = (Button) findView(R.id.submit_button);
        findView(R.id.transport_type_view);
        findView(R.id.transport_type_view_text);
        views.scopeText = (TextView) findView(R.id.scope_text);
        views.couponCountInput = (EditText) findView(R.id.quantity_input);
        TextView couponMoneyExample = (TextView) findView(R.id.coupon_money_example);
        couponMoneyExample.setText(CommonUtils.formatText(couponMoneyExample.getText().toString()));

        // The two time rows, the submit button and the scope row all go to onClick, which
        // dispatches on the view id.
        findView(R.id.validity_view).setOnClickListener(this);
        findView(R.id.show_view).setOnClickListener(this);
        findView(R.id.submit_button).setOnClickListener(this);
        findView(R.id.choose_location_view).setOnClickListener(this);

        // Prefills the form from the edited coupon before the user changes anything.
        if (coupon != null) {
            views.couponLimitAmountInput.setText(coupon.coupon_limit_amount);
            views.couponAmountInput.setText(coupon.coupon_amount);
            views.couponCountInput.setText(String.valueOf(coupon.coupon_count));
            // Times are divided by 60*60*24 into whole days, dropping any remainder, so 604800
            // becomes 7 and 90000 becomes 1, and then the day unit is appended.
            if (coupon.validity_time == 0) {
                views.validityTimeText.setText(getString(R.string.words_not_limit));
            } else {
                views.validityTimeText.setText(coupon.validity_time / 60 / 60 / 24 + "天");
            }
            // Display time has no zero case, so 0 becomes "0天".
            views.showTimeText.setText(coupon.show_time / 60 / 60 / 24 + "天");
            // A new scope entity is built so that submit's null check passes; its ids are set only
            // from the coupon's names below.
            couponScope = new CouponScopeEntity();
            String coupontScope = MyApplication.getInstance().getString(R.string.words_coupon_all_scope);
            // A category alone gives its name and gc_id, and a category with goods gives
            // "category[goods]" with both ids. A goods name without a category, or no names at
            // all, keeps the all-scope text and the entity's default ids.
            if (!TextUtils.isEmpty(coupon.gc_name) || !TextUtils.isEmpty(coupon.goods_name)) {
                if (!TextUtils.isEmpty(coupon.gc_name) && TextUtils.isEmpty(coupon.goods_name)) {
                    coupontScope = coupon.gc_name;
                    couponScope.gc_id = coupon.gc_id;
                } else if (!TextUtils.isEmpty(coupon.gc_name) && !TextUtils.isEmpty(coupon.goods_name)) {
                    coupontScope = coupon.gc_name + "[" + coupon.goods_name + "]";
                    couponScope.gc_id = coupon.gc_id;
                    couponScope.goods_id = coupon.goods_id;
                }
            }
            views.scopeText.setText(coupontScope);
        }
    }

}

/*
 * Shipping fee settings screen. It inflates the form, fills ShippingFeeViewHolder with the save
 * button and three inputs, creates the loading dialog that ShippingFeeCallback uses, and fills
 * each input from the arguments. Saving goes through SaveClickListener, which reads the same
 * holder.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.LoadingDialog;

/**
 * 设置运费
 */
public final class ShippingFeeFragment extends BaseFragment {

    /**
     * Shared with SaveClickListener, which reads the inputs through this holder.
     */
    ShippingFeeViewHolder inputHolder = new ShippingFeeViewHolder();
    /**
     * Created with the fragment, before the views exist; it reads inputHolder only when clicked.
     */
    private View.OnClickListener saveClickListener = new SaveClickListener(this);
    // 加载时的对话框
    LoadingDialog progressDialog;

    /**
     * 将光标移到文字末尾
     */
    private static void moveCursorToEnd(EditText edit) {
        // Called after setText, so editing continues at the end of the filled-in value.
        edit.setSelection(edit.getText().length());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shipping_fee, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置 ViewHolder 的参数
        inputHolder.saveButton = findView(R.id.save);
        inputHolder.shippingFeeInput = (EditText) findView(R.id.shipping_fee_input);
        inputHolder.freeMinAmountInput = (EditText) findView(R.id.free_min_amount_input);
        inputHolder.startFreeInput = (EditText) findView(R.id.start_free_input);
        progressDialog = new LoadingDialog(getActivity());

        // 保存按钮点击事件
        inputHolder.saveButton.setOnClickListener(saveClickListener);

        Bundle args = getArguments();
        if (args != null) {
            // 接收基本的运费及免费活动的参数
            int shippingFee = args.getInt("EXTRA_SHIPPING_FEE", -1);
            int freeMinAmount = args.getInt(
                    "EXTRA_FREE_MIN_AMOUNT", -1);
            int startFree = args.getInt("EXTRA_START_FREE", -1);

            if (shippingFee >= 0) {
                inputHolder.shippingFeeInput.setText(String
                        .valueOf(shippingFee));
                moveCursorToEnd(inputHolder.shippingFeeInput);
            }
            if (freeMinAmount >= 0) {
                inputHolder.freeMinAmountInput.setText(String
                        .valueOf(freeMinAmount));
                moveCursorToEnd(inputHolder.freeMinAmountInput);
            }
            if (startFree >= 0) {
                inputHolder.startFreeInput.setText(String.valueOf(startFree));
                moveCursorToEnd(inputHolder.startFreeInput);
            }
        }
    }

}

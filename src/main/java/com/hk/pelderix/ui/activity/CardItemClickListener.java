/*
 * Opens a bottom dialog for one bank card when a row's more button is clicked. The title names the
 * bank, card type and last four digits, and the cancel, delete and set-default buttons each get a
 * listener holding this same dialog so any of them can close it; delete and set default also pass
 * the card on to BankCardListActivity.
 */
package com.hk.pelderix.ui.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.BankCardListInfo;

/**
 * more button 点击显示对话框的实现
 */
final class CardItemClickListener implements View.OnClickListener {
    private BankCardAdapter adapter;
    private BankCardListInfo.DataEntity entity;

    CardItemClickListener(BankCardAdapter adapter, BankCardListInfo.DataEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's activity serves as the dialog context and as the target of the delete and
        // set-default calls.
        BankCardListActivity activity = this.adapter.activity;
        BankCardListInfo.DataEntity entity = this.entity;

        // Show Dialog
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        View root = LayoutInflater.from(activity).inflate(R.layout.bank_card_menu_dialog, null);
        TextView titleText = (TextView) root.findViewById(R.id.bfl_dialog_title_text);
        View deleteLayout = root.findViewById(R.id.bfl_dialog_delete_button_layout);
        View defaultLayout = root.findViewById(R.id.bfl_dialog_default_button_layout);

        StringBuilder sb = new StringBuilder();
        // Only numbers longer than four characters get the suffix: "1234567890" has length 10, so
        // characters 6 to 10, "7890", fill the title format with bank name plus card type; four or
        // fewer characters show name and type alone.
        if (entity.pdc_bank_no.length() > 4) {
            sb.append(
                activity.getString(R.string.bkl_card_dialog_title,
                    (entity.pdc_bank_name + entity.cardtype),
                    entity.pdc_bank_no.subSequence(entity.pdc_bank_no.length() - 4,
                        entity.pdc_bank_no.length())));
        } else {
            sb.append(entity.pdc_bank_name + entity.cardtype);
        }

        // title, default || delete
        titleText.setText(sb.toString());

        final View.OnClickListener dismissListener = new DialogDismissClickListener(activity, dialog);
        root.findViewById(R.id.bfl_dialog_common_button)
            .setOnClickListener(dismissListener);// 取消 Button
        deleteLayout
            .setOnClickListener(new DeleteCardClickListener(activity, entity, dialog));
        // 绑定删除按钮事件
        defaultLayout.setOnClickListener(new SetDefaultCardClickListener(activity, entity,
            dialog));// 设为默认

        dialog.setContentView(root);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setWindowAnimations(R.style.dialogNoTitle);
        // Anchored bottom left and given MATCH_PARENT width below, the dialog spans the bottom of
        // the screen while its height follows the content.
        mWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f;
        mWindow.setAttributes(lp);
        // Back and touches outside the dialog both close it without any action.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

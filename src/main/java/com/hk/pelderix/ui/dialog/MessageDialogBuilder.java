package com.hk.pelderix.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;

import java.util.List;

/**
 * 
 * 自制弹窗 {@link MessageDialog} 的构造器(builder)
 */
public final class MessageDialogBuilder {

    /**
     * Strings are resolved from the application context, so the builder never holds an activity.
     */
    private Context context = MyApplication.getInstance();
    /**
     * One params instance per builder. Calling build() twice yields two dialogs sharing it.
     */
    private DialogParams2 params = new DialogParams2();

    /**
     * Fills empty button texts with btn_yes / btn_no before handing params to the dialog.
     */
    public final MessageDialog build() {
        if (TextUtils.isEmpty(params.positiveText)) {
            params.positiveText = context.getString(R.string.btn_yes);
        }
        if (TextUtils.isEmpty(params.negativeText)) {
            params.negativeText = context.getString(R.string.btn_no);
        }
        MessageDialog dialog = new MessageDialog();
        dialog.setParams(params);
        return dialog;
    }

    /**
     * 标题设置
     *
     * @param titleRes titleRes
     */
    public final MessageDialogBuilder setTitleRes(int titleRes) {
        params.title = context.getString(titleRes);
        return this;
    }

    /**
     * 消失的Listener
     *
     * @param dismissListener 消失的Listener
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Called from onDismiss for every way the dialog closes, including the close button.
        params.dismissListener = dismissListener;
        return this;
    }

    /**
     * 自定义View
     *
     * @param customView 自定义的view
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setCustomView(View customView) {
        // A custom view replaces the list area; with one set, setItems has no visible effect.
        params.customView = customView;
        return this;
    }

    /**
     * 负listener
     *
     * @param listener -listener
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setNegativeListener(ButtonClickListener listener) {
        params.negativeListener = listener;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title title
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setTitle(String title) {
        params.title = title;
        return this;
    }

    /**
     * itemsRes、listener和selectedIndex的设置
     *
     * @param items         items
     * @param listener      listener
     * @param selectedIndex selectedIndex
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setItems(List<String> items, int selectedIndex, ButtonClickListener listener) {
        // Switches the dialog to list mode. Pass -1 as selectedIndex for no highlighted item.
        // Items are shown only when no custom view is set.
        params.items = items;
        params.itemListener = listener;
        params.selectedIndex = selectedIndex;
        params.showItems = true;
        return this;
    }

    /**
     * 设置showTitle
     *
     * @param showTitle showTitle
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setShowTitle(boolean showTitle) {
        params.showTitle = showTitle;
        return this;
    }

    /**
     * 设置MessageRes
     *
     * @param messageRes messageRes
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setMessageRes(int messageRes) {
        params.message = context.getString(messageRes);
        return this;
    }

    /**
     * 设置PositiveListener
     *
     * @param listener 设置PositiveListener
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setPositiveListener(ButtonClickListener listener) {
        this.params.positiveListener = listener;
        return this;
    }

    /**
     * 设置Message
     *
     * @param message message
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setMessage(String message) {
        params.message = message;
        return this;
    }

    /**
     * 设置是否显示按钮
     *
     * @param showButtons showButtons
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setButtonsVisible(boolean showButtons) {
        params.showButtons = showButtons;
        return this;
    }

    /**
     * 设置PositiveText
     *
     * @param positiveTextId positiveTextId
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setPositiveTextRes(int positiveTextId) {
        params.positiveText = context.getString(positiveTextId);
        return this;
    }

    /**
     * 设置单按钮模式下按钮的Listener
     *
     * @param listener listener
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setSecondaryListener(ButtonClickListener listener) {
        // This listener receives the selected item index, or -1 when nothing is selected, instead
        // of a button constant.
        params.neutralListener = listener;
        return this;
    }

    /**
     * 设置PositiveText
     *
     * @param text text
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setPositiveText(String text) {
        params.positiveText = text;
        return this;
    }

    /**
     * 启用单按钮模式（参数未使用）
     *
     * @param altShowDivider altShowDivider
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setDividerVisible(boolean altShowDivider) {
        // Single-button mode also needs setAltPositiveTextRes, because the visible button's text
        // comes from altPositiveText.
        params.thirdButtonEnabled = true;
        return this;
    }

    /**
     * 设置NegativeText
     *
     * @param textRes textRes
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setNegativeTextRes(int textRes) {
        params.negativeText = context.getString(textRes);
        return this;
    }

    /**
     * 设置NegativeText
     *
     * @param text text
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setNegativeText(String text) {
        params.negativeText = text;
        return this;
    }

    /**
     * 启用单按钮模式（参数未使用）
     *
     * @param altShowDivider altShowDivider
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setSecondDividerVisible(boolean altShowDivider) {
        params.thirdButtonEnabled = true;
        return this;
    }

    /**
     * 是否要背景
     *
     * @param dimBackground dimBackground
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setDimBackground(boolean dimBackground) {
        params.dimBackground = dimBackground;
        return this;
    }

    /**
     * 设置AltPositiveText
     *
     * @param altPositiveTextId altPositiveTextId
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setAltPositiveTextRes(int altPositiveTextId) {
        // Text for the lone button in single-button mode; it overrides negativeText there.
        params.altPositiveText = context.getString(altPositiveTextId);
        return this;
    }

    /**
     * 是否设置关闭按钮
     *
     * @param showCloseButton showCloseButton
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setCloseButtonVisible(boolean showCloseButton) {
        params.showCloseButton = showCloseButton;
        return this;
    }

    /**
     * showImageButton
     *
     * @param showImageButton showImageButton
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setImageButtonVisible(boolean showImageButton) {
        params.showImageButton = showImageButton;
        return this;
    }

    /**
     * 是否取消了Touchonly外部
     *
     * @param cancelableOnTouchOutside cancelableOnTouchOutside
     * @return MessageDialogBuilder
     */
    public final MessageDialogBuilder setCanceledOnTouchOutside(boolean cancelableOnTouchOutside) {
        params.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    public final MessageDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }
}

/*
 * Configurable message dialog fragment. MessageDialogBuilder fills a DialogParams2 and passes it
 * in with setParams, onCreateDialog inflates the layout and records its views in DialogViews, and
 * setupDialog applies the params to those views. Depending on the params it shows a message, a
 * selectable item list or a custom view, with two buttons or a single alternative button. Button
 * clicks arrive in onClick and are routed to the listeners held in params, while item taps go
 * through ItemClickListener, which updates selectedIndex. onDismiss forwards to the dismiss
 * listener, and onDestroy drops listeners from params.
 */
package com.hk.pelderix.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseDialogFragment;

/**
 * 自制弹窗 {@link MessageDialog}
 *
 */
public final class MessageDialog extends BaseDialogFragment implements OnClickListener {

    DialogViews views = new DialogViews();
    DialogParams2 params = new DialogParams2();
    /**
     * -1 means nothing is selected. setupDialog copies params.selectedIndex in list mode, and
     * ItemClickListener overwrites it on each tap.
     */
    int selectedIndex = -1;

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The class's simple name serves as the fragment tag.
     */
    public final void showDialog(android.support.v4.app.FragmentManager fm) {
        super.show(fm, getClass().getSimpleName());
    }

    /**
     * Replaces the default params. It must be called before the dialog is created, because
     * onCreateDialog and setupDialog read these params.
     */
    public final void setParams(DialogParams2 params) {
        this.params = params;
    }

    /**
     * Null until onCreateDialog has run; setupDialog sets its progress from params.progress.
     */
    public final ProgressBar getProgressBar() {
        return views.progressBar;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The dialog_positive_btn view shows negativeText (see setupDialog), so it calls the
            // negative listener with BUTTON_NEGATIVE, or just dismisses when there is no listener.
            // Clicks are ignored while params hide the buttons.
            case R.id.dialog_positive_btn:
                if (params.showButtons) {
                    if (params.negativeListener != null) {
                        params.negativeListener.onButtonClick(this, Dialog.BUTTON_NEGATIVE);
                    } else {
                        dismiss();
                    }
                }
                break;
            // The dialog_negative_btn view carries the positive text. In single-button mode it is
            // the only button and calls neutralListener with the current selection: item 2 picked
            // gives which = 2, and nothing picked gives -1. Otherwise it calls positiveListener
            // with BUTTON_POSITIVE. With no listener, it dismisses.
            case R.id.dialog_negative_btn:
                if (params.showButtons) {
                    if (params.thirdButtonEnabled) {
                        if (params.neutralListener != null) {
                            params.neutralListener.onButtonClick(this, selectedIndex >= 0 ? selectedIndex : -1);
                        } else {
                            dismiss();
                        }
                    } else {
                        if (params.positiveListener != null) {
                            params.positiveListener.onButtonClick(this, Dialog.BUTTON_POSITIVE);
                        } else {
                            dismiss();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = new Dialog(getActivity());
        dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(false);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout, (ViewGroup) dlg.getWindow().getDecorView(), false);
        dlg.setContentView(v);
        views.container = (FrameLayout) v.findViewById(R.id.dialog_framelayout);
        views.titleView = (TextView) v.findViewById(R.id.dialog_title);
        views.messageView = (TextView) v.findViewById(R.id.dialog_message);
        views.positiveButton = (Button) v.findViewById(R.id.dialog_positive_btn);
        views.negativeButton = (Button) v.findViewById(R.id.dialog_negative_btn);
        views.buttonRow = v.findViewById(R.id.dialog_buttons);
        views.footerRow = v.findViewById(R.id.dialog_footer);
        views.inputField = (EditText) v.findViewById(R.id.dialog_input);
        views.itemsContainer = v.findViewById(R.id.dialog_items_container);
        views.itemsLayout = (LinearLayout) v.findViewById(R.id.dialog_items_layout);
        views.itemTouchLayout = (LinearLayout) v.findViewById(R.id.dialog_item_touch_layout);
        views.altButtonRow = v.findViewById(R.id.dialog_footer2);
        views.customViewContainer = (ViewGroup) v.findViewById(R.id.custom_view_container);
        views.closeButton = v.findViewById(R.id.dialog_close_btn);
        views.progressBar = (ProgressBar) v.findViewById(R.id.dialog_progressbar);
        views.imageButton = (ImageView) v.findViewById(R.id.dialog_right_btn);
        // widthRatio is set to 2/3 before configureDialog is called, and set again in setupDialog.
        if (params.dimBackground) {
            widthRatio = 2.0f / 3;
        }
        configureDialog(dlg);
        return dlg;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the negative, positive, item and dismiss listeners from params, so the params
        // object no longer references them after the fragment is destroyed.
        params.negativeListener = null;
        params.positiveListener = null;
        params.itemListener = null;
        params.dismissListener = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal to the listener given to the builder, whether it came from a
        // button, the close button or the image button.
        if (params.dismissListener != null) {
            params.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Relies on the views found in onCreateDialog; the support DialogFragment calls
        // setupDialog after onCreateDialog returns.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(params.cancelableOnTouchOutside);
        }
        views.titleView.setVisibility(params.showTitle ? View.VISIBLE : View.GONE);
        views.titleView.setText(params.title);
        getDialog().setCancelable(params.cancelable);
        views.closeButton.setVisibility(params.showCloseButton ? View.VISIBLE : View.GONE);
        // The close button only dismisses, while the image button records the push intro as shown
        // and then dismisses.
        views.closeButton.setOnClickListener(new DismissClickListener2(this));
        views.imageButton.setVisibility(params.showImageButton ? View.VISIBLE : View.GONE);
        views.imageButton.setOnClickListener(new HelpClickListener(this));
        views.messageView.setText(params.message);
        views.progressBar.setProgress(params.progress);
        // An empty or null text falls back to btn_no / btn_yes, the same defaults build() fills
        // in. Each button shows the text of the listener its click reaches.
        views.positiveButton.setText(!TextUtils.isEmpty(params.negativeText) ? params.negativeText : getString(R.string.btn_no));
        views.negativeButton.setText(!TextUtils.isEmpty(params.positiveText) ? params.positiveText : getString(R.string.btn_yes));
        views.positiveButton.setOnClickListener(this);
        views.negativeButton.setOnClickListener(this);
        // Hides both button rows when showButtons is false, and onClick then ignores button clicks
        // too.
        views.footerRow.setVisibility(params.showButtons ? View.VISIBLE : View.GONE);
        views.buttonRow.setVisibility(params.showButtons ? View.VISIBLE : View.GONE);
        // Single-button mode keeps only dialog_negative_btn visible, with its text replaced by
        // altPositiveText and its background by the blue style. This runs after the texts above
        // are set, so it overrides them.
        if (params.showButtons && params.thirdButtonEnabled) {
            views.altButtonRow.setVisibility(View.GONE);
            views.positiveButton.setVisibility(View.GONE);
            views.negativeButton.setVisibility(View.VISIBLE);
            views.negativeButton.setText(params.altPositiveText);
            views.negativeButton.setBackgroundResource(R.drawable.blue_fillet_selector);
        }
        // A dimBackground dialog leaves the screen behind it undimmed and instead draws a border
        // around its container, uses the secondary text color and keeps the 2/3 width ratio.
        if (params.dimBackground) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.0f; // 不变暗背景
            window.setAttributes(lp);
            views.container.setBackgroundResource(R.drawable.content_border_layer);
            widthRatio = 2.0f / 3;
            views.messageView.setTextColor(getResources().getColor(R.color.text_secondary));
        }
        // A custom view takes precedence, and the items list is not set up at all. The view is
        // detached from any earlier parent first, since a view may have only one parent.
        if (params.customView != null) {
            views.customViewContainer.removeAllViews();
            if (params.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) params.customView.getParent()).removeView(params.customView);
            }
            views.customViewContainer.addView(params.customView);
        } else {
            // List mode hides the message and the input field. Both layouts are cleared first, so
            // a repeated setup does not duplicate items.
            if (params.showItems) {
                views.itemsContainer.setVisibility(View.VISIBLE);
                views.messageView.setVisibility(View.GONE);
                views.inputField.setVisibility(View.GONE);
                views.itemsLayout.removeAllViews();
                views.itemTouchLayout.removeAllViews();
                // Starts from the builder's selection, so the matching item is drawn as selected
                // below.
                selectedIndex = params.selectedIndex;
                if (params.items != null) {
                    int length = params.items.size();
                    // Makes one TextView per item. For example, three items give itemViews of
                    // length 3, with dividers shown under items 0 and 1 and hidden under item 2.
                    views.itemViews = new TextView[length];
                    for (int i = 0; i < length; i++) {
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item, views.itemsLayout, false);
                        LayoutParams lp = (LayoutParams) v.getLayoutParams();
                        // Only the first item keeps the top margin from the item layout.
                        if (i > 0) {
                            lp.topMargin = 0;
                        }
                        views.itemsLayout.addView(v, lp);
                        TextView tv = (TextView) v.findViewById(R.id.dialog_item_text);
                        tv.setText(params.items.get(i));
                        tv.setSelected(params.selectedIndex == i);
                        views.itemViews[i] = tv;
                        View divider = v.findViewById(R.id.dialog_item_divider);
                        if (i == (length - 1)) {
                            divider.setVisibility(View.GONE);
                        } else {
                            divider.setVisibility(View.VISIBLE);
                        }
                        // 覆盖在选项上的透明点击区域，高度与选项一致
                        final View touchV = new View(getActivity());
                        touchV.setTag(i);
                        // The tag carries the index that ItemClickListener reads, and the count
                        // lets it clear the selection on every other item.
                        touchV.setOnClickListener(new ItemClickListener(this, length));
                        // Each overlay gets the item's margins and follows its laid-out height, so
                        // overlay i sits exactly over item i in the parallel layout.
                        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                        int height = v.getMeasuredHeight();
                        final LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
                        lp2.topMargin = lp.topMargin;
                        lp2.bottomMargin = lp.bottomMargin;
                        views.itemTouchLayout.addView(touchV, lp2);
                        v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                // When the item's laid-out height differs from the measured one,
                                // the overlay height is updated and relaid out; for example,
                                // wrapped text may turn 48 px into 80 px.
                                if (lp2.height != bottom - top) {
                                    lp2.height = bottom - top;
                                    touchV.requestLayout();
                                }
                            }
                        });
                    }
                }
            } else {
                // Without items, the items container is hidden and the message stays visible.
                views.itemsContainer.setVisibility(View.GONE);
            }
        }
    }


}

package com.hk.pelderix.ui.fragment;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: the window is sized to a share of the screen width.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Share of the screen width that the dialog window takes.
     */
    protected float widthRatio = 0.8f;

    /**
     * Call from onCreateDialog once the content view is set.
     */
    protected final void configureDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * widthRatio);
        dialog.getWindow().setAttributes(lp);
    }
}

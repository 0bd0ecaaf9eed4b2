/*
 * Handles a child account's delete button: it reads the row position and bean from the view's tags
 * and opens a confirm dialog whose confirm action is ChildAccountConfirmListener.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.ChildAccountRes;
import com.hk.pelderix.util.DialogFactory;

final class ChildAccountStatusClickListener implements View.OnClickListener {
    /**
     * Package-visible so ChildAccountConfirmListener can reach the fragment and its dialog.
     */
    final ChildAccountFragment fragment;

    ChildAccountStatusClickListener(final ChildAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getTag(R.id.tag_object1) == null || view.getTag(R.id.tag_object) == null) {
            return;
        }

        // tag_object1 must hold an Integer, which is unboxed here.
        int position = (int) view.getTag(R.id.tag_object1);
        ChildAccountRes.DataBean bean = (ChildAccountRes.DataBean) view.getTag(R.id.tag_object);

        // Stored on the fragment so the confirm listener can dismiss it.
        fragment.loadingDialog = DialogFactory.createConfirmDialog(fragment.getContext(), new ChildAccountConfirmListener(this, position, bean));
        fragment.loadingDialog.show();
    }
}

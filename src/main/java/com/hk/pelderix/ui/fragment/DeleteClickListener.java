/*
 * Handles a tap on a row's delete control in the shelf list. It copies the row's goods id and
 * position into the owning ShelfGoodsFragment, then shows a confirmation dialog. The dialog's
 * positive button hands off to DeleteConfirmListener, which reads those fields back from the
 * fragment.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;

final class DeleteClickListener implements View.OnClickListener {

    final ShelfGoodsFragment fragment;

    DeleteClickListener(ShelfGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only a tagged view updates the selection. An untagged view still opens the dialog, which
        // then acts on whatever goods id and position an earlier tap stored.
        if (view.getTag(R.id.list_item_data) != null) {
            Goods goods = (Goods) view.getTag(R.id.list_item_data);
            fragment.selectedPosition = (Integer) view.getTag(R.id.list_item_position);
            fragment.selectedGoodsId = goods.goods_id;
        }
        new MessageDialogBuilder()
                .setCanceledOnTouchOutside(false)
                .setMessage(fragment.getString(R.string.cancel_goods))
                .setButtonsVisible(true)
                .setNegativeText(fragment.getString(R.string.click_wrong))
                .setPositiveText(fragment.getString(R.string.confirm_cancel))
                .setPositiveListener(new DeleteConfirmListener(this))
                .build()
                .showDialog(fragment.getFragmentManager());
    }

}

/*
 * Routes a tap on a goods row's first button according to the fragment's listType. Types 2, 3 and
 * -1 open the price dialog, and types 1, 4, 5 and 6 open the inventory dialog. Type -111 opens the
 * publish dialog or, for goods already taken, the delete dialog.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.GoodsPublishDialog;

final class GoodsItemClickListener2 implements View.OnClickListener {

    private GoodsListFragment2 fragment;

    GoodsItemClickListener2(GoodsListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The adapter must set both tags on the button before it is clicked; the position is
        // unboxed from an Integer tag.
        int position = (Integer) v.getTag(R.id.tag_position);
        Goods goods = (Goods) v.getTag(R.id.tag_data);
        // 改价格
        if (fragment.listType == 2
                || fragment.listType == 3
                || fragment.listType == -1) {
            GoodsListFragment2.showChangeGoodsPriceDialog(fragment, position, goods);
        }
        // 改库存
        if (fragment.listType == 1
                || fragment.listType == 4
                || fragment.listType == 6
                || fragment.listType == 5) {
            GoodsListFragment2.showModifyGoodsInventoryDialog(fragment, position, goods);
        }
        if (fragment.listType == -111) {
            // Any non-zero is_geted counts as already added, so that branch shows the delete
            // dialog instead of the publish dialog.
            boolean isAdded = goods.is_geted != 0;
            if (!isAdded) {
                GoodsPublishDialog dialog = GoodsPublishDialog.newInstance(goods);
                dialog.showDialog(fragment.getActivity().getSupportFragmentManager());
            } else {
                GoodsListFragment2.showDeleteDialog(fragment, position, goods,
                        R.string.common_delete_alert);
            }
        }
    }

}

/*
 * Opens CreateOrEditGoodsActivity for the Goods stored in the clicked view's R.id.tag_data tag and
 * passes it as the EXTRA_GOODS extra. Views without that tag do nothing. CreatedGoodsFragment
 * supplies the context and starts the activity.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.activity.CreateOrEditGoodsActivity;

final class EditGoodsClickListener implements View.OnClickListener {

    private CreatedGoodsFragment fragment;

    EditGoodsClickListener(CreatedGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag(R.id.tag_data) != null) {
            Goods goods = (Goods) v.getTag(R.id.tag_data);
            if (goods != null) {
                Intent intent = new Intent(fragment.getContext(), CreateOrEditGoodsActivity.class);
                intent.putExtra("EXTRA_GOODS", goods);
                fragment.startActivity(intent);
            }
        }
    }
}

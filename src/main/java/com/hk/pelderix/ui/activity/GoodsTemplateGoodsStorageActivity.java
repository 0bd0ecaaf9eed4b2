/*
 * Two-tab pager over goods category lists 1 and 2. An extra storage-list button is added to the
 * pager's container, and GoodsStorageClickListener handles its clicks.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.GoodsCategoryFragment;

public class GoodsTemplateGoodsStorageActivity extends TabPagerActivity {

    /**
     * Opens goods search with EXTRA_TYPE -111, the same type value the storage list screen gives
     * its fragment.
     */
    static void startGoodsSearch(GoodsTemplateGoodsStorageActivity activity) {
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        intent.putExtra("EXTRA_TYPE", -111);
        activity.startActivity(intent);
    }

    @Override
    protected GoodsCategoryFragment createFirstPage() {
        return GoodsCategoryFragment.newInstance(1);
    }

    @Override
    protected GoodsCategoryFragment createSecondPage() {
        return GoodsCategoryFragment.newInstance(2);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Inflated with attachToRoot false so the button gets layout params built for
        // holder.container, then added to it by hand.
        ImageView storageButton = (ImageView) LayoutInflater.from(this).inflate(R.layout.view_storage_button,
                holder.container, false);
        storageButton.setImageResource(R.drawable.icon_storage_list);
        storageButton.setOnClickListener(new GoodsStorageClickListener(this));
        holder.container.addView(storageButton);
    }
}

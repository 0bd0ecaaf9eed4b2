/*
 * Shows one GoodsTabFragment, gives it the caller's intent extras and titles it with the category
 * name extra. The header's back icon becomes a search icon, and its clicks go to that same
 * fragment instance.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsTabFragment;

public class GoodsStorageListActivity extends BaseFragmentActivity {
    /**
     * Built when the field is set up, so onCreate can send header clicks to it and createFragment
     * returns this same instance.
     */
    private GoodsTabFragment listFragment = new GoodsTabFragment();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        backIcon.setVisibility(View.VISIBLE);
        backIcon.setImageResource(R.drawable.action_search);
        backIcon.setOnClickListener(listFragment);
    }

    @Override
    protected void setFragmentArguments(BaseFragment fragment) {
        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Replaces any EXTRA_TYPE the caller sent, so every list opened here gets -111.
        arguments.putInt("EXTRA_TYPE", -111);
        fragment.setArguments(arguments);
    }

    @Override
    protected String getTitleText() {
        String title = getIntent().getStringExtra("EXTRA_CATEGORY_NAME");
        // A missing or empty category name falls back to the my_storage_goods string.
        return TextUtils.isEmpty(title) ? getString(R.string.my_storage_goods) : title;
    }

    @Override
    protected BaseFragment createFragment() {
        return listFragment;
    }
}

/*
 * Shows goods category list 2 alone under the model storage title. After creation, the header
 * action button is turned into a storage-list button handled by ModelStorageClickListener.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.GoodsCategoryFragment;

public class ModelGoodsStorageActivity extends BaseFragmentActivity {

	/**
	 * Opens goods search with EXTRA_TYPE -111, the same type value the storage list screen uses.
	 */
	static void startGoodsSearch(ModelGoodsStorageActivity activity) {
		Intent intent = new Intent(activity, GoodsSearchActivity.class);
		intent.putExtra("EXTRA_TYPE", -111);
		activity.startActivity(intent);
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_model_storage);
	}

	@Override
	protected BaseFragment createFragment() {
		return GoodsCategoryFragment.newInstance(2);
	}

	@Override
	protected void onPostCreate(Bundle arg0) {
		super.onPostCreate(arg0);
		ImageView storageButton = (ImageView) findViewCompat(R.id.iv_action_button);
		storageButton.setVisibility(View.VISIBLE);
		storageButton.setBackgroundResource(R.drawable.blue_button_background);
		storageButton.setImageResource(R.drawable.icon_storage_list);
		storageButton.setOnClickListener(new ModelStorageClickListener(this));
	}
}

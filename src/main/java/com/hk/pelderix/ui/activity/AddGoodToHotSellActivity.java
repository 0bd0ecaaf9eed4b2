/*
 * Hosts CategoryFragment for picking goods to add to the hot-sell list, and shows on the right
 * button how many more may be picked. The ids of goods already added arrive in the
 * "has_added_goodslist" extra and are kept in the static selectedGoodsIds. Other classes can read
 * that list and call refreshHint. onDestroy clears the list and nulls it.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.CategoryFragment;

import java.util.ArrayList;

/**
 * 选择用于添加至热卖的商品
 */
public class AddGoodToHotSellActivity extends BaseFragmentActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity until onDestroy resets
     * it. It stays null when the activity is launched without extras.
     */
    public static ArrayList<Integer> selectedGoodsIds = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        if(getIntent().getExtras()!=null){
        	selectedGoodsIds = getIntent().getIntegerArrayListExtra("has_added_goodslist");
        }

    	actionButton.setTextSize(12);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_goods_tohotsell;
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.add_to_hot_sell_title);
    }

    @Override
    protected final BaseFragment createFragment() {
        return CategoryFragment.newInstance();
    }

    @Override
    protected final boolean hasRightButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectedGoodsIds != null) {
            selectedGoodsIds.clear();
        }
        selectedGoodsIds = null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        
        // Runs after onCreate, so the list read there is already counted.
        refreshHint();
    }
    
    public final void refreshHint(){
        if (selectedGoodsIds != null) {
        	int count = selectedGoodsIds.size();
	    	// The limit is 6: a count of 2 shows 4 remaining, and a count above 6 hides the
	    	// button. With a null list the button is left untouched.
	    	if(count>= 0 && count<=6){
		    	actionButton.setText(getString(R.string.add_goods_hint, 6-count));
		    	actionButton.setVisibility(View.VISIBLE);
	    	}else{
		    	actionButton.setVisibility(View.GONE);
	    	}
        }
    }
}

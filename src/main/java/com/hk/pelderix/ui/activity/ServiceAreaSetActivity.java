/*
 * Screen for setting the service area, hosting a ServiceAreaFragment. A right-hand title button,
 * hidden at first, toggles the fragment's edit mode by posting EditStateEvent values on the
 * default EventBus. setButtonVisible and resetButtonText are public so other code can show the
 * button or restore its label. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.event.CategoriesSortEvent;
import com.hk.pelderix.event.EditStateEvent;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.ServiceAreaFragment;

import de.greenrobot.event.EventBus;

public class ServiceAreaSetActivity extends BaseFragmentActivity implements
		View.OnClickListener {
    /**
     * VISIBLE for true and GONE for false, so a hidden button also frees its layout space.
     */
    public final void setButtonVisible(boolean isVisible) {
        if(isVisible == true){
            actionButton.setVisibility(View.VISIBLE);
        }else{
            actionButton.setVisibility(View.GONE);
        }
    }
	@Override
    protected final String getTitleText() {
        return getString(R.string.service_area_set);
    }

    @Override
    protected final BaseFragment createFragment() {
		// Also stored in the base-class field, so it is set before the base class gets it back.
		fragment = new ServiceAreaFragment();
		return fragment;
    }

	@Override
	public final boolean hasRightButton() {
		return true;
	}

	public final void resetButtonText() {
		actionButton.setText(R.string.button_edit);
	}
	
	@Override
	protected final String getRightButtonText() {
		return getString(R.string.button_edit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b20_btn_right:
			// The current label is the only edit state: "edit" posts 1 and switches to "remove";
			// "remove" posts 2 and switches back. A label matching neither does nothing.
			if (actionButton.getText().toString().equals(getString(R.string.button_edit))) {
				EventBus.getDefault().post(new EditStateEvent(1));
				actionButton.setText(R.string.button_remove);
			}

			else if(actionButton.getText().toString().equals(getString(R.string.button_remove))){
			    EventBus.getDefault().post(new EditStateEvent(2));
	            resetButtonText();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The colour selector lets the label colour follow the button's state.
		actionButton.setTextColor(getResources().getColorStateList(
				R.xml.category_title_text_selector));
		actionButton.setOnClickListener(this);
		EventBus.getDefault().register(this);
		// Starts hidden; some other caller has to call setButtonVisible(true).
		setButtonVisible(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(CategoriesSortEvent sortEvent) {
    }
}

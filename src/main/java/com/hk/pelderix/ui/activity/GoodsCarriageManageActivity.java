/*
 * Tab screen switching between a free-goods page (position 0) and a normal-goods page. findViews
 * looks up the edit button, title, divider and delete button, and setupTabs depends on those
 * fields being set. setupTabs attaches the three click listeners and hides the divider and delete
 * button. Each tab change retitles the screen, clears the delete button's selected state and posts
 * GoodsSelectEditEvent(0) on the default EventBus. setEditEnabled and setSelectedState are public
 * so the listeners can change the delete button.
 */
package com.hk.pelderix.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.event.GoodsSelectEditEvent;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.FreeGoodsTabFragment;
import com.hk.pelderix.ui.fragment.NormalGoodsTabFragment;

import de.greenrobot.event.EventBus;

public class GoodsCarriageManageActivity extends TabSwitchActivity {

    private TextView titleView;

    TextView editButton;
    TextView deleteButton;
    View divider;

    @Override
    protected final void onTabChanged(int position) {

        // Position 0 is the page made by createFirstPage, so it gets the free-carriage title; any
        // other position gets the normal-carriage title.
        if (position == 0) {
            titleView.setText(getString(R.string.title_free_carriage));
        }
        else {
            titleView.setText(getString(R.string.goods_normal_carriage));
        }
        // Switching tabs resets the selection state on both the button and, through the event, any
        // subscribers.
        setSelectedState(false);
        EventBus.getDefault().post(new GoodsSelectEditEvent(0));
    }

    /**
     * Enabling colours the delete button primary; disabling colours it gray2.
     */
    public final void setEditEnabled(boolean enable) {
        deleteButton.setEnabled(enable);
        if (enable) {
            deleteButton.setTextColor(getResources().getColor(R.color.primary));
        }
        else {
            deleteButton.setTextColor(getResources().getColor(R.color.gray2));
        }
    }

    public final void setSelectedState(boolean selected) {
        deleteButton.setSelected(selected);
    }

    @Override
    protected final void initLayout() {
        setContentView(R.layout.activity_goods_coach_manage);
    }

    @Override
    protected final void findViews() {
        super.findViews();
        editButton = (TextView) findViewCompat(R.id.actionButton);
        divider = findViewCompat(R.id.divider);
        titleView = (TextView) findViewCompat(R.id.title);
        deleteButton = (TextView) findViewCompat(R.id.deleteButton);
    }

    @Override
    protected final void setupTabs() {
        super.setupTabs();
        editButton.setOnClickListener(new EditToggleClickListener(this));
        titleView.setOnClickListener(new CommitEditClickListener(this));
        deleteButton.setOnClickListener(new GoodsSelectClickListener(this));
        // Both views start hidden, and nothing in this class shows them again.
        divider.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    @Override
    protected final BaseFragment createFirstPage() {
        return new FreeGoodsTabFragment();
    }

    @Override
    protected final BaseFragment createSecondPage() {
        return new NormalGoodsTabFragment();
    }

}

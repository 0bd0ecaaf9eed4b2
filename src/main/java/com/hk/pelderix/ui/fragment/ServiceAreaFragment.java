/*
 * Lists the store's service areas and lets the user add, select and submit them. On view creation
 * it shows the loading dialog and requests the areas via StoreApi, and ServiceAreaLoadCallback
 * fills the shared adapter and list. Edit mode is driven by EditStateEvent and select-all state by
 * SelectAllEvent, both delivered through EventBus, so the fragment registers in onCreate and
 * unregisters in onDestroy. Submitting joins the adapter's items and sends them through
 * StoreApi.addServiceArea, and ServiceAreaSaveCallback then refreshes the list and toggles the
 * views.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.ServiceAreaObject;
import com.hk.pelderix.event.EditStateEvent;
import com.hk.pelderix.event.SelectAllEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.ServiceAreaSetActivity;
import com.hk.pelderix.ui.adapter.StringListAdapter;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class ServiceAreaFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-visible fields here are read and written directly by the load and save callbacks.
     */
    ServiceAreaViews views = new ServiceAreaViews();

    ServiceAreaSetActivity activity;
    List<String> areaNames;
    StringListAdapter adapter;
    ServiceAreaObject serviceArea;

    /**
     * Holds what the next select-all click applies: true selects all, false clears; it flips after
     * each click and is overwritten by SelectAllEvent.
     */
    private boolean allSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The host must be a ServiceAreaSetActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (ServiceAreaSetActivity) getActivity();
        // Created here so the adapter exists before the request started in onViewCreated can
        // return.
        adapter = new StringListAdapter(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_area, container,
                false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.listView = findView(R.id.listView);
        views.listView.setFooterDividersEnabled(false);//取消footerView顶部分割线
        View footerView= LayoutInflater.from(getActivity()).inflate(R.layout.footer_add_button,views.listView,false);
        // Adding the footer here, before the load callback calls setAdapter, keeps the order that
        // older ListView versions require.
        views.listView.addFooterView(footerView,null,true);
        views.emptyHint = findView(R.id.add);
        views.submitBar = findView(R.id.submitBar);
        views.hintText = findView(R.id.hint_text);
        views.selectAllButton = findView(R.id.select_all_button);
        // Stays hidden until an EditStateEvent with state 1 or 3 shows it.
        views.submitBar.setVisibility(View.GONE);
        views.emptyHint.setOnClickListener(this);
        views.submitBar.setOnClickListener(this);
        views.selectAllButton.setOnClickListener(this);
        // Hidden again in the load callback's onFinish.
        showLoading();
        StoreApi.getServiceArea(new ServiceAreaLoadCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add) {
            // Caps the list at 10 rows: with 9 items one more blank row is added, with 10 a toast
            // is shown instead. New rows start as empty strings and clear the select-all state.
            if (adapter.getCount() < 10) {
                adapter.addItem("");
                adapter.setSelectAll(false);
            } else{
                ToastUtils.makeText(getContext(),R.string.add_range_typo_restrict, Toast.LENGTH_SHORT).show();
            }
        }

        if (v.getId() == R.id.submitBar) {
            // Any blank row blocks submission, so a row that was added but never filled stops the
            // save.
            if (adapter.getFilteredItems().contains("")) {
                ToastUtils.makeText(getContext(),R.string.service_area_empty_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            StringBuilder params = adapter.joinItems();
            // The selected count travels to the save callback as its action: 0 is treated there as
            // a save and anything above 0 as a delete.
            int action = adapter.getSelectedCount();
            // When joinItems returns null the literal "0" is sent as the parameter.
            String param = (params != null) ? params.toString() : "0";
            showLoading();
            StoreApi.addServiceArea(param, new ServiceAreaSaveCallback(this,action));
        }

        if (v.getId() == R.id.select_all_button) {
            // 全选功能
            adapter.setSelectAll(allSelected);
            if (allSelected) {
                views.selectAllButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.pitch), null);
            } else {
                views.selectAllButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.no_pitch), null);
            }
            allSelected = !allSelected;
        }
    }

    /**
     * State 1 enters edit mode: submit bar and select-all button shown, add hint hidden, adapter
     * editable and the select-all drawable reset. State 2 hides those again and makes the adapter
     * read-only. State 3 only shows the submit bar with the cancel text and the activity's button.
     * Other states are ignored.
     */
    public void onEventMainThread(EditStateEvent event) {
        switch (event.eventState) {
            case 1:
                views.submitBar.setVisibility(View.VISIBLE);
                views.emptyHint.setVisibility(View.GONE);
                views.hintText.setText(getString(R.string.edit_done));
                views.selectAllButton.setVisibility(View.VISIBLE);
                views.selectAllButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.no_pitch), null);
                adapter.setEditable(true);
                break;
            case 2:
                views.submitBar.setVisibility(View.GONE);
                views.emptyHint.setVisibility(View.VISIBLE);
                views.selectAllButton.setVisibility(View.GONE);
                adapter.setEditable(false);
                break;
            case 3:
                views.submitBar.setVisibility(View.VISIBLE);
                views.hintText.setText(getString(R.string.edit_cancel));
                activity.setButtonVisible(true);
                break;
        }
    }

    /**
     * State 1 shows the same drawable a select-all click does and sets the flag so the next click
     * clears; state 2 shows the other drawable and sets it so the next click selects all. Other
     * states change nothing.
     */
    public void onEventMainThread(SelectAllEvent event) {
        switch (event.eventState) {
            case 1:
                allSelected = false;
                views.selectAllButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.pitch), null);
                break;
            case 2:
                views.selectAllButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.no_pitch), null);
                allSelected = true;
                break;
        }
    }
}

/*
 * Lists the child accounts in a single page, with its own title, divider and empty-state picture.
 * The base list fragment requests the list through StoreApi, parses it as ChildAccountRes and
 * fills the adapter. Each row has two buttons. The status button goes to
 * ChildAccountItemClickListener, which toggles the status at once. The delete button goes to
 * ChildAccountStatusClickListener, which asks for confirmation before removal.
 */
package com.hk.pelderix.ui.fragment;

import android.app.Dialog;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.ChildAccountRes;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.ChildAccountAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

public final class ChildAccountFragment extends BaseListFragment {

    /**
     * Package-visible so the request callbacks can change rows after a request succeeds.
     */
    ChildAccountAdapter adapter;
    /**
     * Carries the delete confirmation dialog from ChildAccountStatusClickListener to
     * ChildAccountConfirmListener.
     */
    Dialog loadingDialog;

    @Override
    protected final SimpleResult1 parseResult(String response) {
        return JsonParser.getInstance().parse(response, ChildAccountRes.class);
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 response) {
        ChildAccountRes res = (ChildAccountRes) response;
        // A missing reply, missing data or an empty list counts as no result.
        return res != null && res.data != null && !res.data.isEmpty();
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 response) {
        ChildAccountRes res = (ChildAccountRes) response;
        // Returns null for a null result rather than throwing.
        return res == null ? null : res.data;
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected final void configureList() {
        // The base setup runs first; the divider drawable and its 12dp height are applied after
        // it.
        super.configureList();
        listView.setDivider(getResources().getDrawable(R.drawable.loading_line_gray));
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 12.0F));
    }

    @Override
    protected final void setupEmptyView() {
        super.setupEmptyView();
        ((ImageView) rootView.findViewById(R.id.empty_icon)).setImageResource(R.drawable.empty_child_account);
    }

    @Override
    protected final String getTitle() {
        return MyApplication.getInstance().getString(R.string.me_child_account);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new ChildAccountAdapter();
        // Status taps change the account's status without confirmation.
        adapter.setStatusClickListener(new ChildAccountItemClickListener(this));
        // Delete taps open a confirm dialog first.
        adapter.setDeleteClickListener(new ChildAccountStatusClickListener(this));
        return adapter;
    }

    @Override
    protected final void requestData() {
        StoreApi.getChildAccountList(getResponseHandler());
    }
}

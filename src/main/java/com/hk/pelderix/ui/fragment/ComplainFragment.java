/*
 * Shows a paged list of complaints filtered by a flag string given through newInstance. The base
 * list fragment calls requestData with its current page, parses each reply as Complain and takes
 * data.complain_list as the rows. Tapping a row opens the linked order through
 * ComplainItemClickListener. A call button inside a row dials a number through
 * ComplainTagClickListener.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.Complain;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.ComplainAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

public final class ComplainFragment extends BaseListFragment {

    /**
     * Package-visible so both click listeners can read rows.
     */
    ComplainAdapter complainAdapter;

    /**
     * Filter sent with every page request; it is read from the arguments in onCreateView.
     */
    private String flag;

    /**
     * The flag travels in the arguments Bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static ComplainFragment newInstance(String flag){
        ComplainFragment fragment = new ComplainFragment();
        Bundle args=new Bundle();
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    // ==========================================================================
    // 继承方法
    // ==========================================================================
    @Override
    protected final SimpleResult1 parseResult(String response) {
        return (Complain)JsonParser.getInstance().parse(response,Complain.class);
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 response) {
        Complain resp = (Complain) response;
        // Any missing level, or an empty complain_list, makes the reply invalid.
        return resp != null && resp.data != null && resp.data.complain_list != null && !resp.data.complain_list.isEmpty();
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 response) {
        return ((Complain) response).data.complain_list;
    }

    @Override
    protected final void configureList() {
        super.configureList();
        listView.setDivider(getResources().getDrawable(R.drawable.loading_line_gray));
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 12.0F));
        listView.setOnItemClickListener(new ComplainItemClickListener(this));
    }

    @Override
    protected final BaseAdapter createAdapter() {
        complainAdapter = new ComplainAdapter();
        complainAdapter.setCallClickListener(new ComplainTagClickListener(this));
        return complainAdapter;
    }

    @Override
    protected final void requestData() {
        // pageNumber comes from the base list fragment. Unlike the category and child account
        // lists, this fragment leaves load more at the base default.
        StoreApi.getComplainList(flag,pageNumber,getResponseHandler());
    }

    // ==========================================================================
    // 生命周期 Override
    // ==========================================================================
    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup parent, android.os.Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws. The flag is read before super.onCreateView, so it is already set when
        // the base setup runs.
        flag = getArguments().getString("flag");
        return super.onCreateView(layoutInflater, parent, savedInstanceState);
    }
}

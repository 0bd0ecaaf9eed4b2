package com.hk.pelderix.ui.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

/**
 * Dials the phone number that the adapter stored in the tapped view's adapter_item tag.
 */
final class ComplainTagClickListener implements View.OnClickListener{

    private ComplainFragment fragment;

    ComplainTagClickListener(ComplainFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // No number in the tag means there is nothing to call.
        if (view.getTag(R.id.adapter_item) == null) {
            return;
        }
        Context context = fragment.getContext();
        // callPhone takes a FragmentActivity, so any other kind of context does nothing.
        if(context instanceof FragmentActivity) {
            CommonUtils.callPhone((FragmentActivity)context, (String)view.getTag(R.id.adapter_item));
        }

    }
}

/*
 * Handles the school news detail request made by SchoolNewsDetailFragment. onStart shows the
 * fragment's loading indicator, and onError and onComplete hide it. A successful response is
 * parsed into SchoolNewsDetail, and its list of content blocks goes to addContent, which builds
 * the page.
 */
package com.hk.pelderix.ui.fragment;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SchoolNewsDetail;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class SchoolNewsDetailCallback extends ApiCallback {

    private SchoolNewsDetailFragment fragment;

    SchoolNewsDetailCallback(SchoolNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        super.onError();
        fragment.hideLoading();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);

        final SchoolNewsDetail result = JsonParser.getInstance().parse(response, SchoolNewsDetail.class);
        // Content is added only when isSuccess passes and the result has at least one block.
        // Otherwise the page stays empty.
        if (isSuccess(result, fragment.getActivity()) && result.data != null && result.data.datas != null && !result.data.datas.isEmpty()) {
            // addContent appends to contentLayout and videoItems, so a second successful response
            // would add the blocks again.
            SchoolNewsDetailFragment.addContent(fragment, result.data.datas);
        }
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        fragment.hideLoading();
    }

    @Override
    public final void onStart() {
        super.onStart();
        fragment.showLoading();
    }
}

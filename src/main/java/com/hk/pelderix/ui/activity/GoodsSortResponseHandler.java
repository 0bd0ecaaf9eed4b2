/*
 * Handles the reply to saving a new goods order. On success it shows a long toast, posts a
 * GoodsSortCompleteEvent carrying the list given at construction, and finishes
 * GoodsListSortActivity. hideLoading closes the activity's sort dialog through dismissSortDialog.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.GoodsSortCompleteEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 
 * 上下架排序结果响应
 * 
 */
final class GoodsSortResponseHandler extends ApiCallback {

    private GoodsListSortActivity activity;

    /**
     * A raw List passed untouched into the event; its element type is set by whoever builds this
     * handler.
     */
    @SuppressWarnings("rawtypes")
    private List list;

    @SuppressWarnings("rawtypes")
    GoodsSortResponseHandler(GoodsListSortActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        SimpleResult1 result = JsonParser.getInstance().parse(response, SimpleResult1.class);
        if (isSuccess(result, activity) == true) {
            ToastUtils.makeText(activity, R.string.msg_sort_goods, Toast.LENGTH_LONG).show();

            // The event carries the list this handler was built with, so subscribers get the order
            // without reparsing the response.
            GoodsSortCompleteEvent event = new GoodsSortCompleteEvent(list);
            EventBus.getDefault().post(event);
            activity.finish();

        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        activity.dismissSortDialog();
    }

}

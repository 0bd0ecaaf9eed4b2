/*
 * Handles the reply to editing an online goods item. On success it shows a long toast, posts an
 * OnlineGoodsChangeEvent with the new price, category name, stock and size, and closes
 * GoodsChangeActivity. A failure shows a network-error toast instead.
 */
package com.hk.pelderix.ui.activity;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.CategoryWithChild;
import com.hk.pelderix.event.OnlineGoodsChangeEvent;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 
 * 在线商品修改响应处理
 * 
 */
final class OnlineGoodsChangeResponseHandler extends ApiCallback {

    private GoodsChangeActivity activity;
    /**
     * Price and stock are kept as raw strings and converted to numbers only after a successful
     * reply.
     */
    private String price;
    private String stock;

    OnlineGoodsChangeResponseHandler(GoodsChangeActivity activity, String price, String stock) {
        this.activity = activity;
        this.price = price;
        this.stock = stock;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        CategoryWithChild result = JsonParser.getInstance().parse(response, CategoryWithChild.class);
        if (isSuccess(result, activity) == true) {
            ToastUtils.makeText(activity, R.string.msg_data_refresh, Toast.LENGTH_LONG).show();

            float newPrice = CommonUtils.parseFloat(price, 0.0f);
            // Category name and size are read from the activity's views when the reply arrives,
            // not captured with the request, so the event carries whatever those views show at
            // that moment.
            String newCategoryName = activity.categoryNameView.getText().toString();
            int newStock = CommonUtils.parseInt(stock, 0);
            String newSize = activity.sizeInput.getText().toString();

            // 发布货物修改事件
            OnlineGoodsChangeEvent event = new OnlineGoodsChangeEvent(newPrice, newCategoryName,
                    newStock, newSize);
            EventBus.getDefault().post(event);
            activity.finish();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
            Throwable e) {
        super.onFailure(statusCode, headers, errorResponse, e);
        // The same network-error toast appears whatever the status code or exception.
        ToastUtils.makeText(activity, R.string.msg_network_error, Toast.LENGTH_LONG).show();
    }

}

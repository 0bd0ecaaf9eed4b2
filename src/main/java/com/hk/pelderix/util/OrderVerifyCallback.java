/*
 * Handles the HTTP response to an order confirmation sent by OrderVerifier.verifyOrder. The body
 * is parsed into SimpleResult1; on success it posts an OrderConfirmEvent on the default EventBus
 * and shows the success screen, otherwise it shows the failure screen unless the result is null or
 * carries code 80001, in which case nothing is opened.
 */
package com.hk.pelderix.util;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.event.OrderConfirmEvent;
import com.hk.pelderix.net.ApiCallback;

import de.greenrobot.event.EventBus;

final class OrderVerifyCallback extends ApiCallback {
   private Activity activity;
   private int orderId;
   private String consumeCode;

   OrderVerifyCallback(Activity activity, int orderId, String consumeCode) {
      this.activity = activity;
      this.orderId = orderId;
      this.consumeCode = consumeCode;
   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
      super.onSuccess(statusCode, headers, body);
      SimpleResult1 result = JsonParser.getInstance().parse(body, SimpleResult1.class);
      if(this.isSuccess(result, this.activity, true)) {
         // The event is posted before showResult finishes the activity, so subscribers hear of the
         // confirmation even though the screen closes.
         EventBus.getDefault().post(new OrderConfirmEvent(this.orderId, this.consumeCode, 40));
         OrderVerifier.showResult(this.activity, this.orderId, true);
      } else if(result != null && result.getCode() != 80001) {
         OrderVerifier.showResult(this.activity, this.orderId, false);
      }

   }
}

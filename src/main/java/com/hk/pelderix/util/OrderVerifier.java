/*
 * Confirms an order through StoreApi and then shows the outcome. verifyOrder sends the order id as
 * a string with the consume code, and its OrderVerifyCallback calls showResult, which opens
 * OrderConfirmResultActivity with the id and a "success" or "failure" extra and finishes the
 * calling activity. parseOrderQr pulls the two numbers out of scanned text.
 */
package com.hk.pelderix.util;

import android.app.Activity;
import android.content.Intent;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.OrderConfirmResultActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderVerifier {
   public static void verifyOrder(Activity activity, int orderId, String consumeCode) {
      StoreApi.confirmReceiveOrder("" + orderId, consumeCode, new OrderVerifyCallback(activity, orderId, consumeCode));
   }

   static void showResult(Activity activity, int orderId, boolean success) {
      Intent intent = new Intent(activity, OrderConfirmResultActivity.class);
      intent.putExtra("EXTRA_ORDER_ID", orderId);
      intent.putExtra("EXTRA_RESULT", success ? "success" : "failure");
      activity.startActivity(intent);
      // Finishing removes the calling screen, so Back from the result screen does not return to
      // it.
      activity.finish();
   }

   // Parses "<consumeCode>|<orderId>" and returns {orderId, consumeCode}, or null if it does not match.
   public static String[] parseOrderQr(String text) {
      String[] result;
      if(text != null) {
         // find() accepts the pair anywhere in the text: "x123|456y" gives consumeCode 123 and
         // orderId 456, returned as {"456", "123"}; the pattern has exactly two groups, so the
         // groupCount check passes whenever find does.
         Matcher matcher = Pattern.compile("([0-9]+)\\|([0-9]+)").matcher(text);
         if(matcher.find()) {
            if(matcher.groupCount() >= 2) {
               String consumeCode = matcher.group(1);
               String orderId = matcher.group(2);
               String tag = OrderVerifier.class.getSimpleName();
               StringBuilder message = (new StringBuilder()).append("解析出是订单验证的二维码 -> orderId:").append(orderId).append(", consumeCode:").append(consumeCode);
               Logger.debug(tag, message.toString());
               result = new String[]{orderId, consumeCode};
               return result;
            }
         } else {
            result = null;
            return result;
         }

         result = null;
         return result;
      } else {
         result = null;
      }

      return result;
   }
}

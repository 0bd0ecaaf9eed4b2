/*
 * Reacts to JPush broadcasts according to the intent action. A registration-id broadcast is sent
 * to the server only when a user is logged in. A received notification is parsed from its extra
 * JSON and plays a sound; for order kinds it also raises the launcher badge and posts
 * NewOrderComingEvent on EventBus. An opened notification starts the matching order, reward or
 * complaint screen. Both notification branches read the same payload, an object whose "data"
 * member holds message_type and message_data strings. handleOrderMessage is the shared path for
 * new, scan-code payment and delivery orders.
 */
package com.hk.pelderix.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.hk.pelderix.R;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.event.NewOrderComingEvent;
import com.hk.pelderix.event.NewRewardComingEvent;
import com.hk.pelderix.ui.activity.ComplainListActivity;
import com.hk.pelderix.ui.activity.OrderDetailActivity;
import com.hk.pelderix.ui.activity.ShopPointListActivity;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.MusicPlayer;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * App接收JPush通知的Receiver
 */
public class JpushReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // When extras exist, every key and value is written to the debug log before any handling,
        // including for actions that no branch below handles.
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("Print jpush broadcast data\n");
            sb.append("Intent Action:" + intent.getAction() + "\n");
            sb.append("[Registration Id:" + JPushInterface.getRegistrationID(context) + "]" + "\n");
            for (String key : bundle.keySet())
            {
                sb.append("[" + key + ":" + bundle.get(key) + "]" + "\n");
            }
            Logger.debug(getClass().getSimpleName(), sb.toString());
        }

        bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
        {
            // Only a logged-in user has the registration id sent, paired with the current username
            // and a plain ApiCallback.
            if (LoginManager.getInstance().isLoggedIn())
            {
                Logger.debug(getClass().getSimpleName(),
                        "用户登录了，补传REGISTRATION_ID");
                String registrationId = bundle
                        .getString(JPushInterface.EXTRA_REGISTRATION_ID);
                StoreApi.setRegistrationId(LoginManager.getInstance().getUsername(), registrationId, new ApiCallback());
            }
            else
            {
                Logger.debug(getClass().getSimpleName(),
                        "用户没有登录，不用补传REGISTRATION_ID");
            }
        }
        else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
        {
            // The extra payload is a JSON string, and it is logged twice: once through logLong and
            // once at verbose level.
            String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Logger.logLong(getClass().getSimpleName(), "JpushReceiver--" + data);
            Logger.verbose(getClass().getSimpleName(), data);

            // Empty or missing extras skip all handling. Any parse failure falls to the catch
            // below and is only printed, including a payload without a "data" object, where data2
            // is null and the optString call throws.
            if (!TextUtils.isEmpty(data))
            {
                try
                {
                    JSONObject object = new JSONObject(data);
                    JSONObject data2 = object.optJSONObject("data");
                    // A message_type that is absent or unknown matches none of the branches below,
                    // so the notification gets no sound, badge change or event.
                    String messageType = data2.optString("message_type");
                    String messageData = data2.optString("message_data");

                    // Types are compared case-sensitively and mix STORE_ and Store_ spellings. The
                    // number passed to handleOrderMessage picks the sound: 1 for a new order, 2
                    // for a scan-code payment, 3 for a delivery. A complaint only plays its sound,
                    // with no badge change or event.
                    if ("STORE_NEW_ORDER".equals(messageType))
                    {
                        handleOrderMessage(context, messageData, 1);
                    }
                    else if ("STORE_REWARD_ORDER".equals(messageType))
                    {
                        // 新的打赏到来
                        MusicPlayer.getInstance().startPlayback(context, R.raw.push_reward);

                        // The reward sound starts before the event is posted. An exception from
                        // posting is caught and printed here, so it never reaches the outer
                        // handler.
                        try
                        {
                            NewRewardComingEvent newRewardComingEvent = new NewRewardComingEvent();
                            EventBus.getDefault().post(newRewardComingEvent);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if ("STORE_NEW_COMPLAIN".equals(messageType))
                    {
                        // 新的投诉
                        MusicPlayer.getInstance().startPlayback(context, R.raw.complaint_coming);
                    }
                    else if ("Store_Scan_Code_Payment".equals(messageType))
                    {
                        handleOrderMessage(context, messageData, 2);
                    }
                    else if ("Store_Delivery".equals(messageType))
                    {
                        handleOrderMessage(context, messageData, 3);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
        else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
        {
            // Opening a notification parses the same payload shape, but it plays no sound and
            // leaves the badge alone; it only starts a screen.
            String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Logger.verbose(getClass().getSimpleName(), data);
            if (!TextUtils.isEmpty(data))
            {
                try
                {
                    JSONObject object = new JSONObject(data);
                    JSONObject data2 = object.optJSONObject("data");
                    String messageType = data2.optString("message_type");
                    String messageData = data2.optString("message_data");

                    // Both new-order and delivery notifications open the order detail screen.
                    // optInt gives 0 when order_id is missing or cannot be converted, and that 0
                    // is still passed as EXTRA_ORDER_ID.
                    if ("STORE_NEW_ORDER".equals(messageType) || "Store_Delivery".equals(messageType))
                    {
                        try
                        {
                            JSONObject orderIdJson = new JSONObject(messageData);
                            int orderId = orderIdJson.optInt("order_id");
                            Intent intent2 = new Intent(context, OrderDetailActivity.class);
                            intent2.putExtra("EXTRA_ORDER_ID", orderId);

                            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // context that is not an Activity, and a receiver's context usually is
                            // not one.
                            if (!(context instanceof Activity))
                            {
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent2);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else if ("STORE_REWARD_ORDER".equals(messageType))
                    {
                        // 打赏
                        try
                        {
                            // 消息数据须为合法的JSON
                            new JSONObject(messageData);

                            // This line runs only after the parse above succeeds; otherwise the
                            // catch prints the error and no screen opens.
                            Intent intent2 = new Intent(context, ShopPointListActivity.class);
                            if (!(context instanceof Activity))
                            {
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent2);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else if ("STORE_NEW_COMPLAIN".equals(messageType))
                    {
                        // 投诉
                        Intent intent2 = new Intent(context, ComplainListActivity.class);
                        // The complaint list opens without reading message_data. An exception from
                        // startActivity here falls to the outer catch.
                        if (!(context instanceof Activity))
                        {
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent2);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 处理订单类型信息，包括播放提示音，图标数字，通知订单列表刷新等操作
     *
     * @param context     Context.
     * @param data        Data.
     * @param messageType 订单提示类型:1表示正常的订单，2表示扫码支付的订单，3表示提货订单
     */
    private static void handleOrderMessage(Context context, String data, int messageType)
    {
        // 角标数目加一
        int count = CommonUtils.getBadgeCount(context);
        // Reads the stored badge number and writes it back one higher, so 3 becomes 4. This runs
        // before any parsing, so a malformed payload still raises the badge and plays the sound.
        CommonUtils.setBadgeCount(context, ++count);

        // Any other messageType value plays no sound, but the badge is still raised and the event
        // is still posted.
        if (messageType == 1)
        {
            MusicPlayer.getInstance().startPlayback(context, R.raw.new_order_coming);
        }
        else if (messageType == 2)
        {
            MusicPlayer.getInstance().startPlayback(context, R.raw.pay_money);
        }
        else if (messageType == 3)
        {
            MusicPlayer.getInstance().startPlayback(context, R.raw.offline);
        }

        try
        {
            // If order_id is absent, optInt gives 0 and the event is still posted; only a
            // message_data that is not a JSON object stops NewOrderComingEvent from being posted.
            JSONObject orderIdJson = new JSONObject(data);
            int orderId = orderIdJson.optInt("order_id");

            NewOrderComingEvent newOrderComingEvent = new NewOrderComingEvent(orderId);
            EventBus.getDefault().post(newOrderComingEvent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}

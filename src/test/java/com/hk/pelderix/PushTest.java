/*
 * Drives the app's handling of push broadcasts under Robolectric: each test builds a push extra
 * shaped the way the app reads it, broadcasts it to the app's own package and idles the main
 * looper. It then checks which sound resource a media player was created for, the stored badge
 * count, a reward event posted on EventBus, or the activity that was started. Before each test
 * every push sound gets a known duration on the shadow media player, and the shadow of each
 * created player is recorded in order. The tests that need a logged-in account use the shop server
 * rule and the main screen helpers.
 */
package com.hk.pelderix;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hk.pelderix.event.NewRewardComingEvent;
import com.hk.pelderix.ui.activity.ComplainListActivity;
import com.hk.pelderix.ui.activity.MainActivity;
import com.hk.pelderix.ui.activity.OrderDetailActivity;
import com.hk.pelderix.ui.activity.ShopPointListActivity;
import com.hk.pelderix.util.CommonUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Starts a freshly seeded shop server for each test; the login and registration tests talk to
     * it.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /** The players made for the sounds, in order. */
    private final List<ShadowMediaPlayer> played = new ArrayList<ShadowMediaPlayer>();
    /**
     * Collects each reward event delivered to onEvent while this test is registered on the bus.
     */
    public final List<Object> rewards = new ArrayList<Object>();

    @Before
    public void hearSounds() {
        // Lists the sounds a push can play, so each can be given a known duration before any push
        // arrives.
        int[] sounds = {R.raw.new_order_coming, R.raw.complaint_coming, R.raw.push_reward, R.raw.pay_money, R.raw.offline};
        for (int sound : sounds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        // Records each player's shadow in creation order, so played.get(0) is the first sound any
        // push started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
    }

    /**
     * EventBus calls this on the posting thread for each NewRewardComingEvent while this object is
     * registered; it must stay public and named onEvent for the bus to find it.
     */
    public void onEvent(NewRewardComingEvent event) {
        rewards.add(event);
    }

    /** Sends the push broadcast, then lets its sound play to the end. */
    private void push(String action, String type, String data) throws Exception {
        // Produces {"data":{"message_type":type,"message_data":data}}, with message_data kept as a
        // JSON string and not a nested object; for example type STORE_NEW_ORDER with data
        // {"order_id":301}.
        String extra = new JSONObject().put("data", new JSONObject().put("message_type", type).put("message_data", data)).toString();
        // Setting the package delivers the broadcast only to the app's own receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // One second of main-looper time outlasts the 300 ms sound, so the player has finished
        // before the test asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void newOrderPushPlaysSoundAndShowsOrderBadge() throws Exception {
        // The badge on the third tab must start hidden, so the later VISIBLE proves that the push
        // showed it.
        MainActivity main = MainScreenTest.main(shop, "13800000000", "123456");
        ViewGroup tabs = main.findViewById(R.id.ll_main_tab_container);
        View badge = tabs.getChildAt(2).findViewById(R.id.iv_tab_icon_selected);
        assertEquals(View.GONE, badge.getVisibility());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "STORE_NEW_ORDER", "{\"order_id\":301}");
        // The order push is the first sound this test creates a player for.
        assertEquals(R.raw.new_order_coming, played.get(0).getSourceResId());
        // One order push takes the stored badge count from 0 to 1.
        assertEquals(1, CommonUtils.getBadgeCount(app));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void eachPushTypePlaysItsSound() throws Exception {
        // Registering lets onEvent count the reward event; unregistering before the asserts keeps
        // later posts out of rewards.
        EventBus.getDefault().register(this);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "STORE_NEW_COMPLAIN", "{}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "STORE_REWARD_ORDER", "{}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "Store_Scan_Code_Payment", "{\"order_id\":302}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "Store_Delivery", "{\"order_id\":303}");
        EventBus.getDefault().unregister(this);

        // One player per push, in the order the pushes were sent.
        assertEquals(4, played.size());
        assertEquals(R.raw.complaint_coming, played.get(0).getSourceResId());
        assertEquals(R.raw.push_reward, played.get(1).getSourceResId());
        assertEquals(R.raw.pay_money, played.get(2).getSourceResId());
        assertEquals(R.raw.offline, played.get(3).getSourceResId());
        // Exactly one of the four pushes posts a reward event.
        assertEquals(1, rewards.size());
        // Two of these four pushes add to the badge count.
        assertEquals(2, CommonUtils.getBadgeCount(app));
    }

    @Test
    public void openedNotificationOpensItsScreen() throws Exception {
        // An opened notification starts a screen; the order ID in message_data, 301, must arrive
        // as the int extra EXTRA_ORDER_ID.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "STORE_NEW_ORDER", "{\"order_id\":301}");
        // getNextStartedActivity removes the intent it returns, so each later call sees the screen
        // that the next push started.
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(301, order.getIntExtra("EXTRA_ORDER_ID", 0));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "STORE_NEW_COMPLAIN", "{}");
        assertEquals(ComplainListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "STORE_REWARD_ORDER", "{}");
        assertEquals(ShopPointListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void malformedPushDoesNothing() throws Exception {
        // This non-JSON extra is sent without idling; the later push calls and the final idle
        // deliver it.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
        // A message type the app does not know must play nothing and count nothing.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "UNKNOWN", "{\"order_id\":301}");
        // A known type whose message_data is not JSON must not open the reward screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "STORE_REWARD_ORDER", "not json");
        // Drains whatever the broadcasts still left queued before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(played.isEmpty());
        assertEquals(0, CommonUtils.getBadgeCount(app));
        // No intent is waiting, so none of the three broadcasts started a screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registrationIdIsSentForALoggedInUser() throws Exception {
        // The registration ID is only sent once an account is logged in.
        MainScreenTest.logIn(shop, "13800000000", "123456");
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1"));
        // Polls the server's record for the account until it holds the pushed ID, failing after
        // ten seconds.
        shop.waitFor(() -> "reg-1".equals(shop.server.account("13800000000").get("registration_id").getAsString()));
    }
}

package com.hk.pelderix;

import android.net.Uri;
import android.os.Looper;

import com.hk.pelderix.entity.LoginItem;
import com.hk.pelderix.net.ActivityManager;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.util.JsonParser;
import com.hk.pelderix.util.LoginManager;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.channels.FileLock;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import cz.msebera.android.httpclient.Header;
import de.greenrobot.event.EventBus;

import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in shop server, freshly seeded, on the port of the app's request_base_url
 * setting for each test, and lets a test wait for the app's answers on the main looper. A lock
 * file lets test runs of several checkouts on one machine take the port in turn.
 */
public class ShopServerRule extends ExternalResource {
    public ShopServer server;
    private FileLock portLock;

    @Override
    protected void before() throws Throwable {
        String url = RuntimeEnvironment.getApplication().getString(R.string.request_base_url);
        int port = Uri.parse(url).getPort();
        portLock = new RandomAccessFile(System.getProperty("java.io.tmpdir") + "/shop-server-" + port
                + ".lock", "rw").getChannel().lock();
        server = ShopServer.start(port);
    }

    @Override
    protected void after() {
        try {
            // Requests the test left running are cancelled and their threads waited out, so that
            // no retry of them reaches the next test's server, nor its answer the next test.
            AsyncHttpClient client = client();
            ThreadPoolExecutor pool = (ThreadPoolExecutor) client.getThreadPool();
            client.cancelAllRequests(true);
            server.stop();
            for (int i = 0; i < 500 && pool.getActiveCount() > 0; i++) {
                Thread.sleep(10);
            }
            portLock.channel().close();
            // A test's screens stay registered on the app's event bus: the next test gets a new one.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (java.io.IOException | ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for the app");
    }

    /** Sends the call with a callback and waits for its answer, parsed as type. */
    public <T> T answer(Class<T> type, Consumer<ApiCallback> call) throws Exception {
        Object[] result = new Object[1];
        call.accept(new ApiCallback() {
            @Override
            public void onResponse(int statusCode, Header[] headers, byte[] body) {
                result[0] = JsonParser.getInstance().parse(body, type);
            }
        });
        waitFor(() -> result[0] != null);
        return type.cast(result[0]);
    }

    /** Logs in through the API and keeps the session as LoginCallback does. */
    public LoginItem logIn(String user, String password) throws Exception {
        LoginItem item = answer(LoginItem.class, c -> StoreApi.login(c, user, password, ""));
        LoginManager.getInstance().setLoginItem(item);
        return item;
    }

    /**
     * Runs the main looper until the app's HTTP client has had no request running for two polls
     * in a row, so that no late answer of an earlier request lands in what a test does next.
     */
    public void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) client().getThreadPool();
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = pool.getActiveCount() == 0 ? quiet[0] + 1 : 0) == 2);
    }

    /** The app's HTTP client. */
    private static AsyncHttpClient client() throws ReflectiveOperationException {
        Field client = ActivityManager.class.getDeclaredField("client");
        client.setAccessible(true);
        return (AsyncHttpClient) client.get(ActivityManager.getInstance());
    }
}

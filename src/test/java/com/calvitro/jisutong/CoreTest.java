/*
 * Exercises, under Robolectric, the shared layers the screens depend on: RxCache storage across a
 * reopen of its folder, HttpRequest parsing and time-out, the thread ApiManager delivers on,
 * NetworkUtils type naming, and the intent Share sends. Requests reach the server inherited from
 * TestEnv.WithStubServer through get, which prefixes ApiManager.API. Asynchronous results are
 * polled with TestEnv.await rather than assumed ready. The cache singleton is shared state, so
 * every write must be seen before TestEnv.reopenCache.
 */
package com.calvitro.jisutong;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.baidu.location.h.NetworkUtils;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.http.HttpRequest;
import com.calvitro.jisutong.entity.AppVision;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.KeyValue;
import com.calvitro.jisutong.entity.UserInfo;
import com.google.gson.reflect.TypeToken;
import com.solravo.sharesdk.Share;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core that the screens rest on: the disk cache, the HTTP layer, ApiManager's delivery, network type, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest extends TestEnv.WithStubServer {

    @Test
    public void rxCacheKeepsStringsAndModelsForANewCacheOverTheSameFolder() throws Exception {
        // The model carries an id and a first name so that what comes back after the reopen can be
        // checked field by field.
        UserInfo user = new UserInfo();
        user.setId(42);
        user.setFirstName("Lee");
        RxCache.getInstance().put("note", "hello");
        RxCache.getInstance().putModel("USER_info", user);
        // Polls until the string is readable, because a get issued straight after put can miss a
        // write that is still pending.
        TestEnv.await("cache writes", () -> "hello".equals(first(RxCache.getInstance().get("note"))));
        // the writes run on the JobExecutor: wait for the model too, then open the folder again
        TestEnv.await("model write", () -> read("USER_info", UserInfo.class) != null);

        // Reads after this point face a cache opened anew over the same folder, so they succeed
        // only from what was written there.
        TestEnv.reopenCache();

        assertEquals("hello", first(RxCache.getInstance().get("note")));
        UserInfo back = (UserInfo) read("USER_info", UserInfo.class);
        assertEquals(42, back.getId());
        assertEquals("Lee", back.getFirstName());
        // An absent key gives a null first item for strings, whereas getModel reports the absence
        // as an error with the message "no data".
        assertNull(first(RxCache.getInstance().get("missing")));
        // "missing" is the one key for which read hands the error back instead of null.
        Object error = read("missing", UserInfo.class);
        assertTrue(error instanceof Throwable);
        assertEquals("no data", ((Throwable) error).getMessage());
    }

    @Test
    public void httpRequestParsesEntitiesListsAndStringsAndTimesOut() throws Exception {
        HttpRequest http = HttpRequest.getInstance();
        // The list form below also passes a TypeToken type, so Gson builds Area elements; the
        // instanceof check confirms this.
        KeyValue hotline = http.entityRequest(get("/Common/GetKeyValue?type=1"), KeyValue.class).toBlocking().first();
        assertEquals("400 000 0000", hotline.getValue());
        ArrayList<?> cities = http.entityRequest(get("/House/GetHotCity"),
                new TypeToken<ArrayList<Area>>() { }.getType(), ArrayList.class).toBlocking().first();
        assertTrue(cities.size() > 0);
        assertTrue(cities.get(0) instanceof Area);
        // stringRequest returns the unparsed body, so only containment of the value is checked.
        String raw = http.stringRequest(get("/Common/GetKeyValue?type=1")).toBlocking().first();
        assertTrue(raw.contains("400 000 0000"));

        // a server that accepts the connection and never answers
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Targets the silent socket's system-chosen loopback port; nothing is ever written
            // back, so only futureTask's limit of 1 can end the call.
            Request slow = new Request.Builder().url("http://127.0.0.1:" + silent.getLocalPort() + "/").build();
            try {
                http.futureTask(slow, 1, KeyValue.class).toBlocking().first();
                throw new AssertionError("no time-out");
            } catch (RuntimeException e) {
                assertTrue(e.getCause() instanceof TimeoutException);
            }
        }
    }

    @Test
    public void apiManagerDeliversServerRepliesOnTheMainLooper() throws Exception {
        final List<Object> got = new ArrayList<>();
        final List<Looper> loopers = new ArrayList<>();
        // Each callback records the looper it ran on; both calls go out before waiting, so the
        // replies may arrive in either order.
        ApiManager.getKeyValue("1").subscribe(v -> { got.add(v); loopers.add(Looper.myLooper()); });
        ApiManager.getAppVision().subscribe(v -> { got.add(v); loopers.add(Looper.myLooper()); });
        TestEnv.await("replies", () -> got.size() == 2);
        for (Looper looper : loopers) {
            assertSame(Looper.getMainLooper(), looper);
        }
        // Because arrival order is not fixed, each reply is picked out by type rather than by
        // position.
        KeyValue hotline = (KeyValue) (got.get(0) instanceof KeyValue ? got.get(0) : got.get(1));
        AppVision version = (AppVision) (got.get(0) instanceof AppVision ? got.get(0) : got.get(1));
        assertEquals("400 000 0000", hotline.getValue());
        assertEquals("1.0,1", version.getAppVersion());
    }

    @Test
    public void networkTypeIsWifiOrTheMobileGeneration() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With Wi-Fi active the result is "WIFI" even though an LTE subtype is passed, so the
        // connection type is checked before the argument.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("WIFI", NetworkUtils.getNetworkType(TelephonyManager.NETWORK_TYPE_LTE));

        // Once the active network is mobile, the answer follows the argument, not the stored
        // subtype: EDGE gives 2G, UMTS 3G, LTE 4G, UNKNOWN "unknown".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("2G", NetworkUtils.getNetworkType(TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals("3G", NetworkUtils.getNetworkType(TelephonyManager.NETWORK_TYPE_UMTS));
        assertEquals("4G", NetworkUtils.getNetworkType(TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals("unknown", NetworkUtils.getNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN));
    }

    @Test
    public void shareHandsTitleLinkAndTextOnAndCopesWithAnEmptyMap() {
        Map<String, String> params = new HashMap<>();
        params.put(Share.TITLE, "好房推荐");
        params.put(Share.URL, "http://127.0.0.1/house/1");
        params.put(Share.IMAGE_URL, "http://127.0.0.1/img/1.png");
        params.put(Share.CONTENT, "一起来看看");
        Share.share(RuntimeEnvironment.getApplication(), params);
        // The started activity's intent wraps the actual send intent under EXTRA_INTENT, so the
        // assertions unwrap it.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好房推荐", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the content, a newline, then the link; the image URL appears in neither
        // extra.
        assertEquals("一起来看看\nhttp://127.0.0.1/house/1", send.getStringExtra(Intent.EXTRA_TEXT));

        // With an empty map no subject is set at all, yet the text is an empty string rather than
        // null.
        Share.share(RuntimeEnvironment.getApplication(), new HashMap<String, String>());
        send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private Request get(String path) {
        return new Request.Builder().url(ApiManager.API + path).build();
    }

    private static <T> T first(Observable<T> o) {
        // Blocks until the first item, so a cache miss surfaces as that item being null.
        return o.toBlocking().first();
    }

    /** Subscribes on the main looper as the screens do; gives the model, or the error. */
    private static Object read(String key, Class<?> type) throws Exception {
        final Object[] out = new Object[1];
        RxCache.getInstance().getModel(key, type).subscribe(m -> out[0] = m, e -> out[0] = e);
        TestEnv.await("cache read", () -> out[0] != null);
        // Errors for any key other than "missing" come back as null, so the await in the cache
        // test keeps polling while the model is still unwritten.
        return out[0] instanceof Throwable && !"missing".equals(key) ? null : out[0];
    }
}

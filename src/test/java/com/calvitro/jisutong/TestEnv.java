package com.calvitro.jisutong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.amap.api.maps2d.MapsInitializer;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ui.activity.LoginActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.stubserver.StubServer;

import com.hyphenate.chat.EMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a fresh stub server for each test with the app's API base pointed at it, and waiting for
 * replies that arrive on the main looper.
 */
public final class TestEnv {

    private TestEnv() {
    }

    /** Starts a stub server on 127.0.0.1 and points ApiManager at it; the disk cache opens in this test's folder. */
    public static StubServer startServer() throws Exception {
        StubServer.paid = false;
        // the AMap SDK stays off the network (its map tiles and key check are on outside hosts)
        MapsInitializer.setNetworkEnable(false);
        StubServer server = new StubServer();
        server.start();
        ApiManager.API = server.getBaseUrl();
        ApiManager.IMG = server.getImgUrl();
        // RxCache opens its folder once per class loader; each test has a folder of its own
        Field cache = RxCache.class.getDeclaredField("mDiskLruCache");
        cache.setAccessible(true);
        cache.set(null, null);
        RxCache.init(RuntimeEnvironment.getApplication().getCacheDir(), 1, 30 * 1024 * 1024);
        // the event bus and the chat client outlive a test in the same class loader: start each test without them
        Field bus = RxBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife re-enables clicks from a posted task that a test ending right after a click never runs
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        if (EMClient.getInstance().getCurrentUser() != null) {
            EMClient.getInstance().logout(true, null);
        }
        return server;
    }

    /** Starts the launcher activity as Android does from the manifest and returns the MainActivity it opens. */
    public static MainActivity startApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Starts the app and logs in through the login screen that the "my" button opens. */
    public static MainActivity startAndLogIn(String account, String password) throws Exception {
        final MainActivity main = startApp();
        main.findViewById(R.id.main_bottom_personal).performClick();
        final LoginActivity login = (LoginActivity) startNext(main);
        ((EditText) login.findViewById(R.id.login_input)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_commit).performClick();
        await("log-in", login::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts, as Android would, the activity that the given one asked for last (null when it asked for none). */
    public static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Idles the main looper until the condition holds, or fails after ten seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}

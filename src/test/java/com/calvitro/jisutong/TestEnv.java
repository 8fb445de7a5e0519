package com.calvitro.jisutong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.rx.bus.RxBus;
import com.calvitro.jisutong.ui.activity.LoginActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.stubserver.StubServer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a fresh stub server for each test with the app's API base pointed at it, and waiting for
 * replies that arrive on the main looper; the small steps that several test classes take (taps, texts, rows,
 * reads from the stub server).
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
        reopenCache();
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

    /** Closes RxCache's folder and opens the app's cache folder again, as a new start of the app does. */
    public static void reopenCache() throws Exception {
        Field cache = RxCache.class.getDeclaredField("mDiskLruCache");
        cache.setAccessible(true);
        cache.set(null, null);
        RxCache.init(RuntimeEnvironment.getApplication().getCacheDir(), 1, 30 * 1024 * 1024);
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

    /** Idles the main looper until the condition holds (a view it reads that is not shown yet counts as not), or fails after ten seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (NullPointerException notYetShown) {
                // a view the condition reads is not on screen yet
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Base of the test classes that run against a stub server: a fresh one (field server) for each test, stopped
     * after it. JUnit runs a test class's own @After methods before this one's stop.
     */
    public abstract static class WithStubServer {

        protected StubServer server;

        @Before
        public void startStubServer() throws Exception {
            server = startServer();
        }

        @After
        public void stopStubServer() {
            server.stop();
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper idled. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** A tap on the activity's view with that id, then the main looper idled. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A tap with the main looper idled before and after (ButterKnife lets one click through per frame). */
    public static void idleThenClick(View v) {
        idle();
        v.performClick();
        idle();
    }

    /** A tap on the activity's view with that id, with the main looper idled before and after. */
    public static void idleThenClick(Activity a, int id) {
        idleThenClick(a.findViewById(id));
    }

    /** Idles the main looper, taps the view with that id, and waits until the latest toast reads the given text. */
    public static void clickAndAwaitToast(Activity a, int id, String toast) throws Exception {
        ShadowToast.reset();
        idle();
        a.findViewById(id).performClick();
        await("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the text into the activity's field with that id. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text a TextView shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with that id under the view. */
    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The text of the activity's TextView with that id. */
    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The view of a list's row as its adapter builds it (headers counted as rows). */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The list's own adapter (without the headers and the load-more footer a list may add). */
    public static Adapter data(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The name of the drawable resource that an image view was given as its res:/// image. */
    public static String drawable(View image) {
        Matcher m = Pattern.compile("uri=res:///(\\d+)").matcher(String.valueOf(((SimpleDraweeView) image).getController()));
        return m.find() ? image.getResources().getResourceEntryName(Integer.parseInt(m.group(1))) : null;
    }

    /** The rows a list shows, headers and footers left out. */
    public static int rowCount(AdapterView<?> list) {
        return data(list).getCount();
    }

    /** Opens the drawer, taps one of its rows and starts the screen it asks for once the server has answered. */
    public static Activity fromDrawer(MainActivity main, int row) throws Exception {
        idleThenClick(main, R.id.main_bottom_personal);
        idleThenClick(main, row);
        await("drawer row", () -> shadowOf(main).peekNextStartedActivity() != null);
        return startNext(main);
    }

    /** The value of a field of the object that a screen fills from a reply and keeps to itself. */
    public static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** What the stub server answers to a GET of the path (its state as any client reads it), as JSON. */
    public static JsonElement getJson(String path) throws Exception {
        try (InputStream in = new URL(ApiManager.API + path).openStream()) {
            return new JsonParser().parse(new InputStreamReader(in, "UTF-8"));
        }
    }

    /** The body of a GET of the URL as text (the page or JSON a user's link or the app would get). */
    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** The body of a GET of the URL as bytes (an image the stub server keeps). */
    public static byte[] readBytes(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}

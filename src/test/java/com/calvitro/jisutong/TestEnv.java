package com.calvitro.jisutong;

import android.os.Looper;

import com.calvitro.common.cache.RxCache;
import com.calvitro.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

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
        StubServer server = new StubServer();
        server.start();
        ApiManager.API = server.getBaseUrl();
        ApiManager.IMG = server.getImgUrl();
        // RxCache opens its folder once per class loader; each test has a folder of its own
        Field cache = RxCache.class.getDeclaredField("mDiskLruCache");
        cache.setAccessible(true);
        cache.set(null, null);
        RxCache.init(RuntimeEnvironment.getApplication().getCacheDir(), 1, 30 * 1024 * 1024);
        return server;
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

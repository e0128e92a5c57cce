package net.taltaria.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubserver.StubServer;

import java.util.Map;
import java.util.concurrent.Callable;

/** Test helpers: start the stand-in server, point the app at it, and wait for answers on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a fresh stand-in server and writes the URL settings that point the app at it. */
    public static StubServer startServer(Context context) throws Exception {
        StubServer server = StubServer.start();
        for (Map.Entry<String, String> e : server.urlSettings().entrySet()) {
            PreferencesUtils.putString(context, e.getKey(), e.getValue());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers from worker threads arrive there), or fails after 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met within 10 s");
    }

    /** Runs the main looper for the given real time, so that worker threads and timers can post to it. */
    public static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

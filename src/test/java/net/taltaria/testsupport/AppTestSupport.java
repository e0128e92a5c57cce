package net.taltaria.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.download.Const;
import net.taltaria.stubserver.StubServer;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Callable;

/** Test helpers: start the stand-in server, point the app at it, and wait for answers on the main looper. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a fresh stand-in server and writes the URL settings that point the app at it. */
    public static StubServer startServer(Context context) throws Exception {
        sandboxResources((Application) context.getApplicationContext());
        forgetFileProviderRoots();
        // The APK download folder (Const) is fixed when first used, as in one process, while Robolectric gives each
        // test a new external storage folder: keep external storage where the download folder lies.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Const.sdpath));
        StubServer server = StubServer.start();
        for (Map.Entry<String, String> e : server.urlSettings().entrySet()) {
            PreferencesUtils.putString(context, e.getKey(), e.getValue());
        }
        return server;
    }

    /** Fetches a page or file the app opens on the stand-in server, as its web view would; fails unless answered 200. */
    public static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The page as text (UTF-8). */
    public static String page(String url) throws Exception {
        return new String(fetch(url), "UTF-8");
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

    /**
     * FileProvider keeps its roots in a static cache, and Robolectric keeps statics from test to test while each test
     * gets new data folders: forget the roots, as a new process would.
     */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * AppCompat 23 wraps each activity's resources in a Resources made with the old constructor, whose class loader is
     * the system one. On a device that loader holds the framework; under Robolectric it holds the uninstrumented
     * android-all jar, so drawables inflated by class name (a spinner's animation-scale-list) fail. Before each activity
     * is created, point its resources at the activity's own loader, as a device effectively has it.
     */
    private static void sandboxResources(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                try {
                    Resources resources = activity.getResources();
                    Field loader = Resources.class.getDeclaredField("mClassLoader");
                    loader.setAccessible(true);
                    loader.set(resources, activity.getClassLoader());
                    Field inflater = Resources.class.getDeclaredField("mDrawableInflater");
                    inflater.setAccessible(true);
                    inflater.set(resources, null);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

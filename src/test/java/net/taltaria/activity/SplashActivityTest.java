package net.taltaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import net.taltaria.BBSApplication;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.mng.R;
import net.taltaria.stubserver.CoreApi;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppTestSupport.startServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applicationStartsFromManifest() {
        assertTrue(app instanceof BBSApplication);
        assertEquals(app, BBSApplication.mContext);
        assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
    }

    /** The first screen of a fresh runtime can take seconds to set up; the timer runs meanwhile. */
    private SplashActivity openWarm() {
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void opensShellAfterTwoSeconds() throws Exception {
        SplashActivity splash = openWarm();
        AppTestSupport.runFor(1000);
        assertNull(shadowOf(app).peekNextStartedActivity());
        AppTestSupport.runFor(1500);
        assertShellStarted(splash);
    }

    @Test
    public void tapOpensShellAtOnce() throws Exception {
        SplashActivity splash = openWarm();
        splash.findViewById(R.id.ll_splash).performClick();
        assertShellStarted(splash);
        AppTestSupport.runFor(2300);
        assertNull("the cancelled timer starts nothing more", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void leftSplashStartsNothing() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        AppTestSupport.runFor(2300);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registersDeviceOnceAndRemembersIt() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        AppTestSupport.waitUntil(() -> PreferencesUtils.getBoolean(app, "uploaded_device"));
        CoreApi core = CoreApi.of(server);
        assertEquals(1, core.devices.size());
        assertEquals("lcmng", core.devices.values().iterator().next().get("app_name"));

        PreferencesUtils.putBoolean(app, "uploaded_device", false);
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        AppTestSupport.waitUntil(() -> PreferencesUtils.getBoolean(app, "uploaded_device"));
        assertEquals("the same device id is stored once", 1, core.devices.size());
    }

    @Test
    public void failedUploadLeavesFlagUnset() throws Exception {
        server.stop();
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        AppTestSupport.runFor(800);
        assertFalse(PreferencesUtils.getBoolean(app, "uploaded_device"));
        server = AppTestSupport.startServer(app);
    }

    private void assertShellStarted(SplashActivity splash) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

package net.taltaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;

import net.taltaria.common.BBSUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.mng.R;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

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
    public void choiceIsStoredAndShownWhenReopened() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_dev)).isChecked());
        settings.findViewById(R.id.rb_bbs).performClick();
        assertEquals(2, PreferencesUtils.getInt(app, "bbs_url"));
        assertEquals(server.baseUrl() + "/bbs/?src=app&ver=1&os=android", BBSUtil.getDefaultURL(app));
        settings.findViewById(R.id.ib_back).performClick();
        assertTrue(settings.isFinishing());

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_bbs)).isChecked());
        again.findViewById(R.id.rb_dev).performClick();
        assertEquals(1, PreferencesUtils.getInt(app, "bbs_url"));
        assertEquals(server.baseUrl() + "/h5/?src=app&ver=1&os=android", BBSUtil.getDefaultURL(app));
    }
}

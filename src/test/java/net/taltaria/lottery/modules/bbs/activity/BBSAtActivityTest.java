package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BBSAtActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickOneOfMyFollowingsFromTheIndexedList() throws Exception {
        Bbs2Support.login("alice", "alice123");
        BBSAtActivity a = Robolectric.buildActivity(BBSAtActivity.class, new Intent(context, BBSAtActivity.class)).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_follow);
        AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 4);
        // Index titles B and E, each before its user.
        assertEquals("B", list.getAdapter().getItem(0));
        assertEquals("erin", ((BBSUserIndexEntity) list.getAdapter().getItem(3)).getUsername());

        assertTrue(list.performItemClick(null, 1, 1));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        BBSUserIndexEntity bob = (BBSUserIndexEntity) shadowOf(a).getResultIntent().getSerializableExtra("indexUser");
        assertEquals("2", bob.getUid());
        assertEquals("bob", bob.getUsername());
    }

    @Test
    public void someoneFollowingNobodySeesTheEmptyNote() throws Exception {
        Bbs2Support.login("dave", "dave123");
        BBSAtActivity a = Robolectric.buildActivity(BBSAtActivity.class, new Intent(context, BBSAtActivity.class)).setup().get();
        AppTestSupport.waitUntil(() -> a.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) a.findViewById(R.id.lv_follow)).getAdapter().getCount());
    }
}

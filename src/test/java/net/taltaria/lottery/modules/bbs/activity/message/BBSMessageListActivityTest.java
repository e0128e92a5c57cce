package net.taltaria.lottery.modules.bbs.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.activity.Bbs2Support;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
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
public class BBSMessageListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context);
        Bbs2Support.login("alice", "alice123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void conversationsAndNoticesOpenTheirScreens() throws Exception {
        BBSMessageListActivity a = Robolectric.buildActivity(BBSMessageListActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_mobilist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list) == 1);
        Bbs2Support.row(list.getRefreshableView(), 0).findViewById(R.id.rl_content).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(BBSMessageReadActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", ((User) chat.getSerializableExtra("otherUser")).getUid());
        assertEquals("bob", ((User) chat.getSerializableExtra("otherUser")).getUname());

        a.findViewById(R.id.rb_public).performClick();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list) == 1
                && ((BBSListMessage) Bbs2Support.data(list.getRefreshableView()).getData(0)).getId() != null);
        Bbs2Support.row(list.getRefreshableView(), 0).findViewById(R.id.rl_content).performClick();
        Intent notice = shadowOf(a).getNextStartedActivity();
        assertEquals(BBSMessageDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("论坛升级通知", ((BBSListMessage) notice.getSerializableExtra("message")).getSubject());

        // pulling down reloads the notices without doubling them, and pulling up ends at once
        Bbs2Support.pull(list, false);
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());
        AppTestSupport.waitUntil(() -> !list.isRefreshing());
        Bbs2Support.pull(list, true);
        assertEquals(false, list.isRefreshing());
        assertEquals(1, Bbs2Support.rows(list));
    }
}

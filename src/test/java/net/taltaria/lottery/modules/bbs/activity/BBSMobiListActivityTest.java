package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.model.User;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BBSMobiListActivityTest {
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

    /** The signed-in user gives a coin to the first thread of alice's user centre. */
    private void giveCoinToAlice() throws Exception {
        BBSUcenterActivity uc = Robolectric.buildActivity(BBSUcenterActivity.class,
                new Intent(context, BBSUcenterActivity.class).putExtra("uid", "1")).setup().get();
        PullToRefreshListView threads = (PullToRefreshListView) uc.findViewById(R.id.lv_datalist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(threads) == 10);
        int toasts = ShadowToast.shownToastCount();
        Bbs2Support.row(threads.getRefreshableView(), 0).findViewById(R.id.ll_goldcoin).performClick();
        AppTestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("赠送魔币成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinLogListsTheGiversAndPagingAddsNoDuplicates() throws Exception {
        Bbs2Support.login("bob", "bob123");
        giveCoinToAlice();
        Bbs2Support.login("erin", "erin123");
        giveCoinToAlice();

        BBSMobiListActivity a = Robolectric.buildActivity(BBSMobiListActivity.class,
                new Intent(context, BBSMobiListActivity.class).putExtra("user", new User("1", "alice"))).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_mobilist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list) == 2);
        assertEquals("alice的魔币", Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("erin", ((User) Bbs2Support.data(list.getRefreshableView()).getData(0)).getUsername());

        Bbs2Support.pull(list, true);
        AppTestSupport.waitUntil(() -> !list.isRefreshing());
        assertEquals(2, Bbs2Support.rows(list));
        assertEquals(2, (int) org.robolectric.util.ReflectionHelpers.<Integer>getField(a, "page"));
    }
}

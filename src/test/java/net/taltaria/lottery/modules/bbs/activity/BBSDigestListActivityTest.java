package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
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

@RunWith(RobolectricTestRunner.class)
public class BBSDigestListActivityTest {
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

    private BBSDigestListActivity open(String uid, String name) {
        return Robolectric.buildActivity(BBSDigestListActivity.class, new Intent(context, BBSDigestListActivity.class)
                .putExtra("user", new User(uid, name))).setup().get();
    }

    @Test
    public void showsOnlyTheUsersDigestThreadsAndOpensOne() throws Exception {
        BBSDigestListActivity a = open("2", "bob");
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_datalist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list) > 0);
        assertEquals("bob的精华", Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(1, Bbs2Support.rows(list));
        ListView lv = list.getRefreshableView();
        View row = Bbs2Support.row(lv, 0);
        assertEquals("红球走势分析", Bbs2Support.text(row, R.id.tv_thread_title));

        lv.performItemClick(row, lv.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BBSDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", ((BBSThread) detail.getSerializableExtra("BBSThread")).getTid());
    }

    @Test
    public void userWithoutDigestsSeesNoData() throws Exception {
        BBSDigestListActivity a = open("1", "alice");
        AppTestSupport.waitUntil(() -> a.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.lv_datalist).getVisibility());
    }
}

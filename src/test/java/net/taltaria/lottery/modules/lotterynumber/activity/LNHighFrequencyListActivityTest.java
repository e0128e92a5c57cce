package net.taltaria.lottery.modules.lotterynumber.activity;

import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.awaitRows;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.context;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LNHighFrequencyListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void latestHighFrequencyDrawsReloadOnPull() throws Exception {
        LNHighFrequencyListActivity a = open(LNHighFrequencyListActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.tv_push).getVisibility());
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.listView_awardDetail);
        List<String> rows = awaitRows(list.getRefreshableView(), 8);
        assertTrue(rows.get(0), rows.get(0).startsWith("重庆时时彩|20261216024期|2026-12-16 22:00:00|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("江苏快三|20261216003期|2026-12-16 22:00:00|"));

        LotteryScreens.pull(list, true);
        assertTrue(list.isRefreshing());
        LotteryScreens.awaitRefreshed(list);
        assertEquals(8, LotteryScreens.rows(list).size());
    }
}

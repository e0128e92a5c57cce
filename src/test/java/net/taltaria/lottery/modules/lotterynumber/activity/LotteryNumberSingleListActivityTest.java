package net.taltaria.lottery.modules.lotterynumber.activity;

import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.awaitRows;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.clickRow;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.context;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.lottery;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.open;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.pull;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryNumberSingleListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LotteryNumberSingleListActivity openHistory(LotteryNumber n) {
        return open(LotteryNumberSingleListActivity.class,
                new Intent(context(), LotteryNumberSingleListActivity.class).putExtra("lotteryNumber", n));
    }

    @Test
    public void historyPagesBothWaysAndOpensADraw() throws Exception {
        LotteryNumberSingleListActivity a = openHistory(lottery("ssq", "双色球", "2026145"));
        assertEquals("开奖列表 － 双色球", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.listView_awardDetail);
        List<String> rows = awaitRows(list.getRefreshableView(), 20);
        assertEquals("2026145|26-12-15|02 03 10 13 21 33 + 04", rows.get(0));

        pull(list, false); // page 2: the last two issues
        rows = awaitRows(list.getRefreshableView(), 22);
        assertTrue(rows.get(21), rows.get(21).startsWith("2026124|"));
        LotteryScreens.awaitRefreshed(list);

        pull(list, false); // a short last page: nothing more to load
        assertEquals("数据已经全部加载", ShadowToast.getTextOfLatestToast());
        LotteryScreens.awaitRefreshed(list);

        pull(list, true); // back to page 1
        awaitRows(list.getRefreshableView(), 20);

        clickRow(list.getRefreshableView(), 1);
        Intent detail = LotteryScreens.started(a);
        assertEquals(LotteryNumberDetailActivity.class.getName(), detail.getComponent().getClassName());
        LotteryNumber draw = (LotteryNumber) detail.getSerializableExtra("lotteryNumber");
        assertEquals("ssq", draw.getLotid());
        assertEquals("2026144", draw.getIssue());
    }

    @Test
    public void highFrequencyHistoryShowsDrawTimesAndOpensNothing() throws Exception {
        LotteryNumber cqssc = lottery("cqssc", "重庆时时彩", "20261216024");
        cqssc.setHighFrequency(true);
        LotteryNumberSingleListActivity a = openHistory(cqssc);
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.listView_awardDetail);
        List<String> rows = awaitRows(list.getRefreshableView(), 20);
        assertTrue(rows.get(0), rows.get(0).startsWith("20261216024|22:00:00|"));
        pull(list, false);
        awaitRows(list.getRefreshableView(), 40);
        clickRow(list.getRefreshableView(), 0);
        assertNull(LotteryScreens.started(a));
    }

    @Test
    public void sfcHistoryOpensTheSfcDraw() throws Exception {
        LotteryNumberSingleListActivity a = openHistory(lottery("sfc", "胜负彩", "26180"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView_awardDetail)).getRefreshableView();
        List<String> rows = awaitRows(list, 2);
        assertTrue(rows.get(1), rows.get(1).startsWith("26179|2026-12-08|"));
        clickRow(list, 1);
        Intent detail = LotteryScreens.started(a);
        assertEquals(LotteryNumberSFCDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("26179", detail.getStringExtra("issue"));
    }

    @Test
    public void pl3IsAskedForAsP3AndShowsItsMachineNumber() throws Exception {
        ListView list = ((PullToRefreshListView) openHistory(lottery("pl3", "排列三", "2026340"))
                .findViewById(R.id.listView_awardDetail)).getRefreshableView();
        assertEquals("2026340|26-12-15|7 2 9|开机号：|1 8 3", awaitRows(list, 20).get(0));
    }
}

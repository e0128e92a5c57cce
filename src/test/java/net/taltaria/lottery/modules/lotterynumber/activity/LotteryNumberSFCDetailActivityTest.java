package net.taltaria.lottery.modules.lotterynumber.activity;

import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.awaitRows;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.context;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryNumberSFCDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LotteryNumberSFCDetailActivity openIssue(String issue) {
        return open(LotteryNumberSFCDetailActivity.class,
                new Intent(context(), LotteryNumberSFCDetailActivity.class).putExtra("issue", issue));
    }

    private static String text(LotteryNumberSFCDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sfcDrawShowsPrizesAndOneResultPerMatch() throws Exception {
        LotteryNumberSFCDetailActivity a = openIssue("26180");
        List<String> rows = awaitRows((ListView) a.findViewById(R.id.listView_detail), 14);
        assertEquals("胜负彩/任选9", text(a, R.id.tv_name));
        assertEquals("26180期", text(a, R.id.tv_term_no));
        assertEquals("2026-12-14", text(a, R.id.tv_date));
        assertEquals("512345", text(a, R.id.tv_sfc_1));
        assertEquals("8765", text(a, R.id.tv_sfc_2));
        assertEquals("23456", text(a, R.id.tv_rx9_1));
        String[] results = text(a, R.id.tv_number).split(" ");
        assertEquals(14, results.length);
        assertEquals("1|拜仁|" + results[0] + "|多特", rows.get(0));
        assertEquals("14|莱比锡|" + results[13] + "|勒沃库森", rows.get(13));
    }

    @Test
    public void unknownIssueShowsTheNetworkToast() throws Exception {
        openIssue("11111");
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络出现问题，请检查您的网络", ShadowToast.getTextOfLatestToast());
    }
}

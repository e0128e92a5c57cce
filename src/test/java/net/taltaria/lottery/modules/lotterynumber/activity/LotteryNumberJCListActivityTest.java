package net.taltaria.lottery.modules.lotterynumber.activity;

import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.awaitRows;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.context;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.open;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LotteryNumberJCListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void pick(LotteryNumberJCListActivity a, int year, int month, int day) {
        a.findViewById(R.id.tv_date_pick).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void footballResultsOfADayAndOfAPickedDate() throws Exception {
        LotteryNumberJCListActivity a = open(LotteryNumberJCListActivity.class,
                new Intent(context(), LotteryNumberJCListActivity.class).putExtra("date", "2026-12-15"));
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_jclist);
        TextView summary = (TextView) a.findViewById(R.id.tv_date_week);
        List<String> rows = awaitRows(list.getRefreshableView(), 3);
        assertEquals("周二001|欧冠|12-15 22:00|拜仁|2:1|1:0|多特|胜|(-1)平|2:1|3|胜胜", rows.get(0));
        assertEquals("2026-12-15 星期二 3场比赛已经开奖", summary.getText().toString());

        pick(a, 2026, 12, 14);
        awaitRows(list.getRefreshableView(), 2);
        assertEquals("2026-12-14", ((TextView) a.findViewById(R.id.tv_date_pick)).getText().toString());
        assertEquals("2026-12-14 星期一 2场比赛已经开奖", summary.getText().toString());

        pick(a, 2026, 12, 10); // no match that day
        AppTestSupport.waitUntil(() -> a.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_date_week).getVisibility());
    }

    @Test
    public void pullDownGoesBackToTheDayTheScreenWasOpenedFor() throws Exception {
        LotteryNumberJCListActivity a = open(LotteryNumberJCListActivity.class,
                new Intent(context(), LotteryNumberJCListActivity.class).putExtra("date", "2026-12-15"));
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_jclist);
        awaitRows(list.getRefreshableView(), 3);
        pick(a, 2026, 12, 14);
        awaitRows(list.getRefreshableView(), 2);
        LotteryScreens.pull(list, true);
        awaitRows(list.getRefreshableView(), 3);
        assertEquals("日期", ((TextView) a.findViewById(R.id.tv_date_pick)).getText().toString());
        assertEquals("2026-12-15 星期二 3场比赛已经开奖", ((TextView) a.findViewById(R.id.tv_date_week)).getText().toString());
    }
}

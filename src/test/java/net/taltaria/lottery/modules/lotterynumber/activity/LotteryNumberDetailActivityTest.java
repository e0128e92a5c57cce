package net.taltaria.lottery.modules.lotterynumber.activity;

import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.context;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.lottery;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.open;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryNumberDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LotteryNumberDetailActivity openDraw(LotteryNumber n) throws Exception {
        LotteryNumberDetailActivity a = open(LotteryNumberDetailActivity.class,
                new Intent(context(), LotteryNumberDetailActivity.class).putExtra("lotteryNumber", n));
        awaitAnswer(a);
        return a;
    }

    /** The paging buttons stay disabled until the detail request has been answered. */
    private static void awaitAnswer(LotteryNumberDetailActivity a) throws Exception {
        AppTestSupport.waitUntil(() -> a.findViewById(R.id.bt_pre).isEnabled());
    }

    private static String text(LotteryNumberDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(LotteryNumberDetailActivity a, int id) throws Exception {
        a.findViewById(id).performClick();
        awaitAnswer(a);
    }

    private static void search(LotteryNumberDetailActivity a, String issue) throws Exception {
        ((EditText) a.findViewById(R.id.et_search)).setText(issue);
        tap(a, R.id.bt_search);
    }

    @Test
    public void drawWithPreviousNextAndSearchByIssue() throws Exception {
        LotteryNumberDetailActivity a = openDraw(lottery("dlt", "大乐透", "2026144"));
        assertEquals("2026144期", text(a, R.id.tv_term_no));
        assertEquals("03 11 19 27 34 + 02 09", text(a, R.id.tv_number).replace('\u00a0', ' '));
        assertEquals("290000000元", text(a, R.id.tv_kj_salesmoney));
        ListView awards = (ListView) a.findViewById(R.id.listView_detail);
        assertEquals("[一等奖|2|10000000, 二等奖|61|210000, 三等奖|540|0, 四等奖|31000|200, 五等奖|590000|10, 六等奖|6100000|5]",
                rows(awards).toString());

        tap(a, R.id.bt_pre);
        assertEquals("2026143期", text(a, R.id.tv_term_no));
        assertEquals("2026-12-12", text(a, R.id.tv_date));
        tap(a, R.id.bt_next);
        assertEquals("2026144期", text(a, R.id.tv_term_no));
        tap(a, R.id.bt_next);
        assertEquals("已经是最新一期啦", ShadowToast.getTextOfLatestToast());

        search(a, "2026999");
        assertEquals("没有找到第2026999期的开奖信息", ShadowToast.getTextOfLatestToast());
        assertEquals("2026144期", text(a, R.id.tv_term_no));
        search(a, "20261");
        assertEquals("请输入正确的期号", ShadowToast.getTextOfLatestToast());
        search(a, "2026105");
        assertEquals("2026105期", text(a, R.id.tv_term_no));
        tap(a, R.id.bt_pre);
        assertEquals("没有上一期啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeDShowsItsCodesAndTheFooterOnlyWhenTheDrawHasANote() throws Exception {
        LotteryNumberDetailActivity a = openDraw(lottery("3d", "福彩3D", "2026340"));
        assertEquals("示例关注码:147  试机号:258", text(a, R.id.tv_other).replace('\u00a0', ' '));
        assertEquals(3, rows((ListView) a.findViewById(R.id.listView_detail)).size());
        View footer = a.findViewById(R.id.tv_desc);
        assertEquals(View.GONE, ((View) footer.getParent()).getVisibility());

        LotteryNumberDetailActivity ssq = openDraw(lottery("ssq", "双色球", "2026145"));
        assertEquals("本期一等奖分布：北京1注。", text(ssq, R.id.tv_desc));
        assertEquals(View.VISIBLE, ((View) ssq.findViewById(R.id.tv_desc).getParent()).getVisibility());
    }
}

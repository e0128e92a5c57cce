package net.taltaria.lottery.modules.zst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberDetailActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.modules.zst.model.ChartCollection;
import net.taltaria.lottery.utils.PreferencesUtils;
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
public class ChartActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int rows(String html) {
        return html.split("<tr>", -1).length - 2;
    }

    @Test
    public void showsTheChartForTheIssueCountKeepsTheFavouriteAndReportsABug() throws Exception {
        ChartCollection collection = new ChartCollection();
        collection.setLotid("3d");
        Intent intent = new Intent().putExtra("enname", "hzzs").putExtra("cnname", "和值走势").putExtra("lotname", "福彩3D")
                .putExtra("groupname", "基本走势").putExtra("lotid", "3d").putExtra("chartCollection", collection);
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.wv_chart);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/tools/tb/3d/hzzs/t/out/?limit=30&from=android", url);
        String page = AppTestSupport.page(url);
        assertTrue(page.contains("<th>和值</th>"));
        assertEquals(30, rows(page));

        activity.findViewById(R.id.tv_header_bangd).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView issues = (ListView) menu.getContentView().findViewById(R.id.lv_popup_list);
        issues.performItemClick(null, 2, 2);
        assertEquals(server.baseUrl() + "/tools/tb/3d/hzzs/t/out/?limit=100&from=android", shadowOf(web).getLastLoadedUrl());
        assertEquals(40, rows(AppTestSupport.page(shadowOf(web).getLastLoadedUrl())));

        activity.findViewById(R.id.iv_updown).performClick();
        String saved = PreferencesUtils.getString(activity, "PreferenceCharCollection_3d");
        assertTrue(saved, saved.contains("\"en\":\"hzzs\"") && saved.contains("\"groupname\":\"基本走势\""));
        activity.findViewById(R.id.iv_updown).performClick();
        assertFalse(PreferencesUtils.getString(activity, "PreferenceCharCollection_3d").contains("hzzs"));

        activity.findViewById(R.id.itv_bug).performClick();
        Intent bug = shadowOf(activity).getNextStartedActivity();
        assertEquals(BugSubmitActivity.class.getName(), bug.getComponent().getClassName());
        assertTrue(bug.getStringExtra("title").endsWith("安卓_走势图_福彩3D基本走势和值走势"));
        assertEquals(server.baseUrl() + "/tools/tb/3d/hzzs/t/out/?limit=100&from=android", bug.getStringExtra("url"));
    }

    @Test
    public void positionGroupsOfTimedLotteriesChartTheirOwnDigits() throws Exception {
        Intent intent = new Intent().putExtra("enname", "jbzs.html").putExtra("cnname", "基本走势").putExtra("lotname", "重庆时时彩")
                .putExtra("groupname", "前三直选").putExtra("lotid", "cqssc");
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_chart)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/tools/tb/cqssc_qs/jbzs/t/out/?limit=30&from=android", url);
        // three positions of ten digits each
        String page = AppTestSupport.page(url);
        assertEquals(30, page.split("<th>", -1).length - 1 - 2);
    }

    @Test
    public void theSsqChartShowsEachDrawAsItsDrawDetailDoes() throws Exception {
        LotteryNumber draw = new LotteryNumber();
        draw.setLotid("ssq");
        draw.setLotteryName("双色球");
        draw.setIssue("2026140");
        LotteryNumberDetailActivity detail = Robolectric.buildActivity(LotteryNumberDetailActivity.class,
                new Intent().putExtra("lotteryNumber", draw)).setup().get();
        AppTestSupport.waitUntil(() -> detail.findViewById(R.id.bt_pre).isEnabled());
        String numbers = ((TextView) detail.findViewById(R.id.tv_number)).getText().toString().replace('\u00a0', ' ');
        assertEquals("04 05 18 19 27 33 + 10", numbers);

        Intent intent = new Intent().putExtra("enname", "jbzs").putExtra("cnname", "基本走势").putExtra("lotname", "双色球")
                .putExtra("groupname", "基本走势").putExtra("lotid", "ssq");
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        String page = AppTestSupport.page(shadowOf((WebView) chart.findViewById(R.id.wv_chart)).getLastLoadedUrl());
        assertTrue(page.contains("<tr><td>2026140</td><td>" + numbers + "</td>"));
    }
}

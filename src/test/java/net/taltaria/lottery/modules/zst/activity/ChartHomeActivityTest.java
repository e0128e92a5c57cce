package net.taltaria.lottery.modules.zst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartHomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> titles(LinearLayout container) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i).findViewById(R.id.tv_title);
            if (tv != null) {
                titles.add(tv.getText().toString());
            }
        }
        return titles;
    }

    /** The grid that follows the group title in the container. */
    private static GridView grid(LinearLayout container, String title) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i).findViewById(R.id.tv_title);
            if (tv != null && tv.getText().toString().contains(title)) {
                return (GridView) container.getChildAt(i + 1).findViewById(R.id.gridview);
            }
        }
        throw new AssertionError("no group " + title);
    }

    private static void clickGroup(LinearLayout container, String title) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i).findViewById(R.id.tv_title);
            if (tv != null && tv.getText().toString().contains(title)) {
                container.getChildAt(i).performClick();
                return;
            }
        }
    }

    @Test
    public void showsTheGroupsFromTheServerAndATapOpensTheChartList() throws Exception {
        ChartHomeActivity activity = Robolectric.buildActivity(ChartHomeActivity.class).setup().get();
        final LinearLayout container = (LinearLayout) activity.findViewById(R.id.ll_container);
        AppTestSupport.waitUntil(() -> titles(container).contains("▽ 福彩(2)"));
        assertEquals("[▽ 我的收藏(0), ▽ 新版走势图（图感觉版本）(12), ▽ 福彩(2), ▽ 体彩(1), ▽ 高频彩(1)]", titles(container).toString());

        GridView grid = grid(container, "福彩(");
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3d", next.getStringExtra("lotid"));
        assertEquals("福彩3D", next.getStringExtra("lotname"));
    }

    @Test
    public void favouritesAndCollapsedGroupsAreKeptAndShownWithoutTheServer() throws Exception {
        ChartHomeActivity online = Robolectric.buildActivity(ChartHomeActivity.class).setup().get();
        final LinearLayout container = (LinearLayout) online.findViewById(R.id.ll_container);
        AppTestSupport.waitUntil(() -> titles(container).contains("▽ 体彩(1)"));
        GridView grid = grid(container, "体彩(");
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickGroup(container, "高频彩");
        server.stop();
        ChartHomeActivity offline = Robolectric.buildActivity(ChartHomeActivity.class).setup().get();
        final LinearLayout cached = (LinearLayout) offline.findViewById(R.id.ll_container);
        AppTestSupport.waitUntil(() -> ShadowToast.showedToast(offline.getString(R.string.network_problem)));
        assertEquals("[▽ 我的收藏(1), ▽ 新版走势图（图感觉版本）(12), ▽ 福彩(2), ▽ 体彩(1), ▷ 高频彩(1)]", titles(cached).toString());
        GridView favourites = grid(cached, "我的收藏");
        assertEquals("★排列三", ((TextView) favourites.getAdapter().getView(0, null, favourites).findViewById(R.id.tv_name)).getText().toString());

        // a toggle made while only the cache is shown keeps the cache whole
        clickGroup(cached, "福彩(");
        String cache = offline.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("preference_zst_all", "");
        assertTrue(cache, cache.contains("排列三") && cache.contains("重庆时时彩"));
    }

    @Test
    public void everyItemOfTheTuganjueGroupOpensItsChartListAndAChart() throws Exception {
        ChartHomeActivity home = Robolectric.buildActivity(ChartHomeActivity.class).setup().get();
        final LinearLayout container = (LinearLayout) home.findViewById(R.id.ll_container);
        AppTestSupport.waitUntil(() -> titles(container).contains("▽ 福彩(2)"));
        GridView grid = grid(container, "图感觉");
        assertEquals(12, grid.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            grid.performItemClick(null, i, i);
            ChartListActivity list = Robolectric.buildActivity(ChartListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            final LinearLayout charts = (LinearLayout) list.findViewById(R.id.ll_container);
            AppTestSupport.waitUntil(() -> charts.getChildCount() > 2);
            charts.getChildAt(charts.getChildCount() - 1).performClick();
            ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            String url = shadowOf((WebView) chart.findViewById(R.id.wv_chart)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl() + "/tb/"));
            assertTrue(url, AppTestSupport.page(url).split("<tr>").length > 20);
        }
    }
}

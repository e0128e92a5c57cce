package net.taltaria.lottery.modules.lotterynumber.activity;

import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.awaitRows;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.clickRow;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.context;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.open;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.fragment.LNHighFrequencyListFragment;
import net.taltaria.lottery.modules.lotterynumber.fragment.LotteryListFragment;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {

    private static final String REMIND = "preference_lottery_number_push_setting_remind";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static PullToRefreshListView list(LotteryActivity a, Class<?> fragmentClass) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f) && f.getView() != null) {
                return (PullToRefreshListView) f.getView().findViewById(R.id.listView_awardDetail);
            }
        }
        return null;
    }

    @Test
    public void everyTabShowsItsListAndTheLatestDrawsAreCached() throws Exception {
        PreferencesUtils.putString(context(), REMIND, "no");
        LotteryActivity a = open(LotteryActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals("传统彩票", adapter.getPageTitle(0));
        assertEquals("高频彩票", adapter.getPageTitle(adapter.getCount() - 1));

        // Traditional draws (sjh folded into the 3d row), then the SFC and football rows from getslist.
        ListView traditional = list(a, LotteryListFragment.class).getRefreshableView();
        List<String> rows = awaitRows(traditional, 6);
        assertTrue(rows.get(0), rows.get(0).startsWith("双色球|2026145期|2026-12-15 星期二|02 03 10 13 21 33 + 04|奖池:18亿元"));
        assertEquals("大乐透|2026144期|2026-12-14 星期一|03 11 19 27 34 + 02 09|奖池:8亿元", rows.get(1));
        assertEquals("福彩3D|2026340期|2026-12-15 星期二|3 5 8|341期试机号：4 4 9", rows.get(2));
        assertEquals("排列三|2026340期|2026-12-15 星期二|7 2 9|开机号：1 8 3", rows.get(3));
        assertTrue(rows.get(4), rows.get(4).startsWith("胜负彩/任选9|26180期|2026-12-14|"));
        assertTrue(rows.get(5), rows.get(5).startsWith("竞彩足球|2026-12-15|2026-12-15|3场比赛已开奖"));
        assertTrue(PreferencesUtils.getString(context(), "preference_lottery_number").contains("\"2026145\""));

        // A row opens that lottery's history; the football row opens that day's results.
        clickRow(traditional, 1);
        Intent history = LotteryScreens.started(a);
        assertEquals(LotteryNumberSingleListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("dlt", ((LotteryNumber) history.getSerializableExtra("lotteryNumber")).getLotid());
        clickRow(traditional, 5);
        Intent day = LotteryScreens.started(a);
        assertEquals(LotteryNumberJCListActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("2026-12-15", day.getStringExtra("date"));

        // Second tab: high-frequency draws; the push button hides there.
        pager.setCurrentItem(1);
        AppTestSupport.runFor(100);
        rows = awaitRows(list(a, LNHighFrequencyListFragment.class).getRefreshableView(), 8);
        assertTrue(rows.get(0), rows.get(0).startsWith("重庆时时彩|20261216024期|2026-12-16 22:00:00|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("江苏快三|20261216003期"));
    }

    @Test
    public void turningTheScreenKeepsBothLists() throws Exception {
        PreferencesUtils.putString(context(), REMIND, "no");
        ActivityController<LotteryActivity> c = Robolectric.buildActivity(LotteryActivity.class).setup();
        awaitRows(list(c.get(), LotteryListFragment.class).getRefreshableView(), 6);
        LotteryActivity turned = c.configurationChange(landscape()).get();
        awaitRows(list(turned, LotteryListFragment.class).getRefreshableView(), 6);
        ((ViewPager) turned.findViewById(R.id.pager)).setCurrentItem(1);
        AppTestSupport.runFor(100);
        awaitRows(list(turned, LNHighFrequencyListFragment.class).getRefreshableView(), 8);
    }

    private static Configuration landscape() {
        Configuration c = new Configuration(context().getResources().getConfiguration());
        c.orientation = Configuration.ORIENTATION_LANDSCAPE;
        return c;
    }

    @Test
    public void cachedDrawsShowWhenTheServerCannotBeReached() throws Exception {
        PreferencesUtils.putString(context(), REMIND, "no");
        awaitRows(list(open(LotteryActivity.class, null), LotteryListFragment.class).getRefreshableView(), 6);
        server.stop();

        LotteryActivity again = open(LotteryActivity.class, null);
        PullToRefreshListView list = list(again, LotteryListFragment.class);
        assertEquals(4, rows(list).size());
        assertTrue(rows(list).get(0).startsWith("双色球|2026145期"));
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("网络出现问题，请检查您的网络"));
        assertTrue(!list.isRefreshing());
        server = StubServer.start();
    }

    @Test
    public void pullDownReloadsTheLatestDraws() throws Exception {
        PreferencesUtils.putString(context(), REMIND, "no");
        PullToRefreshListView list = list(open(LotteryActivity.class, null), LotteryListFragment.class);
        awaitRows(list.getRefreshableView(), 6);
        PreferencesUtils.putString(context(), "preference_lottery_number", "");
        LotteryScreens.pull(list, true);
        assertTrue(list.isRefreshing());
        LotteryScreens.awaitRefreshed(list);
        AppTestSupport.waitUntil(() -> rows(list).size() == 6);
        assertTrue(PreferencesUtils.getString(context(), "preference_lottery_number").contains("\"2026145\""));
    }

    @Test
    public void pushPromptAsksUntilAnswered() throws Exception {
        LotteryActivity a = open(LotteryActivity.class, null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        LotteryScreens.tap(prompt, AlertDialog.BUTTON_NEUTRAL); // 下次再说
        assertEquals("later", PreferencesUtils.getString(context(), REMIND));

        ShadowAlertDialog.reset();
        a = open(LotteryActivity.class, null);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        LotteryScreens.tap(prompt, AlertDialog.BUTTON_NEGATIVE); // 现在就去
        assertEquals("set", PreferencesUtils.getString(context(), REMIND));
        assertEquals(LotteryNumberPushSettingActivity.class.getName(),
                LotteryScreens.started(a).getComponent().getClassName());

        ShadowAlertDialog.reset();
        a = open(LotteryActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.findViewById(R.id.tv_push).performClick();
        assertEquals(LotteryNumberPushSettingActivity.class.getName(),
                LotteryScreens.started(a).getComponent().getClassName());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_push).getVisibility());
    }
}

package net.taltaria.lottery.modules.lotterynumber.activity;

import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.awaitRows;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.context;
import static net.taltaria.lottery.modules.lotterynumber.activity.LotteryScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryNumberPushSettingActivityTest {

    private static final String CACHE = "preference_lottery_number_push_setting";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
        PreferencesUtils.putString(context(), "jpush_id", "device-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean checked(ListView list, int index) {
        return ((CheckBox) LotteryScreens.row(list, index).findViewById(R.id.cb_push)).isChecked();
    }

    private static ListView openList() throws Exception {
        PreferencesUtils.putString(context(), CACHE, "");
        ListView list = (ListView) open(LotteryNumberPushSettingActivity.class, null).findViewById(R.id.lv_push);
        awaitRows(list, 5);
        return list;
    }

    @Test
    public void switchesAreLoadedAndSavedOnTheServerPerUser() throws Exception {
        ListView list = openList();
        List<String> rows = LotteryScreens.rows(list);
        assertEquals("[双色球, 大乐透, 福彩3D, 排列三, 胜负彩]", rows.toString());
        for (int i = 0; i < 5; i++) {
            assertFalse(checked(list, i));
        }

        View dlt = LotteryScreens.row(list, 1);
        dlt.performClick();
        assertTrue(((CheckBox) dlt.findViewById(R.id.cb_push)).isChecked());
        AppTestSupport.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PreferencesUtils.getString(context(), CACHE).contains("\"lotid\":\"dlt\",\"lotName\":\"大乐透\",\"value\":1"));

        // Loaded again from the server (cache cleared): the saved choice shows.
        ListView again = openList();
        assertTrue(checked(again, 1));
        assertFalse(checked(again, 0));

        // Another device has its own choice.
        PreferencesUtils.putString(context(), "jpush_id", "device-2");
        assertFalse(checked(openList(), 1));
    }

    @Test
    public void aSwitchThatCannotBeSavedFlipsBack() throws Exception {
        ListView list = openList();
        server.stop();
        LotteryScreens.row(list, 0).performClick();
        AppTestSupport.waitUntil(() -> "网络出现问题，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(checked(list, 0));
        server = StubServer.start();
    }
}

package net.taltaria.lottery.modules.zst.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.zst.model.ChartCollection;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.GsonUtils;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> texts(LinearLayout container) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < container.getChildCount(); i++) {
            texts.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsTheChartsByGroupWithTheFavouritesAndOpensOne() throws Exception {
        ChartCollection saved = new ChartCollection();
        saved.setLotid("ssq");
        ChartItem blue = new ChartItem("lqzs", "蓝球走势");
        blue.setGroupname("蓝球走势");
        saved.getChartList().add(blue);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "PreferenceCharCollection_ssq", GsonUtils.objectToJson(saved));

        Intent intent = new Intent().putExtra("lotid", "ssq").putExtra("lotname", "双色球");
        Activity activity = Robolectric.buildActivity(ChartListActivity.class, intent).setup().get();
        final LinearLayout container = (LinearLayout) activity.findViewById(R.id.ll_container);
        AppTestSupport.waitUntil(() -> container.getChildCount() > 2);
        assertEquals("[我的收藏(1), 蓝球走势, 基本走势(2), 基本走势, 和值走势, 蓝球走势(1), 蓝球走势]", texts(container).toString());

        container.getChildAt(4).performClick();
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("hzzs", chart.getStringExtra("enname"));
        assertEquals("和值走势", chart.getStringExtra("cnname"));
        assertEquals("基本走势", chart.getStringExtra("groupname"));
        assertEquals("双色球", chart.getStringExtra("lotname"));
        assertEquals("ssq", chart.getStringExtra("lotid"));
        ChartCollection passed = (ChartCollection) chart.getSerializableExtra("chartCollection");
        assertEquals("ssq", passed.getLotid());
        assertEquals("lqzs", passed.getChartList().get(0).getEn());
    }
}

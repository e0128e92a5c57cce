package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.pick;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.result;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.run;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SSSetNewlineActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void threeDResultsBreakAfterTheChosenCount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuoshuiActivity.class).putExtra("lotid", "3d");
        ActivityController<SuoshuiActivity> screen = Robolectric.buildActivity(SuoshuiActivity.class, intent).setup();
        SuoshuiActivity a = screen.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_newline).getVisibility());
        assertEquals(" 结果格式(0)", ((TextView) a.findViewById(R.id.itv_newline)).getText().toString().substring(1));
        a.findViewById(R.id.ll_newline).performClick();
        SSSetNewlineActivity settings = Robolectric.buildActivity(SSSetNewlineActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RadioGroup options = (RadioGroup) settings.findViewById(R.id.rg_options);
        assertEquals("每行1注", ((TextView) options.getChildAt(0)).getText().toString());
        options.check(options.getChildAt(0).getId());
        settings.findViewById(R.id.bt_confirm).performClick();

        screen.pause().resume();
        assertEquals(" 结果格式(1)", ((TextView) a.findViewById(R.id.itv_newline)).getText().toString().substring(1));
        pick(a, R.id.gridview1, 1, 2);
        tap(a, R.id.gridview2, 3);
        tap(a, R.id.gridview3, 4);
        assertEquals("共计2注", run(a));
        assertEquals("134\n234\n", result(a));
    }
}

package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.pick;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.result;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SSSetSeparateActivityTest {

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
    public void theChosenSeparatorJoinsTheNumbers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuoshuiActivity.class).putExtra("lotid", "ssq");
        ActivityController<SuoshuiActivity> screen = Robolectric.buildActivity(SuoshuiActivity.class, intent).setup();
        SuoshuiActivity a = screen.get();
        a.findViewById(R.id.ll_separate).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("ssq", started.getStringExtra("lotid"));
        SSSetSeparateActivity settings = Robolectric.buildActivity(SSSetSeparateActivity.class, started).setup().get();
        RadioGroup options = (RadioGroup) settings.findViewById(R.id.rg_options);
        assertEquals("逗号(,)", ((TextView) options.getChildAt(1)).getText().toString());
        options.check(options.getChildAt(1).getId());
        settings.findViewById(R.id.bt_confirm).performClick();
        assertTrue(settings.isFinishing());

        screen.pause().resume();
        assertEquals(" 分隔符(,)", ((TextView) a.findViewById(R.id.itv_separate)).getText().toString().substring(1));
        pick(a, R.id.gridview1, 0, 1, 2, 3, 4, 5);
        assertEquals("共计1注", run(a));
        assertEquals("01,02,03,04,05,06", result(a));
    }

    @Test
    public void aCustomSeparatorNeedsText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SSSetSeparateActivity.class).putExtra("lotid", "p5");
        SSSetSeparateActivity settings = Robolectric.buildActivity(SSSetSeparateActivity.class, intent).setup().get();
        RadioGroup options = (RadioGroup) settings.findViewById(R.id.rg_options);
        TextView custom = (TextView) options.getChildAt(options.getChildCount() - 1);
        assertEquals("自定义", custom.getText().toString());
        options.check(custom.getId());
        settings.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入自定义分隔符", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        ((EditText) settings.findViewById(R.id.et_custom)).setText("-");
        settings.findViewById(R.id.bt_confirm).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("-", SuoshuiUtils.getSeparate(settings, "p5"));
    }
}

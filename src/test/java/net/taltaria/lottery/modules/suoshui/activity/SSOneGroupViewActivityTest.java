package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.widget.LCGridView;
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
public class SSOneGroupViewActivityTest {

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
    public void eachTabEditsItsOwnGroup() {
        SuoshuiActivity a = open("ssq");
        SSOneGroupViewActivity editor = openCondition(a, "定位", SSOneGroupViewActivity.class);
        RadioGroup tabs = (RadioGroup) editor.findViewById(R.id.rg_type);
        assertEquals(6, tabs.getChildCount());
        RadioButton second = (RadioButton) tabs.getChildAt(1);
        assertEquals("第二位", second.getText().toString());
        tabs.check(second.getId());
        ((LCGridView) row(editor, R.id.ll_container, 0).findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        assertEquals("第二位(1)", second.getText().toString());

        editor.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        SSBase edited = (SSBase) shadowOf(editor).getResultIntent().getSerializableExtra("ssbase");
        assertFalse(edited.getGroupRowMap().get(0).get(0).hasValues());
        assertTrue(edited.getGroupRowMap().get(1).get(0).hasValues());
    }
}

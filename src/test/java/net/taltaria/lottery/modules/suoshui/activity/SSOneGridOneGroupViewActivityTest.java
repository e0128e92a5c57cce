package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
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
public class SSOneGridOneGroupViewActivityTest {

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
    public void theFixedBlockStaysAboveThePositionTabs() {
        SuoshuiActivity a = open("ssq");
        SSOneGridOneGroupViewActivity editor = openCondition(a, "定位遗漏", SSOneGridOneGroupViewActivity.class);
        LinearLayout top = (LinearLayout) editor.findViewById(R.id.ll_top);
        RadioGroup tabs = (RadioGroup) editor.findViewById(R.id.rg_type);
        assertEquals(3, top.getChildCount());
        assertEquals(6, tabs.getChildCount());
        ((LCGridView) row(editor, R.id.ll_top, 0).findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        editor.findViewById(R.id.bt_confirm).performClick();
        SSBase edited = (SSBase) shadowOf(editor).getResultIntent().getSerializableExtra("ssbase");
        assertTrue(edited.getGroupRowMap().get(Suoshui.TOP_GROUP_KEY).get(0).getIssueList().get(2).isSelected());
    }
}

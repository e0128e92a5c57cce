package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SSDanZu2ActivityTest {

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
    public void addedDanGroupsAreReturned() {
        SuoshuiActivity a = open("ssq");
        SSDanZu2Activity editor = openCondition(a, "号码胆组", SSDanZu2Activity.class);
        LinearLayout rows = (LinearLayout) editor.findViewById(R.id.ll_container);
        ((LCGridView) rows.getChildAt(0).findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        ((LCGridView) rows.getChildAt(1).findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertEquals(1, ((ListView) editor.findViewById(R.id.listView_result)).getAdapter().getCount());
        editor.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        SSBase edited = (SSBase) shadowOf(editor).getResultIntent().getSerializableExtra("ssbase");
        assertEquals("胆码1", edited.getGroupRowMap().get(0).get(0).getTitle());
        assertTrue(edited.getGroupRowMap().get(0).get(0).getIssueList().get(0).isSelected());
    }
}

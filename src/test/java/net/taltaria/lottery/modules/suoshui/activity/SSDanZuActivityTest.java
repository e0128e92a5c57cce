package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.Spinner;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SSDanZuActivityTest {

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
    public void aGroupNeedsItsCountAndMayBeTolerant() {
        SuoshuiActivity a = open("3d");
        SSDanZuActivity editor = openCondition(a, "号码胆组", SSDanZuActivity.class);
        assertEquals("胆组一", ((RadioButton) editor.findViewById(R.id.rb_1)).getText().toString());
        ((LCGridView) row(editor, R.id.ll_container, 0).findViewById(R.id.gridview)).performItemClick(null, 3, 3);
        editor.findViewById(R.id.bt_confirm).performClick();
        assertEquals("胆组一出现个数不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((LCGridView) row(editor, R.id.ll_container, 1).findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        row(editor, R.id.ll_container, 1).findViewById(R.id.ll_include).performClick();
        assertEquals(2, ((Spinner) editor.findViewById(R.id.sp_1)).getAdapter().getCount());
        editor.findViewById(R.id.bt_confirm).performClick();
        assertTrue(editor.isFinishing());
        SSBase edited = (SSBase) shadowOf(editor).getResultIntent().getSerializableExtra("ssbase");
        assertTrue(edited.getGroupRowMap().get(0).get(0).getIssueList().get(3).isSelected());
        assertTrue(edited.getGroupRowMap().get(0).get(1).isInclude());
    }
}

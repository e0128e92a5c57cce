package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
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
public class SSMultGridViewActivityTest {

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
    public void duanzuKeepsOrExcludesAsAWhole() {
        SuoshuiActivity a = open("3d");
        SSMultGridViewActivity editor = openCondition(a, "断组", SSMultGridViewActivity.class);
        LinearLayout rows = (LinearLayout) editor.findViewById(R.id.ll_container);
        assertEquals(4, rows.getChildCount());
        assertEquals(View.GONE, row(editor, R.id.ll_container, 1).findViewById(R.id.ll_include).getVisibility());
        row(editor, R.id.ll_container, 0).findViewById(R.id.ll_exclude).performClick();
        editor.findViewById(R.id.bt_confirm).performClick();
        SSBase edited = (SSBase) shadowOf(editor).getResultIntent().getSerializableExtra("ssbase");
        assertFalse(edited.isInclude());
    }
}

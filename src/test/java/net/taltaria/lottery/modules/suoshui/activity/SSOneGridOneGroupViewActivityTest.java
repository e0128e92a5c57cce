package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.Combos.shown;
import static net.taltaria.lottery.modules.suoshui.activity.SSMultGridViewActivityTest.pickReds;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.aloneThenTogether;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.block;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.edit;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.expect;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tab;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.Case;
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

import java.util.List;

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

    @Test
    public void omissionsOfThePlacesKeepTheirTickets() throws Exception {
        SuoshuiActivity a = open("ssq");
        List<int[]> history = Combos.draws("ssq", 0, 6);
        int[] reds = {2, 3, 10, 13, 16, 21, 27, 33};
        pickReds(a, reds);
        Case first = new Case(s -> edit(s, "定位遗漏", SSOneGridOneGroupViewActivity.class, e -> {
            tab(e, R.id.rg_type, "第一位");
            tap(block(e, R.id.ll_container, "第一位"), "0", "1", "2", "3");
        }), t -> omission(history, t, 0) <= 3);
        Case second = new Case(s -> edit(s, "定位遗漏", SSOneGridOneGroupViewActivity.class, e -> {
            tab(e, R.id.rg_type, "第二位");
            tap(block(e, R.id.ll_container, "第二位大小"), "小");
        }), t -> omission(history, t, 1) < 5);
        Case sum = new Case(s -> edit(s, "定位遗漏", SSOneGridOneGroupViewActivity.class,
                e -> tap(block(e, R.id.ll_top, "遗漏值和值"), "0", "1", "2", "3", "4", "5", "6", "7", "8", "9")),
                t -> omission(history, t, -1) <= 9);
        aloneThenTogether(a, Combos.choose(6, reds), first, second, sum);
        int[] more = {2, 3, 5, 10, 13, 19, 21, 27, 30, 33};
        pickReds(a, more);
        expect(a, shown(Combos.choose(6, more), SuoshuiScreens.all(first, second, sum)));
    }

    /** Draws since the number at a place last came at that place (all of them when it never did); place -1: their sum. */
    private static int omission(List<int[]> history, int[] t, int place) {
        int sum = 0;
        for (int k = place < 0 ? 0 : place; k <= (place < 0 ? t.length - 1 : place); k++) {
            int i = 0;
            while (i < history.size() && history.get(i)[k] != t[k]) {
                i++;
            }
            sum += i;
        }
        return sum;
    }
}

package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.Combos.count;
import static net.taltaria.lottery.modules.suoshui.activity.Combos.shown;
import static net.taltaria.lottery.modules.suoshui.activity.SSMultGridViewActivityTest.pickDigits;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.edit;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.expect;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tab;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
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

import java.util.List;
import java.util.function.Predicate;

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

    @Test
    public void danGroupsKeepTheirCountsWithinTheirTolerance() throws Exception {
        SuoshuiActivity a = open("3d");
        int[][] picks = {{1, 3, 5, 8}, {0, 2, 7}, {4, 6, 9}};
        pickDigits(a, picks);
        List<int[]> all = Combos.product(picks);
        Predicate<int[]> one = t -> count(t, x -> x == 1 || x == 2) == 1;
        Predicate<int[]> two = t -> count(t, x -> x == 5 || x == 7 || x == 9) == 2;
        edit(a, "号码胆组", SSDanZuActivity.class, e -> group(e, "胆组一", new String[]{"1", "2"}, "1"));
        expect(a, shown(all, one));
        edit(a, "号码胆组", SSDanZuActivity.class, e -> group(e, "胆组二", new String[]{"5", "7", "9"}, "2"));
        expect(a, shown(all, one.and(two)));
        // both groups 容错, and one of them may fail
        edit(a, "号码胆组", SSDanZuActivity.class, e -> {
            for (String g : new String[]{"胆组一", "胆组二"}) {
                tab(e, R.id.rg_type, g);
                row(e, R.id.ll_container, 1).findViewById(R.id.ll_include).performClick();
            }
            ((Spinner) e.findViewById(R.id.sp_2)).setSelection(1);
        });
        expect(a, shown(all, one.or(two)));
        // 胆组二 不容错: it must hold, 胆组一 may still fail
        edit(a, "号码胆组", SSDanZuActivity.class, e -> {
            tab(e, R.id.rg_type, "胆组二");
            row(e, R.id.ll_container, 1).findViewById(R.id.ll_exclude).performClick();
        });
        expect(a, shown(all, two));
        int[][] other = {{2, 5, 9}, {1, 2, 5, 7}, {0, 3, 5, 9}};
        pickDigits(a, other);
        expect(a, shown(Combos.product(other), two));
    }

    /** Fills a dan group: its numbers and how many of them come. */
    private static void group(SSDanZuActivity e, String title, String[] numbers, String... counts) {
        tab(e, R.id.rg_type, title);
        tap(row(e, R.id.ll_container, 0), numbers);
        tap(row(e, R.id.ll_container, 1), counts);
    }
}

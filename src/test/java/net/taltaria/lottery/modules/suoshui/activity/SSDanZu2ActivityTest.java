package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.Combos.count;
import static net.taltaria.lottery.modules.suoshui.activity.Combos.shown;
import static net.taltaria.lottery.modules.suoshui.activity.SSMultGridViewActivityTest.pickReds;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.edit;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.expect;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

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

    @Test
    public void danGroupsOfTheRedsKeepTheirCounts() throws Exception {
        SuoshuiActivity a = open("ssq");
        int[] reds = {3, 7, 11, 14, 20, 26, 33};
        pickReds(a, reds);
        Predicate<int[]> two = t -> count(t, x -> x == 3 || x == 7 || x == 11) == 2;
        Predicate<int[]> tens = t -> count(t, x -> x == 14 || x == 20 || x == 26 || x == 33) == 3;
        edit(a, "号码胆组", SSDanZu2Activity.class, e -> add(e, false, new String[]{"03", "07", "11"}, "2"));
        expect(a, shown(Combos.choose(6, reds), two));
        int[] more = {3, 7, 11, 14, 20, 26, 29, 33};
        pickReds(a, more);
        expect(a, shown(Combos.choose(6, more), two));
        // a second group marked 容错, with 0-1 of the 容错 groups allowed to fail
        edit(a, "号码胆组", SSDanZu2Activity.class, e -> {
            add(e, true, new String[]{"14", "20", "26", "33"}, "3");
            ((Spinner) e.findViewById(R.id.sp_2)).setSelection(1);
        });
        expect(a, shown(Combos.choose(6, more), two));
        edit(a, "号码胆组", SSDanZu2Activity.class, e -> ((Spinner) e.findViewById(R.id.sp_2)).setSelection(0));
        expect(a, shown(Combos.choose(6, more), two.and(tens)));
    }

    /** Fills the working group and adds it to the list, marked 容错 or not. */
    private static void add(SSDanZu2Activity e, boolean tolerant, String[] numbers, String... counts) {
        LinearLayout rows = (LinearLayout) e.findViewById(R.id.ll_container);
        tap((LinearLayout) rows.getChildAt(0), numbers);
        tap((LinearLayout) rows.getChildAt(1), counts);
        rows.getChildAt(1).findViewById(tolerant ? R.id.ll_include : R.id.ll_exclude).performClick();
        rows.getChildAt(rows.getChildCount() - 1).performClick();
    }
}

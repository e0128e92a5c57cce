package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.Combos.shown;
import static net.taltaria.lottery.modules.suoshui.activity.SSMultGridViewActivityTest.pickDigits;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.aloneThenTogether;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.block;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.edit;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.expect;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tab;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class SSTwoGroupViewActivityTest {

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
    public void theTopGridIsEditedAndReturned() {
        SuoshuiActivity a = open("3d");
        SSTwoGroupViewActivity editor = openCondition(a, "两码和", SSTwoGroupViewActivity.class);
        ((LCGridView) editor.findViewById(R.id.gridview)).performItemClick(null, 4, 4);
        assertEquals("百十(1)", ((RadioButton) editor.findViewById(R.id.rb_21)).getText().toString());
        editor.findViewById(R.id.bt_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        SSBase edited = (SSBase) shadowOf(editor).getResultIntent().getSerializableExtra("ssbase");
        assertTrue(edited.getGroupRowMap().get(Suoshui.TOP_GROUP_KEY).get(0).getIssueList().get(4).isSelected());
    }

    @Test
    public void pairAndNeighbourDrawRowsKeepTheirTickets() throws Exception {
        SuoshuiActivity a = open("3d");
        int[][] picks = {{1, 3, 5, 8}, {0, 2, 7}, {4, 6, 9}};
        pickDigits(a, picks);
        int[] last = Combos.draws("3d", 0, 3).get(0);
        Predicate<int[]> sum38 = t -> t[0] + t[1] == 3 || t[0] + t[1] == 8;
        Case[] cases = {
                top("两码和", "百十", sum38, "3", "8"),
                top("两码合", "综合", t -> (t[0] + t[1]) % 10 == 1 || (t[1] + t[2]) % 10 == 1 || (t[0] + t[2]) % 10 == 1, "1"),
                bottom("两码差", "十个", "大小", t -> Math.abs(t[1] - t[2]) >= 5, "大"),
                bottom("两码差", "百个", "号码", t -> Math.abs(t[0] - t[2]) <= 3, "0", "1", "2", "3"),
                bottom("邻期和", "个位", "奇偶", t -> (t[2] + last[2]) % 2 == 1, "奇")};
        aloneThenTogether(a, Combos.product(picks), cases[0], cases[2], cases[3], cases[4]);
        SuoshuiScreens.deleteAll(a);
        aloneThenTogether(a, Combos.product(picks), cases[1]);
        // 排除 on 两码和 百十, with new picks
        edit(a, "两码和", SSTwoGroupViewActivity.class, e -> {
            tap(topGrid(e), "3", "8");
            topGrid(e).findViewById(R.id.ll_exclude).performClick();
        });
        int[][] other = {{0, 2, 6, 7}, {1, 3, 5, 8}, {0, 3, 9}};
        pickDigits(a, other);
        expect(a, shown(Combos.product(other), cases[1].keeps.and(sum38.negate())));
    }

    /** A value of the top grid (two places), under its tab. */
    private static Case top(String condition, String pair, Predicate<int[]> keeps, String... options) {
        return new Case(s -> edit(s, condition, SSTwoGroupViewActivity.class, e -> {
            tab(e, R.id.rg_type2, pair);
            tap(topGrid(e), options);
        }), keeps);
    }

    /** A row of a bottom tab. */
    private static Case bottom(String condition, String group, String row, Predicate<int[]> keeps, String... options) {
        return new Case(s -> edit(s, condition, SSTwoGroupViewActivity.class, e -> {
            tab(e, R.id.rg_type, group);
            tap(block(e, R.id.ll_container, group + row), options);
        }), keeps);
    }

    private static LinearLayout topGrid(SSTwoGroupViewActivity e) {
        return (LinearLayout) e.findViewById(R.id.gridview).getParent();
    }
}

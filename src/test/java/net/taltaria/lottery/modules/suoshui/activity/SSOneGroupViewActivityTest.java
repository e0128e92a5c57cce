package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.Combos.count;
import static net.taltaria.lottery.modules.suoshui.activity.Combos.shown;
import static net.taltaria.lottery.modules.suoshui.activity.SSMultGridViewActivityTest.pickDigits;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.Case;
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

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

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

    @Test
    public void dltZoneTabsCountFromTheFirstZone() {
        SuoshuiActivity a = open("dlt");
        SSOneGroupViewActivity editor = openCondition(a, "分区", SSOneGroupViewActivity.class);
        RadioGroup tabs = (RadioGroup) editor.findViewById(R.id.rg_type);
        String[] zones = {"3", "4", "5", "6", "7", "9", "12", "18"};
        for (int i = 0; i < zones.length; i++) {
            assertEquals(zones[i] + "分区", ((RadioButton) tabs.getChildAt(i)).getText().toString());
            tab(editor, R.id.rg_type, zones[i] + "分区");
            assertEquals("第五位", rowTitle(editor, 4));
            assertEquals("1区个数", rowTitle(editor, 5));
            assertEquals(zones[i] + "区个数", rowTitle(editor, 4 + Integer.parseInt(zones[i])));
        }
    }

    private static String rowTitle(Activity editor, int n) {
        return ((TextView) row(editor, R.id.ll_container, n).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void eachRowOfAGroupKeepsItsTicketsFor3DAndSsq() throws Exception {
        SuoshuiActivity a = open("3d");
        int[][] picks = {{1, 3, 5, 8}, {0, 2, 7}, {4, 6, 9}};
        pickDigits(a, picks);
        int[] last = Combos.draws("3d", 0, 3).get(0);
        Case number = place("百位", "号码", t -> t[0] == 1 || t[0] == 5, "1", "5");
        aloneThenTogether(a, Combos.product(picks), number,
                place("百位", "012路", t -> t[0] % 3 == 2, "2路"),
                place("十位", "大小", t -> t[1] < 5, "小"),
                place("十位", "奇偶", t -> t[1] % 2 == 0, "偶"),
                place("十位", "升平降", t -> t[1] < last[1], "降"),
                place("十位", "质合", t -> "12357".indexOf('0' + t[1]) >= 0, "质"),
                place("个位", "大中小", t -> t[2] >= 3 && t[2] <= 6, "中"),
                place("个位", "振幅", t -> Math.abs(t[2] - last[2]) >= 1 && Math.abs(t[2] - last[2]) <= 3, "1", "2", "3"));
        int[][] other = {{2, 5, 8, 9}, {0, 2, 3, 4}, {2, 5, 6, 8}};
        pickDigits(a, other);
        // 排除 on 百位号码: the other conditions stay
        edit(a, "定位", SSOneGroupViewActivity.class, e -> block(e, R.id.ll_container, "百位号码").findViewById(R.id.ll_exclude).performClick());
        expect(a, shown(Combos.product(other), t -> t[0] % 3 == 2 && t[0] != 1 && t[0] != 5 && t[1] < 5 && t[1] % 2 == 0
                && t[1] < last[1] && "12357".indexOf('0' + t[1]) >= 0 && t[2] >= 3 && t[2] <= 6
                && Math.abs(t[2] - last[2]) >= 1 && Math.abs(t[2] - last[2]) <= 3));

        // 双色球: 定位 (options sent as positions), 分区 个数 and 分区比, 余数 个数, 尾数, 振幅, 组选遗漏
        a = open("ssq");
        int[] reds = {3, 7, 11, 14, 20, 22, 26, 30, 33};
        pickReds(a, reds);
        List<int[]> history = Combos.draws("ssq", 0, 6);
        int[] top = history.get(0);
        Predicate<int[]> zones = t -> Arrays.equals(new int[]{count(t, x -> x <= 11), count(t, x -> x > 11 && x <= 22), count(t, x -> x > 22)},
                new int[]{2, 2, 2});
        Case[] cases = {
                grouped("定位", "第一位", "第一位号码", t -> t[0] == 3 || t[0] == 7, "03", "07"),
                grouped("定位", "第三位", "第三位大小", t -> t[2] < 17, "小"),
                grouped("分区", "3分区", "1区个数", t -> count(t, x -> x <= 11) == 2, "2"),
                grouped("分区", "3分区", "第12项", zones, "2:2:2"),
                grouped("余数", "除3余数", "余0个数", t -> count(t, x -> x % 3 == 0) == 2 || count(t, x -> x % 3 == 0) == 3, "2", "3"),
                grouped("尾数", "第二位", "第二位", t -> t[1] % 10 != 4, "0", "1", "2", "3", "5", "6", "7", "8", "9"),
                grouped("振幅", "第三位", "第三位", t -> Math.abs(t[2] - top[2]) <= 5, "0", "1", "2", "3", "4", "5"),
                grouped("组选遗漏", "最小遗漏", "最小遗漏", t -> Arrays.stream(t).map(x -> omission(history, x)).min().getAsInt() == 0, "0")};
        aloneThenTogether(a, Combos.choose(6, reds), cases);
        int[] more = {3, 5, 9, 12, 15, 21, 23, 25, 28, 32};
        pickReds(a, more);
        expect(a, shown(Combos.choose(6, more), SuoshuiScreens.all(cases)));
    }

    /** A row of a 3D 定位 tab. */
    private static Case place(String tab, String row, Predicate<int[]> keeps, String... options) {
        return grouped("定位", tab, tab + row, keeps, options);
    }

    private static Case grouped(String condition, String tab, String row, Predicate<int[]> keeps, String... options) {
        return new Case(s -> edit(s, condition, SSOneGroupViewActivity.class, e -> {
            tab(e, R.id.rg_type, tab);
            tap(block(e, R.id.ll_container, row), options);
        }), keeps);
    }

    /** Draws since the number last came, in the draw history (all of it when it never came). */
    static int omission(List<int[]> history, int x) {
        for (int i = 0; i < history.size(); i++) {
            if (Arrays.stream(history.get(i)).anyMatch(y -> y == x)) {
                return i;
            }
        }
        return history.size();
    }
}

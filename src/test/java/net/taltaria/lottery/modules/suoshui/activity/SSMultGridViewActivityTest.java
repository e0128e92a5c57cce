package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.Combos.count;
import static net.taltaria.lottery.modules.suoshui.activity.Combos.shown;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.aloneThenTogether;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.block;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.edit;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.expect;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.pick;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tolerate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.Case;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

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

    @Test
    public void threeDRowsKeepTheirTicketsAloneAndTogetherWithExcludeAndTolerance() throws Exception {
        SuoshuiActivity a = open("3d");
        int[][] picks = {{1, 3, 5, 8}, {0, 2, 7}, {4, 6, 9}};
        pickDigits(a, picks);
        List<int[]> all = Combos.product(picks);
        Predicate<int[]> twoOdd = t -> count(t, x -> x % 2 == 1) == 2;
        Predicate<int[]> span567 = t -> span(t) >= 5 && span(t) <= 7;
        Predicate<int[]> oddFirst = t -> t[0] % 2 == 1;
        // 奇数个数 2; 跨度 5-7 with it; 百位奇偶 奇, sent as the text 奇
        edit(a, "奇偶", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "奇数个数"), "2"));
        expect(a, shown(all, twoOdd));
        edit(a, "跨度", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "跨度"), "5", "6", "7"));
        expect(a, shown(all, twoOdd.and(span567)));
        edit(a, "奇偶", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "百位奇偶"), "奇"));
        expect(a, shown(all, twoOdd.and(span567).and(oddFirst)));
        // 排除 turns 跨度 round; 容错 lets it fail (0-1 times)
        edit(a, "跨度", SSMultGridViewActivity.class, e -> block(e, R.id.ll_container, "跨度").findViewById(R.id.ll_exclude).performClick());
        expect(a, shown(all, twoOdd.and(span567.negate()).and(oddFirst)));
        tolerate(a, "跨度", 0, 1);
        expect(a, shown(all, twoOdd.and(oddFirst)));
        int[][] other = {{0, 2, 4, 6, 9}, {1, 3, 5}, {2, 7, 8}};
        pickDigits(a, other);
        expect(a, shown(Combos.product(other), twoOdd.and(oddFirst)));

        // 重斜跳 against the latest draw with 号码形态, 连号, 四分区, 除四余数; then all together
        a = open("3d");
        pickDigits(a, picks);
        int[] last = Combos.draws("3d", 0, 3).get(0);
        aloneThenTogether(a, all,
                new Case(s -> edit(s, "重斜跳", SSMultGridViewActivity.class, e -> {
                    tap(block(e, R.id.ll_container, "个位重斜跳"), "跳");
                    tap(block(e, R.id.ll_container, "号码形态"), "组六");
                }), t -> Math.abs(t[2] - last[2]) > 1 && distinct(t) == 3),
                new Case(s -> edit(s, "连号", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "连号"), "无连号")),
                        t -> longestRun(t) == 1),
                new Case(s -> edit(s, "四分区", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "1区个数"), "1")),
                        t -> count(t, x -> x * 4 / 10 == 0) == 1),
                new Case(s -> edit(s, "除四余数", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "余1个数"), "1", "2")),
                        t -> count(t, x -> x % 4 == 1) >= 1));
    }

    @Test
    public void ssqRowsSentAsPositionsKeepTheirTickets() throws Exception {
        SuoshuiActivity a = open("ssq");
        int[] reds = {2, 5, 6, 11, 17, 23, 24, 30};
        pickReds(a, reds);
        List<int[]> all = Combos.choose(6, reds);
        Case ac = new Case(s -> edit(s, "AC值", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "AC值"), "7", "8")),
                t -> ac(t) == 7 || ac(t) == 8);
        Case odd = new Case(s -> edit(s, "奇偶", SSMultGridViewActivity.class, e -> {
            tap(block(e, R.id.ll_container, "奇数个数"), "2", "3");
            tap(block(e, R.id.ll_container, "第一位奇偶"), "偶");
        }), t -> count(t, x -> x % 2 == 1) >= 2 && count(t, x -> x % 2 == 1) <= 3 && t[0] % 2 == 0);
        Case big = new Case(s -> edit(s, "大小", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "大数个数"), "3")),
                t -> count(t, x -> x >= 17) == 3);
        Case runs = new Case(s -> edit(s, "连号", SSMultGridViewActivity.class, e -> tap(block(e, R.id.ll_container, "最长连号"), "2")),
                t -> longestRun(t) == 2);
        aloneThenTogether(a, all, ac, odd, big, runs);
        int[] more = {1, 4, 9, 10, 13, 21, 22, 29, 33};
        pickReds(a, more);
        expect(a, shown(Combos.choose(6, more), SuoshuiScreens.all(ac, odd, big, runs)));
        tolerate(a, "AC值", 0, 1);
        expect(a, shown(Combos.choose(6, more), SuoshuiScreens.all(odd, big, runs)));
    }

    static void pickDigits(SuoshuiActivity a, int[][] places) {
        pick(a, R.id.gridview1, places[0]);
        SuoshuiScreens.tap(a, R.id.gridview2, places[1]);
        SuoshuiScreens.tap(a, R.id.gridview3, places[2]);
    }

    static void pickReds(SuoshuiActivity a, int[] reds) {
        int[] cells = reds.clone();
        for (int i = 0; i < cells.length; i++) {
            cells[i]--;
        }
        pick(a, R.id.gridview1, cells);
    }

    static int span(int[] t) {
        return Arrays.stream(t).max().getAsInt() - Arrays.stream(t).min().getAsInt();
    }

    static int distinct(int[] t) {
        return (int) Arrays.stream(t).distinct().count();
    }

    /** The longest run of consecutive numbers among the ticket's distinct numbers. */
    static int longestRun(int[] t) {
        int[] s = Arrays.stream(t).distinct().sorted().toArray();
        int best = 1, run = 1;
        for (int i = 1; i < s.length; i++) {
            run = s[i] == s[i - 1] + 1 ? run + 1 : 1;
            best = Math.max(best, run);
        }
        return best;
    }

    /** AC值: the distinct differences of the pairs, less the count of numbers less one. */
    static int ac(int[] t) {
        Set<Integer> d = new HashSet<>();
        for (int i = 0; i < t.length; i++) {
            for (int j = i + 1; j < t.length; j++) {
                d.add(t[j] - t[i]);
            }
        }
        return d.size() - (t.length - 1);
    }
}

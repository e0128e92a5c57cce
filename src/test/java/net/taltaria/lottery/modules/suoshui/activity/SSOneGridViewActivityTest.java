package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.Combos.shown;
import static net.taltaria.lottery.modules.suoshui.activity.SSMultGridViewActivityTest.pickReds;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.confirm;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.edit;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.expect;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.pick;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.result;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.run;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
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
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class SSOneGridViewActivityTest {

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
    public void excludingOddBluesKeepsTheEvenOnes() throws Exception {
        SuoshuiActivity a = open("ssq-blue");
        pick(a, R.id.gridview1, 0, 1, 2);
        SSOneGridViewActivity editor = openCondition(a, "奇偶", SSOneGridViewActivity.class);
        assertEquals("奇偶", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout r = row(editor, R.id.ll_container, 0);
        CheckBox odd = (CheckBox) r.findViewById(R.id.cb_1);
        assertEquals("奇", odd.getText().toString());
        odd.performClick();
        r.findViewById(R.id.ll_exclude).performClick();
        confirm(a, editor);
        assertEquals("共计1注", run(a));
        assertEquals("2", result(a));
    }

    @Test
    public void pastDrawsAreFilteredOutOrKept() throws Exception {
        SuoshuiActivity a = open("ssq");
        List<int[]> history = Combos.draws("ssq", 0, 6);
        Predicate<int[]> past = t -> history.stream().anyMatch(d -> Arrays.equals(d, t));
        int[] reds = withExtra(history.get(0), 1);
        pickReds(a, reds);
        edit(a, "历史六红过滤", SSOneGridViewActivity.class, e -> tap(row(e, R.id.ll_container, 0), "历史六红过滤"));
        expect(a, shown(Combos.choose(6, reds), past.negate()));
        int[] more = withExtra(history.get(1), 2);
        pickReds(a, more);
        expect(a, shown(Combos.choose(6, more), past.negate()));
        edit(a, "历史六红过滤", SSOneGridViewActivity.class, e -> row(e, R.id.ll_container, 0).findViewById(R.id.ll_exclude).performClick());
        expect(a, shown(Combos.choose(6, more), past));
    }

    /** A draw's reds and the n smallest numbers it lacks, ascending. */
    private static int[] withExtra(int[] draw, int n) {
        int[] extra = IntStream.rangeClosed(1, 33).filter(x -> Arrays.stream(draw).noneMatch(y -> y == x)).limit(n).toArray();
        return IntStream.concat(Arrays.stream(draw), Arrays.stream(extra)).sorted().toArray();
    }
}

package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.confirm;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.pick;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.result;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.run;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.socialize.ShareRecord;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuoshuiActivityTest {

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
    public void ssqWithSevenRedsGivesSevenTickets() throws Exception {
        SuoshuiActivity a = open("ssq");
        pick(a, R.id.gridview1, 0, 1, 2, 3, 4, 5, 6);
        assertEquals("共计7注", run(a));
        String[] lines = result(a).split("\n");
        assertEquals(7, lines.length);
        assertEquals("01 02 03 04 05 06", lines[0]);
        assertEquals("1/1", ((TextView) a.findViewById(R.id.tv_pages)).getText().toString());
    }

    @Test
    public void aHezhiConditionCutsTheTicketsAndToleranceLetsThemThrough() throws Exception {
        SuoshuiActivity a = open("ssq");
        pick(a, R.id.gridview1, 0, 1, 2, 3, 4, 5, 6);
        SSMultGridViewActivity editor = openCondition(a, "和值", SSMultGridViewActivity.class);
        // The first row offers the sums 21..183: keep 21, 22 and 23.
        LCGridView sums = (LCGridView) row(editor, R.id.ll_container, 0).findViewById(R.id.gridview);
        for (int p = 0; p < 3; p++) {
            sums.performItemClick(null, p, p);
        }
        confirm(a, editor);
        ListView conditions = (ListView) a.findViewById(R.id.lv_zb);
        assertEquals(1, conditions.getAdapter().getCount());
        assertEquals("共计3注", run(a));
        assertEquals("01 02 03 04 05 06\n01 02 03 04 05 07\n01 02 03 04 06 07", result(a));

        // Marked 容错, the condition may fail 0..1 times: every ticket is back.
        conditions.getAdapter().getView(0, null, conditions).findViewById(R.id.ll_rc).performClick();
        Spinner to = (Spinner) a.findViewById(R.id.sp_2);
        assertEquals(2, to.getAdapter().getCount());
        ((Spinner) a.findViewById(R.id.sp_1)).setSelection(0);
        to.setSelection(1);
        assertEquals("共计7注", run(a));
    }

    @Test
    public void fewerRedsThanTheMinimumAreRefused() throws Exception {
        SuoshuiActivity a = open("ssq");
        pick(a, R.id.gridview1, 0, 1, 2, 3, 4);
        a.findViewById(R.id.ll_execuse).performClick();
        AppTestSupport.runFor(300);
        assertEquals("至少选择6个号码", ShadowToast.getTextOfLatestToast());
        assertEquals("共计 注", ((TextView) a.findViewById(R.id.tv_result_count)).getText().toString());
    }

    @Test
    public void allRandomInvertAndClearPickNumbers() {
        SuoshuiActivity a = open("ssq");
        GridView grid = (GridView) a.findViewById(R.id.gridview1);
        a.findViewById(R.id.ll_all).performClick();
        assertEquals(33, selected(grid));
        pick(a, R.id.gridview1, 0, 1);
        assertEquals(2, selected(grid));
        a.findViewById(R.id.ll_reverse).performClick();
        assertEquals(31, selected(grid));
        assertTrue(!((SSItem) grid.getAdapter().getItem(0)).isSelected());
        a.findViewById(R.id.ll_random).performClick();
        assertTrue(selected(grid) >= 15 && selected(grid) <= 20);
        a.findViewById(R.id.ll_clear).performClick();
        assertEquals(0, selected(grid));
    }

    @Test
    public void theMenuSwitchesLotteriesAndEachFamilyFilters() throws Exception {
        SuoshuiActivity a = open("ssq");
        choose(a, "双色球蓝球");
        assertEquals("双色球蓝球缩水工具", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        pick(a, R.id.gridview1, 0, 1, 2);
        assertEquals("共计3注", run(a));
        assertEquals("1 2 3", result(a));

        choose(a, "大乐透后区");
        pick(a, R.id.gridview1, 0, 1);
        tap(a, R.id.gridview2, 1, 2);
        assertEquals("共计4注", run(a));
        assertEquals("01 03\n01 04\n02 03\n02 04", result(a));

        choose(a, "排列五");
        pick(a, R.id.gridview1, 1);
        tap(a, R.id.gridview2, 2);
        tap(a, R.id.gridview3, 3);
        tap(a, R.id.gridviewNumbers4, 4);
        tap(a, R.id.gridviewNumbers5, 5, 6);
        assertEquals("共计2注", run(a));
        assertEquals("12345\n12346", result(a));
    }

    @Test
    public void threeDDirectConvertsToGroupAndBack() throws Exception {
        SuoshuiActivity a = open("3d");
        pick(a, R.id.gridview1, 1, 2);
        tap(a, R.id.gridview2, 3);
        tap(a, R.id.gridview3, 4, 5);
        assertEquals("共计4注", run(a));
        assertEquals("134 135 234 235", result(a));
        a.findViewById(R.id.ll_zzz).performClick();
        assertEquals("共计4注", ((TextView) a.findViewById(R.id.tv_result_count)).getText().toString());
        a.findViewById(R.id.ll_zzz).performClick();
        assertEquals("共计24注", ((TextView) a.findViewById(R.id.tv_result_count)).getText().toString());
        assertTrue(result(a).startsWith("134 135 143 153 234"));

        // 组选: three digits give the 组三 and 组六 tickets.
        a.findViewById(R.id.rb_zx).performClick();
        pick(a, R.id.gridview1, 1, 2, 3);
        assertEquals("共计7注", run(a));
        assertEquals("112 113 122 123 133 223 233", result(a));
    }

    @Test
    public void theResultIsCopiedAndShared() throws Exception {
        SuoshuiActivity a = open("ssq");
        pick(a, R.id.gridview1, 0, 1, 2, 3, 4, 5);
        assertEquals("共计1注", run(a));
        a.findViewById(R.id.ll_copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01 02 03 04 05 06", cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.ll_share).performClick();
        assertEquals("双色球缩水结果：01 02 03 04 05 06", ShareRecord.last().text);
    }

    private static int selected(GridView grid) {
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            n += ((SSItem) grid.getAdapter().getItem(i)).isSelected() ? 1 : 0;
        }
        return n;
    }

    /** Opens the lottery menu from the title and taps the entry named so. */
    private static void choose(SuoshuiActivity a, String name) {
        a.findViewById(R.id.tv_title).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView items = (GridView) menu.getContentView().findViewById(R.id.gv_popupmenu);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }
}

package net.taltaria.lottery.modules.suoshui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.testsupport.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** Drives the 缩水 screen the way a user does: pick numbers, open a condition's editor, run the filter. */
final class SuoshuiScreens {

    private SuoshuiScreens() {
    }

    static SuoshuiActivity open(String lotid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuoshuiActivity.class).putExtra("lotid", lotid);
        return Robolectric.buildActivity(SuoshuiActivity.class, intent).setup().get();
    }

    /** Clears the picks, then taps the given cells of a number grid. */
    static void pick(Activity a, int grid, int... positions) {
        a.findViewById(R.id.ll_clear).performClick();
        tap(a, grid, positions);
    }

    static void tap(Activity a, int grid, int... positions) {
        GridView g = (GridView) a.findViewById(grid);
        for (int p : positions) {
            g.performItemClick(null, p, p);
        }
    }

    /** Runs the filter and returns the count label once the answer is shown. */
    static String run(Activity a) throws Exception {
        final TextView count = (TextView) a.findViewById(R.id.tv_result_count);
        count.setText("");
        a.findViewById(R.id.ll_execuse).performClick();
        AppTestSupport.waitUntil(() -> count.getText().length() > 0);
        return count.getText().toString();
    }

    static String result(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_result)).getText().toString();
    }

    /** Taps the condition titled so in the condition grid and returns the editor it starts. */
    static <T extends Activity> T openCondition(SuoshuiActivity a, String title, Class<T> editor) {
        GridView grid = (GridView) a.findViewById(R.id.gridview4);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((SSItem) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(null, i, i);
                Intent started = shadowOf(a).getNextStartedActivity();
                if (!started.getComponent().getClassName().equals(editor.getName())) {
                    throw new AssertionError(title + " opened " + started.getComponent().getClassName());
                }
                return Robolectric.buildActivity(editor, started).setup().get();
            }
        }
        throw new AssertionError("no condition " + title);
    }

    /** Taps 确定 in an editor and hands its answer back to the 缩水 screen. */
    static void confirm(SuoshuiActivity a, Activity editor) {
        editor.findViewById(R.id.bt_confirm).performClick();
        shadowOf(a).receiveResult(new Intent(a, editor.getClass()), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** The block of the n-th row an editor shows in its container. */
    static LinearLayout row(Activity editor, int container, int n) {
        return (LinearLayout) ((LinearLayout) editor.findViewById(container)).getChildAt(n);
    }

    /** Runs the filter and checks that the screen shows exactly these tickets, in this order. */
    static void expect(Activity a, List<String> tickets) throws Exception {
        assertEquals("共计" + tickets.size() + "注", run(a));
        String text = result(a).trim();
        List<String> shown = text.isEmpty() ? Collections.<String>emptyList()
                : Arrays.asList(text.split(tickets.get(0).contains(" ") ? "\n" : "\\s+"));
        assertEquals(tickets, shown);
    }

    /** The block of the row an editor shows under this title. */
    static LinearLayout block(Activity editor, int container, String title) {
        LinearLayout c = (LinearLayout) editor.findViewById(container);
        for (int i = 0; i < c.getChildCount(); i++) {
            TextView t = (TextView) c.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && t.getVisibility() == View.VISIBLE && title.equals(t.getText().toString())) {
                return (LinearLayout) c.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the options so titled in a row block: its grid cells or its two check boxes. */
    static LinearLayout tap(LinearLayout block, String... titles) {
        GridView g = (GridView) block.findViewById(R.id.gridview);
        for (String title : titles) {
            boolean found = false;
            for (int i = 0; g != null && i < g.getAdapter().getCount() && !found; i++) {
                found = title.equals(((SSItem) g.getAdapter().getItem(i)).getTitle());
                if (found) {
                    g.performItemClick(null, i, i);
                }
            }
            for (int id : new int[]{R.id.cb_1, R.id.cb_2}) {
                CheckBox cb = g == null ? (CheckBox) block.findViewById(id) : null;
                if (cb != null && title.equals(cb.getText().toString())) {
                    cb.performClick();
                    found = true;
                }
            }
            if (!found) {
                throw new AssertionError("no option " + title);
            }
        }
        return block;
    }

    /** Opens the tab so titled in a tab group of an editor. */
    static void tab(Activity editor, int group, String title) {
        RadioGroup tabs = (RadioGroup) editor.findViewById(group);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View b = tabs.getChildAt(i);
            if (b instanceof RadioButton && ((RadioButton) b).getText().toString().startsWith(title)) {
                tabs.check(b.getId());
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Deletes the n-th listed condition, confirming the dialog. */
    static void delete(Activity a, int n) {
        ListView list = (ListView) a.findViewById(R.id.lv_zb);
        list.getAdapter().getView(n, null, list).findViewById(R.id.ll_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void deleteAll(Activity a) {
        while (((ListView) a.findViewById(R.id.lv_zb)).getAdapter().getCount() > 0) {
            delete(a, 0);
        }
    }

    /** Marks the listed condition so titled 容错 and lets from..to tolerant conditions fail. */
    static void tolerate(Activity a, String title, int from, int to) {
        ListView list = (ListView) a.findViewById(R.id.lv_zb);
        for (int n = 0; n < list.getAdapter().getCount(); n++) {
            View v = list.getAdapter().getView(n, null, list);
            if (((TextView) v.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                v.findViewById(R.id.ll_rc).performClick();
            }
        }
        ((Spinner) a.findViewById(R.id.sp_1)).setSelection(from);
        ((Spinner) a.findViewById(R.id.sp_2)).setSelection(to);
    }

    /** Opens a condition's editor, edits it and hands it back to the 缩水 screen. */
    static <T extends Activity> void edit(SuoshuiActivity a, String title, Class<T> editor, Consumer<T> edits) {
        T e = openCondition(a, title, editor);
        edits.accept(e);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(a, e);
    }

    /** A condition set through its editor, and which tickets it keeps. */
    static final class Case {
        final Consumer<SuoshuiActivity> set;
        final Predicate<int[]> keeps;

        Case(Consumer<SuoshuiActivity> set, Predicate<int[]> keeps) {
            this.set = set;
            this.keeps = keeps;
        }
    }

    /** Each condition alone (set, checked, deleted), then all of them together, against the tickets worked out from the picks. */
    static void aloneThenTogether(SuoshuiActivity a, List<int[]> tickets, Case... cases) throws Exception {
        for (Case c : cases) {
            c.set.accept(a);
            expect(a, Combos.shown(tickets, c.keeps));
            delete(a, 0);
        }
        for (Case c : cases) {
            c.set.accept(a);
        }
        expect(a, Combos.shown(tickets, all(cases)));
    }

    static Predicate<int[]> all(Case... cases) {
        Predicate<int[]> all = t -> true;
        for (Case c : cases) {
            all = all.and(c.keeps);
        }
        return all;
    }
}

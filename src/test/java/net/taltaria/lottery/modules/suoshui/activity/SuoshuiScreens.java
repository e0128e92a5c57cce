package net.taltaria.lottery.modules.suoshui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.testsupport.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
}

package net.taltaria.lottery.modules.lotterynumber.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.testsupport.AppTestSupport;

import org.robolectric.Robolectric;

/** Test helper: opens the draw screens, reads their list rows as text, pulls their lists. */
final class LotteryScreens {

    private LotteryScreens() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent).setup().get();
    }

    static LotteryNumber lottery(String lotid, String name, String issue) {
        LotteryNumber n = new LotteryNumber();
        n.setLotid(lotid);
        n.setLotteryName(name);
        n.setIssue(issue);
        return n;
    }

    /** The data rows of a list (header rows left out), each as its visible texts joined by "|". */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getItem(i) != null) {
                StringBuilder sb = new StringBuilder();
                texts(a.getView(i, null, list), sb);
                out.add(sb.toString());
            }
        }
        return out;
    }

    static List<String> rows(PullToRefreshBase<ListView> list) {
        return rows(list.getRefreshableView());
    }

    static List<String> awaitRows(final ListView list, final int count) throws Exception {
        AppTestSupport.waitUntil(() -> rows(list).size() == count);
        return rows(list);
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) v).getText().toString().replace('\u00a0', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The row view of data row {@code index}, as the list shows it. */
    static View row(ListView list, int index) {
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    static void clickRow(ListView list, int index) {
        int pos = index + list.getHeaderViewsCount();
        list.performItemClick(row(list, index), pos, list.getAdapter().getItemId(pos));
    }

    /**
     * Drags the list down (from its top) or up (at its end) far enough to refresh. The events go to
     * the pull view as its parent hands them on once the view takes over the drag.
     */
    static void pull(PullToRefreshBase<ListView> v, boolean down) throws Exception {
        ListView list = v.getRefreshableView();
        for (int i = 0; i < 30; i++) { // scroll to the top or the end first
            list.scrollListBy(down ? -list.getHeight() : list.getHeight());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        long t = SystemClock.uptimeMillis();
        float from = 300, step = down ? 100 : -100;
        v.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        v.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, from + step, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, from + 10 * step, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, from + 10 * step, 0));
    }

    /** Waits until a refresh started by a pull has been answered (or its delayed end has run). */
    static void awaitRefreshed(PullToRefreshBase<?> v) throws Exception {
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !v.isRefreshing();
        });
    }

    /** The next screen the activity started, past the permission requests of the base class. */
    static Intent started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
            i = shadowOf(a).getNextStartedActivity();
        }
        return i;
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    static void tap(android.app.AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

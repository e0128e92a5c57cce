package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginFlow;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.testsupport.AppTestSupport;

import org.robolectric.shadows.ShadowActivity;

import android.widget.HeaderViewListAdapter;

/** Shared steps of the forum screen tests (user centre, lists, messages, search). */
public final class Bbs2Support {

    private Bbs2Support() {
    }

    /** Logs in through LoginActivity as a user does; the bind offer that accounts without a phone get is skipped. */
    public static void login(String username, String password) throws Exception {
        LoginActivity login = LoginFlow.login(username, password);
        for (ShadowActivity.IntentForResult next; (next = shadowOf(login).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && BindActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                BindActivity bind = LoginFlow.open(BindActivity.class, next.intent);
                bind.findViewById(R.id.btn_skip).performClick();
                AppTestSupport.waitUntil(bind::isFinishing);
            }
        }
        assertEquals(username, LoginRegisterUtils.getUser(login).getUsername());
    }

    /** Drags the list by hand: up = pull from the end (next page), else from the start (refresh). */
    public static void pull(PullToRefreshListView ptr, boolean up) {
        long t = SystemClock.uptimeMillis();
        float from = up ? 400 : 20, to = up ? 20 : 400;
        ptr.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        ptr.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        ptr.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** The screen's own adapter behind the list's header rows. */
    @SuppressWarnings("unchecked")
    public static <T> LCBaseAdapter<T> data(ListView list) {
        Object a = list.getAdapter();
        return (LCBaseAdapter<T>) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    public static int rows(PullToRefreshListView ptr) {
        return data(ptr.getRefreshableView()).getCount();
    }

    /** Row view of data item i, built by the screen's adapter with its listeners. */
    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

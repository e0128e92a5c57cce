package net.taltaria.lottery.modules.bbs.activity;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import android.widget.HeaderViewListAdapter;

/** Shared steps of the forum screen tests (user centre, lists, messages, search). */
public final class Bbs2Support {

    private Bbs2Support() {
    }

    /** Stores a signed-in forum user of the stand-in server's seed data, as a successful login does. */
    public static void login(Context context, String uid, String username, String password) {
        login(context, uid, username, password, "1380000000" + uid);
    }

    public static void login(Context context, String uid, String username, String password, String phone) {
        User user = new User(uid, username);
        user.setPassword(password);
        user.setPhone(phone);
        LoginBaseModel model = new LoginBaseModel();
        model.setStatus("1");
        model.setUser(user);
        LoginRegisterUtils.saveLoginPreference(model, null, context);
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

package net.taltaria.lottery.widget.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pull-to-refresh: the pull gestures per mode, refreshing from code, and the header row of the list. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
    private PullToRefreshListView ptr;
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ptr = new PullToRefreshListView(activity);
        activity.setContentView(ptr, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        ptr.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"一", "二", "三"}));
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.append("down;");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.append("up;");
            }
        });
        ptr.measure(480, 800);
        ptr.layout(0, 0, 480, 800);
    }

    /** A finger moving by dy pixels over the container, then lifted. */
    private void pull(float dy) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    @Test
    public void pullingDownShowsTheHeaderRefreshesAndCompletes() {
        ptr.setMode(PullToRefreshBase.Mode.BOTH);
        pull(30);
        assertEquals("a short pull does not refresh", "", calls.toString());
        assertFalse(ptr.isHeaderShown());

        pull(400);
        assertEquals("down;", calls.toString());
        assertTrue(ptr.isRefreshing());
        assertTrue(ptr.isHeaderShown());
        assertEquals("正在刷新...", ptr.getHeaderText().toString());

        ptr.onRefreshComplete();
        assertFalse(ptr.isRefreshing());
        assertFalse(ptr.isHeaderShown());
    }

    @Test
    public void eachModeAllowsOnlyItsEnds() {
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pull(400);
        assertEquals("", calls.toString());
        pull(-400);
        assertEquals("up;", calls.toString());
        assertTrue(ptr.isFooterShown());
        ptr.onRefreshComplete();

        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pull(-400);
        assertEquals("up;", calls.toString());

        ptr.setMode(PullToRefreshBase.Mode.DISABLED);
        pull(400);
        ptr.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        pull(400);
        assertEquals("up;", calls.toString());
    }

    @Test
    public void refreshingFromCodeCallsTheListenerAndResetHidesIt() {
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptr.setRefreshing(true);
        assertEquals("down;", calls.toString());
        assertTrue(ptr.isHeaderShown());
        ptr.setRefreshing(true);
        assertEquals("a running refresh is not started again", "down;", calls.toString());
        ptr.onReset();
        assertFalse(ptr.isRefreshing());
        assertFalse(ptr.isHeaderShown());

        ptr.onRefreshing(true);
        assertEquals("down;down;", calls.toString());
    }

    @Test
    public void theListHasOneHeaderRowBeforeTheData() {
        final int[] clicked = {-1};
        ptr.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        ListView list = ptr.getRefreshableView();
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("一", list.getItemAtPosition(1));
        list.performItemClick(null, 2, 2);
        assertEquals(2, clicked[0]);
    }
}

package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BBSFollowGridActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context);
        Bbs2Support.login("alice", "alice123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PullToRefreshListView open(String type, int rows) throws Exception {
        BBSFollowGridActivity a = Robolectric.buildActivity(BBSFollowGridActivity.class, new Intent(context, BBSFollowGridActivity.class)
                .putExtra("user", new User("1", "alice")).putExtra("type", type)).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_datalist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list) == rows);
        assertEquals("guanzhu".equals(type) ? "我的关注" : "我的粉丝", Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_title));
        return list;
    }

    @Test
    public void unfollowInMyFollowingHidesTheRowAndIsStored() throws Exception {
        PullToRefreshListView list = open("guanzhu", 2);
        View bob = Bbs2Support.row(list.getRefreshableView(), 0);
        assertEquals("bob", Bbs2Support.text(bob, R.id.tv_username));
        assertEquals("√ 已关注", Bbs2Support.text(bob, R.id.tv_guanzhu));
        bob.findViewById(R.id.ll_guanzhu).performClick();
        AppTestSupport.waitUntil(() -> bob.findViewById(R.id.ll_contain).getVisibility() == View.GONE);

        PullToRefreshListView again = open("guanzhu", 1);
        assertEquals("erin", Bbs2Support.text(Bbs2Support.row(again.getRefreshableView(), 0), R.id.tv_username));
    }

    @Test
    public void followBackAFollowerRelabelsTheRow() throws Exception {
        PullToRefreshListView list = open("fensi", 2);
        View carol = Bbs2Support.row(list.getRefreshableView(), 1);
        assertEquals("carol", Bbs2Support.text(carol, R.id.tv_username));
        assertEquals("+ 关注", Bbs2Support.text(carol, R.id.tv_guanzhu));
        carol.findViewById(R.id.ll_guanzhu).performClick();
        AppTestSupport.waitUntil(() -> "√ 已关注".equals(Bbs2Support.text(carol, R.id.tv_guanzhu)));
        assertEquals(View.VISIBLE, carol.findViewById(R.id.ll_contain).getVisibility());
    }
}

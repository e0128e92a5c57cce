package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.fragment.BBSListFragment;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginFlow;
import net.taltaria.lottery.modules.loginregister.activity.RegistorActivity;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubserver.LoginApi;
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
public class BBSListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BBSListActivity open() throws Exception {
        BoardItem board = new BoardItem();
        board.setFid("2");
        BBSListActivity a = Robolectric.buildActivity(BBSListActivity.class,
                new Intent(context, BBSListActivity.class).putExtra("BoardItem", board)).setup().get();
        AppTestSupport.waitUntil(() -> ((ViewPager) a.findViewById(R.id.pager)).getAdapter() != null);
        return a;
    }

    private PullToRefreshListView tab(BBSListActivity a, int position) throws Exception {
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(position);
        AppTestSupport.waitUntil(() -> list(a, position) != null && Bbs2Support.rows(list(a, position)) > 0);
        return list(a, position);
    }

    private static PullToRefreshListView list(BBSListActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BBSListFragment && f.getView() != null && f.getArguments().getInt("position") == position) {
                return (PullToRefreshListView) f.getView().findViewById(R.id.listView_threadlist);
            }
        }
        return null;
    }

    @Test
    public void boardThreadsPageFilterByTypeAndOpenAThread() throws Exception {
        BBSListActivity a = open();
        assertEquals("双色球", ((TextView) a.findViewById(R.id.tv_board_title)).getText().toString());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());

        // "全部": announcement and top thread first, then one page of threads; pulling up adds the next page.
        PullToRefreshListView all = tab(a, 0);
        assertEquals(22, Bbs2Support.rows(all));
        BBSThread first = Bbs2Support.<BBSThread>data(all.getRefreshableView()).getData(0);
        assertEquals(BBSThread.TypeEnum.announcements, first.getType());
        all.getRefreshableView().setSelection(all.getRefreshableView().getCount() - 1);
        AppTestSupport.runFor(100);
        Bbs2Support.pull(all, true);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(all) == 24);

        // Category "讨论" holds only its own threads.
        PullToRefreshListView talk = tab(a, 1);
        assertEquals(11, Bbs2Support.rows(talk));
        for (int i = 0; i < 11; i++) {
            assertEquals("1", Bbs2Support.<BBSThread>data(talk.getRefreshableView()).getData(i).getTypeid());
        }

        View row = Bbs2Support.row(all.getRefreshableView(), 2);
        String subject = Bbs2Support.text(row, R.id.tv_thread_title);
        row.findViewById(R.id.rl_content).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(BBSDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(subject, ((BBSThread) started.getSerializableExtra("BBSThread")).getSubject());
    }

    /** Registers a new account on the screen LoginActivity's 注册 button opens. */
    private void register(LoginActivity login, String name, String phone, String password) throws Exception {
        login.findViewById(R.id.bt_accounts_registrat).performClick();
        RegistorActivity reg = LoginFlow.open(RegistorActivity.class, shadowOf(login).getNextStartedActivity());
        ((EditText) reg.findViewById(R.id.et_username)).setText(name);
        ((EditText) reg.findViewById(R.id.et_name)).setText(phone);
        reg.findViewById(R.id.bt_yzm).performClick();
        AppTestSupport.waitUntil(() -> LoginApi.state(server).sentCodes.containsKey(phone));
        ((EditText) reg.findViewById(R.id.et_sj_yzm)).setText(LoginApi.state(server).sentCodes.get(phone));
        ((EditText) reg.findViewById(R.id.et_password)).setText(password);
        reg.findViewById(R.id.button_registration).performClick();
        AppTestSupport.waitUntil(reg::isFinishing);
    }

    @Test
    public void aNewUserRegistersLogsInPostsAThreadRepliesAndOpensTheOwnCentre() throws Exception {
        BBSListActivity a = open();
        a.findViewById(R.id.ib_post).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        register(LoginFlow.open(LoginActivity.class, login), "xinren", "13900000010", "xr2025abc");
        Bbs2Support.login("xinren", "xr2025abc");

        a.findViewById(R.id.ib_post).performClick();
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(BBSPostsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(0, post.getIntExtra("type", -1));
        PullToRefreshListView all = tab(a, 0);
        BBSPostsActivity posts = Robolectric.buildActivity(BBSPostsActivity.class, BbsSupport.parcelled(post)).setup().get();
        BbsSupport.write(posts, 0, "刚发的新帖", "大家来讨论");
        BbsSupport.sendAndConfirm(posts);
        Bbs2Support.pull(all, false);
        AppTestSupport.waitUntil(() -> "刚发的新帖".equals(
                Bbs2Support.text(Bbs2Support.row(all.getRefreshableView(), 2), R.id.tv_thread_title)));

        // a reply from the thread's own screen
        Bbs2Support.row(all.getRefreshableView(), 2).findViewById(R.id.rl_content).performClick();
        BBSDetailActivity detail = Robolectric.buildActivity(BBSDetailActivity.class,
                BbsSupport.parcelled(shadowOf(a).getNextStartedActivity())).setup().get();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows((PullToRefreshListView) detail.findViewById(R.id.lv_comments)) == 1);
        detail.findViewById(R.id.ll_comment).performClick();
        BBSPostsActivity reply = Robolectric.buildActivity(BBSPostsActivity.class,
                BbsSupport.parcelled(shadowOf(detail).getNextStartedActivityForResult().intent)).setup().get();
        BbsSupport.write(reply, -1, null, "自己先顶一下");
        BbsSupport.sendAndConfirm(reply);

        // the own centre lists the new thread and the reply
        a.findViewById(R.id.ib_profile).performClick();
        BBSUcenterActivity centre = Robolectric.buildActivity(BBSUcenterActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        PullToRefreshListView mine = (PullToRefreshListView) centre.findViewById(R.id.lv_datalist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(mine) == 1);
        assertEquals("xinren", Bbs2Support.text(centre.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("刚发的新帖", Bbs2Support.<BBSThread>data(mine.getRefreshableView()).getData(0).getSubject());
        centre.findViewById(R.id.rb_reply).performClick();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(mine) == 1
                && "自己先顶一下".equals(Bbs2Support.<BBSThread>data(mine.getRefreshableView()).getData(0).getMessage()));
    }
}

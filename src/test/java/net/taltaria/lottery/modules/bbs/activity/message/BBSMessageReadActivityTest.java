package net.taltaria.lottery.modules.bbs.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.activity.Bbs2Support;
import net.taltaria.lottery.modules.bbs.model.BBSMessage;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BBSMessageReadActivityTest {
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

    private BBSMessageReadActivity open(int rows) throws Exception {
        User bob = new User();
        bob.setUid("2");
        bob.setUname("bob");
        BBSMessageReadActivity a = Robolectric.buildActivity(BBSMessageReadActivity.class,
                new Intent(context, BBSMessageReadActivity.class).putExtra("otherUser", bob)).setup().get();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(a)) == rows);
        return a;
    }

    private static PullToRefreshListView list(BBSMessageReadActivity a) {
        return (PullToRefreshListView) a.findViewById(R.id.lv_mobilist);
    }

    private static String message(BBSMessageReadActivity a, int i) {
        LCBaseAdapter<BBSMessage> data = Bbs2Support.data(list(a).getRefreshableView());
        return data.getData(i).getMessage();
    }

    private static void send(BBSMessageReadActivity a, String text, int rowsAfter) throws Exception {
        ((EditText) a.findViewById(R.id.et_message)).setText(text);
        a.findViewById(R.id.ll_send).performClick();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(a)) == rowsAfter);
    }

    @Test
    public void readsTheChatSendsAndLoadsOlderPages() throws Exception {
        BBSMessageReadActivity a = open(3);
        assertEquals("我和 bob 的消息", Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("今晚一起看开奖？", message(a, 2));
        assertEquals(PullToRefreshBase.Mode.DISABLED, list(a).getMode());

        for (int i = 1; i <= 5; i++) {
            send(a, "消息" + i, 3 + i);
        }
        assertEquals("", ((EditText) a.findViewById(R.id.et_message)).getText().toString());
        assertEquals("消息5", message(a, 7));

        // stored: a new screen shows the newest six, pulling down adds the two older ones in front
        BBSMessageReadActivity again = open(6);
        assertEquals("今晚一起看开奖？", message(again, 0));
        // scrolled to the top first, as the first page jumps to the newest row
        list(again).getRefreshableView().scrollListBy(-100000);
        AppTestSupport.runFor(100);
        Bbs2Support.pull(list(again), false);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(again)) == 8);
        assertEquals("你好，alice", message(again, 0));
        assertEquals("今晚一起看开奖？", message(again, 2));
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        BBSMessageReadActivity a = open(3);
        ((EditText) a.findViewById(R.id.et_message)).setText("   ");
        a.findViewById(R.id.ll_send).performClick();
        assertEquals("请输入你要发送的信息", ShadowToast.getTextOfLatestToast());
        AppTestSupport.runFor(300);
        assertEquals(3, Bbs2Support.rows(list(a)));
    }

    @Test
    public void anAccountOfTheLoginSideWritesToAMemberWhoLogsInAndReadsIt() throws Exception {
        Bbs2Support.login("zhangsan", "abc12345");
        BBSUcenterActivity alice = Robolectric.buildActivity(BBSUcenterActivity.class,
                new Intent(context, BBSUcenterActivity.class).putExtra("uid", "1")).setup().get();
        AppTestSupport.waitUntil(() -> "alice".equals(Bbs2Support.text(alice.getWindow().getDecorView(), R.id.tv_title)));
        alice.findViewById(R.id.ll_message).performClick();
        BBSMessageReadActivity chat = Robolectric.buildActivity(BBSMessageReadActivity.class,
                shadowOf(alice).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil(() -> chat.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        send(chat, "你好 alice，我是张三", 1);

        Bbs2Support.login("alice", "alice123");
        BBSMessageListActivity inbox = Robolectric.buildActivity(BBSMessageListActivity.class).setup().get();
        PullToRefreshListView conversations = (PullToRefreshListView) inbox.findViewById(R.id.lv_mobilist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(conversations) == 2);
        Bbs2Support.row(conversations.getRefreshableView(), 0).findViewById(R.id.rl_content).performClick();
        Intent read = shadowOf(inbox).getNextStartedActivity();
        assertEquals("zhangsan", ((User) read.getSerializableExtra("otherUser")).getUname());
        BBSMessageReadActivity fromZhangsan = Robolectric.buildActivity(BBSMessageReadActivity.class, read).setup().get();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(fromZhangsan)) == 1);
        assertEquals("你好 alice，我是张三", message(fromZhangsan, 0));
    }
}

package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.ShareRecord;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BBSDetailActivityTest {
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

    private BBSDetailActivity open(int rows) throws Exception {
        BBSThread t = new BBSThread();
        t.setTid("3");
        t.setPid("103");
        t.setSubject("红球走势分析");
        BBSDetailActivity a = Robolectric.buildActivity(BBSDetailActivity.class,
                new Intent(context, BBSDetailActivity.class).putExtra("BBSThread", t)).setup().get();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(a)) == rows);
        return a;
    }

    private static PullToRefreshListView list(BBSDetailActivity a) {
        return (PullToRefreshListView) a.findViewById(R.id.lv_comments);
    }

    /** Row i of the posts (the list also holds the pull header and the author header). */
    private static View row(BBSDetailActivity a, int i) {
        ListView lv = list(a).getRefreshableView();
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** Runs the post screen the detail screen started, sends the text and hands its result back. */
    private void runPostScreen(BBSDetailActivity a, int type, String text) throws Exception {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(type, started.getIntExtra("type", -1));
        BBSPostsActivity posts = Robolectric.buildActivity(BBSPostsActivity.class, BbsSupport.parcelled(started)).setup().get();
        BbsSupport.write(posts, -1, null, text);
        BbsSupport.sendAndConfirm(posts);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(posts).getResultIntent());
    }

    @Test
    public void threadWithRepliesPicturesCoinAndShare() throws Exception {
        Bbs2Support.login("alice", "alice123");
        BBSDetailActivity a = open(3);
        View header = a.findViewById(R.id.ll_follow);
        AppTestSupport.waitUntil(() -> "√ 已关注".equals(Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_follow)));
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("bob", Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_name));

        View mine = row(a, 1);
        assertEquals("2楼", Bbs2Support.text(mine, R.id.tv_floor));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_edit).getVisibility());
        mine.findViewById(R.id.iv_2).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> urls = viewer.getStringArrayListExtra(PhotoViewActivity.KEY_IMAGE_ARRAY);
        assertEquals(2, urls.size());
        assertTrue(urls.get(1).startsWith(server.baseUrl()));
        assertEquals(1, viewer.getIntExtra(PhotoViewActivity.KEY_IMAGE_START_POSITION, -1));

        // A coin for erin's reply is counted once; a second one is refused by the server.
        row(a, 2).findViewById(R.id.ll_goldcoin).performClick();
        AppTestSupport.waitUntil(() -> "1".equals(Bbs2Support.text(row(a, 2), R.id.tv_goldcoin)));
        ShadowAlertDialog.reset();
        row(a, 2).findViewById(R.id.ll_goldcoin).performClick();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("赠送魔币失败", BbsSupport.shadowTitle(ShadowAlertDialog.getLatestAlertDialog()).toString());
        assertEquals("1", Bbs2Support.text(row(open(3), 2), R.id.tv_goldcoin));

        // Unfollow the author and favour the thread; both are stored.
        header.performClick();
        AppTestSupport.waitUntil(() -> "+ 关注".equals(Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_follow)));
        a.findViewById(R.id.ib_star).performClick();
        AppTestSupport.waitUntil(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{\"status\":\"false\"}", BbsSupport.ask(server, "bbs/user/isFollowing?followuid=2", "alice", "alice123"));
        assertTrue(BbsSupport.ask(server, "bbs/user/listFavThreads?uid=1&page=1", null, null).contains("红球走势分析"));

        a.findViewById(R.id.ib_share).performClick();
        assertEquals("红球走势分析", ShareRecord.last().title);
        assertEquals(server.baseUrl() + "/h5/thread-3.html", ShareRecord.last().url);
    }

    @Test
    public void replyQuoteAndEditShowOnTheNextLoadAndNeedLogin() throws Exception {
        BBSDetailActivity a = open(3);
        a.findViewById(R.id.ll_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Bbs2Support.login("alice", "alice123");
        a.findViewById(R.id.ll_comment).performClick();
        runPostScreen(a, BBSPostsActivity.TypeEnum.POST_ADD.getType(), "第一条回复:ls118");
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(a)) == 4);
        // The face code shows as its own picture, not as the shorter code ":ls11" and a "8".
        Spanned first = (Spanned) ((TextView) row(a, 3).findViewById(R.id.tv_thread_content)).getText();
        assertEquals("第一条回复\uFFFC", first.toString());
        assertEquals("ls118", first.getSpans(0, first.length(), ImageSpan.class)[0].getSource());

        row(a, 2).findViewById(R.id.ll_comment).performClick();
        runPostScreen(a, BBSPostsActivity.TypeEnum.POST_ADD_REF.getType(), "第二条回复");
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(a)) == 5);
        String quoted = Bbs2Support.text(row(a, 4), R.id.tv_thread_content);
        assertTrue(quoted, quoted.startsWith("引用 erin") && quoted.endsWith("第二条回复"));

        // Edit buttons show on the signed-in user's own posts of a screen opened after sign-in.
        BBSDetailActivity b = open(5);
        assertEquals(View.GONE, row(b, 2).findViewById(R.id.ll_edit).getVisibility());
        row(b, 3).findViewById(R.id.ll_edit).performClick();
        runPostScreen(b, BBSPostsActivity.TypeEnum.POST_EDIT.getType(), "改过的回复");
        assertEquals("改过的回复", Bbs2Support.text(row(b, 3), R.id.tv_thread_content));
        assertEquals("改过的回复", Bbs2Support.text(row(open(5), 3), R.id.tv_thread_content));
    }

    @Test
    public void aReplyPastTheFirstPageShowsBelowTheWholeThread() throws Exception {
        for (int n = 0; n < 17; n++) {
            BbsSupport.ask(server, "bbs/thread/reply?tid=3&message=seed" + n, "alice", "alice123");
        }
        Bbs2Support.login("alice", "alice123");
        BBSDetailActivity a = open(20);
        String opening = Bbs2Support.text(row(a, 0), R.id.tv_thread_content);
        a.findViewById(R.id.ll_comment).performClick();
        runPostScreen(a, BBSPostsActivity.TypeEnum.POST_ADD.getType(), "第二页的回复");
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list(a)) == 21);
        assertEquals(opening, Bbs2Support.text(row(a, 0), R.id.tv_thread_content));
        assertEquals("第二页的回复", Bbs2Support.text(row(a, 20), R.id.tv_thread_content));
    }
}

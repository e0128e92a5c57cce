package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageListActivity;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageReadActivity;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import net.taltaria.lottery.widget.multi_image_selector.MultiImageSelectorActivity;

@RunWith(RobolectricTestRunner.class)
public class BBSUcenterActivityTest {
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

    private BBSUcenterActivity open(String uid) throws Exception {
        BBSUcenterActivity a = Robolectric.buildActivity(BBSUcenterActivity.class,
                new Intent(context, BBSUcenterActivity.class).putExtra("uid", uid)).setup().get();
        TextView title = (TextView) a.findViewById(R.id.tv_title);
        AppTestSupport.waitUntil(() -> title.getText().length() > 0
                && Bbs2Support.rows((PullToRefreshListView) a.findViewById(R.id.lv_datalist)) > 0);
        return a;
    }

    private Intent click(BBSUcenterActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void ownProfileShowsCountersThreadsAndOpensItsLinks() throws Exception {
        Bbs2Support.login("alice", "alice123");
        BBSUcenterActivity a = open("1");
        assertEquals("alice", Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_guanzhu)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_fensi)).getText().toString());
        assertEquals(10, Bbs2Support.rows((PullToRefreshListView) a.findViewById(R.id.lv_datalist)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rb_shoucang).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_otherset).getVisibility());

        Intent follow = click(a, R.id.ll_guanzhu);
        assertEquals(BBSFollowGridActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("guanzhu", follow.getStringExtra("type"));
        assertEquals("1", ((User) follow.getSerializableExtra("user")).getUid());
        assertEquals("fensi", click(a, R.id.ll_fensi).getStringExtra("type"));
        assertEquals(BBSDigestListActivity.class.getName(), click(a, R.id.ll_jinghua).getComponent().getClassName());
        assertEquals(BBSMobiListActivity.class.getName(), click(a, R.id.ll_mobi).getComponent().getClassName());
        assertEquals(BBSUprofileActivity.class.getName(), click(a, R.id.ll_bg_js).getComponent().getClassName());
        assertEquals(BBSMessageListActivity.class.getName(), click(a, R.id.ib_message).getComponent().getClassName());

        // the replies tab loads alice's replies from the server
        a.findViewById(R.id.rb_reply).performClick();
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_datalist);
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list) == 1);
    }

    @Test
    public void followAndUnfollowAnotherUserIsStoredAndMessageButtonOpensChat() throws Exception {
        Bbs2Support.login("alice", "alice123");
        BBSUcenterActivity a = open("2");
        TextView button = (TextView) a.findViewById(R.id.btn_guanzhu);
        AppTestSupport.waitUntil(() -> "已关注".equals(button.getText().toString()));
        assertEquals(View.GONE, a.findViewById(R.id.rb_shoucang).getVisibility());

        a.findViewById(R.id.ll_bg_tj).performClick();
        AppTestSupport.waitUntil(() -> "关   注".equals(button.getText().toString()));
        BBSUcenterActivity again = open("2");
        AppTestSupport.runFor(300);
        assertEquals("关   注", ((TextView) again.findViewById(R.id.btn_guanzhu)).getText().toString());
        again.findViewById(R.id.ll_bg_tj).performClick();
        AppTestSupport.waitUntil(() -> "已关注".equals(((TextView) again.findViewById(R.id.btn_guanzhu)).getText().toString()));

        Intent chat = click(a, R.id.ll_message);
        assertEquals(BBSMessageReadActivity.class.getName(), chat.getComponent().getClassName());
        User other = (User) chat.getSerializableExtra("otherUser");
        assertEquals("2", other.getUid());
        assertEquals("bob", other.getUname());
    }

    @Test
    public void followWithoutLoginOpensLogin() throws Exception {
        BBSUcenterActivity a = open("2");
        Intent login = click(a, R.id.ll_bg_tj);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void unknownUserShowsErrorAndClosesOnConfirm() throws Exception {
        BBSUcenterActivity a = Robolectric.buildActivity(BBSUcenterActivity.class,
                new Intent(context, BBSUcenterActivity.class).putExtra("uid", "99")).setup().get();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        Bbs2Support.login("alice", "alice123");
        BBSUcenterActivity a = open("1");
        a.findViewById(R.id.iv_user_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        Intent cropIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(root.getChildCount() - 1)).performClick();
        shadowOf(a).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定提交新头像吗？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("提交图像成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        BBSUcenterActivity again = open("1");
        User stored = ReflectionHelpers.getField(again, "user");
        assertTrue(stored.getAvatar().contains("/bbs/attachment/"));
    }

    @Test
    public void avatarChangeWithoutPhoneAsksToBindOne() throws Exception {
        Bbs2Support.login("dave", "dave123");
        BBSUcenterActivity a = Robolectric.buildActivity(BBSUcenterActivity.class,
                new Intent(context, BBSUcenterActivity.class).putExtra("uid", "4")).setup().get();
        AppTestSupport.waitUntil(() -> "dave".equals(Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_title)));
        Intent bind = click(a, R.id.iv_user_avatar);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
    }

    @Test
    public void threadEditedFromTheListIsReloaded() throws Exception {
        Bbs2Support.login("bob", "bob123");
        BBSUcenterActivity a = open("2");
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_datalist);
        Bbs2Support.row(list.getRefreshableView(), 0).findViewById(R.id.iv_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, edit.requestCode);

        BBSPostsActivity posts = Robolectric.buildActivity(BBSPostsActivity.class, edit.intent).setup().get();
        BbsSupport.write(posts, 0, "改过的标题", "改过的内容");
        BbsSupport.sendAndConfirm(posts);
        shadowOf(a).receiveResult(edit.intent, shadowOf(posts).getResultCode(), shadowOf(posts).getResultIntent());
        AppTestSupport.waitUntil(() -> "改过的标题".equals(
                ((BBSThread) Bbs2Support.data(list.getRefreshableView()).getData(0)).getSubject()));
    }
}

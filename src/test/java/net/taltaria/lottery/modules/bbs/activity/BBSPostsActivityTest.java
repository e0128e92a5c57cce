package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.bbs.model.BBSType;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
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

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BBSPostsActivityTest {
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

    private BBSPostsActivity newThread() {
        BoardItem board = new BoardItem();
        board.setFid("2");
        BBSThreadList list = new BBSThreadList();
        list.setForum(board);
        list.getTypes().add(new BBSType(null, "全部"));
        list.getTypes().add(new BBSType("1", "讨论"));
        list.getTypes().add(new BBSType("2", "预测"));
        return Robolectric.buildActivity(BBSPostsActivity.class, new Intent(context, BBSPostsActivity.class)
                .putExtra("bbsThreadList", list).putExtra("type", 0)).setup().get();
    }

    private BBSPostsActivity reply() {
        BBSThread t = new BBSThread();
        t.setTid("4");
        t.setSubject("新人报到");
        return Robolectric.buildActivity(BBSPostsActivity.class, new Intent(context, BBSPostsActivity.class)
                .putExtra("bbsThread", t).putExtra("type", 2)).setup().get();
    }

    /** Threads of board 2, newest first, as the server lists them. */
    private JsonArray threads() throws Exception {
        return new JsonParser().parse(BbsSupport.ask(server, "bbs/forum?fid=2&sort=dateline&page=1", null, null)).getAsJsonArray();
    }

    private int replies() throws Exception {
        JsonObject d = new JsonParser().parse(BbsSupport.ask(server, "bbs/thread?tid=4&page=1", null, null)).getAsJsonObject();
        return d.getAsJsonArray("posts").size() - 1;
    }

    private static <V> V find(ViewGroup root, Class<V> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (type.isInstance(v)) {
                return type.cast(v);
            }
            V inner = v instanceof ViewGroup ? find((ViewGroup) v, type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void twoThreadsTheSecondWithAPictureAndAMentionAndAnEmptyBodyRefused() throws Exception {
        Bbs2Support.login("alice", "alice123");
        BBSPostsActivity a = newThread();
        BbsSupport.write(a, 0, "第一个主题", "");
        ShadowAlertDialog.reset();
        a.findViewById(R.id.ll_send).performClick();
        assertEquals("内容不能为空", ((EditText) a.findViewById(R.id.et_content)).getError().toString());
        AppTestSupport.runFor(300);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        BbsSupport.write(a, 0, "第一个主题", "第一个主题的内容");
        BbsSupport.sendAndConfirm(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("第一个主题", threads().get(0).getAsJsonObject().get("subject").getAsString());
        assertEquals("1", threads().get(0).getAsJsonObject().get("typeid").getAsString());

        BBSPostsActivity b = newThread();
        b.findViewById(R.id.ib_at).performClick();
        Intent at = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals(BBSAtActivity.class.getName(), at.getComponent().getClassName());
        shadowOf(b).receiveResult(at, Activity.RESULT_OK, new Intent().putExtra("indexUser", new BBSUserIndexEntity("2", "bob", null)));
        String body = ((EditText) b.findViewById(R.id.et_content)).getText().toString();
        assertEquals(" @bob ", body);

        File picture = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] original = Files.readAllBytes(picture.toPath());
        b.findViewById(R.id.ib_album).performClick();
        Intent album = shadowOf(b).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(picture.getAbsolutePath());
        shadowOf(b).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(1, ((LinearLayout) b.findViewById(R.id.ll_pictures)).getChildCount());
        // The picked file stays as it was, and the album opens again with it chosen.
        assertArrayEquals(original, Files.readAllBytes(picture.toPath()));
        b.findViewById(R.id.ib_album).performClick();
        assertEquals(Arrays.asList(picture.getAbsolutePath()), shadowOf(b).getNextStartedActivityForResult().intent.getStringArrayListExtra("default_list"));

        // The emoji panel types into the body.
        b.findViewById(R.id.ib_face).performClick();
        AppTestSupport.runFor(100);
        GridView faces = find((ViewGroup) b.findViewById(R.id.emojicons), GridView.class);
        faces.performItemClick(faces.getAdapter().getView(0, null, faces), 0, 0);
        String withFace = ((EditText) b.findViewById(R.id.et_content)).getText().toString();
        assertTrue(withFace, withFace.length() > body.length() && withFace.startsWith(body));
        BbsSupport.write(b, 1, "第二个主题", withFace + "看这张图");
        BbsSupport.sendAndConfirm(b);

        JsonObject second = threads().get(0).getAsJsonObject();
        assertEquals("第二个主题", second.get("subject").getAsString());
        assertEquals("2", second.get("typeid").getAsString());
        assertEquals("bob", second.getAsJsonArray("at_users").get(0).getAsJsonObject().get("username").getAsString());
        assertEquals(1, second.getAsJsonArray("imagesAttachments").size());
        String url = second.getAsJsonArray("imagesAttachments").get(0).getAsString();
        assertTrue(url.startsWith(server.baseUrl()));
        assertTrue(new URL(url).openStream().read() >= 0);
        assertTrue(BbsSupport.ask(server, "bbs/user/listAts?uid=2&page=1", null, null).contains("第二个主题"));
    }

    @Test
    public void phoneRulesAndWhitelist() throws Exception {
        int before = replies();
        Bbs2Support.login("dave", "dave123");
        BBSPostsActivity a = reply();
        BbsSupport.write(a, -1, null, "没有手机号");
        a.findViewById(R.id.ll_send).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());

        Bbs2Support.login("carol", "carol123");
        BBSPostsActivity b = reply();
        AppTestSupport.waitUntil(() -> BBSUtil.getAllWhiteList(context).contains("3"));
        assertEquals("[\"3\"]", PreferencesUtils.getString(context, BBSUtil.PREFERENCE_WHITELIST));
        BbsSupport.write(b, -1, null, "白名单用户的回复");
        BbsSupport.sendAndConfirm(b);

        assertEquals(before + 1, replies());
    }
}

package net.taltaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import com.umeng.socialize.ShareRecord;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.download.Const;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.mng.R;
import net.taltaria.stubserver.CoreApi;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppTestSupport.startServer(app);
    }

    @After
    public void tearDown() throws Exception {
        // Every test opens the shell: let its version check be answered here, so no answer reaches the next test.
        AppTestSupport.waitUntil(() -> CoreApi.of(server).versionChecks >= 1);
        AppTestSupport.runFor(300);
        server.stop();
    }

    private WebView webView(WebViewActivity a) {
        return ((PullToRefreshWebView) a.findViewById(R.id.webview)).getRefreshableView();
    }

    @Test
    public void loadsStartPageFromServer() throws Exception {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        String url = shadowOf(webView(a)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/h5/?src=app&ver=1&os=android", url);
        String page = AppTestSupport.page(url);
        assertTrue(page.contains("<title>彩票助手</title>"));
        // the page's picture link (看大图) shows the site's logo
        Matcher logo = Pattern.compile("lc://image\\?src=([^\"]+)").matcher(page);
        assertTrue(logo.find());
        assertNotNull(ImageIO.read(new ByteArrayInputStream(AppTestSupport.fetch(logo.group(1)))));
    }

    @Test
    public void newerServerVersionShowsUpdateDialogThatDownloads() throws Exception {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新:", shadowOf(dialog).getTitle().toString());
        assertNotNull("not forced: it can be put off", dialog.getButton(AlertDialog.BUTTON_NEGATIVE));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File apk = new File(Const.apkSavepath + "/lcmng-1.1.apk");
        AppTestSupport.waitUntil(() -> apk.isFile());
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(apk.length() > 0);
        apk.delete();
    }

    @Test
    public void noDialogWhenServerVersionIsNotNewer() throws Exception {
        CoreApi.of(server).versions.getAsJsonObject("lcmng").addProperty("version", "1");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> CoreApi.of(server).versionChecks == 1);
        AppTestSupport.runFor(300);
        // A late answer to an earlier test's screen may still show its dialog; this screen shows none.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d == null || ((ContextWrapper) d.getContext()).getBaseContext() != a);
    }

    @Test
    public void urlRules() {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView wv = webView(a);
        WebViewClient client = shadowOf(wv).getWebViewClient();
        shadowOf(app).clearNextStartedActivities();

        assertTrue(client.shouldOverrideUrlLoading(wv, "tel:4000000000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());

        assertTrue(client.shouldOverrideUrlLoading(wv, "lc://image?src=http%3A%2F%2Fh%2Fa.png"));
        Intent photo = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());

        assertTrue(client.shouldOverrideUrlLoading(wv, "http://h/big.jpg?click=1"));
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertTrue(client.shouldOverrideUrlLoading(wv, "lc://clipboard?content=01%2002%2003"));
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01 02 03", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制到剪贴板", ShadowToast.getTextOfLatestToast());

        assertTrue(client.shouldOverrideUrlLoading(wv, "lc://share?title=%E5%BC%80%E5%A5%96&content=c&url=http%3A%2F%2Fh%2Fp"));
        ShareRecord shared = ShareRecord.last();
        assertEquals("开奖", shared.title);
        assertEquals("http://h/p", shared.url);
        assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ), shared.platforms);
    }

    @Test
    public void moreOpensSettings() {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        a.findViewById(R.id.ib_more).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(app.getString(R.string.back_again_and_exit_app), ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

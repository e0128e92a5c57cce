package net.taltaria.tools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.activity.PrivacyActivity;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.download.Const;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.stubserver.ToolsApi;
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
import java.util.Map;

/** The tools web shell: privacy consent, its URL rules, the version check and the update download. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String NOTICE = "PreferencesUtils.USER.NOTICE";
    private Context context;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = AppTestSupport.startServer(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WebViewActivity open() {
        return Robolectric.buildActivity(WebViewActivity.class, new Intent(context, WebViewActivity.class)).setup().get();
    }

    private static WebView web(WebViewActivity a) {
        return (WebView) ((android.view.ViewGroup) a.findViewById(R.id.webview)).getChildAt(1);
    }

    @Test
    public void privacyDialogUntilAgreedThenThePageLoads() {
        WebViewActivity a = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(web(a)).getLastLoadedUrl());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferencesUtils.getBoolean(context, NOTICE, false));
        assertTrue(shadowOf(web(a)).getLastLoadedUrl().startsWith("https://m.lottery.example"));

        WebViewActivity again = open();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // no consent asked again (the update offer of the version check may be up already)
        assertTrue(latest == dialog || "版本更新:".equals(shadowOf(latest).getTitle().toString()));
        assertTrue(shadowOf(web(again)).getLastLoadedUrl().startsWith("https://m.lottery.example"));
    }

    @Test
    public void backLeavesTheConsentOpen() {
        WebViewActivity a = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void disagreeLeavesAndTheLinkOpensThePrivacyText() throws Exception {
        WebViewActivity a = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("title").contains("用户协议"));
        PrivacyActivity text = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        String url = shadowOf(((PullToRefreshWebView) text.findViewById(R.id.webview)).getRefreshableView()).getLastLoadedUrl();
        assertTrue(url, AppTestSupport.page(url).contains("<title>用户协议</title>"));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(PreferencesUtils.getBoolean(context, NOTICE, false));
    }

    @Test
    public void versionCheckOffersTheUpdateAndDownloadsIt() throws Exception {
        PreferencesUtils.putBoolean(context, NOTICE, true);
        open();
        final ToolsApi tools = ToolsApi.of(server);
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Map<String, String> sent = tools.checks.get(0);
        assertEquals("YOUR_APP_KEY", sent.get("appkey"));
        assertEquals("and", sent.get("plat"));
        assertEquals("local", sent.get("market"));
        assertEquals("1", sent.get("version"));

        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新:", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final File apk = new File(Const.apkSavepath, "lottery-tools-1.1.apk");
        AppTestSupport.waitUntil(() -> apk.length() > 0);
        assertEquals("lottery-tools-1.1.apk", tools.downloads.get(0));
    }

    @Test
    public void noUpdateDialogWhenTheServerRefusesTheAppKey() throws Exception {
        // the seed's key differs from the one the app sends: the answer is a failure and nothing is offered
        PreferencesUtils.putBoolean(context, NOTICE, true);
        ToolsApi.of(server).latest.addProperty("appkey", "OTHER_KEY");
        open();
        AppTestSupport.waitUntil(() -> !ToolsApi.of(server).checks.isEmpty());
        AppTestSupport.runFor(300);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void urlRules() throws Exception {
        PreferencesUtils.putBoolean(context, NOTICE, true);
        WebViewActivity a = open();
        WebView web = web(a);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());

        assertTrue(client.shouldOverrideUrlLoading(web, "lc://image?src=http%3A%2F%2Fimg.example%2F1.jpg"));
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://img.example/1.jpg",
                viewer.getStringArrayListExtra(PhotoViewActivity.KEY_IMAGE_ARRAY).get(0));

        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.lottery.example/news/1.html"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://passport.lottery.example/login"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.other.example/"));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.other.example/", browser.getDataString());
        // Let the version check the screen started finish here, so no answer reaches the next test.
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
}

package net.taltaria.lottery.modules.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app browser: it loads the url extra under its title and keeps the URL rules. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinksActivityTest {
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

    @Test
    public void loadsTheUrlUnderItsTitleAndKeepsItsUrlRules() {
        String page = server.baseUrl() + "/h5/forum/2/thread/5901959";
        Intent intent = new Intent(context, ExternalLinksActivity.class).putExtra("url", page).putExtra("title", "绑定说明");
        ExternalLinksActivity a = Robolectric.buildActivity(ExternalLinksActivity.class, intent).setup().get();
        assertEquals("绑定说明", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.webview)).getChildAt(1);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.invalid"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());

        assertTrue(client.shouldOverrideUrlLoading(web, "lc://clipboard?content=%E6%B5%8B%E8%AF%95"));
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("测试", cm.getPrimaryClip().getItemAt(0).getText().toString());

        String picture = "http://img.example/a.jpg?click=1";
        assertTrue(client.shouldOverrideUrlLoading(web, picture));
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(picture, viewer.getStringArrayListExtra(PhotoViewActivity.KEY_IMAGE_ARRAY).get(0));

        // every other link, on any host, stays in this screen
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.other.example/"));
    }
}

package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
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
public class BBSPostHtmlActivityTest {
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

    @Test
    public void onePostAsHtmlWithItsPicturesAndTheAuthorAsTitle() throws Exception {
        BBSThread post = new BBSThread();
        post.setTid("3");
        post.setPid("104");
        BBSPostHtmlActivity a = Robolectric.buildActivity(BBSPostHtmlActivity.class,
                new Intent(context, BBSPostHtmlActivity.class).putExtra("BBSThread", post)).setup().get();
        TextView title = (TextView) a.findViewById(R.id.tv_title);
        AppTestSupport.waitUntil(() -> "alice".equals(title.getText().toString()));
        String html = shadowOf((WebView) a.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("同意，看好大号"));
        assertTrue(html, html.contains("<img src=\"" + server.baseUrl() + "/bbs/avatar.php?uid=2&size=big\""));
        assertEquals(2, html.split("<img").length - 1);
    }
}

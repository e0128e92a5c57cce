package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest extends LoginServerTest {

    private PrivacyActivity open(String title) {
        return LoginFlow.open(PrivacyActivity.class, new Intent(context(), PrivacyActivity.class).putExtra("title", title));
    }

    private static WebView web(PrivacyActivity a) {
        return ((PullToRefreshWebView) a.findViewById(R.id.webview)).getRefreshableView();
    }

    @Test
    public void agreementPageFollowsTheUrlSettingsAndBackCloses() throws Exception {
        PrivacyActivity privacy = open("乐彩用户协议");
        assertEquals("乐彩用户协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(ConstantsURL.getPassport_Base_Url(context()) + "apimobi/agreement.html?from=app",
                shadowOf(web(privacy)).getLastLoadedUrl());
        assertTrue(shadowOf(web(privacy)).getLastLoadedUrl().startsWith(server.baseUrl()));
        assertTrue(shadowOf(web(open("星辰用户协议"))).getLastLoadedUrl().startsWith(ConstantsURL.getHome_Base_Url(context())));

        privacy.findViewById(R.id.bt_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void imageLinkOpensThePictureViewer() throws Exception {
        PrivacyActivity privacy = open(null);
        WebView web = web(privacy);
        String src = "http://127.0.0.1/pic/a.png";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "lc://image?src=" + java.net.URLEncoder.encode(src, "UTF-8")));
        Intent viewer = shadowOf(privacy).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(src, viewer.getStringArrayListExtra(PhotoViewActivity.KEY_IMAGE_ARRAY).get(0));
    }
}

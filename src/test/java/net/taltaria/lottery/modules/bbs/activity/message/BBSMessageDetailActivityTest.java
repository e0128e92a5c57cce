package net.taltaria.lottery.modules.bbs.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.activity.Bbs2Support;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BBSMessageDetailActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private BBSMessageDetailActivity open(String author) {
        BBSListMessage m = new BBSListMessage();
        m.setId("1");
        m.setAuthor(author);
        m.setMessage("论坛将于周末升级。");
        return Robolectric.buildActivity(BBSMessageDetailActivity.class,
                new Intent(context, BBSMessageDetailActivity.class).putExtra("message", m)).setup().get();
    }

    @Test
    public void showsTheNoticeWithItsAuthorOrAPublicTitle() {
        BBSMessageDetailActivity a = open(null);
        assertEquals("公共消息", Bbs2Support.text(a.getWindow().getDecorView(), R.id.tv_title));
        WebView web = (WebView) a.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("论坛将于周末升级。"));
        assertEquals("管理员", Bbs2Support.text(open("管理员").getWindow().getDecorView(), R.id.tv_title));
    }
}

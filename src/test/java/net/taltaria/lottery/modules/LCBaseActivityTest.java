package net.taltaria.lottery.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareRecord;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginFlow;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.LCProgressWheel;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The base screen, through ExternalLinksActivity (a screen built on it). */
@RunWith(RobolectricTestRunner.class)
public class LCBaseActivityTest {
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

    private ExternalLinksActivity open() {
        Intent intent = new Intent(context, ExternalLinksActivity.class)
                .putExtra("url", server.baseUrl() + "/h5/").putExtra("title", "帮助");
        return Robolectric.buildActivity(ExternalLinksActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithTintProgressWheelAndBackButton() {
        ExternalLinksActivity a = open();
        // Once what the first screen asks for is granted, the next screen asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(open()).getLastRequestedPermission());
        assertEquals(APPSUtil.getMainColor(a), a.getWindow().getStatusBarColor());

        a.startProgress(a);
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        LCProgressWheel wheel = (LCProgressWheel) root.getChildAt(root.getChildCount() - 1);
        assertEquals(View.VISIBLE, wheel.getVisibility());
        assertTrue(wheel.isSpinning());
        a.stopProgress();
        assertEquals(View.GONE, wheel.getVisibility());

        a.findViewById(R.id.bt_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void gotoLoginOpensLoginAndReportsTheResult() throws Exception {
        ExternalLinksActivity a = open();
        final String[] got = new String[1];
        LoginListener listener = new LoginListener() {
            @Override
            public void onLoginSuccess(User user) {
                got[0] = "ok " + user.getUsername();
            }

            @Override
            public void onLoginFailed(String errorMsg) {
                got[0] = "failed " + errorMsg;
            }
        };
        a.gotoLogin(listener);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        assertEquals("LB_AND", started.intent.getStringExtra("apiType"));

        // leaving the login screen without logging in reports a failure
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("failed 登录失败", got[0]);

        a.gotoLogin(listener);
        started = shadowOf(a).getNextStartedActivityForResult();
        final LoginActivity login = LoginFlow.open(LoginActivity.class, started.intent);
        ((EditText) login.findViewById(R.id.et_login)).setText("zhangsan");
        login.findViewById(R.id.et_password).requestFocus();
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.bt_login).performClick();
        AppTestSupport.waitUntil(() -> login.isFinishing());
        shadowOf(a).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("ok zhangsan", got[0]);
    }

    @Test
    public void shareGoesToTheShareService() {
        ExternalLinksActivity a = open();
        a.share("http://example.invalid/t/1", "开奖公告", "今日开奖");
        ShareRecord r = ShareRecord.last();
        assertEquals("开奖公告", r.title);
        assertEquals("今日开奖", r.text);
        assertEquals("http://example.invalid/t/1", r.url);
        assertEquals(SHARE_MEDIA.WEIXIN, r.platforms.get(0));
        assertEquals(3, r.platforms.size());
    }

    @Test
    public void openBugSubmitStartsTheReportScreen() {
        ExternalLinksActivity a = open();
        a.openBugSubmit("双色球走势", "http://example.invalid/chart");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(BugSubmitActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("双色球走势", i.getStringExtra("title"));
        assertEquals("http://example.invalid/chart", i.getStringExtra("url"));
    }

    @Test
    public void setHelpShowsTheTextInAPopup() {
        ExternalLinksActivity a = open();
        View more = a.setHelp("胆码：每注必含的号码");
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("胆码：每注必含的号码",
                ((TextView) popup.getContentView().findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void resumeLogsInAgainInTheBackgroundOnANewDay() throws Exception {
        PreferencesUtils.putString(context, "preference_user",
                "{\"uid\":\"1001\",\"username\":\"zhangsan\",\"password\":\"abc12345\"}");
        PreferencesUtils.putString(context, "preference_login_day", "2020-01-01");
        open();
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        AppTestSupport.waitUntil(() -> today.equals(PreferencesUtils.getString(context, "preference_login_day")));
        assertNotNull(PreferencesUtils.getString(context, "preference_login"));
    }

    @Test
    public void resumeDoesNotLogInWhenTheDayIsTodayInEitherStoredForm() throws Exception {
        PreferencesUtils.putString(context, "preference_user",
                "{\"uid\":\"1001\",\"username\":\"zhangsan\",\"password\":\"abc12345\"}");
        PreferencesUtils.putString(context, "preference_login_day", "" + new Date().getTime());
        open();
        PreferencesUtils.putString(context, "preference_login_day",
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        open();
        AppTestSupport.runFor(800);
        assertNull(PreferencesUtils.getString(context, "preference_login"));
    }
}

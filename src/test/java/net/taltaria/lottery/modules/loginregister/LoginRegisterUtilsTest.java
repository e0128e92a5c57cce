package net.taltaria.lottery.modules.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginFlow;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubserver.LoginApi;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterUtilsTest {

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

    private LoginActivity loginAs(String name, String password) throws Exception {
        LoginActivity a = LoginFlow.login(name, password);
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void backgroundLoginWithAPasswordChangedElsewhereLogsOut() throws Exception {
        loginAs("lisi_caiyou", "caiyou2024");
        for (LoginApi.Account acc : LoginApi.state(server).accounts) {
            if (acc.username.equals("lisi_caiyou")) {
                acc.password = "changed2025";
            }
        }
        PreferencesUtils.putString(context, "preference_login_day", "2000-01-01");
        new LoginRegisterUtils(context).backgoundLogin();
        AppTestSupport.waitUntil(() -> LoginRegisterUtils.getUser(context) == null);
        assertEquals("", PreferencesUtils.getString(context, "preference_user"));
        assertEquals("", PreferencesUtils.getString(context, "preference_login_day"));
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        loginAs("zhangsan", "abc12345");
        PreferencesUtils.putString(context, "preference_invitedcode", "AB12");
        LoginRegisterUtils.Logout(context);
        assertNull(LoginRegisterUtils.getUser(context));
        assertNull(LoginRegisterUtils.getInputUser(context));
        assertEquals("", PreferencesUtils.getString(context, "preference_invitedcode"));
    }

    @Test
    public void deviceLogIsUploadedWithTheUser() throws Exception {
        LoginActivity activity = loginAs("zhangsan", "abc12345");
        new LoginRegisterUtils(context).postDeviceForTZZ(activity, true);
        AppTestSupport.waitUntil(() -> !LoginApi.state(server).deviceLogs.isEmpty());
        Map<String, String> log = LoginApi.state(server).deviceLogs.get(0);
        assertEquals("1001", log.get("uid"));
        assertEquals("lcapp", log.get("appname"));
        assertEquals("and", log.get("os"));
        assertTrue(log.get("resolution").matches("\\d+x\\d+"));
    }
}

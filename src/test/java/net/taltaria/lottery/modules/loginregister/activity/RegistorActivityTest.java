package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.context;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.open;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.io.InputStream;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.scan.zxing.ScanActivity;
import net.taltaria.stubserver.LoginApi;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistorActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String sentCode(String phone) {
        return LoginApi.state(server).sentCodes.get(phone);
    }

    @Test
    public void registerWithNameCheckSmsCodeAndPasswordRule() throws Exception {
        RegistorActivity reg = open(RegistorActivity.class, new Intent(context(), RegistorActivity.class).putExtra("apiType", "LB_AND"));
        final EditText name = (EditText) reg.findViewById(R.id.et_username);
        type(reg, R.id.et_username, "zhangsan");
        type(reg, R.id.et_name, "13900000009");
        AppTestSupport.waitUntil(() -> name.getError() != null);
        assertEquals("该用户名已被注册", name.getError().toString());

        type(reg, R.id.et_username, "xiaoming");
        type(reg, R.id.et_name, "13900000009");
        click(reg, R.id.bt_yzm);
        // The name check started on focus loss may answer first and close the progress dialog: wait for the toast.
        AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(sentCode("13900000009"));

        type(reg, R.id.et_sj_yzm, sentCode("13900000009"));
        type(reg, R.id.et_password, "onlyletters");
        click(reg, R.id.button_registration);
        assertEquals("密码不能只为字母", ((EditText) reg.findViewById(R.id.et_password)).getError().toString());
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.button_registration);
        assertEquals("密码长度必须大于8位", ((EditText) reg.findViewById(R.id.et_password)).getError().toString());

        type(reg, R.id.et_password, "xm2025abc");
        click(reg, R.id.button_registration);
        AppTestSupport.waitUntil(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals("xiaoming", LoginRegisterUtils.getUser(context()).getUsername());
        AppTestSupport.waitUntil(() -> !LoginApi.state(server).deviceLogs.isEmpty());

        // the new account logs in with its password (and, having no real name yet, is sent on to BindActivity)
        LoginRegisterUtils.Logout(context());
        LoginActivity login = LoginFlow.login("xiaoming", "xm2025abc");
        assertEquals("xiaoming", LoginRegisterUtils.getUser(context()).getUsername());
        assertEquals(BindActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndEmptyCodeIsCheckedFirst() throws Exception {
        RegistorActivity reg = open(RegistorActivity.class, null);
        type(reg, R.id.et_username, "xiaohong");
        type(reg, R.id.et_name, "13900000008");
        type(reg, R.id.et_password, "xh2025abc");
        click(reg, R.id.button_registration);
        assertEquals("验证码不能为空", ((EditText) reg.findViewById(R.id.et_sj_yzm)).getError().toString());

        // answers to the name check started on focus loss also close the progress dialog: wait for the toasts
        click(reg, R.id.bt_yzm);
        AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.et_sj_yzm, "000000".equals(sentCode("13900000008")) ? "111111" : "000000");
        click(reg, R.id.button_registration);
        AppTestSupport.waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        assertNull(LoginRegisterUtils.getUser(context()));
    }

    @Test
    public void termsLinkOpensTheShippedTermsPage() throws Exception {
        RegistorActivity reg = open(RegistorActivity.class, null);
        click(reg, R.id.TV_daigouxieyi);
        Intent terms = shadowOf(reg).getNextStartedActivity();
        assertEquals(ExternalLinksActivity.class.getName(), terms.getComponent().getClassName());
        String url = terms.getStringExtra("url");
        assertEquals("file:///android_asset/html/user_terms.html", url);
        try (InputStream in = context().getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(readAll(in), "UTF-8").contains("乐彩用户条款"));
        }
    }

    @Test
    public void scannedInviteLinkFillsTheInviteCode() throws Exception {
        RegistorActivity reg = open(RegistorActivity.class, null);
        click(reg, R.id.ib_scan);
        ShadowActivity.IntentForResult scan = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra("backToPreView", false));

        shadowOf(reg).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "https://m.lotto.example/invite/AB12CD"));
        EditText invite = (EditText) reg.findViewById(R.id.et_invitedcode);
        assertEquals("AB12CD", invite.getText().toString());
        assertFalse(invite.isEnabled());

        RegistorActivity other = open(RegistorActivity.class, null);
        shadowOf(other).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "https://m.lotto.example/news/1"));
        assertEquals("", ((EditText) other.findViewById(R.id.et_invitedcode)).getText().toString());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}

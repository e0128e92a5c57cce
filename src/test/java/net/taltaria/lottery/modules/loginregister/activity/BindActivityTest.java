package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.awaitAnswer;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.context;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.login;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.open;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.stubserver.LoginApi;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BindActivity bindAfterLogin(String name, String password) throws Exception {
        LoginActivity login = login(name, password);
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        return open(BindActivity.class, bind);
    }

    private LoginApi.Account account(String name) {
        for (LoginApi.Account a : LoginApi.state(server).accounts) {
            if (a.username.equals(name)) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void realNameAfterLogin() throws Exception {
        BindActivity bind = bindAfterLogin("lisi", "lisi2024pw");
        assertEquals(View.GONE, bind.findViewById(R.id.tr_phone).getVisibility());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tr_name).getVisibility());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.btn_skip).getVisibility());

        click(bind, R.id.tv_rule);
        Intent rules = shadowOf(bind).getNextStartedActivity();
        assertEquals(ExternalLinksActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(AppTestSupport.page(rules.getStringExtra("url")).contains("<title>互联网用户账号名称管理规定</title>"));

        type(bind, R.id.et_name, "lisi");
        click(bind, R.id.btn_submit);
        assertEquals("真实姓名必须是汉字", ((EditText) bind.findViewById(R.id.et_name)).getError().toString());
        type(bind, R.id.et_name, "李四");
        // a first-generation ID number has 15 digits
        type(bind, R.id.et_ID, "110105491231002");
        click(bind, R.id.btn_submit);
        awaitAnswer();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("实名认证成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        LoginFlow.press(done, DialogInterface.BUTTON_POSITIVE);
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("李四", account("lisi").realname);
        assertEquals("110105491231002", account("lisi").idcard);

        assertTrue(login("lisi", "lisi2024pw").isFinishing());
    }

    @Test
    public void phoneOnTheBindScreenNeedsTheSmsCode() throws Exception {
        BindActivity bind = bindAfterLogin("wangwu", "wangwu888");
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tr_phone).getVisibility());
        assertEquals(View.GONE, bind.findViewById(R.id.tr_name).getVisibility());
        click(bind, R.id.btn_sendcode);
        assertEquals("手机号不能为空", ((EditText) bind.findViewById(R.id.et_phone)).getError().toString());

        type(bind, R.id.et_phone, "13700000004");
        click(bind, R.id.btn_sendcode);
        awaitAnswer();
        type(bind, R.id.et_yzm, "000000".equals(LoginApi.state(server).sentCodes.get("13700000004")) ? "111111" : "000000");
        click(bind, R.id.btn_submit);
        awaitAnswer();
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());

        type(bind, R.id.et_yzm, LoginApi.state(server).sentCodes.get("13700000004"));
        click(bind, R.id.btn_submit);
        awaitAnswer();
        LoginFlow.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(bind.isFinishing());
        assertEquals("13700000004", account("wangwu").phone);
    }

    @Test
    public void skipWhenAllowed() throws Exception {
        BindActivity bind = bindAfterLogin("wangwu", "wangwu888");
        click(bind, R.id.btn_skip);
        awaitAnswer();
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(PreferencesUtils.getLong(context(), "preference_skip_realname_hours") > 0);
        assertTrue(account("wangwu").phone.isEmpty());

        // the server remembers the skip: the next login goes straight through
        PreferencesUtils.putLong(context(), "preference_skip_realname_hours", 0);
        LoginActivity again = login("wangwu", "wangwu888");
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}

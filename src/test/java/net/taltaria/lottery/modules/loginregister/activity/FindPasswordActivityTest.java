package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.awaitAnswer;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.context;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.open;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.FindPassword;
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
public class FindPasswordActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resetByPhoneThenLogInWithTheNewPassword() throws Exception {
        FindPasswordActivity find = open(FindPasswordActivity.class, new Intent(context(), FindPasswordActivity.class).putExtra("apiType", "LB_AND"));
        type(find, R.id.et_zhmm_name, "13800000002");
        click(find, R.id.bt_wjmmxyb);
        awaitAnswer();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        LoginFlow.press(chooser, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(RestPaswordActivity.class.getName(), next.getComponent().getClassName());
        FindPassword fp = (FindPassword) next.getSerializableExtra("FindPassword");
        assertEquals("lisi_caiyou", fp.getUser().getUsername());
        assertTrue(find.isFinishing());

        RestPaswordActivity reset = open(RestPaswordActivity.class, next);
        String code = LoginApi.state(server).sentCodes.get("13800000002");
        type(reset, R.id.et_yzm, code);
        type(reset, R.id.et_pwd1, "newpass2025");
        type(reset, R.id.et_pwd2, "newpass2026");
        click(reset, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", ((EditText) reset.findViewById(R.id.et_pwd2)).getError().toString());

        type(reset, R.id.et_pwd2, "newpass2025");
        click(reset, R.id.btn_submit);
        awaitAnswer();
        assertTrue(reset.isFinishing());
        Intent back = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("LB_AND", back.getStringExtra("apiType"));

        assertFalse(LoginFlow.login("lisi_caiyou", "caiyou2024").isFinishing());
        assertTrue(LoginFlow.login("lisi_caiyou", "newpass2025").isFinishing());
        assertEquals("lisi_caiyou", LoginRegisterUtils.getUser(context()).getUsername());
    }

    @Test
    public void unknownPhoneIsReportedAndAResetByUserNameNeedsTheRightCode() throws Exception {
        FindPasswordActivity find = open(FindPasswordActivity.class, null);
        type(find, R.id.et_zhmm_name, "1380000");
        click(find, R.id.bt_wjmmxyb);
        assertEquals("手机号格式错误", ((EditText) find.findViewById(R.id.et_zhmm_name)).getError().toString());
        type(find, R.id.et_zhmm_name, "13999999999");
        click(find, R.id.bt_wjmmxyb);
        awaitAnswer();
        assertEquals("该手机号或邮箱没有绑定账号", ShadowToast.getTextOfLatestToast());

        // 用户名 mode sends the name in the phone field; the code goes to the phone the account is bound to
        click(find, R.id.radio_user_name);
        type(find, R.id.et_zhmm_name, "lisi_caiyou");
        click(find, R.id.bt_wjmmxyb);
        awaitAnswer();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals("lisi_caiyou", ((FindPassword) next.getSerializableExtra("FindPassword")).getUser().getUsername());
        RestPaswordActivity reset = open(RestPaswordActivity.class, next);
        String code = LoginApi.state(server).sentCodes.get("13800000002");
        type(reset, R.id.et_yzm, code.equals("123456") ? "654321" : "123456");
        type(reset, R.id.et_pwd1, "caiyou2026");
        type(reset, R.id.et_pwd2, "caiyou2026");
        click(reset, R.id.btn_submit);
        awaitAnswer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        type(reset, R.id.et_yzm, code);
        click(reset, R.id.btn_submit);
        awaitAnswer();
        assertTrue(reset.isFinishing());
        assertTrue(LoginFlow.login("lisi_caiyou", "caiyou2026").isFinishing());
    }
}

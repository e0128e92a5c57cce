package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.awaitAnswer;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.context;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.login;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.open;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest extends LoginServerTest {

    @Test
    public void changePasswordThenBackgroundLoginUsesTheNewOne() throws Exception {
        login("zhangsan", "abc12345");
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, null);
        type(modify, R.id.et_oldpwd, "abc12345");
        type(modify, R.id.et_pwd1, "zs2025pass");
        type(modify, R.id.et_pwd2, "zs2025pasx");
        click(modify, R.id.btn_submit);
        assertEquals("确认密码与新密码不一致", ((EditText) modify.findViewById(R.id.et_pwd2)).getError().toString());

        type(modify, R.id.et_oldpwd, "abc99999");
        type(modify, R.id.et_pwd2, "zs2025pass");
        click(modify, R.id.btn_submit);
        awaitAnswer();
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());

        // one kind of character only is refused; two kinds (here three: upper, lower, other) as the note says are taken
        type(modify, R.id.et_oldpwd, "abc12345");
        type(modify, R.id.et_pwd1, "caiyounew");
        type(modify, R.id.et_pwd2, "caiyounew");
        click(modify, R.id.btn_submit);
        awaitAnswer();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("新密码长度至少8位"));
        type(modify, R.id.et_pwd1, "Caiyou!new");
        type(modify, R.id.et_pwd2, "Caiyou!new");
        click(modify, R.id.btn_submit);
        awaitAnswer();
        LoginFlow.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Caiyou!new", account("zhangsan").password);
        assertEquals("Caiyou!new", LoginRegisterUtils.getInputUser(context()).getPassword());

        // a later background login (new day) signs in with the new password and keeps the user logged in
        PreferencesUtils.putString(context(), "preference_login_day", "2000-01-01");
        new LoginRegisterUtils(context()).backgoundLogin();
        AppTestSupport.waitUntil(() -> TimeUtils.isToday(PreferencesUtils.getString(context(), "preference_login_day")));
        assertNotNull(LoginRegisterUtils.getUser(context()));
        assertEquals("Caiyou!new", LoginRegisterUtils.getUser(context()).getPassword());
    }
}

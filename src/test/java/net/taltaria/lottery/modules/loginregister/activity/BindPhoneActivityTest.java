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

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest extends LoginServerTest {

    @Test
    public void bindANewPhone() throws Exception {
        login("zhangsan", "abc12345");
        BindPhoneActivity bind = open(BindPhoneActivity.class, null);
        click(bind, R.id.btn_submit);
        assertEquals("手机号不能为空", ((EditText) bind.findViewById(R.id.et_phone)).getError().toString());

        type(bind, R.id.et_phone, "13600000006");
        click(bind, R.id.btn_sendcode);
        awaitAnswer();
        type(bind, R.id.et_yzm, wrongCode("13600000006"));
        click(bind, R.id.btn_submit);
        awaitAnswer();
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_yzm, sentCode("13600000006"));
        click(bind, R.id.btn_submit);
        awaitAnswer();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手机绑定成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals("13600000006", account("zhangsan").phone);
        assertEquals("13600000006", LoginRegisterUtils.getInputUser(context()).getPhone());
        assertEquals("13600000006", LoginRegisterUtils.getUser(context()).getPhone());
        LoginFlow.press(done, DialogInterface.BUTTON_POSITIVE);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void notLoggedInAsksForALogin() throws Exception {
        BindPhoneActivity bind = open(BindPhoneActivity.class, null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(bind).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(bind.isFinishing());
    }
}

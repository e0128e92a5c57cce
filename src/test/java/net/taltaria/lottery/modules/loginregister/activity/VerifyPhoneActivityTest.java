package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.awaitAnswer;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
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
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneActivityTest extends LoginServerTest {

    @Test
    public void verifyTheBoundPhone() throws Exception {
        login("zhangsan", "abc12345");
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, null);
        assertTrue(((TextView) verify.findViewById(R.id.tv_phone)).getText().toString().endsWith("13800000001"));
        click(verify, R.id.btn_submit);
        assertEquals("验证码不能为空", ((EditText) verify.findViewById(R.id.et_yzm)).getError().toString());

        click(verify, R.id.btn_sendcode);
        awaitAnswer();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_yzm, wrongCode("13800000001"));
        click(verify, R.id.btn_submit);
        awaitAnswer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(account("zhangsan").phoneVerified());

        type(verify, R.id.et_yzm, sentCode("13800000001"));
        click(verify, R.id.btn_submit);
        awaitAnswer();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手机验证成功，请继续发帖", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        LoginFlow.press(done, DialogInterface.BUTTON_POSITIVE);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(account("zhangsan").phoneVerified());
    }
}

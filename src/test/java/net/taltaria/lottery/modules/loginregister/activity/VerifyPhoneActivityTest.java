package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.awaitAnswer;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.context;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.open;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.activity.BBSPostsActivity;
import net.taltaria.lottery.modules.bbs.activity.Bbs2Support;
import net.taltaria.lottery.modules.bbs.activity.BbsSupport;
import net.taltaria.lottery.modules.bbs.model.BBSThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneActivityTest extends LoginServerTest {

    @Test
    public void aUserAskedToVerifyThePhoneVerifiesItAndThenPosts() throws Exception {
        Bbs2Support.login("erin", "erin123");
        BBSThread thread = new BBSThread();
        thread.setTid("4");
        BBSPostsActivity post = open(BBSPostsActivity.class,
                new Intent(context(), BBSPostsActivity.class).putExtra("bbsThread", thread).putExtra("type", 2));
        BbsSupport.write(post, -1, null, "验证手机后的回复");
        AlertDialog ask = BbsSupport.send(post);
        assertEquals("由于您长时间不发帖，请先验证手机再发帖", BbsSupport.shadowTitle(ask).toString());
        LoginFlow.press(ask, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());

        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, next);
        assertTrue(((TextView) verify.findViewById(R.id.tv_phone)).getText().toString().endsWith("13900000005"));
        click(verify, R.id.btn_submit);
        assertEquals("验证码不能为空", ((EditText) verify.findViewById(R.id.et_yzm)).getError().toString());
        click(verify, R.id.btn_sendcode);
        awaitAnswer();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_yzm, wrongCode("13900000005"));
        click(verify, R.id.btn_submit);
        awaitAnswer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(verify, R.id.et_yzm, sentCode("13900000005"));
        click(verify, R.id.btn_submit);
        awaitAnswer();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手机验证成功，请继续发帖", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        LoginFlow.press(done, DialogInterface.BUTTON_POSITIVE);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // back on the post screen, the kept reply now goes through
        BbsSupport.sendAndConfirm(post);
    }
}

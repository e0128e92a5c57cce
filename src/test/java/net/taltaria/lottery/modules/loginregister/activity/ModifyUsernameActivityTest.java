package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.awaitAnswer;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.login;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.open;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import net.taltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ModifyUsernameActivityTest extends LoginServerTest {

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void renameRequestThenPendingCheck() throws Exception {
        login("zhangsan", "abc12345");
        ModifyUsernameActivity modify = open(ModifyUsernameActivity.class, null);
        awaitAnswer();
        assertEquals("zhangsan", ((TextView) modify.findViewById(R.id.tv_current_username)).getText().toString());
        click(modify, R.id.btn_submit);
        assertEquals("请输入要修改的用户名", ((EditText) modify.findViewById(R.id.et_username)).getError().toString());

        type(modify, R.id.et_username, "lisi");
        click(modify, R.id.btn_submit);
        awaitAnswer();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该用户名已被使用", message(refused));
        LoginFlow.press(refused, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(modify.isFinishing());

        type(modify, R.id.et_username, "zhangsan2025");
        click(modify, R.id.btn_submit);
        awaitAnswer();
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message(sent).startsWith("提交成功"));
        LoginFlow.press(sent, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(modify.isFinishing());
        assertEquals("zhangsan2025", account("zhangsan").pendingName());

        ModifyUsernameActivity again = open(ModifyUsernameActivity.class, null);
        awaitAnswer();
        AlertDialog pending = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已提交请，等待审核", message(pending));
        LoginFlow.press(pending, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
    }
}

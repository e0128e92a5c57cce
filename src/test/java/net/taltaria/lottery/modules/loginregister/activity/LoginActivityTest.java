package net.taltaria.lottery.modules.loginregister.activity;

import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.awaitAnswer;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.click;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.context;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.login;
import static net.taltaria.lottery.modules.loginregister.activity.LoginFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.PreferencesUtils;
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
public class LoginActivityTest {

    /** A screen that asks for a login the way the app's screens do (LCBaseActivity.gotoLogin). */
    public static class Host extends LCBaseActivity {
        User loggedIn;
        String failed;
    }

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
    public void loginByNameReturnsOkToTheCallersListener() throws Exception {
        final Host host = open(Host.class, null);
        host.gotoLogin(new LoginListener() {
            public void onLoginSuccess(User user) {
                host.loggedIn = user;
            }

            public void onLoginFailed(String errorMsg) {
                host.failed = errorMsg;
            }
        });
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("LB_AND", request.getStringExtra("apiType"));

        LoginActivity login = open(LoginActivity.class, request);
        LoginFlow.type(login, R.id.et_login, "zhangsan");
        LoginFlow.type(login, R.id.et_password, "abc12345");
        click(login, R.id.bt_login);
        awaitAnswer();

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("zhangsan", LoginRegisterUtils.getUser(context()).getUsername());
        assertEquals("1001", LoginRegisterUtils.getUser(context()).getUid());
        assertEquals("abc12345", LoginRegisterUtils.getInputUser(context()).getPassword());
        shadowOf(host).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("zhangsan", host.loggedIn.getUsername());
        assertNull(host.failed);
    }

    @Test
    public void loginByPhone() throws Exception {
        LoginActivity login = LoginFlow.open(LoginActivity.class, null);
        click(login, R.id.radio_sjdl);
        assertEquals("手机号", ((EditText) login.findViewById(R.id.et_login)).getHint().toString());
        LoginFlow.type(login, R.id.et_login, "13800000001");
        LoginFlow.type(login, R.id.et_password, "abc12345");
        click(login, R.id.bt_login);
        awaitAnswer();

        assertTrue(login.isFinishing());
        assertEquals("zhangsan", LoginRegisterUtils.getUser(context()).getUsername());
        assertEquals("13800000001", LoginRegisterUtils.getInputUser(context()).getPhone());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() throws Exception {
        LoginActivity login = login("zhangsan", "wrong1234");
        assertEquals("用户名或密码错误请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(LoginRegisterUtils.getUser(context()));

        LoginActivity empty = open(LoginActivity.class, null);
        LoginFlow.type(empty, R.id.et_login, "zhangsan");
        click(empty, R.id.bt_login);
        EditText pwd = (EditText) empty.findViewById(R.id.et_password);
        assertEquals("密码不能为空", pwd.getError().toString());
        LoginFlow.type(empty, R.id.et_login, " ");
        click(empty, R.id.bt_login);
        assertEquals("用户不能为空", ((EditText) empty.findViewById(R.id.et_login)).getError().toString());
    }

    @Test
    public void severalAccountsOnOnePhoneOfferAChooser() throws Exception {
        LoginActivity login = login("13800000002", "caiyou2024");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        assertEquals(2, chooser.getListView().getCount());
        assertEquals("lisi", chooser.getListView().getItemAtPosition(0));
        shadowOf(chooser).clickOnItem(1);
        LoginFlow.press(chooser, DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();

        assertTrue(login.isFinishing());
        assertEquals("lisi_caiyou", LoginRegisterUtils.getUser(context()).getUsername());
    }

    @Test
    public void accountWithoutRealNameOpensBindAndFinishesWhenBound() throws Exception {
        LoginActivity login = login("lisi", "lisi2024pw");
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        LoginBaseModel model = (LoginBaseModel) bind.getSerializableExtra("LoginBaseModel");
        assertTrue(model.needBindRealName());
        assertFalse(login.isFinishing());

        shadowOf(login).receiveResult(bind, Activity.RESULT_OK, new Intent());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void leavingBindUnfinishedLogsOut() throws Exception {
        LoginActivity login = login("lisi", "lisi2024pw");
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(bind, Activity.RESULT_CANCELED, null);
        assertNull(LoginRegisterUtils.getUser(context()));
        assertEquals("", PreferencesUtils.getString(context(), "preference_user"));
    }

    @Test
    public void registerAndForgotButtonsOpenTheirScreens() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("apiType", "LB_AND"));
        click(login, R.id.bt_accounts_registrat);
        Intent reg = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistorActivity.class.getName(), reg.getComponent().getClassName());
        assertEquals("LB_AND", reg.getStringExtra("apiType"));
        assertTrue((reg.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        LoginActivity login2 = open(LoginActivity.class, null);
        click(login2, R.id.textView_xgmm);
        assertEquals(FindPasswordActivity.class.getName(), shadowOf(login2).getNextStartedActivity().getComponent().getClassName());
    }
}

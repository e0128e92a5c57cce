package net.taltaria.lottery.modules.loginregister.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import net.taltaria.common.R;
import net.taltaria.testsupport.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: drives the real screens of this area (typing, clicking, waiting for the stand-in server). */
public final class LoginFlow {

    private LoginFlow() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(Activity a, int id, String text) {
        EditText et = (EditText) a.findViewById(id);
        et.requestFocus();
        et.setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent);
        return c.setup().get();
    }


    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the request started by the last tap has been answered (its progress dialog is gone). */
    public static void awaitAnswer() throws Exception {
        AppTestSupport.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return !(d instanceof ProgressDialog) || !d.isShowing();
        });
    }

    /** Opens LoginActivity, types the input and password, taps 登录 and waits for the answer. */
    public static LoginActivity login(String input, String password) throws Exception {
        LoginActivity a = open(LoginActivity.class, null);
        type(a, R.id.et_login, input);
        type(a, R.id.et_password, password);
        click(a, R.id.bt_login);
        awaitAnswer();
        return a;
    }
}

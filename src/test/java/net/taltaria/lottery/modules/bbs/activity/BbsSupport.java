package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;

import net.taltaria.common.R;
import net.taltaria.lottery.utils.MD5Util;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.stubserver.StubServer;
import net.taltaria.lottery.widget.NoDefaultSpinner;
import net.taltaria.testsupport.AppTestSupport;

import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Shared steps of the forum tests for the list, detail and post screens. */
public final class BbsSupport {

    private BbsSupport() {
    }

    /** Asks the forum server directly (as the app does, signed as the given user) and returns the body. */
    public static String ask(StubServer server, String path, String username, String password) throws Exception {
        String plain = username == null ? "from=test" : "username=" + username + "&password=" + MD5Util.md5(password + "APP_SIGIN").substring(4, 14);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("code=" + URLEncoder.encode(Authcode.Encode(plain, "LEBI_URLCODE_API"), "UTF-8")).getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    /** Fills the post screen: a category (index, or -1 for none), subject (null when hidden) and body. */
    public static void write(BBSPostsActivity a, int category, String subject, String body) throws Exception {
        if (category >= 0) {
            AppTestSupport.waitUntil(() -> ((NoDefaultSpinner) a.findViewById(R.id.sp_category)).getAdapter() != null);
            ((NoDefaultSpinner) a.findViewById(R.id.sp_category)).setSelection(category);
        }
        if (subject != null) {
            ((EditText) a.findViewById(R.id.et_subject)).setText(subject);
        }
        ((EditText) a.findViewById(R.id.et_content)).setText(body);
    }

    /** Sends and waits for the server's answer dialog. */
    public static AlertDialog send(BBSPostsActivity a) throws Exception {
        ShadowAlertDialog.reset();
        a.findViewById(R.id.ll_send).performClick();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Sends, expects the success dialog and closes it, which finishes the screen with RESULT_OK. */
    public static void sendAndConfirm(BBSPostsActivity a) throws Exception {
        AlertDialog d = send(a);
        assertTrue(String.valueOf(shadowTitle(d)), String.valueOf(shadowTitle(d)).endsWith("成功"));
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitUntil(a::isFinishing);
    }

    /** The intent as another process receives it: extras copied through a Parcel. */
    public static Intent parcelled(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    public static CharSequence shadowTitle(AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d).getTitle();
    }
}

/*
 * Base screen that tints the system bar, loads the stored user and user agent on creation, and on
 * each resume refreshes the user and starts a background login when a saved user has not logged in
 * today. It also offers back-button wiring, keyboard hiding, a centred progress wheel, a login
 * flow whose outcome goes to a listener, and a share panel. Analytics session calls are paired in
 * onResume and onPause.
 */
package net.taltaria.lottery.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.LCProgressWheel;

public class LCBaseFragmentActivity extends FragmentActivity implements View.OnClickListener, LoginListener {

    /**
     * Re-read from storage in onCreate, onResume and after the login screen returns; null means no
     * user is logged in.
     */
    protected User currentUser;
    protected String userAgent;

    private LCProgressWheel pw;
    /**
     * Set by gotoLogin and read in onActivityResult; a later gotoLogin replaces the earlier
     * listener.
     */
    private LoginListener loginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayUtils.configSystemBarTint(this, APPSUtil.getMainColor(this));

        currentUser = LoginRegisterUtils.getUser(this);
        userAgent = APPSUtil.getUserAgent(this);
    }


    /**
     * Registers this activity as the click listener, so onClick handles the back button; if the
     * layout has no such button, nothing happens.
     */
    public void setBackButton(Activity act) {
        Button btnBack = (Button) act.findViewById(R.id.bt_back);
        if (btnBack != null)
            btnBack.setOnClickListener(this);
    }

    public void hideHeaderButton(Activity act, int resid) {
        View view = act.findViewById(resid);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        if (v.getId() == R.id.bt_back) {
            hideKeyboard();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        currentUser = LoginRegisterUtils.getUser(this);
        // Without a saved user preference there is nothing to log in with, so the daily check is
        // skipped.
        if (StringUtils.isBlank(PreferencesUtils.getString(this, "preference_user")))
            return;
        // 当天未登录过则后台重新登录
        if (!TimeUtils.isToday(PreferencesUtils.getString(this, "preference_login_day")) && !isFinishing()) {
            new LoginRegisterUtils(this).backgoundLogin();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void startProgress(Activity act) {
        try {
            if (act == null)
                throw new IllegalArgumentException("Activity can't empty");
            // The wheel is built once and kept in pw; later calls only show it and spin it again.
            // It is added to the first child of the content view.
            if (pw == null) {
                View rootView = ((ViewGroup) act.findViewById(android.R.id.content))
                        .getChildAt(0);
                pw = (LCProgressWheel) LayoutInflater.from(act).inflate(R.layout.include_progress_wheel, null, false);
                if (rootView instanceof RelativeLayout) {
                    // An 80 dp square, centred in the parent.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DPUtils
                            .dp2Px(act, 80), DPUtils.dp2Px(act,
                            80));
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ((RelativeLayout) rootView).addView(pw, params);
                } else if (rootView instanceof FrameLayout) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DPUtils.dp2Px(act, 80), DPUtils.dp2Px(act, 80));
                    params.gravity = Gravity.CENTER;
                    ((FrameLayout) rootView).addView(pw, params);
                } else {
                    // Any other root type ends up in the catch below and only prints a trace.
                    throw new Exception("Sorry that ONLY support RelativeLayout and FrameLayout " +
                            "for the root view of your layout!!!");
                }
            }
            pw.setVisibility(View.VISIBLE);
            pw.spin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If startProgress never created the wheel, this does nothing.
     */
    public void stopProgress() {
        if (pw != null) {
            pw.stopSpinning();
            pw.setVisibility(View.GONE);
        }
    }

    public void gotoLogout() {
        LoginRegisterUtils.Logout(this);
    }

    public void gotoLogin(LoginListener l) {
        this.loginListener = l;
        Intent i = new Intent(this, LoginActivity.class);
        // The login screen gets "CH_AND" when the current app code is 3, and "LB_AND" otherwise.
        i.putExtra("apiType", APPSUtil.getCurrentApp(this) == 3 ? "CH_AND" : "LB_AND");
        // Request code 1001 is the one that onActivityResult checks.
        startActivityForResult(i, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored; success is decided only by whether a user is stored once the
        // login screen returns.
        if (requestCode == 1001) {
            currentUser = LoginRegisterUtils.getUser(this);
            if (currentUser == null) {
                if (loginListener != null)
                    loginListener.onLoginFailed("登录失败");
            } else {
                if (loginListener != null)
                    loginListener.onLoginSuccess(currentUser);
            }
        }
    }

    /**
     * Empty so that subclasses override only the callbacks they need.
     */
    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String error) {

    }

    public void share(String url, String title, String content) {
        UMImage thumb = new UMImage(this, R.drawable.icon);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述
        // The panel offers three WeChat targets, uses the app icon as the thumbnail, and registers
        // no callback, so the outcome of the share is not reported.
        new ShareAction(this).withSubject(title).withText(content).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(null).open();
    }


}

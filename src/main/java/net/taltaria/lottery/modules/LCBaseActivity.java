/*
 * Base activity for the app's screens. On creation it registers itself with ActivityUtils, tints
 * the system bar with the app's main color, loads the stored user and requests runtime permissions
 * chosen by package name; on destruction it unregisters itself. onResume refreshes currentUser and
 * starts a background login when the stored login day is not today. gotoLogin and onActivityResult
 * share the loginListener field and request code 1001 to report the result of LoginActivity. It
 * also provides a lazily attached progress wheel, a help popup, a share panel, a bug-report
 * launcher and a helper that sizes a list to fit all its rows.
 */
package net.taltaria.lottery.modules;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.ActivityUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.LCProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class LCBaseActivity extends AppCompatActivity implements View.OnClickListener,LoginListener {

    /**
     * Listener passed to gotoLogin; onActivityResult reports the login result to it and does
     * nothing when it is null.
     */
    private LoginListener loginListener;

    /**
     * Created on the first startProgress call and reused after that; stopProgress only hides it.
     */
    private LCProgressWheel progressWheel;
    /**
     * Reloaded from LoginRegisterUtils in onCreate, in onResume and after the login activity
     * returns; onActivityResult treats null as a failed login.
     */
    protected User currentUser;//当前用户
    /**
     * Set at the end of onCreate, so it is null until onCreate has run.
     */
    protected String userAgent;//当前用户UA

    //权限请求码
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_PHONESTATE = 3;
    private static final int REQUEST_INSTALL_PACKAGES = 4;

    /**
     * Requested together by verifyStoragePermissions, although only the write permission is
     * checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    private static String[] PERMISSIONS_CAMERA = {
            "android.permission.CAMERA"};
    private static String[] PERMISSIONS_PHONESTATE = {
            "android.permission.READ_PHONE_STATE"};

    private static String[] PERMISSIONS_INSTALL_PACKAGES = {
            "android.permission.REQUEST_INSTALL_PACKAGES"};

    /**
     * Requested as one batch under code 1 by both "verifyAll" methods whenever any permission they
     * check is missing.
     */
    private static final String [] PERMISSIONS_ALL = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with ActivityUtils.remove in onDestroy; exit() calls ActivityUtils.removeAll on
        // the same registry.
        ActivityUtils.add(this);
        int main_color = APPSUtil.getMainColor(this);
        DisplayUtils.configSystemBarTint(this, main_color);
        // Loaded here so subclass code that runs after super.onCreate already sees the stored
        // user.
        currentUser = LoginRegisterUtils.getUser(this);
        // The package name decides which permission requests follow.
        String packName = CommonUtil.getPackname(this);
        // Each package name gets its own permission set. "net.taltaria.tools" and
        // "net.taltaria.caihuang" request the same two, and any package not listed gets the full set.
        if (packName.equals("net.taltaria.tools")) {
            // 权限获取
            verifyReadPhoneStatePermissions(this);
            verifyInstallPackagePermissions(this);
        } else if(packName.equals("net.taltaria.caihuang")){
            verifyReadPhoneStatePermissions(this);
            verifyInstallPackagePermissions(this);
        }else if(packName.equals("net.taltaria.mng")){
            verifyAllExpertGetPicturesPermissions(this);
        }else {
            // Every other package checks six permissions, CAMERA included.
            verifyAllPermissions(this);
        }
        userAgent = APPSUtil.getUserAgent(this);
    }

    /**
     * If any one of the checked permissions is missing, the whole PERMISSIONS_ALL array is
     * requested under code 1. CAMERA is not checked here but is still requested.
     * ACCESS_FINE_LOCATION is checked and is also in the array.
     */
    public static void verifyAllExpertGetPicturesPermissions(Activity activity) {
        // Exceptions from the permission calls are only printed, so a failure leaves the activity
        // running without a request.
        try {
            int permission_read = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int permission_phone = ActivityCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE");
            int permission_install = ActivityCompat.checkSelfPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES");
            int permission_location1 = ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
            int permission_location2 = ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
            if (permission_read != PackageManager.PERMISSION_GRANTED || permission_phone != PackageManager.PERMISSION_GRANTED || permission_install != PackageManager.PERMISSION_GRANTED
                    || permission_location1 != PackageManager.PERMISSION_GRANTED || permission_location2 != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_ALL, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as verifyAllExpertGetPicturesPermissions, except that CAMERA is also checked;
     * READ_EXTERNAL_STORAGE is not checked on its own but goes out with the rest of the batch.
     */
    public static void verifyAllPermissions(Activity activity) {
        try {
            int permission_read = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int permission_camera = ActivityCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            int permission_phone = ActivityCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE");
            int permission_install = ActivityCompat.checkSelfPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES");
            int permission_location1 = ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
            int permission_location2 = ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
            if (permission_read != PackageManager.PERMISSION_GRANTED || permission_camera != PackageManager.PERMISSION_GRANTED || permission_phone != PackageManager.PERMISSION_GRANTED
                    || permission_install != PackageManager.PERMISSION_GRANTED || permission_location1 != PackageManager.PERMISSION_GRANTED || permission_location2 != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_ALL, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //需要activity
    public static void verifyStoragePermissions(Activity activity) {
        try {
            //读写权限
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            // If write access is already granted, nothing is requested, so READ_EXTERNAL_STORAGE
            // is not asked for separately.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to ActivityUtils.removeAll over the activities registered in onCreate.
     */
    public void exit() {
        ActivityUtils.removeAll();
    }

    /**
     * Checks CAMERA alone and asks for it under code 2 when it is not granted.
     */
    public static void verifyCameraPermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_CAMERA, REQUEST_CAMERA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only the coarse permission but asks for fine and coarse location together.
     */
    public static void verifyLocationPermissions(Activity activity) {
        try {
            //定位权限
            String[] PERMISSIONS_LOCATION = {"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"};
            int permission2 = ActivityCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
            if (permission2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results for code 3 would arrive in onRequestPermissionsResult, which this class does not
     * override.
     */
    public static void verifyReadPhoneStatePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_PHONESTATE, REQUEST_PHONESTATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the install permission alone under code 4 when it is not granted.
     */
    public static void verifyInstallPackagePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_INSTALL_PACKAGES, REQUEST_INSTALL_PACKAGES);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate so the registry does not keep a destroyed activity.
        ActivityUtils.remove(this);
    }

    /**
     * 设置返回按钮的点击事件
     */
    public void setBackButton(Activity activity) {
        // The button is looked up in the given activity, but its click goes to this activity's
        // onClick, which finishes this activity.
        Button backButton = (Button) activity.findViewById(R.id.bt_back);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
    }

    /**
     * 隐藏顶头按钮
     */
    public void hideHeaderButton(Activity activity, int menuId) {
        // A missing view id is ignored, so pages without that header item can call this without
        // error.
        View menu = activity.findViewById(menuId);
        if (menu != null) {
            menu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view do nothing here; the keyboard is hidden before finish() while
        // the focused view still belongs to this window.
        if (v.getId() == R.id.bt_back) {
            hideKeyboard();
            finish();
        }
    }

    protected void onResume() {
        super.onResume();
        // Analytics session tracking, matched by MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        currentUser = LoginRegisterUtils.getUser(this);
        // With no stored user preference there is nothing to renew, so the daily re-login check is
        // skipped.
        if(StringUtils.isBlank(PreferencesUtils.getString(this,"preference_user"))){
            return;
        }
        // When the stored login day is not today, for example when the app resumes the next day, a
        // background login runs; an activity that is finishing skips it.
        if(!TimeUtils.isToday(PreferencesUtils.getString(this,"preference_login_day"))) {
            if(!isFinishing()){
                new LoginRegisterUtils(this).backgoundLogin();
            }
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    public void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void startProgress(final Activity activity) {
        // Posted to the UI thread so that worker threads can call it; the wheel is added to the
        // layout only once because progressWheel is cached.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity == null) {
                        throw new IllegalArgumentException("Activity can't empty");
                    }
                    if (progressWheel == null) {
                        // The wheel is attached to the first child of the content frame, which is
                        // the root of the layout given to setContentView.
                        final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                        progressWheel = (LCProgressWheel) LayoutInflater.from(activity).inflate(R.layout.include_progress_wheel, null, false);
                        if(view instanceof RelativeLayout) {
                            // A fixed 80dp square centred in the root; DPUtils converts dp to
                            // pixels for this screen.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DPUtils.dp2Px(activity, 80), DPUtils.dp2Px(activity, 80));
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            ((RelativeLayout) view).addView(progressWheel,params);
                        }else if(view instanceof FrameLayout) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DPUtils.dp2Px(activity, 80), DPUtils.dp2Px(activity, 80));
                            params.gravity=Gravity.CENTER;
                            ((FrameLayout) view).addView(progressWheel,params);
                        }else {
                            // Caught below and only printed, so a root of any other type shows no
                            // wheel.
                            throw  new Exception("Sorry that ONLY support RelativeLayout and FrameLayout for the root view of your layout!!!");
                        }
                    }
                    progressWheel.setVisibility(View.VISIBLE);
                    progressWheel.spin();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void stopProgress() {
        // Posted to the UI thread like startProgress; if the wheel was never created it does
        // nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressWheel != null) {
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                }
            }
        });
    }

    public void gotoLogout() {
        // Delegates sign-out to LoginRegisterUtils; currentUser is not cleared here and is
        // reloaded on the next onResume.
        LoginRegisterUtils.Logout(this);
    }

    public void gotoLogin(LoginListener loginListener) {
        // Only the latest listener is kept, so a second call made before the first login returns
        // replaces the first listener.
        this.loginListener = loginListener;
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // apiType is "CH_AND" when APPSUtil.getCurrentApp returns 3 and "LB_AND" for any other
        // value.
        loginIntent.putExtra("apiType",
                ((APPSUtil.getCurrentApp(this) == 3) ? "CH_AND" : "LB_AND"));
        // Request code 1001 is matched in onActivityResult.
        startActivityForResult(loginIntent, 1001);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code and data are ignored; success depends only on whether a user is now
        // stored, so a cancelled login with no stored user reports onLoginFailed.
        if (requestCode == 1001) {
            currentUser = LoginRegisterUtils.getUser(this);
            if (currentUser == null) {
                if (loginListener != null)
                    loginListener.onLoginFailed("登录失败");
                return;
            }
            if (loginListener != null)
                loginListener.onLoginSuccess(currentUser);
        }
    }

    protected boolean updateCoinView(ListView listView, int position, BBSThread thread) {
        // Converts the adapter position into a child index; for position 7 with first visible 5
        // this gives 2, and the child read is 3 because of the +1 offset.
        int visiblePosition = listView.getFirstVisiblePosition();
        int visiblePosition2 = position - visiblePosition;
        // A position above the visible range gives a negative index and returns false.
        if (visiblePosition2 >= 0) {
            // A position below the visible range yields a null child, whose getTag throws; the
            // exception is caught and the method returns false.
            try {
                View view = listView.getChildAt(visiblePosition2+1);
                ThreadListAdapter.ViewHolder holder = (ThreadListAdapter.ViewHolder) view.getTag();
                // The coin views are found again on the row before updating, so the visible row
                // shows the thread's score and sent state without refreshing the adapter.
                holder.tv_goldcoin = (TextView) view.findViewById(R.id.tv_goldcoin);
                holder.iv_goldcoin = (ImageView) view.findViewById(R.id.iv_goldcoin);
                holder.tv_goldcoin.setText(thread.getSum_score());
                // Yellow icon when the thread's coin was sent, grey otherwise.
                if (thread.isSent_mobi()) {
                    holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
                } else {
                    holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
                }
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Calling this base version always throws IllegalStateException, so a subclass that uses coin
     * sending must override it.
     */
    public void sendCoin(String tid, String pid,int coin) {
        throw new IllegalStateException("need to fix at sub class");
    }

    public ImageView setHelp(final String content) {
        // Requires an iv_more view in the current layout; without one, findViewById returns null
        // and the next line throws.
        final ImageView iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icon_help);
        iv_more.setOnClickListener(this);
        // This listener replaces the one set on the line above, so clicks open the popup instead
        // of reaching onClick.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new popup is built on every click, with the text scrollable inside a
                // full-width window.
                View rootView = LayoutInflater.from(LCBaseActivity.this).inflate(R.layout.include_text, null, false);
                TextView tv_text = (TextView) rootView.findViewById(R.id.tv_text);
                tv_text.setMovementMethod(ScrollingMovementMethod.getInstance());
                tv_text.setText(content);

                PopupWindow window = new PopupWindow(rootView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

                // Outside touches and focus let the popup close when the user taps outside it or
                // presses back; on older Android, PopupWindow needs a background drawable for
                // outside touches to dismiss it.
                window.setOutsideTouchable(true);
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                window.setFocusable(true);

                window.showAsDropDown(iv_more);
            }
        });
        return iv_more;
    }

    /**
     * Every callback is empty, so share results are ignored unless a subclass assigns another
     * listener to this protected field before share runs.
     */
    protected UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    public void share(String targetUrl, String title, String content) {
        // The app icon is the thumbnail; title and content fill both the shared text and the web
        // card.
        UMImage thumb =  new UMImage(this, R.drawable.icon);
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述
        // The share panel lists only the three WEIXIN targets and reports through shareListener.
        new ShareAction(this).withSubject(title).withText(content).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(shareListener).open();
    }

    public void openBugSubmit(String title, String url) {
        // Passes title and url as extras under exactly those keys.
        Intent intent = new Intent(this, BugSubmitActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 根据所有子项的高度设置listview及下拉刷新控件的高度
     */
    public void setListViewHeightBasedOnChildren(ListView mListView, PullToRefreshListView mPullRefreshListView) {
        // A missing list or adapter leaves all sizes unchanged.
        if (mListView == null) {
            return;
        }
        // 获取listview对应的适配器
        ListAdapter listAdapter = mListView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // getView gets no recycled view, so every row is inflated fresh and measured
        // unconstrained; a row that throws adds nothing to the total.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            try {
                // listAdapter.getCount()返回数据项的数目  
                View listItem = listAdapter.getView(i, null, mListView);
                // 计算子项View的宽高 
                listItem.measure(0, 0);
                /**计算所有子项View的总高度 */
                totalHeight += listItem.getMeasuredHeight();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // listView.getDividerHeight()获取子项间分隔符占用的高度  
        // params.height最后得到整个ListView完整显示需要的高度  
        ViewGroup.LayoutParams mPullLayout = mPullRefreshListView.getLayoutParams();
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        // Adds one divider between each pair of rows; for example, 3 rows of 100px with a 2px
        // divider give 300 + 2*2 = 304. Math.max keeps an empty adapter at 0 instead of a negative
        // divider count.
        params.height = totalHeight + (mListView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // The pull-to-refresh wrapper gets the same height and minimum height, so it must not be
        // null; the list itself is resized last.
        mPullLayout.height = params.height;
        mPullRefreshListView.setLayoutParams(mPullLayout);
        mPullRefreshListView.setMinimumHeight(params.height);
        mListView.setLayoutParams(params);
    }

    /**
     * Empty defaults, so this activity can pass itself to gotoLogin; a subclass overrides these to
     * react to the result.
     */
    @Override
    public void onLoginSuccess(User currentUser) {

    }

    @Override
    public void onLoginFailed(String errorMsg) {

    }
}

/*
 * Shows a forum user's profile page: the header counts, a follow button, and a tabbed, paged list
 * of that user's threads, replies, @-mentions and favourites. onCreate sends a user-info request
 * (code 0) and the first page of the threads tab (code 1). Every network reply goes through the
 * shared requestReceiver, which sorts it by request code and hands list and follow results to
 * parseJson. Tabs share state through per-tab maps keyed by curIndex 1 to 4, holding the page
 * number, the cached threads and the last-load flag, so a tab switch shows cached rows or fetches
 * page 1. Avatar changes chain an image picker, a cropper and a confirm dialog, and end in an
 * upload (code 3).
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.theartofdev.edmodo.cropper.CropImage;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragmentActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageListActivity;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageReadActivity;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSAtList;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.ImageUtility;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.multi_image_selector.MultiImageSelector;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BBSUcenterActivity extends LCBaseFragmentActivity implements AdapterView.OnItemClickListener, OnTouchListener {
    /**
     * Request code for the multi-image picker started when the own avatar is tapped; its result
     * starts the cropper.
     */
    private static final int REQUEST_EDIT_AVATAR = 1;
    /**
     * Request code for the system crop intent started by startPhotoCrop; its result is read back
     * from the temp avatar file.
     */
    private static final int REQUEST_CROP_AVATAR = 2;

    /**
     * True when the profile shown belongs to the logged-in user; set in parseJson after the
     * user-info reply, and it decides the visible tabs and buttons.
     */
    private boolean isCurUser = false;

    private TextView btn_guanzhu;
    private TextView tv_title;
    private TextView tv_guanzhu;
    private TextView tv_fensi;
    private TextView tv_jinghua;
    private TextView tv_mobi;
    private TextView tv_nodata;

    private LinearLayout ll_guanzhu;
    private LinearLayout ll_fensi;
    private LinearLayout ll_jinghua;
    private LinearLayout ll_mobi;
    private LinearLayout ll_otherset;
    private LinearLayout ll_bg_tj;
    private LinearLayout ll_bg_js;
    private LinearLayout ll_message;

    private RadioButton rb_message;
    private RadioButton rb_thread;
    private RadioButton rb_reply;
    private RadioButton rb_shoucang;
    private RadioGroup rg_type;

    private ImageButton ib_share;
    private ImageButton ib_message;
    private PullToRefreshListView refreshListView;
    private ThreadListAdapter threadAdapter;

    private User user;

    private String uid;
    /**
     * Selected tab, 1 threads, 2 replies, 3 @-mentions, 4 favourites; it is the key into pagemap,
     * hashmap and freshmap and picks the endpoint in getUrl.
     */
    private int curIndex = 1;
    /**
     * Last page requested per tab; onCreate seeds every tab with page 1.
     */
    private HashMap<Integer, Integer> pagemap = new HashMap<Integer, Integer>();
    /**
     * Threads loaded so far per tab, page after page; a page-1 load swaps in a fresh list.
     */
    private HashMap<Integer, List<BBSThread>> hashmap = new HashMap<Integer, List<BBSThread>>();
    /**
     * Per tab, false once a load left the tab with no rows at all.
     */
    private HashMap<Integer, Boolean> freshmap = new HashMap<Integer, Boolean>();

    /**
     * Row type string passed to ThreadListAdapter, kept in step with curIndex by the tab listener.
     */
    private String uctype = "ucthread";
    /**
     * Row position and source list of the last coin gift, recorded by sendCoin and read when the
     * code-10 reply arrives.
     */
    private int changedIndex;
    private List<BBSThread> changedThreads;

    /**
     * Direction codes passed from onFling to doResult.
     */
    final int RIGHT = 0;
    final int LEFT = 1;


    private GestureDetector gestureDetector;

    /**
     * Radio button ids in tab order, so ids1[curIndex - 1] is the button for a tab; ids2 covers
     * the two tabs shown on another user's profile.
     */
    private int[] ids1 = {R.id.rb_thread, R.id.rb_reply, R.id.rb_message, R.id.rb_shoucang};
    private int[] ids2 = {R.id.rb_thread, R.id.rb_reply};

    /**
     * Whether the logged-in user follows this profile; the follow button sends its negation, and a
     * successful toggle flips it.
     */
    private boolean isguanzhu = false;
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(final int responseCode, final int requestCode, final String result) {
            // Only a 10200 response with a non-empty body is handled; any other response leaves
            // the views and progress as they are.
            if (responseCode == 10200 && null != result && result.length() > 0) {

                // A body of only whitespace passes the length check but still ends the refresh
                // without parsing.
                if (StringUtils.isBlank(result)) {
                    refreshListView.onRefreshComplete();
                    return;
                }

                try {
                    // 0: user info, 1: thread list, 100: follow toggled, 101: follow state
                    if (requestCode == 0 || requestCode == 1 || requestCode == 101 || requestCode == 100) {
                        // An error number on the user-info reply means the profile can't be shown,
                        // so the dialog closes the activity on confirm and parseJson is skipped.
                        if (requestCode == 0) {
                            final BBSReturn ret = new Gson().fromJson(result, BBSReturn.class);
                            if (!StringUtils.isEmpty(ret.getErrorno())) {
                                new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("错误")
                                        .setMessage(ret.getError() != null ? ret.getError() : "")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.cancel();
                                                BBSUcenterActivity.this.finish();
                                            }
                                        }).show();
                                return;
                            }
                        }
                        // Success replies for codes 0, 1, 100 and 101 are parsed in parseJson.
                        parseJson(result, requestCode);
                    } else if (requestCode == 10) {
                        final BBSReturn ret = new Gson().fromJson(result, BBSReturn.class);
                        if (ret.getMsg() != null && ret.getMsg().length() > 0) {
                            // Uses the list the coin was sent from, so that changedIndex points at
                            // the same thread even after a refresh or tab switch.
                            List<BBSThread> threads = changedThreads == null ? new ArrayList<BBSThread>() : changedThreads;
                            // changedIndex is the row position passed to sendCoin.
                            BBSThread thread = threads.get(changedIndex);
                            thread.setSent_mobi(true);
                            // The returned amount is added to the thread's total, e.g. a total of
                            // "5" and a message of "2" give "7"; a non-numeric value throws
                            // NumberFormatException, caught below, and the toast is skipped.
                            thread.setSum_score("" + (Integer.parseInt(thread.getSum_score()) + Integer.parseInt(ret.getMsg())));
                            // Identity check: a page-1 reload or different tab puts another list
                            // in hashmap, and then the visible rows no longer match changedIndex,
                            // so only the model is updated.
                            if (threads == hashmap.get(curIndex))
                                updateCoinView(refreshListView.getRefreshableView(), changedIndex, thread);

                            ToastUtils.toast(BBSUcenterActivity.this, "赠送魔币成功！");
                        } else {
                            new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("赠送魔币失败")
                                    .setMessage(ret.getError())
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.cancel();
                                        }
                                    }).show();
                        }
                    } else if (requestCode == 3) {
                        BBSReturn ret = new Gson().fromJson(result, BBSReturn.class);
                        // An error number means the upload was refused; otherwise the dialog says
                        // the new avatar awaits review, so the image on screen is not reloaded
                        // here.
                        if (!StringUtils.isEmpty(ret.getErrorno())) {
                            new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("修改个人头像失败")
                                    .setMessage(ret.getMsg() != null ? ret.getMsg() : "")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.cancel();
                                        }
                                    }).show();
                        } else {
                            new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("提交图像成功")
                                    .setMessage("请您耐心等待5分钟，管理员审核通过后即可查看新头像！")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.cancel();
                                        }
                                    }).show();
                        }
                    } else if (requestCode == 103) {
                        // Unread-message reply: a missing status hides the red dot, otherwise the
                        // flag is stored for setWidgetViews to read later.
                        BaseModel ret = new Gson().fromJson(result, BaseModel.class);
                        if (ret == null || ret.getStatus() == null) {
                            findViewById(R.id.v_dot).setVisibility(View.GONE);
                        } else {
                            PreferencesUtils.putBoolean(BBSUcenterActivity.this, "PREFERENCE_BBS_UNREADMESSAGE", ret.getStatus().equals("true"));

                            User user = LoginRegisterUtils.getUser(BBSUcenterActivity.this);
                            // The dot shows only when there are unread messages and the profile is
                            // the logged-in user's own.
                            if (ret.getStatus().equals("true") && user != null && user.getUid().equals(uid))
                                findViewById(R.id.v_dot).setVisibility(View.VISIBLE);
                            else
                                findViewById(R.id.v_dot).setVisibility(View.GONE);
                        }
                    }

                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                // Runs after every handled code, even after a caught parse error; only the
                // blank-body and user-error returns above skip it.
                BBSUcenterActivity.super.stopProgress();
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bbs_ucenter);
        MobclickAgent.onEvent(this, "bbs_ucenter");
        super.setBackButton(this);

        // The profile's user id comes from the launching intent and goes into every request URL.
        uid = getIntent().getStringExtra("uid");

        pagemap.put(1, 1);
        pagemap.put(2, 1);
        pagemap.put(3, 1);
        pagemap.put(4, 1);
        freshmap.put(1, true);
        freshmap.put(2, true);
        freshmap.put(3, true);
        freshmap.put(4, true);

        // Progress is started before both requests; the receiver stops it after each reply.
        super.startProgress(this);

        initWidgetViews();

        loadBaseData();
        loadListData(1);

        // Created last; dispatchTouchEvent and onTouch check for or use it.
        gestureDetector = new GestureDetector(this, onGestureListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the page is shown with a logged-in user, the unread-message check is re-run
        // through the shared receiver and a background login is run, unless the activity is
        // closing.
        User user = LoginRegisterUtils.getUser(BBSUcenterActivity.this);
        if (user != null) {
            BBSUtil.checkUnreadMessage(BBSUcenterActivity.this, user.getUid(), requestReceiver);
            if (!isFinishing()) {
                new LoginRegisterUtils(BBSUcenterActivity.this).backgoundLogin();
            }
        }
    }

    /**
     * Requests the profile (code 0): the common user parameters are joined into one string and
     * encoded into a single "code" field, while the uid goes in the query string.
     */
    private void loadBaseData() {
        final ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        final List<NameValuePair> realParamters = new ArrayList<NameValuePair>();
        String apiString = LoginRegisterUtils.getParametersString(parameters);
        realParamters.add(new BasicNameValuePair("code", Authcode.Encode(apiString, "YOUR_URLCODE_API_KEY")));
        String url = ConstantsURL.getAPI_Base_Url(this) + "bbs/user?uid=" + uid;
        connectionHelper.httpPost(url, 0, realParamters, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Fetches one page of the current tab (code 1); parseJson appends the reply to that tab's
     * list.
     */
    private void loadListData(int curPage) {
        // Page 1 starts the tab over with an empty list, so a pull-down replaces rows instead of
        // duplicating them.
        if (curPage == 1)
            this.hashmap.put(curIndex, new ArrayList<BBSThread>());

        super.startProgress(this);

        final ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        final List<NameValuePair> realParamters = new ArrayList<NameValuePair>();
        String apiString = LoginRegisterUtils.getParametersString(parameters);
        realParamters.add(new BasicNameValuePair("code", Authcode.Encode(apiString, "YOUR_URLCODE_API_KEY")));
        // getUrl ends in "?", so for tab 2 and page 3 this gives the base URL +
        // "bbs/user/listReplies?uid=<uid>&page=3".
        String url = this.getUrl() + "uid=" + uid + "&page=" + curPage;
        // The tab is captured now so the reply can be checked against curIndex when it arrives.
        final int index = curIndex;
        connectionHelper.httpPost(url, 1, realParamters, new ConnectionHelper.RequestReceiver() {
            @Override
            public void onResult(final int responseCode, final int requestCode, final String result) {
                // A page for a tab that is no longer selected is dropped.
                if (index == curIndex)
                    requestReceiver.onResult(responseCode, requestCode, result);
                else
                    BBSUcenterActivity.super.stopProgress();
            }
        }, APPSUtil.getUserAgent(this));
    }

    /**
     * Uploads the temp avatar file (code 3), which saveBitmapForArchive writes after cropping, as
     * the multipart field "avatar".
     */
    private void sendAvatar() {
        super.startProgress(this);
        final ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        final List<NameValuePair> realParamters = new ArrayList<NameValuePair>();
        String apiString = LoginRegisterUtils.getParametersString(parameters);
        realParamters.add(new BasicNameValuePair("code", Authcode.Encode(apiString, "YOUR_URLCODE_API_KEY")));

        Map<String, File> files = new HashMap<String, File>();
        File file = new File(BBSUtil.getFilePath(BBSUcenterActivity.this));
        File picFile = new File(file.getPath(), "avatar_temp.jpg");
        files.put("avatar", picFile);

        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/user/changeAvatar", 3,
                realParamters, files, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Sends a coin gift for a thread or post (code 10); pid and tid travel inside the encoded
     * "code" field, not as plain fields.
     */
    public void sendCoin(String tid, String pid, int index) {
        // Both are stored before the request, because the reply handler uses them to find the
        // thread whose total changes.
        changedIndex = index;
        changedThreads = hashmap.get(curIndex);
        super.startProgress(this);
        final ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(this);
        parameters.add(new BasicNameValuePair("pid", pid));
        parameters.add(new BasicNameValuePair("tid", tid));
        List<NameValuePair> realParamters = new ArrayList<NameValuePair>();
        String apiString = LoginRegisterUtils.getParametersString(parameters);
        realParamters.add(new BasicNameValuePair("code", Authcode.Encode(apiString, "YOUR_URLCODE_API_KEY")));
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(BBSUcenterActivity.this) + "bbs/thread/sendMobi", 10, realParamters, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * Maps curIndex to the list endpoint; a value outside 1 to 4 leaves the path empty and returns
     * only the base URL.
     */
    private String getUrl() {
        String uri = "";
        if (this.curIndex == 1)
            uri = "bbs/user/listThreads?";
        else if (this.curIndex == 2)
            uri = "bbs/user/listReplies?";
        else if (this.curIndex == 3)
            uri = "bbs/user/listAts?";
        else if (this.curIndex == 4)
            uri = "bbs/user/listFavThreads?";
        return ConstantsURL.getAPI_Base_Url(this) + uri;
    }

    /**
     * Fills the header from the user-info reply and arranges the controls by isCurUser; it also
     * keeps the user for clicks and sharing.
     */
    private void setWidgetViews(User user) {
        this.user = user;

        // Missing counts show as "0" and a missing name as empty text.
        this.tv_title.setText(user.getUsername() != null ? user.getUsername() : "");
        this.tv_guanzhu.setText(user.getNum_following() != null ? user.getNum_following() : "0");
        this.tv_fensi.setText(user.getNum_followers() != null ? user.getNum_followers() : "0");
        this.tv_jinghua.setText(user.getNum_jinghua() != null ? user.getNum_jinghua() : "0");
        this.tv_mobi.setText(user.getNum_mobi() != null ? user.getNum_mobi() : "0");

        this.rb_thread.setText("主题 " + user.getNum_threads());
        this.rb_reply.setText("回复 " + user.getNum_replies());

        // Another user's profile hides the message button and the @ and favourites tabs, and shows
        // the follow and profile buttons.
        if (!isCurUser) {

            this.ib_message.setVisibility(View.GONE);
            this.ll_otherset.setVisibility(View.VISIBLE);
            this.ll_bg_js.setVisibility(View.VISIBLE);
            this.ll_bg_tj.setVisibility(View.VISIBLE);

            this.rb_message.setVisibility(View.GONE);
            this.rb_shoucang.setVisibility(View.GONE);

            // With someone logged in, the follow state is requested (reply read as code 101) and
            // the private-message entry is shown.
            if (currentUser != null) {
                BBSUtil.isFollow(BBSUcenterActivity.this, uid, requestReceiver);
                this.ll_message.setVisibility(View.VISIBLE);
            } else
                this.ll_message.setVisibility(View.GONE);
        } else {
            this.ib_message.setVisibility(View.VISIBLE);
            // The unread flag stored by the code-103 reply decides the red dot before a new check
            // returns.
            if (PreferencesUtils.getBoolean(this, "PREFERENCE_BBS_UNREADMESSAGE", false)) {
                findViewById(R.id.v_dot).setVisibility(View.VISIBLE);
            }
            this.ll_bg_js.setVisibility(View.VISIBLE);
            this.rb_message.setText("@我 " + user.getNum_ats());
            this.rb_shoucang.setText("收藏 " + user.getNum_favs());
            this.ll_message.setVisibility(View.GONE);

            // Only the own profile makes the avatar tappable.
            findViewById(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> whitelist = BBSUtil.getAllWhiteList(BBSUcenterActivity.this);
                    currentUser = LoginRegisterUtils.getUser(BBSUcenterActivity.this);
                    // A logged-in user with no phone number who isn't on the whitelist is sent to
                    // bind a phone first; otherwise the picker opens for one image, camera
                    // allowed.
                    if (currentUser != null && StringUtils.isEmpty(currentUser.getPhone()) && !whitelist.contains(currentUser.getUid())) {
                        Intent intentSixia = new Intent(BBSUcenterActivity.this, BindPhoneActivity.class);
                        BBSUcenterActivity.this.startActivity(intentSixia);
                    } else if (currentUser != null) {
                        MultiImageSelector.create().showCamera(true).count(1).start(BBSUcenterActivity.this, REQUEST_EDIT_AVATAR);
                    }
                }
            });
        }
        // The avatar loads from the server URL whether or not the profile is the user's own.
        if (user.getAvatar() != null) {
            Glide.with(this).load(user.getAvatar()).into((ImageView) findViewById(R.id.iv_user_avatar));
        }
    }

    /**
     * Looks up the views and wires the click, tab, refresh and touch listeners; onCreate runs it
     * before any request, because the replies write to these views.
     */
    private void initWidgetViews() {
        this.tv_title = (TextView) findViewById(R.id.tv_title);
        this.tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);
        this.tv_fensi = (TextView) findViewById(R.id.tv_fensi);
        this.tv_jinghua = (TextView) findViewById(R.id.tv_jinghua);
        this.tv_mobi = (TextView) findViewById(R.id.tv_mobi);

        this.ll_guanzhu = (LinearLayout) findViewById(R.id.ll_guanzhu);
        this.ll_fensi = (LinearLayout) findViewById(R.id.ll_fensi);
        this.ll_jinghua = (LinearLayout) findViewById(R.id.ll_jinghua);
        this.ll_mobi = (LinearLayout) findViewById(R.id.ll_mobi);
        this.ll_otherset = (LinearLayout) findViewById(R.id.ll_otherset);
        this.ll_bg_tj = (LinearLayout) findViewById(R.id.ll_bg_tj);
        this.ll_bg_js = (LinearLayout) findViewById(R.id.ll_bg_js);
        this.rb_message = (RadioButton) findViewById(R.id.rb_message);
        this.rb_thread = (RadioButton) findViewById(R.id.rb_thread);
        this.rb_reply = (RadioButton) findViewById(R.id.rb_reply);
        this.rb_shoucang = (RadioButton) findViewById(R.id.rb_shoucang);


        this.tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        this.btn_guanzhu = (TextView) findViewById(R.id.btn_guanzhu);
        // These layouts route to this activity's onClick, which dispatches on the view id.
        this.ll_bg_tj.setOnClickListener(this);

        this.ll_guanzhu.setOnClickListener(this);
        this.ll_fensi.setOnClickListener(this);
        this.ll_jinghua.setOnClickListener(this);
        this.ll_mobi.setOnClickListener(this);

        this.ll_bg_js.setOnClickListener(this);

        this.ib_message = (ImageButton) findViewById(R.id.ib_message);
        this.ib_message.setVisibility(View.VISIBLE);
        this.ib_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BBSUcenterActivity.this, BBSMessageListActivity.class);
                BBSUcenterActivity.this.startActivity(intent);
            }
        });
        this.ib_share = (ImageButton) findViewById(R.id.ib_share);

        this.ib_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing waits for the user-info reply, since the title uses the username.
                if (BBSUcenterActivity.this.user != null) {
                    String shareurl = ConstantsURL.getBBSH5_Base_Url(BBSUcenterActivity.this);
                    String sharetitle = "示例社区 - " + (BBSUcenterActivity.this.user.getUsername() != null ? BBSUcenterActivity.this.user.getUsername() : "");
                    BBSUcenterActivity.super.share(shareurl, sharetitle, "");
                }
            }
        });

        this.ll_message = (LinearLayout) findViewById(R.id.ll_message);
        this.ll_message.setVisibility(View.GONE);
        this.ll_message.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BBSUcenterActivity.this, BBSMessageReadActivity.class);
                // The message screen gets a new User holding only this profile's uid and, when
                // known, its name.
                User user = new User();
                if (BBSUcenterActivity.this.user != null) user.setUname(BBSUcenterActivity.this.user.getUsername());
                user.setUid(uid);
                intent.putExtra("otherUser", user);
                BBSUcenterActivity.this.startActivity(intent);

            }
        });

        // The first adapter uses the threads type, matching the initial curIndex of 1.
        this.threadAdapter = new ThreadListAdapter(this, "ucthread", null, null);
        this.refreshListView = (PullToRefreshListView) findViewById(R.id.lv_datalist);
        this.refreshListView.setOnItemClickListener(this);
        this.refreshListView.setAdapter(this.threadAdapter);
        refreshListView.setOnTouchListener(this);

        // BOTH allows pull-down to reload and pull-up to load the next page.
        refreshListView.setMode(Mode.BOTH);

        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int index) {
                if (index == R.id.rb_thread) {
                    curIndex = 1;
                    uctype = "ucthread";
                } else if (index == R.id.rb_reply) {
                    curIndex = 2;
                    uctype = "ucreply";
                } else if (index == R.id.rb_message) {
                    curIndex = 3;
                    uctype = "ucmsg";
                } else if (index == R.id.rb_shoucang) {
                    curIndex = 4;
                    uctype = "ucfav";
                }

                if (freshmap.get(curIndex))
                    refreshListView.setMode(Mode.BOTH);
                else
                    refreshListView.setMode(Mode.PULL_FROM_START);

                refreshListView.setMode(Mode.BOTH);
                // Ends any refresh indicator still running from the previous tab before the
                // adapter is swapped.
                refreshListView.onRefreshComplete();

                // Each tab gets its own adapter; the replies tab also gets the viewed user's uid
                // once the profile is loaded.
                threadAdapter = new ThreadListAdapter(BBSUcenterActivity.this, uctype,
                        (curIndex == 2 && user != null) ? user.getUid() : null, null);
                refreshListView.setAdapter(threadAdapter);
                // A cached non-empty list is shown as it is; otherwise page 1 of the tab is
                // fetched.
                if (hashmap.get(curIndex) != null && hashmap.get(curIndex).size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    threadAdapter.setData(hashmap.get(curIndex), true);
                    threadAdapter.notifyDataSetChanged();
                } else
                    loadListData(1);
            }
        });

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets the tab to page 1, and loadListData then clears its cached
                // list.
                refreshListView.setMode(Mode.BOTH);
                pagemap.put(curIndex, 1);
                loadListData(pagemap.get(curIndex));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page, e.g. page 2 becomes 3; with nothing loaded yet
                // it starts again at page 1.
                if (hashmap.get(curIndex) != null && hashmap.get(curIndex).size() != 0) {
                    int curPage = pagemap.get(curIndex) + 1;
                    pagemap.put(curIndex, curPage);
                    loadListData(curPage);
                } else {
                    pagemap.put(curIndex, 1);
                    loadListData(pagemap.get(curIndex));
                }
            }

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(final View view) {

        super.onClick(view);

        // Header shortcuts need the profile loaded, since each one passes this.user to the next
        // screen.
        if (this.user == null) {
            return;
        } else {
            if (view.getId() == R.id.ll_guanzhu) {
                openActivity(this.user, "guanzhu", BBSFollowGridActivity.class);
            } else if (view.getId() == R.id.ll_fensi) {
                openActivity(this.user, "fensi", BBSFollowGridActivity.class);
            } else if (view.getId() == R.id.ll_jinghua) {
                openActivity(this.user, null, BBSDigestListActivity.class);
            } else if (view.getId() == R.id.ll_mobi) {
                openActivity(this.user, null, BBSMobiListActivity.class);
            } else if (view.getId() == R.id.ll_bg_tj) {
                // Following needs a login; the request asks for the opposite of the current state,
                // and parseJson flips isguanzhu on success (code 100).
                if (LoginRegisterUtils.getUser(this) == null) {
                    gotoLogin(this);
                    return;
                }
                BBSUtil.sendFollow(this, uid, !isguanzhu, requestReceiver);
            } else if (view.getId() == R.id.ll_bg_js) {
                if (this.user != null) {
                    openActivity(this.user, null, BBSUprofileActivity.class);
                }
            }
        }
    }

    /**
     * Starts the target screen with the user and, when given, a "type" extra that tells the follow
     * grid which list to show.
     */
    private void openActivity(User curUser, String type, Class<?> des) {
        Intent intent = new Intent(this, des);
        if (curUser != null) {
            intent.putExtra("user", curUser);
        }
        if (type != null) {
            intent.putExtra("type", type);
        }
        startActivity(intent);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapter, final View view, final int index, final long id) {

    }

    /**
     * Redraws the coin count on one visible row without rebinding the list.
     */
    private void updateCoinView(ListView view, int changedIndex, BBSThread thread) {
        // Converts a data position to a child index, e.g. changedIndex 5 with first visible
        // position 3 gives 2, and 3 after the header step; a row above the screen gives a negative
        // offset and nothing changes.
        int offset = changedIndex - view.getFirstVisiblePosition();
        if (offset >= 0) {
            // skip the pull-to-refresh header row
            offset++;

            View contentView = view.getChildAt(offset);
            // A row below the visible area has no child view, so nothing is redrawn.
            if (contentView == null) {
                return;
            }
            ThreadListAdapter.ViewHolder viewHolder = (ThreadListAdapter.ViewHolder) contentView.getTag();
            viewHolder.tv_goldcoin = (TextView) contentView.findViewById(R.id.tv_goldcoin);
            viewHolder.iv_goldcoin = (ImageView) contentView.findViewById(R.id.iv_goldcoin);
            viewHolder.tv_goldcoin.setText(thread.getSum_score());
            // The coin icon turns yellow only when a coin has been sent and the total is above
            // zero.
            if (thread.isSent_mobi() && Integer.parseInt(thread.getSum_score()) > 0)
                viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
            else
                viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
        }
    }

    /**
     * Turns a success reply into view updates by request code: profile (0), a list page (1),
     * follow state (101) and follow toggle (100).
     */
    @SuppressWarnings("unchecked")
    private void parseJson(String result, int requestCode) {
        if (StringUtils.isBlank(result)) {
            this.refreshListView.onRefreshComplete();
            return;
        }
        try {
            if (requestCode == 0) {
                final User user = JSON.parseObject(result, User.class);
                if (user != null) {
                    // The logged-in user held in currentUser decides ownership; with nobody logged
                    // in the profile counts as another user's.
                    this.isCurUser = currentUser != null ? currentUser.getUid().equals(user.getUid()) : false;
                    this.setWidgetViews(user);
                }

            } else if (requestCode == 1) {
                // Appends to the tab's current list, so page 2 adds to page 1; a missing list
                // starts empty.
                List<BBSThread> db = hashmap.get(curIndex) == null ? new ArrayList<BBSThread>() : hashmap.get(curIndex);
                // The @-mentions endpoint wraps its threads in an object, while the other tabs
                // return a bare JSON array of threads.
                if (curIndex == 3) {
                    BBSAtList bbsAtList = JSON.parseObject(result, BBSAtList.class);
                    db.addAll(bbsAtList.getThreads());
                } else {
                    JSONArray ja = JSON.parseArray(result);
                    for (int i = 0; i < ja.size(); i++) {
                        db.add(JSON.parseObject(ja.getString(i), BBSThread.class));
                    }
                }
                // The check is on the whole list, not the page, so an empty later page keeps the
                // rows already shown.
                if (db.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    hashmap.put(curIndex, db);
                    threadAdapter.setData(db, true);
                    threadAdapter.notifyDataSetChanged();
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                    // Marks the tab as having loaded nothing.
                    freshmap.put(curIndex, false);
                }
                refreshListView.onRefreshComplete();

                if (db.size() > 0) {
                    int size = db.size() % ConstantsURL.BBS_PAGE_NUMBER;
                }
            } else if (requestCode == 101) {
                // "false" is checked first, so a body with both words counts as not following;
                // only "true" changes the button to its followed look.
                if (result.indexOf("false") > -1) {
                    isguanzhu = false;
                } else if (result.indexOf("true") > -1) {
                    isguanzhu = true;
                    btn_guanzhu.setText("已关注");
                    ll_bg_tj.setBackgroundResource(R.drawable.bb_btn_bg_ytj);
                }
            } else if (requestCode == 100) {
                // A "true" body means the toggle worked: the button shows the opposite of the old
                // state, then the flag is flipped to match.
                if (result.indexOf("true") > -1) {
                    if (isguanzhu) {
                        btn_guanzhu.setText("关   注");
                        ll_bg_tj.setBackgroundResource(R.drawable.bbs_btn_bg_tj);
                    } else {
                        btn_guanzhu.setText("已关注");
                        ll_bg_tj.setBackgroundResource(R.drawable.bb_btn_bg_ytj);
                    }
                    isguanzhu = !isguanzhu;
                } else {
                    ToastUtils.toast(BBSUcenterActivity.this,"操作失败");
                }
            }

        } catch (Exception ex) {
            // On any parse error the views keep their previous state.
            refreshListView.onRefreshComplete();
            Log.d("error parse json: " + result + ",", "" + ex.getMessage());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Pixel thresholds: a fling must move over 180 horizontally and stay under 100 vertically.
        private static final float X_DISTANCE = 180;
        private static final float Y_DISTANCE = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // e.g. from (100, 300) to (320, 340): dx 220 is over 180 and dy 40 is under 100, so
            // RIGHT; a dx of -220 would give LEFT.
            float leftX = e1.getX();
            float rightX = e2.getX();
            float upY = e1.getY();
            float downY = e2.getY();
            float xDIstance = rightX - leftX;
            float yDistance = downY - upY;
            if (xDIstance > X_DISTANCE && Math.abs(yDistance) < Y_DISTANCE) {
                doResult(RIGHT);
            } else if (xDIstance < -X_DISTANCE && Math.abs(yDistance) < Y_DISTANCE) {
                doResult(LEFT);
            }
            return true;
        }
    };

    /**
     * LEFT steps to the next tab and RIGHT to the previous one, wrapping at the last visible tab:
     * 2 for another user's profile, 4 for the own one.
     */
    public void doResult(int action) {
        if (action == LEFT) {
            // e.g. on the own profile, LEFT from tab 4 wraps to 1 and RIGHT from tab 1 goes to 4.
            if (curIndex == (!isCurUser ? 2 : 4)) {
                curIndex = 1;
            } else {
                curIndex++;
            }
        } else {
            if (curIndex == 1) {
                curIndex = isCurUser ? 4 : 2;
            } else {
                curIndex--;
            }
        }
        // Checking the radio button fires the tab listener, which sets curIndex and the row type
        // again and shows or loads the list.
        if (!isCurUser) {
            ((RadioButton) rg_type.findViewById(ids2[curIndex - 1])).setChecked(true);
        } else {
            ((RadioButton) rg_type.findViewById(ids1[curIndex - 1])).setChecked(true);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to avatar_temp.jpg, the file sendAvatar uploads,
     * creating the folder if needed; failures are only logged.
     */
    private void saveBitmapForArchive(Bitmap bitmap) {
        try {
            File file = new File(BBSUtil.getFilePath(this));
            if (!file.exists()) {
                file.mkdirs();
            }
            File picFile = new File(file.getPath(), "avatar_temp.jpg");
            FileOutputStream out = new FileOutputStream(picFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("Could not save", e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Avatar flow: the picker result opens the cropper, and the crop result is saved,
        // previewed and confirmed before upload.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult cropResult = CropImage.getActivityResult(result);

            if (resultCode == RESULT_OK) {
                Uri resultUri = cropResult.getUri();
                try {
                    // The crop is written to the temp file before the preview, so confirming
                    // uploads exactly what is shown.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    saveBitmapForArchive(bitmap);

                    RoundedImageView iv_user_avatar = (RoundedImageView) findViewById(R.id.iv_user_avatar);
                    Drawable oldDrawable = iv_user_avatar.getDrawable();
                    // The old drawable is kept so "give up" can restore the previous avatar;
                    // nothing is uploaded until the user confirms.
                    iv_user_avatar.setImageBitmap(bitmap);
                    new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("确定提交新头像吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                    sendAvatar();
                                }
                            })
                            .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                    iv_user_avatar.setImageDrawable(oldDrawable);
                                }
                            }).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = cropResult.getError();
            }
        } else if (requestCode == REQUEST_EDIT_AVATAR && resultCode == RESULT_OK) {
            // The picker was limited to one image, so only the first path is used.
            List<String> path = result.getStringArrayListExtra("select_result");
            Uri sourceUri = FileUtils.getUriForFile(this, new File(path.get(0)));
            // Crops to a fixed square and asks for 400 by 400; the result comes back under the
            // cropper's own request code.
            CropImage.activity(sourceUri).setActivityTitle("裁剪头像").setFixAspectRatio(true).setCropMenuCropButtonTitle("确定").setRequestedSize(400, 400).start(this);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // A thread edited from a "ucthread" row: reload the tab to show the change.
            pagemap.put(curIndex, 1);
            loadListData(1);
        } else if (requestCode == REQUEST_CROP_AVATAR && resultCode == RESULT_OK) {
            // The system crop wrote its output straight to the temp file, so the bitmap is read
            // back from there for preview and confirmation.
            try {
                File file = new File(BBSUtil.getFilePath(this));
                File picFile = new File(file.getPath(), "avatar_temp.jpg");
                FileInputStream fis = new FileInputStream(picFile);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);

                RoundedImageView iv_user_avatar = (RoundedImageView) findViewById(R.id.iv_user_avatar);
                final Drawable oldDrawable = iv_user_avatar.getDrawable();
                iv_user_avatar.setImageBitmap(bitmap);
                new AlertDialog.Builder(BBSUcenterActivity.this).setTitle("确定提交新头像吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                                sendAvatar();
                            }
                        })
                        .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                                iv_user_avatar.setImageDrawable(oldDrawable);
                            }
                        }).show();
            } catch (FileNotFoundException e) {
                // A missing temp file shows a toast instead of a preview.
                Toast.makeText(BBSUcenterActivity.this, "选取图片失败，检查您的SDCard是否正常工作", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Prepares an image for the system crop screen: it copies the picture to the temp avatar path,
     * then launches a square 400 by 400 crop that writes back there.
     */
    private void startPhotoCrop(Uri uri) {
        // A null uri is rejected at once; any later failure is only printed.
        if (uri == null) {
            throw new IllegalArgumentException("uri 不能为空");
        }

        try {
            File file = new File(BBSUtil.getFilePath(this));
            File picFile = new File(file.getPath(), "avatar_temp.jpg");
            String picPath = picFile.getAbsolutePath();

            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
            ImageUtility.saveBitmapFile(bitmap, picPath, 2000.0);
            ImageUtility.rotaingImageView(ImageUtility.readPictureDegree(picPath), bitmap);

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            Uri resultUri = FileUtils.getUriForFile(this, picFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);
            intent.putExtra("scale", true);
            // The result returns as REQUEST_CROP_AVATAR, and onActivityResult reads the file named
            // in EXTRA_OUTPUT.
            startActivityForResult(intent, REQUEST_CROP_AVATAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows one forum thread with its replies in a pull-to-refresh list, and lets the user favourite,
 * share, report, follow the author, reply, copy a post and send coins to a post. Each request is
 * built from the common user parameters, packed by Authcode into one "code" field and sent with
 * ConnectionHelper.httpPost. Every response comes back to requestReceiver, which dispatches on a
 * numeric request id. The first page arrives as a thread-detail object that fills the header and
 * replaces bbsThreadList; later pages arrive as arrays of posts that are added to it.
 * bbsThreadList, page, pos and changedIndex are shared between click handlers, dialogs and the
 * receiver, so an index saved before a request is read again when its response arrives.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.adapter.ThreadDetailAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadDetail;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 帖子详情页
 */
public class BBSDetailActivity extends LCBaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, LoginListener {
    /**
     * Pull-to-refresh wrapper around the comment list; the inner ListView is reached through
     * getRefreshableView(), which is where the header and the long-click listener are attached.
     */
    private PullToRefreshListView listView;
    private LinearLayout listViewHeader;
    private ImageButton ib_star, ib_share, ib_report, ib_refresh;
    private LinearLayout ll_follow;
    private TextView tv_follow;
    /**
     * Posts shown in the list, in display order; a first page may begin with the opening post
     * (getFirst() equals "1"). pos, changedIndex and returned post indexes all index into this
     * list.
     */
    private List<BBSThread> bbsThreadList = new ArrayList<BBSThread>();
    private ThreadDetailAdapter threadDetailAdapter;
    /**
     * Thread passed in the intent; its tid and subject are stamped onto every loaded post, and its
     * faved flag drives the star button and the favourite endpoint choice.
     */
    private BBSThread bbsThread;
    /**
     * Last parsed first-page response; holds the forum, the thread summary and the posts, whose
     * first entry carries the author's followed state.
     */
    private BBSThreadDetail bbsThreadDetail;
    /**
     * One-shot flag from the intent: when non-blank, the list jumps to row 3 after the first parse
     * that leaves more than three posts, and is then cleared.
     */
    private String scroll = null;

    /**
     * 1-based page requested next; pull-down resets it to 1, pull-up increments it, and a returned
     * reply recomputes it.
     */
    private int page = 1;

    /**
     * Indexed by ridex - 1 for choices 1 to 4; choice 5 takes free text instead of an entry here.
     */
    private String[] reportReasons = {"垃圾广告", "违规内容", "恶意灌水", "重复发帖", "其他"};
    /**
     * Selected report choice, 0 before any radio is checked. Being a field, it keeps its value
     * from one dialog to the next.
     */
    private int ridex = 0;
    /**
     * Reason sent with a report; it starts as the first entry, so confirming without a selection
     * still sends a reason.
     */
    private String reason = "垃圾广告";
    /**
     * Index into bbsThreadList of the last long-pressed post, read by the copy and report menu
     * actions.
     */
    private int pos = 0;
    private String authorid;
    /**
     * Row whose coin request is in flight; case 1 of the receiver updates this row when the
     * response arrives.
     */
    private int changedIndex;
    /**
     * When true, the next parsed posts go in front of the existing list instead of replacing or
     * following it; parsing resets it to false.
     */
    private boolean loadByRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_detail);
        MobclickAgent.onEvent(this, "bbs_detail");
        super.setBackButton(this);
        // The intent supplies the thread, an optional author filter and the optional scroll flag;
        // getData reads bbsThread for the tid, so these are set before its first call.
        bbsThread = (BBSThread) getIntent().getSerializableExtra("BBSThread");
        authorid = getIntent().getStringExtra("authorid");
        scroll = getIntent().getStringExtra("scroll");

        listView = (PullToRefreshListView) findViewById(R.id.lv_comments);
        threadDetailAdapter = new ThreadDetailAdapter(this);
        threadDetailAdapter.setIsCurUser(currentUser);

        // Header holding author, time, digest and follow controls; updateUI and updateFollowUI
        // fill it once the first page arrives.
        listViewHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_detail_header, null, false);
        listView.getRefreshableView().addHeaderView(listViewHeader);
        listView.setAdapter(threadDetailAdapter);
        // Both pull directions are enabled: pulling down reloads page 1, pulling up loads the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setOnItemLongClickListener(this);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With nothing loaded, a pull-up starts from page 1 instead of asking for page 2
                // of an empty list.
                if (null == bbsThreadList || bbsThreadList.size() == 0) {
                    page = 1;
                    getData(page);
                }
                else {
                    page++;
                    getData(page);
                }
            }
        });

        ib_star = (ImageButton) findViewById(R.id.ib_star);
        ib_share = (ImageButton) findViewById(R.id.ib_share);
        ib_report = (ImageButton) findViewById(R.id.ib_report);
        ib_refresh = (ImageButton) findViewById(R.id.ib_refresh);
        ll_follow = (LinearLayout) listViewHeader.findViewById(R.id.ll_follow);
        tv_follow = (TextView) listViewHeader.findViewById(R.id.tv_follow);

        ib_star.setOnClickListener(this);
        ib_share.setOnClickListener(this);
        ib_report.setOnClickListener(this);
        ib_refresh.setOnClickListener(this);
        ll_follow.setOnClickListener(this);
        findViewById(R.id.ll_comment).setOnClickListener(this);
        // Initial load of page 1; because the list is empty this also shows the progress spinner.
        getData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Releases the share API resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * 更新主帖的header UI
     */
    private void updateUI() {
        ((TextView) findViewById(R.id.tv_board_title)).setText("发表于：" + bbsThreadDetail.getForum().getName());
        // The summary thread carries the server's subject, reply count and faved flag.
        BBSThread detailThread = bbsThreadDetail.getThread();
        BBSThread tempThread = new BBSThread();
        // Only called after parseJson has checked that posts is non-empty, so get(0) exists.
        BBSThread first = bbsThreadDetail.getPosts().get(0);
        // When the first post is the opening post, the header shows it, overlaid with subject,
        // replies and faved state from the summary; otherwise the header falls back to the intent
        // thread.
        if (first.getFirst().equals("1")) {
            tempThread = first;
            tempThread.setSubject(detailThread.getSubject());
            tempThread.setReplies(detailThread.getReplies());
            tempThread.setFaved(detailThread.isFaved());
            bbsThread.setFaved(detailThread.isFaved());
        }
        else {
            tempThread = bbsThread;
        }
        // The intent thread's faved flag is synced in both branches, because starThread and the id
        // 2 response read it.
        bbsThread.setFaved(detailThread.isFaved());
        // Author id comes from the intent thread rather than tempThread, and is captured for both
        // the avatar and the name click.
        final String tempauthorid = bbsThread.getAuthorid();

        Glide.with(this).load(tempThread.getAvatar()).into((ImageView) listViewHeader.findViewById(R.id.iv_user_avatar));
        listViewHeader.findViewById(R.id.iv_user_avatar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BBSDetailActivity.this, BBSUcenterActivity.class);
                intent.putExtra("uid", tempauthorid);
                BBSDetailActivity.this.startActivity(intent);
            }
        });
        TextView tv_name = (TextView) listViewHeader.findViewById(R.id.tv_name);
        tv_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BBSDetailActivity.this, BBSUcenterActivity.class);
                intent.putExtra("uid", tempauthorid);
                BBSDetailActivity.this.startActivity(intent);
            }
        });
        tv_name.setText(tempThread.getAuthor());
        TextView tv = (TextView) listViewHeader.findViewById(R.id.tv_thread_time);
        // Dateline is expected as epoch-number text; anything Long.parseLong rejects is shown
        // unchanged.
        try {
            tv.setText(TimeUtils.getBBSStringDate(Long.parseLong(tempThread.getDateline()), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
        } catch (NumberFormatException e) {
            tv.setText(tempThread.getDateline());
        }
        // The digest badge is only ever made visible here; nothing in this class hides it again.
        if (tempThread.isDigest()) {//是否加精
            ((TextView) listViewHeader.findViewById(R.id.tv_thread_digest)).setVisibility(View.VISIBLE);
        }
        if (tempThread.isFaved()) {//是否收藏
            ib_star.setImageResource(R.drawable.bbs_icon_star_selected);
        }
        else {
            ib_star.setImageResource(R.drawable.bbs_icon_star_normal);
        }
    }

    /**
     * 更新关注或取消关注的UI
     */
    private void updateFollowUI() {
        // Reads the followed flag of the first post, which the receiver sets from follow-status
        // and follow-toggle responses; the block is made visible only here.
        if (bbsThreadDetail.getPosts().get(0).isFollowed()) {
            tv_follow.setText("√ 已关注");
        }
        else {
            tv_follow.setText("+ 关注");
        }

        ll_follow.setVisibility(View.VISIBLE);
    }

    /**
     * 获取帖子详情页数据
     */
    private void getData(int page) {
        // The spinner shows only for a cold first load; pull-down reloads of a filled list rely on
        // the pull header instead.
        if (page == 1 && bbsThreadList.size() == 0) {
            super.startProgress(this);
            bbsThreadList.clear();
        }
        ConnectionHelper connHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
        // tid and authorid are added only when present, so the same endpoint serves a whole thread
        // or one author's posts in it.
        if (null != bbsThread) {
            nvps.add(new BasicNameValuePair("tid", bbsThread.getTid()));
        }
        if (null != authorid) {
            nvps.add(new BasicNameValuePair("authorid", authorid));
        }
        // Cursor paging: when the loaded count equals exactly page - 1 full pages, the pid of the
        // last post is sent as last_pid instead of a page number. For a page size of 20 with 40
        // posts loaded, 40 / 20 + 1 = 3, so requesting page 3 sends last_pid; any other count
        // sends page=N.
        if (page > 1 && bbsThreadList.size() / ConstantsURL.BBS_PAGE_NUMBER + 1 == page) {

            nvps.add(new BasicNameValuePair("last_pid", bbsThreadList.get(bbsThreadList.size() - 1).getPid()));
        }
        else {
            nvps.add(new BasicNameValuePair("page", page + ""));
        }

        List<NameValuePair> nvps2 = new ArrayList<NameValuePair>();
        // All request parameters travel inside one encoded "code" value; only the page size goes
        // as a plain field.
        nvps2.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "YOUR_AUTHCODE_KEY")));
        nvps2.add(new BasicNameValuePair("limit", ConstantsURL.BBS_PAGE_NUMBER + ""));
        // Request id 0: the receiver hands the body to parseJson.
        connHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread?", 0, nvps2, requestReceiver, APPSUtil.getUserAgent(this));

    }

    /**
     * 赠送魔币
     *
     * @param tid
     * @param pid
     * @param changedIndex
     */
    @Override
    public void sendCoin(String tid, String pid, int changedIndex) {
        // Saved so the response, which carries no row index, is applied to the right post.
        this.changedIndex = changedIndex;
        super.startProgress(this);
        ConnectionHelper connHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
        nvps.add(new BasicNameValuePair("pid", pid));
        nvps.add(new BasicNameValuePair("tid", tid));

        List<NameValuePair> nvps2 = new ArrayList<NameValuePair>();
        nvps2.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "YOUR_AUTHCODE_KEY")));

        // Request id 1; on success the receiver adds the returned amount to that post's score.
        connHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/sendMobi", 1, nvps2, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 帖子点击收藏
     */
    private void starThread() {
        super.startProgress(this);
        ConnectionHelper connHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
        nvps.add(new BasicNameValuePair("tid", bbsThread.getTid()));
        List<NameValuePair> nvps2 = new ArrayList<NameValuePair>();
        nvps2.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "YOUR_AUTHCODE_KEY")));

        // The endpoint is chosen from the current faved flag: unfavourite when already faved,
        // favourite otherwise. The flag itself flips only when the id 2 response reports success.
        connHelper.httpPost((bbsThread.isFaved() ? ConstantsURL.getAPI_Base_Url(this) + "bbs/user/unFavThread" : ConstantsURL.getAPI_Base_Url(this) + "bbs/user/favThread"), 2, nvps2, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 举报帖子
     *
     * @param isfirst 是否是主帖
     */
    private void reporting(boolean isfirst) {

        try {
            ConnectionHelper connHelper = ConnectionHelper.obtainInstance();
            List<NameValuePair> nvps = CommonUtil.getCommonParametersWithUser(this);
            // The opening post, or any report with an empty list, uses the ids copied into the
            // thread summary during parseJson; a reply uses the post at pos, set by the last
            // long-press.
            if (isfirst || bbsThreadList == null || bbsThreadList.size() <= 0) {
                nvps.add(new BasicNameValuePair("pid", bbsThreadDetail.getThread().getPid()));
                nvps.add(new BasicNameValuePair("tid", bbsThreadDetail.getThread().getTid()));

            }
            else {
                BBSThread thread = bbsThreadList.get(pos);
                if (thread != null) {
                    nvps.add(new BasicNameValuePair("pid", thread.getPid()));
                    nvps.add(new BasicNameValuePair("tid", thread.getTid()));

                }
            }

            // reason holds either the chosen preset or the free text typed for choice 5.
            nvps.add(new BasicNameValuePair("reason", reason));
            List<NameValuePair> nvps2 = new ArrayList<NameValuePair>();
            nvps2.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "YOUR_AUTHCODE_KEY")));
            // Request id 3; no spinner is started, and the receiver only toasts the returned
            // message.
            connHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "/bbs/user/reportPost", 3, nvps2, requestReceiver, APPSUtil.getUserAgent(this));
        } catch (Exception e) {
            // Any failure, such as a null detail or a pos outside the list, is only logged and no
            // request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 更新ListView的Item
     *
     * @param position   选中的位置
     * @param bbsThread2 需要更新的BBSThread对象
     */
    private void updateItemView(int position, BBSThread bbsThread2) {
        // Replaces the post in place and pushes the whole list back to the adapter; the wrapper's
        // scroll offset is read before and restored after the data reset.
        bbsThreadList.set(position, bbsThread2);
        int scrollY = listView.getScrollY();
        threadDetailAdapter.setData(bbsThreadList, true);
        listView.scrollTo(0, scrollY);
    }

    /**
     * 解析从服务器获取的json数据
     *
     * @param json
     */
    private void parseJson(String json) {
        // An empty body only ends the pull-to-refresh state; the list is left as it was.
        if (StringUtils.isBlank(json)) {
            listView.onRefreshComplete();
            return;
        }
        try {
            // A first load (page 1 or nothing loaded yet) returns a thread-detail object; any
            // other page returns a bare array of posts, handled in the else branch.
            if (page == 1 || bbsThreadList.size() == 0) {// 第一次加载
                bbsThreadDetail = new Gson().fromJson(json, BBSThreadDetail.class);
                // No posts means the thread cannot be shown: a dialog explains and closes the
                // activity, unless it is already finishing.
                if (bbsThreadDetail.getPosts() == null || bbsThreadDetail.getPosts().size() == 0) {
                    if (!isFinishing()) {
                        new AlertDialog.Builder(this).setTitle("错误").setMessage("抱歉，指定的主题不存在或已被删除或正在被审核").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        }).show();
                    }
                    return;
                }
                // Inside this loop the local bbsThread shadows the field, so this.bbsThread is the
                // intent thread. Each post inherits its tid and subject, the forum id and the type
                // id, and gets its message pre-parsed for faces.
                for (int i = 0; i < bbsThreadDetail.getPosts().size(); i++) {
                    BBSThread bbsThread = bbsThreadDetail.getPosts().get(i);
                    bbsThread.setTid(this.bbsThread.getTid());
                    bbsThread.setFid(bbsThreadDetail.getForum().getFid());
                    bbsThread.setTypeid(bbsThreadDetail.getThread().getTypeid());
                    bbsThread.setSubject(this.bbsThread.getSubject());
                    bbsThread.setParseMessage(BBSUtil.parseFace(bbsThread.getMessage()));
                }
                // Either prepends the page to what is loaded or replaces the list, so a page-1
                // reload drops pages appended before it.
                if (loadByRefresh) {
                    bbsThreadList.addAll(0, bbsThreadDetail.getPosts());
                    loadByRefresh = false;
                }
                else {
                    bbsThreadList.clear();
                    bbsThreadList.addAll(bbsThreadDetail.getPosts());
                }
                // Here bbsThread is the field again; the summary gets the intent thread's pid and
                // tid, which reporting(true) reads when the opening post is reported.
                bbsThreadDetail.getThread().setPid(bbsThread.getPid());
                bbsThreadDetail.getThread().setTid(bbsThread.getTid());
                //刷新后需要更新主题贴
                BBSThread temp_bbsThread = bbsThreadList.get(0);
                if (temp_bbsThread.getFirst().equals("1")) {
                    temp_bbsThread.setSubject(bbsThreadDetail.getThread().getSubject());
                    temp_bbsThread.setReplies(bbsThreadDetail.getThread().getReplies());
                }

                updateUI();

                /**
                 * 当前用户发的帖子不显示关注模块
                 */
                User user = LoginRegisterUtils.getUser(this);
                // When the signed-in user wrote the first post the follow block is hidden and the
                // spinner stops here; otherwise the follow-status request goes out and the spinner
                // stays until a response comes back through requestReceiver.
                if (user != null && user.getUid().equals(bbsThreadDetail.getPosts().get(0).getAuthorid())) {
                    ll_follow.setVisibility(View.INVISIBLE);
                    stopProgress();
                }
                else {
                    BBSUtil.isFollow(this, bbsThreadDetail.getPosts().get(0).getAuthorid(), requestReceiver);
                }

            }
            else {
                try {
                    // Later pages: each array element becomes a post stamped with the intent
                    // thread's tid and subject. The refresh case walks the array backwards while
                    // inserting at 0, which keeps the array's order at the front of the list.
                    JsonArray jsonArr = new JsonParser().parse(json).getAsJsonArray();
                    if (loadByRefresh) {
                        for (int i = jsonArr.size() - 1; i >= 0; i--) {
                            JsonElement element = jsonArr.get(i);
                            BBSThread thread = new Gson().fromJson(element, BBSThread.class);
                            thread.setTid(bbsThread.getTid());
                            thread.setSubject(bbsThread.getSubject());
                            thread.setParseMessage(BBSUtil.parseFace(thread.getMessage()));
                            bbsThreadList.add(0, thread);
                        }
                        loadByRefresh = false;
                    }
                    else {
                        for (int i = 0; i < jsonArr.size(); i++) {
                            JsonElement element = jsonArr.get(i);
                            BBSThread thread = new Gson().fromJson(element, BBSThread.class);
                            thread.setTid(bbsThread.getTid());
                            thread.setSubject(bbsThread.getSubject());
                            thread.setParseMessage(BBSUtil.parseFace(thread.getMessage()));
                            bbsThreadList.add(thread);
                        }
                    }
                } catch (Exception e) {
                    // A malformed array is logged, and posts added before the failure stay in the
                    // list.
                    Log.d("BBSHomeActivity,failed when parse json: " + json + ",", e.getMessage());
                }
            }
            // Both branches reach this; the adapter always receives the whole list.
            threadDetailAdapter.setData(bbsThreadList, true);
            if (!StringUtils.isBlank(scroll) && bbsThreadList.size() > 3) {

                listView.getRefreshableView().setSelection(3);
                scroll = null;
            }
            if (bbsThreadList.size() > 0 && bbsThreadList.size() % ConstantsURL.BBS_PAGE_NUMBER == 0) {

            }

        } catch (Exception e) {
            // Any parse or UI failure stops the spinner and the pull state so the screen does not
            // stay busy.
            if (e.getMessage() != null) {
                Log.d("BBSDetailActivity,failed when parse json: " + json + ",", e.getMessage());
            }
            super.stopProgress();
            listView.onRefreshComplete();
        }
    }

    /**
     * 重新设置ListView的高度
     */
    @SuppressWarnings("unused")
    private void setListViewHeightBasedOnChildren(ListView listView_temp) {
        // Measures every adapter row unconstrained and sums the heights plus the dividers between
        // rows. For three rows of 100 px with a 2 px divider: 300 + 2 * (3 - 1) = 304. The same
        // height is then set on both the given view and this activity's list.
        if (listView_temp == null) {
            return;
        }

        ListAdapter listAdapter = listView_temp.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView_temp);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = this.listView.getLayoutParams();
        ViewGroup.LayoutParams params2 = listView_temp.getLayoutParams();

        params2.height = totalHeight + (listView_temp.getDividerHeight() * (listAdapter.getCount() - 1));
        params.height = params2.height;

        this.listView.setLayoutParams(params);
        listView_temp.setLayoutParams(params2);
    }

    /**
     * 分享
     */
    private void share() {
        // The link defaults to the app page under the home base URL and is replaced by the
        // summary's H5 url when it has one.
        String url = ConstantsURL.getHome_Base_Url(this) + "app/lcapp.html";
        if (null != bbsThreadDetail && null != bbsThreadDetail.getThread() && !net.taltaria.lottery.utils.StringUtils.isEmpty(bbsThreadDetail.getThread().getH5url())) {
            url = bbsThreadDetail.getThread().getH5url();
        }
        // Description and title come from the intent thread, with a fixed fallback text when the
        // message is empty.
        String des = bbsThread.getMessage();
        if (net.taltaria.lottery.utils.StringUtils.isEmpty(des)) {
            des = "乐彩网APP";
        }
        String title = bbsThread.getSubject();
        UMImage image = new UMImage(this, R.drawable.icon);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(des);

        // Only the three WEIXIN targets are offered; results go to shareListener, and
        // onActivityResult forwards request 123 to the share API.
        new ShareAction(this).withSubject(title).withText(des).withMedia(web).setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(shareListener).open();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {

        // Favourite, reply, report and follow need a signed-in user and redirect to login
        // otherwise; share and refresh work while signed out.
        if (LoginRegisterUtils.getUser(this) == null && (
                v.getId() == R.id.ib_star || v.getId() == R.id.ll_comment || v.getId() == R.id.ib_report || v.getId() == R.id.ll_follow
        )) {
            gotoLogin(this);
            return;
        }

        if (v.getId() == R.id.ib_star) {
            //收藏
            starThread();

        }
        else if (v.getId() == R.id.ib_share) {
            //分享
            share();
        }
        else if (v.getId() == R.id.ll_comment) {
            // 跳转到发帖页
            Intent intent = new Intent(this, BBSPostsActivity.class);
            // The reply screen receives the whole detail; bbsThreadDetail stays null until the
            // first page has parsed.
            intent.putExtra("bbsThreadDetail", bbsThreadDetail);
            intent.putExtra("type", BBSPostsActivity.TypeEnum.POST_ADD.getType());
            // Request code 101 marks a reply. A RESULT_OK return loads the page that holds it in
            // onActivityResult.
            startActivityForResult(intent, 101);

        }
        else if (v.getId() == R.id.bt_back) {
            // 返回键
            finish();
        }
        else if (v.getId() == R.id.ib_report) {
            // 导航的举报按钮
            reportDialog(true);
        }
        else if (v.getId() == R.id.ll_follow) {
            // Sends the opposite of the current followed state; the flag flips only when the
            // response reports success.
            BBSThread bbsthread = bbsThreadDetail.getPosts().get(0);
            super.startProgress(this);
            BBSUtil.sendFollow(this, bbsthread.getAuthorid(), !bbsthread.isFollowed(), requestReceiver);
        }
        else if (v.getId() == R.id.ib_refresh) {
            refresh();
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Empties the list, restricts pulling to the top, shows the refreshing header and scrolls
        // to the top. Two seconds later the header is reset and both pull directions return.
        bbsThreadList.clear();
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.onRefreshing(true);
        if (listView.getRefreshableView().getAdapter().getCount() > 0) {
            listView
                    .getRefreshableView().setSelection(0);
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                listView.onReset();
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                if (listView.getRefreshableView().getAdapter().getCount() > 0) {
                    listView
                            .getRefreshableView().setSelection(0);
                }
            }
        }, 2000);
    }

    /**
     * listview长按事件
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Two is subtracted from the list position to index bbsThreadList; positions below 2 map
        // to no post.
        pos = position - 2;
        if (pos < 0) {
            // Consumed, so the list does not open a context menu left from an earlier long-press.
            return true;
        }
        // A fresh listener adds Copy as item 0 and Report as item 1; onContextItemSelected
        // dispatches on those ids using pos.
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.add(0, 0, 0, "复制");
                menu.add(0, 1, 1, "举报");
            }
        });
        listView.showContextMenu();
        return true;
    }

    /**
     * 选中对应的长按后ListView Item
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item 1 opens the report dialog for the reply at pos (isfirst false); item 0 copies that
        // post's raw message text to the clipboard.
        if (item.getItemId() == 1) {
            reportDialog(false);
        }
        else if (item.getItemId() == 0) {

            BBSThread thread = bbsThreadList.get(pos);

            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("", thread.getMessage()));

            Toast.makeText(this, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
        }
        return super.onContextItemSelected(item);
    }

    /**
     * 举报对话框
     *
     * @param isfirst 是否是第一条
     */
    private void reportDialog(final boolean isfirst) {
        // Checked here as well because long-press reports reach this without onClick's login
        // check.
        if (currentUser == null) {
            gotoLogin(this);
            return;
        }
        // 自定义dialog
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // 设置窗口的内容页面
        window.setContentView(R.layout.view_bbs_dialog_report);
        alertDialog.setTitle("请选择举报原因");
        RadioGroup type = (RadioGroup) window.findViewById(R.id.rg_type);
        Button dialog_ok = (Button) window.findViewById(R.id.dialog_ok);
        Button dialog_cancel = (Button) window.findViewById(R.id.dialog_cancel);
        final EditText etouther = (EditText) window.findViewById(R.id.et_other);

        // Maps the checked radio to ridex 1 to 5. Choices 1 to 4 set reason from reportReasons at
        // once; choice 5 shows the text field and lets the dialog take keyboard focus.
        type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    ridex = 1;
                }
                else if (checkedId == R.id.rb_2) {
                    ridex = 2;
                }
                else if (checkedId == R.id.rb_3) {
                    ridex = 3;
                }
                else if (checkedId == R.id.rb_4) {
                    ridex = 4;
                }
                else if (checkedId == R.id.rb_5) {
                    ridex = 5;
                }
                if (ridex == 5) {
                    etouther.setVisibility(View.VISIBLE);
                    // Clearing these flags lets the EditText inside the AlertDialog window raise
                    // the soft keyboard.
                    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
                else {
                    reason = reportReasons[ridex - 1];
                    etouther.setVisibility(View.GONE);
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For choice 5 the typed text becomes the reason and must be non-empty, otherwise
                // an error tip is shown and the dialog stays open; any other choice reports
                // straight away.
                if (ridex == 5) {
                    reason = etouther.getText().toString();
                    if (!"".equals(reason) && reason != null) {
                        alertDialog.dismiss();
                        reporting(isfirst);
                    }
                    else {
                        LoginRegisterUtils.setErrorTips(etouther, "请填写举报原因");
                    }
                }
                else {
                    alertDialog.dismiss();
                    reporting(isfirst);
                }
            }
        });
    }

    /**
     * One callback for the requests made here and by the BBSUtil follow helpers, which receive it
     * as their receiver; it dispatches on the request id.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

        @Override
        public void onResult(int responseCode, int id, String response) {
            // Only responseCode 10200 with a non-empty body is dispatched; anything else toasts a
            // network problem and stops the spinner.
            if (responseCode == 10200 && response != null && response.length() > 0) {

                switch (id) {
                    // id 101 sets the first post's followed flag from the status string ("true" or
                    // not); an empty status leaves the flag and only stops the spinner.
                    case 101:

                        BBSReturn bbsReturn = new Gson().fromJson(response, BBSReturn.class);

                        if (bbsReturn.getStatus() != null && bbsReturn.getStatus().length() > 0) {

                            bbsThreadDetail.getPosts().get(0).setFollowed(bbsReturn.getStatus().equals("true"));
                            updateFollowUI();

                        }
                        stopProgress();
                        break;
                    // id 100 flips the first post's followed flag on a "true" result; otherwise a
                    // dialog, titled from the unchanged state, shows the server error.
                    case 100:

                        BBSReturn bbsReturn_f = new Gson().fromJson(response, BBSReturn.class);

                        if (bbsReturn_f.getResult() != null && bbsReturn_f.getResult().length() > 0) {
                            if (bbsReturn_f.getResult().equals("true")) {
                                BBSThread bbsthread = bbsThreadDetail.getPosts().get(0);
                                bbsthread.setFollowed(!bbsthread.isFollowed());
                                updateFollowUI();

                            }
                            else {
                                if (!isFinishing()) {
                                    new AlertDialog.Builder(BBSDetailActivity.this).setTitle(bbsThreadDetail.getPosts().get(0).isFollowed() ? "取消关注失败！" : "关注失败！").setMessage(bbsReturn_f.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).show();
                                }
                            }
                        }

                        stopProgress();
                        break;
                    case 0:
                        parseJson(response);
                        break;
                    // id 1: a non-empty msg is the coin amount, added to the post's score as
                    // integers and written back as text, e.g. score "12" and msg "5" give "17".
                    // The row is the changedIndex saved by sendCoin.
                    case 1:
                        BBSReturn msg = new Gson().fromJson(response, BBSReturn.class);
                        if (msg.getMsg() != null && msg.getMsg().length() > 0) {
                            BBSThread thread = bbsThreadList.get(changedIndex);
                            thread.setSent_mobi(true);
                            thread.setSum_score(Integer.parseInt(thread.getSum_score()) + Integer.parseInt(msg.getMsg()) + "");
                            updateItemView(changedIndex, thread);
                            ToastUtils.toast(BBSDetailActivity.this, "赠送魔币成功！");
                        }
                        else {
                            if (!isFinishing()) {
                                new AlertDialog.Builder(BBSDetailActivity.this).setTitle("赠送魔币失败").setMessage(msg.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                            }
                        }

                        stopProgress();
                        break;
                    // id 2: a non-empty thread_favs value means success; the toast text is chosen
                    // before the flag flips, then the star icon follows the new state.
                    case 2:
                        BBSReturn mMsg = new Gson().fromJson(response, BBSReturn.class);

                        if (mMsg.getThread_favs() != null && mMsg.getThread_favs().length() > 0) {
                            ToastUtils.toast(BBSDetailActivity.this, bbsThread.isFaved() ? "取消收藏成功！" : "收藏成功！");
                            bbsThread.setFaved(!bbsThread.isFaved());

                            ib_star.setImageResource(bbsThread.isFaved() ? R.drawable.bbs_icon_star_selected : R.drawable.bbs_icon_star_normal);
                        }
                        else {
                            if (!isFinishing()) {
                                new AlertDialog.Builder(BBSDetailActivity.this).setTitle(bbsThread.isFaved() ? "取消收藏失败！" : "收藏失败！").setMessage(mMsg.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                            }
                        }

                        stopProgress();
                        break;
                    // id 3: report result; only the returned message is shown.
                    case 3:
                        BBSReturn rmsg = new Gson().fromJson(response, BBSReturn.class);
                        ToastUtils.toast(BBSDetailActivity.this, rmsg.getMsg());
                        break;
                }
            }
            else {
                ToastUtils.toast(BBSDetailActivity.this, net.taltaria.common.R.string.network_problem);
                BBSDetailActivity.super.stopProgress();
            }
            // Every response ends the pull state; 15 ms later the header is reset and the current
            // mode is applied again.
            listView.onRefreshComplete();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onReset();
                    listView.setMode(listView.getMode());
                }
            }, 15);

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 belongs to the share API, 100 reloads from page 1, 101 follows a new reply, and 102
        // brings an edited post back to its row.
        if (requestCode == 123) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            page = 1;
            getData(page);

        }
        else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            // Jumps to the page holding the newest reply: total counts the opening post plus its
            // replies. With 45 replies and a page size of 20, total = 46 and page = 46 / 20 + 1 =
            // 3; a missing or unparseable count gives total 0 and page 1.
            int total = 0;
            try {
                total = bbsThreadDetail.getPosts() != null && bbsThreadDetail.getPosts().size() > 0 && bbsThreadDetail.getPosts().get(0).getReplies() != null ? Integer.parseInt(bbsThreadDetail.getPosts().get(0).getReplies()) + 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            //总的回帖数/每页记录数+1
            page = total == 0 ? 1 : total / ConstantsURL.BBS_PAGE_NUMBER + 1;
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            getData(page);
        }
        else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {

            // The returned post carries its own list index; its message is parsed for faces again
            // before it replaces that row.
            BBSThread bbsThread = (BBSThread) data.getExtras().get("bbsThread");
            bbsThread.setParseMessage(BBSUtil.parseFace(bbsThread.getMessage()));

            updateItemView(bbsThread.getIndex(), bbsThread);

        }
    }

    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String msg) {

    }

    /**
     * Every callback is empty, so share outcomes change nothing on screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrition 开始分享
         */
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @descrition 分享成功
         */
        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrition 分享失败
         */
        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @param platform 平台类型
         * @descrition 分享取消
         */
        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

        }
    };

    /**
     * Author filter taken from the intent; when non-null, getData sends it as authorid.
     */
    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }
}

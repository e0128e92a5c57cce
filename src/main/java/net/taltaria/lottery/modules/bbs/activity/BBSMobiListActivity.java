/*
 * Shows a paged, pull-to-refresh list of 魔币 log entries for the user passed in the intent, or for
 * the logged-in currentUser when none is passed. initView wires the list and asks for page 1.
 * loaddata posts one encoded "code" field to listMobis with the uid and page in the query string.
 * requestReceiver hands a good reply to parseJson, which clears userList or appends to it and
 * shows either the list or the no-data view. The page field is shared by the refresh listener and
 * parseJson, so the page value when the reply arrives decides whether rows are replaced or
 * appended.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSMobiListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSMobiList;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 魔币详情
 *
 */
public class BBSMobiListActivity extends LCBaseActivity  {
    private TextView tv_title;
    private User user;

    private TextView tv_nodata;
    /**
     * Current page number; pull-down sets it back to 1, and pull-up raises it only when rows are
     * already loaded.
     */
    private int page = 1;
    private PullToRefreshListView refreshListView;
    private final int NUMBER_GRID_COUNT = 20;

    private BBSMobiListAdapter bbsMobiAdapter;
    /**
     * Rows from every page loaded so far, given to the adapter after each append.
     */
    private ArrayList<User> userList = new ArrayList<User>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_mobi_list);
        MobclickAgent.onEvent(this, "bbs_mobilist");
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.ib_setting);

        // May be null; loaddata and getMyTitle then fall back to currentUser.
        user = (User) getIntent().getSerializableExtra("user");
        initView();
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_mobilist);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getMyTitle() + "的魔币");

        bbsMobiAdapter = new BBSMobiListAdapter(this);
        refreshListView.setAdapter(bbsMobiAdapter);
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                loaddata(page);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With no rows loaded, pull-up asks for page 1 again instead of page 2; after a
                // first page of rows, it asks for page 2.
                if (userList == null || userList.size() == 0) {
                    page = 1;
                } else {
                    page = page + 1;
                }
                loaddata(page);
            }

        });

        loaddata(1);
    }

    private void loaddata(int pageId) {
        // The progress dialog is shown only for the first page; requestReceiver stops it after
        // every reply.
        if (pageId == 1) {
            super.startProgress(this);
        }
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);

        List<NameValuePair> requestParams = new ArrayList<>();
        // The common user parameters are joined into one string and encoded with Authcode.Encode,
        // then sent as the only form field.
        requestParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));

        User target = user != null ? user : currentUser;
        helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/user/listMobis?uid="+target.getUid()+"&page="+pageId, 0, requestParams, requestReceiver, APPSUtil.getUserAgent(BBSMobiListActivity.this));
    }

    //解析信息json
    private void parseJson(String jsonString, int code) {
        // A blank body only ends the refresh animation and leaves the list as it was.
        if (StringUtils.isBlank(jsonString)) {
            refreshListView.onRefreshComplete();
            return;
        }

        try {
            // Only code 0 is parsed; any other code changes nothing here, though the callback
            // still stops the progress dialog.
            if (code == 0) {
                BBSMobiList mobiList = JSON.parseObject(jsonString, BBSMobiList.class);

                // A page 1 reply replaces the old rows instead of adding to them.
                if (page == 1) {
                    userList.clear();
                }
                if (mobiList.getLogs()!=null) {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    userList.addAll(mobiList.getLogs());
                    bbsMobiAdapter.setData(userList, true);
                }
                // The no-data view is shown when, after merging, there are no rows at all,
                // including when the logs were null.
                if (userList == null || userList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }
                refreshListView.onRefreshComplete();

                if (userList.size() > 0 && (userList.size() % NUMBER_GRID_COUNT == 0)) {
                }
            }
        } catch (Exception e) {
            // A parse failure is logged with the raw body and reported as a network problem.
            Log.d("parse json: " + jsonString + ",", e.getMessage());
            ToastUtils.toast(BBSMobiListActivity.this, R.string.network_problem);
        }
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int result, int code, String arg2) {
            // Only result 10200 with a non-empty body counts as a reply worth parsing.
            if (result == 10200 && arg2 != null && arg2.length() > 0) {
                parseJson(arg2, code);
            } else {
                ToastUtils.toast(BBSMobiListActivity.this, R.string.network_problem);
            }

            // Both calls run on every reply, good or bad, so neither the dialog nor the refresh
            // animation is left running.
            BBSMobiListActivity.super.stopProgress();
            refreshListView.onRefreshComplete();
        }
    };

    private String getMyTitle() {
        String myTitle = "";
        // The title reads "我" when no user was passed or the passed user has the logged-in uid;
        // otherwise it uses the passed user's name, and it is empty when both users are null.
        if ((user == null && currentUser != null) || (user != null && currentUser != null && user.getUid().equals(currentUser.getUid()))) {
            myTitle = "我";
        } else if (user != null) {
            myTitle = user.getUsername();
        }

        return myTitle;
    }
}

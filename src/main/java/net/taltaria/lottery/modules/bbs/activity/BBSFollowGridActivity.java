package net.taltaria.lottery.modules.bbs.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSFollowGridAdapter;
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
 * 关注 / 粉丝: the users that the "user" extra follows ("type" = "guanzhu") or that follow them
 * ("type" = "fensi"), paged, each with a follow toggle.
 */
public class BBSFollowGridActivity extends LCBaseActivity {
    private TextView tv_title;
    private TextView tv_nodata;
    private PullToRefreshListView refreshListView;
    private BBSFollowGridAdapter followAdapter;
    private ArrayList<User> userList = new ArrayList<User>();

    private User user;
    private String type;
    private int page = 1;
    private int requestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs2_follow_grid);
        super.setBackButton(this);

        user = (User) getIntent().getSerializableExtra("user");
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_title.setText(getMyTitle() + ("fensi".equals(type) ? "的粉丝" : "的关注"));

        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_datalist);
        followAdapter = new BBSFollowGridAdapter(this, LoginRegisterUtils.getUser(this), user);
        refreshListView.setAdapter(followAdapter);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                loaddata(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loaddata(userList.size() == 0 ? 1 : page + 1);
            }
        });

        loaddata(1);
    }

    private void loaddata(int pageId) {
        requestPage = pageId;
        if (pageId == 1) {
            super.startProgress(this);
        }
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), ConstantsURL.BBS_KEY)));

        String path = "fensi".equals(type) ? ConstantsURL.BBS_USER_LISTFOLLOWED_URL : ConstantsURL.BBS_USER_LISTFOLLOWER_URL;
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + path + "uid=" + user.getUid() + "&page=" + pageId,
                0, requestParams, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private void parseJson(String jsonString) {
        try {
            List<User> users = JSON.parseArray(jsonString, User.class);
            page = requestPage;
            if (page == 1) {
                userList.clear();
            }
            if (users != null) {
                userList.addAll(users);
            }
            if (userList.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
                refreshListView.setVisibility(View.GONE);
            } else {
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                followAdapter.setData(userList, true);
                followAdapter.notifyDataSetChanged();
            }
            // A short page is the last one: only pulling down stays on.
            if (users == null || users.size() < ConstantsURL.BBS_PAGE_NUMBER) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } catch (Exception e) {
            Log.d("BBSFollowGridActivity", "parse json: " + jsonString + ", " + e.getMessage());
            ToastUtils.toast(BBSFollowGridActivity.this, R.string.network_problem);
        }
        refreshListView.onRefreshComplete();
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int result, int code, String body) {
            if (result == 10200 && !StringUtils.isBlank(body)) {
                parseJson(body);
            } else {
                refreshListView.onRefreshComplete();
                ToastUtils.toast(BBSFollowGridActivity.this, R.string.network_problem);
            }
            BBSFollowGridActivity.super.stopProgress();
        }
    };

    private String getMyTitle() {
        if (user == null || (currentUser != null && user.getUid().equals(currentUser.getUid()))) {
            return "我";
        }
        return user.getUsername() != null ? user.getUsername() : "";
    }
}

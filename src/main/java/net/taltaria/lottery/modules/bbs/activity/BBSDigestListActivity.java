package net.taltaria.lottery.modules.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSUctThreadAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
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
 * 精华: the digest threads of the "user" extra, paged; a row opens the thread.
 */
public class BBSDigestListActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {
    private TextView tv_title;
    private TextView tv_nodata;
    private PullToRefreshListView refreshListView;
    private BBSUctThreadAdapter threadAdapter;
    private ArrayList<BBSThread> threadList = new ArrayList<BBSThread>();

    private User user;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs2_digest_list);
        super.setBackButton(this);

        user = (User) getIntent().getSerializableExtra("user");
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_title.setText(getMyTitle() + "的精华");

        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_datalist);
        threadAdapter = new BBSUctThreadAdapter(this);
        refreshListView.setAdapter(threadAdapter);
        refreshListView.setOnItemClickListener(this);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                loaddata(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loaddata(threadList.size() == 0 ? 1 : page + 1);
            }
        });

        loaddata(1);
    }

    private void loaddata(int pageId) {
        page = pageId;
        if (pageId == 1) {
            super.startProgress(this);
        }
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), ConstantsURL.BBS_KEY)));

        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.BBS_USER_LISTTHREADS_URL
                        + "uid=" + (user != null ? user : currentUser).getUid() + "&digest=true&page=" + pageId,
                0, requestParams, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private void parseJson(String jsonString) {
        try {
            List<BBSThread> threads = JSON.parseArray(jsonString, BBSThread.class);
            if (page == 1) {
                threadList.clear();
            }
            if (threads != null) {
                threadList.addAll(threads);
            }
            if (threadList.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
                refreshListView.setVisibility(View.GONE);
            } else {
                tv_nodata.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                threadAdapter.setData(threadList, true);
                threadAdapter.notifyDataSetChanged();
            }
            // A short page is the last one: only pulling down stays on.
            if (threads == null || threads.size() < ConstantsURL.BBS_PAGE_NUMBER) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } catch (Exception e) {
            Log.d("BBSDigestListActivity", "failed when parse json: " + jsonString + ", " + e.getMessage());
        }
        refreshListView.onRefreshComplete();
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int result, int code, String body) {
            if (result == 10200 && !StringUtils.isBlank(body)) {
                parseJson(body);
            } else {
                if (page > 1) {
                    page--;
                }
                refreshListView.onRefreshComplete();
                ToastUtils.toast(BBSDigestListActivity.this, R.string.network_problem);
            }
            BBSDigestListActivity.super.stopProgress();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        if (index < 0 || index >= threadList.size()) {
            return;
        }
        Intent intent = new Intent(this, BBSDetailActivity.class);
        intent.putExtra("BBSThread", threadList.get(index));
        startActivity(intent);
    }

    private String getMyTitle() {
        if (user == null || (currentUser != null && user.getUid().equals(currentUser.getUid()))) {
            return "我";
        }
        return user.getUsername() != null ? user.getUsername() : "";
    }
}

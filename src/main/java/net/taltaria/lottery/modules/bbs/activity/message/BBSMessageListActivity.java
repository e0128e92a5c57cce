/*
 * Lists the logged-in user's forum messages and uses a radio group to switch between private (type
 * 0) and public (type 1) messages, each cached in its own list. A pull-down clears the current
 * type's list and reloads it. A tab switch fetches only when that type's list is empty and
 * otherwise shows the cache again. loaddata posts encoded parameters to a URL that depends on the
 * type. requestReceiver passes good responses to parseJson, which appends to the list for whatever
 * type is current when the response arrives, not when it was sent.
 */
package net.taltaria.lottery.modules.bbs.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.MessageListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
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
 * 消息列表
 */
public class BBSMessageListActivity extends LCBaseActivity {
    private PullToRefreshListView refreshListView;
    /**
     * Cache for type 0, filled by parseJson and cleared only by a pull-down while that type is
     * shown.
     */
    private ArrayList<BBSListMessage> privateMessagelist = new ArrayList<BBSListMessage>();
    /**
     * Cache for type 1, kept separately so that switching tabs can show it again without a network
     * call.
     */
    private ArrayList<BBSListMessage> publicMessagelist = new ArrayList<BBSListMessage>();
    private MessageListAdapter messageAdapter;
    private TextView tv_nodata, tv_title;
    private int type = 0; //0:我的消息,1:公共消息
    private RadioGroup rg_type;

    /**
     * Null when no one is logged in; loaddata then returns at once, so the lists stay empty and no
     * progress is shown.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_message_list);
        MobclickAgent.onEvent(this, "bbs_messagelist");
        super.setBackButton(this);
        this.hideHeaderButton(this, R.id.ib_setting);

        user = LoginRegisterUtils.getUser(this);

        initView();
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_mobilist);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的消息");

        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        // An unknown checkedId leaves type unchanged, but refresh still runs for the current type.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_private) {
                    type = 0;
                } else if (checkedId == R.id.rb_public) {
                    type = 1;
                }
                refresh();
            }
        });

        messageAdapter = new MessageListAdapter(this);
        refreshListView.setAdapter(messageAdapter);

        // Starts with pull-down only and switches to BOTH after the first pull-down. A pull-up
        // only ends the refresh animation and loads no further page.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                if (type == 0) {
                    // Clearing is needed before reloading because parseJson appends, so without it
                    // the same messages would appear twice.
                    privateMessagelist.clear();
                } else {
                    publicMessagelist.clear();
                }
                loaddata();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.onRefreshComplete();
            }
        });
        // The first load always fetches private messages, because type starts at 0.
        loaddata();
    }

    private void loaddata() {
        if (user == null) {
            return;
        }
        // The progress shown here is stopped in requestReceiver for every response.
        super.startProgress(this);
        ConnectionHelper conn = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> params2 = new ArrayList<NameValuePair>();
        // The common parameters with user data are joined into one string, encoded with
        // Authcode.Encode and sent as the single "code" form field.
        params2.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "AUTHCODE_KEY_PLACEHOLDER")));
        if (type == 0) {
            conn.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/list?uid=" + user.getUid(), 0,
                    params2, requestReceiver, APPSUtil.getUserAgent(this));
        } else {
            conn.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/listPublic&format=txt&uid=" + user.getUid(), 0,
                    params2, requestReceiver, APPSUtil.getUserAgent(this));
        }
    }

    final private ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int reqCode, int resCode, String result) {
            // A response is parsed only when reqCode is 10200, resCode is 0 and the body is
            // non-empty; anything else shows a network-problem toast and ends the refresh.
            if (reqCode == 10200 && result != null && result.length() > 0 && resCode == 0) {
                parseJson(result, resCode);
            } else {
                ToastUtils.toast(BBSMessageListActivity.this, R.string.network_problem);
                refreshListView.onRefreshComplete();
            }
            // Runs after both branches, so the progress indicator never stays up after a response.
            BBSMessageListActivity.super.stopProgress();
        }
    };

    /**
     * Re-shows the cached list when it has items. An empty cache, including one emptied by a
     * server reply with no messages, triggers a new fetch on every switch to that tab.
     */
    private void refresh() {
        if (type == 0) {
            if (privateMessagelist.size() == 0) {
                loaddata();
            } else {
                messageAdapter.setData(privateMessagelist, true);
            }
        } else if (type == 1) {
            if (publicMessagelist.size() == 0) {
                loaddata();
            } else {
                messageAdapter.setData(publicMessagelist, true);
            }
        }
    }

    private void parseJson(String value, int resCode) {
        // A blank body only ends the refresh. The receiver passes only resCode 0, so the next
        // branch is the one that normally runs.
        if (StringUtils.isBlank(value)) {
            refreshListView.onRefreshComplete();
        } else if (resCode == 0) {

            try {
                BBSListMessage t = null;
                // The body must be a JSON array; each element is re-serialized and mapped onto
                // BBSListMessage, then appended to the list for the current type.
                JSONArray jsonArray = JSON.parseArray(value);
                if (type == 0) {
                    for (int a = 0; a < jsonArray.size(); a++) {
                        t = JSON.parseObject(jsonArray.getString(a), BBSListMessage.class);
                        privateMessagelist.add(t);
                    }
                    // An empty result hides the list and shows tv_nodata; the list becomes visible
                    // again only after a later parse yields items.
                    if (privateMessagelist.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        refreshListView.setVisibility(View.VISIBLE);
                        messageAdapter.setData(privateMessagelist, true);
                    }
                    refreshListView.onRefreshComplete();
                    if (privateMessagelist.size() > 0) {
                        int geshu = (privateMessagelist.size() % ConstantsURL.BBS_PAGE_NUMBER);
                    }
                } else {
                    for (int a = 0; a < jsonArray.size(); a++) {
                        t = JSON.parseObject(jsonArray.getString(a), BBSListMessage.class);
                        publicMessagelist.add(t);
                    }
                    if (publicMessagelist.size() == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        refreshListView.setVisibility(View.VISIBLE);
                        messageAdapter.setData(publicMessagelist, true);
                    }
                    refreshListView.onRefreshComplete();
                    if (publicMessagelist.size() > 0) {
                        int geshu = (publicMessagelist.size() % ConstantsURL.BBS_PAGE_NUMBER);
                    }
                }
            } catch (Exception e) {
                Log.d("BBSDigestListActivity,failed when parse json: " + value + ",", String.valueOf(e.getMessage()));
                refreshListView.onRefreshComplete();
            }
        }
    }
}

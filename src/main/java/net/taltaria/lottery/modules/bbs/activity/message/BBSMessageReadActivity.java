/*
 * Shows the private-message thread between the logged-in user and the user passed in the
 * "otherUser" extra, fetches it in pages of LIMIT, and lets the user send new messages. loadData
 * and sendMessage both post through ConnectionHelper to the shared requestReceiver. They pass 0
 * for a fetch and 1 for a send as the request's second argument, and onResult routes replies to
 * parseJson on those same values in its code parameter. bbslist is kept oldest first: fetched
 * batches are inserted at the front, and a sent message is appended locally once the server
 * reports no error. Whether loadData asks for the newest messages or for older ones depends on
 * whether bbslist is empty.
 */
package net.taltaria.lottery.modules.bbs.activity.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.MessageAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSMessage;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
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

public class BBSMessageReadActivity extends LCBaseActivity {
    /**
     * Messages requested per fetch; it also caps how many pmids are sent and marks the end of
     * history when a batch comes back shorter.
     */
    public static final int LIMIT = 6;

    private PullToRefreshListView refreshListView;
    private MessageAdapter messageAdapter;
    private User user, otherUser;
    private ArrayList<BBSMessage> bbslist = new ArrayList<>();
    /**
     * 1 means the newest page. Beyond 1 it only skips the progress dialog, the clearing of bbslist
     * and the jump to the last item; which request is sent depends on bbslist.
     */
    private int page = 1;
    private TextView tv_nodata, tv_title;
    private LinearLayout ll_send;
    private EditText et_message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_message_read);
        super.setBackButton(this);

        // The title bar's setting button is reused as a reload. It resets page and the list and
        // restores pull mode, which parseJson may have disabled, then fetches the newest messages
        // again.
        ImageButton ib_setting = (ImageButton) super.findViewById(R.id.ib_setting);
        ib_setting.setImageResource(R.drawable.bbs_icon_refresh);
        ib_setting.setVisibility(View.VISIBLE);
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                bbslist = new ArrayList<>();
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                loadData(page);
            }
        });

        // loadData and sendMessage call otherUser.getUid() without a null check, so this extra is
        // required; only the title falls back to a placeholder name.
        otherUser = (User) getIntent().getSerializableExtra("otherUser");
        user = LoginRegisterUtils.getUser(this);

        initView();
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_mobilist);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我和 " + ((otherUser != null) ? otherUser.getUname() : "xxx") + " 的消息");

        ll_send = (LinearLayout) findViewById(R.id.ll_send);
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is refused, but the untrimmed text is what gets
                // sent.
                if (et_message.getText().toString().trim().length() == 0) {
                    ToastUtils.toast(BBSMessageReadActivity.this, "请输入你要发送的信息");
                    return;
                }
                sendMessage(et_message.getText().toString());
            }
        });
        // The click listener above reads et_message only when tapped, so assigning it after
        // registration still works.
        et_message = (EditText) findViewById(R.id.et_message);

        messageAdapter = new MessageAdapter(this);
        refreshListView.setAdapter(messageAdapter);

        // Only pull-from-start is used: pulling down fetches older messages, which appear above
        // the current ones.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // On the first load bbslist is empty and page stays 1. Once messages exist, each
                // pull moves to 2, 3 and so on.
                if (bbslist.size() > 0)
                    page++;
                loadData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        loadData(page);
    }

    /**
     * The request form depends on bbslist, not page. With nothing loaded it asks for the newest
     * LIMIT messages. Otherwise the oldest dateline and leading pmids go in the query string. Both
     * forms post the same encoded "code" pair as the body.
     */
    private void loadData(int page) {
        if (page == 1)
            startProgress(this);

        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> commonParametersWithUser = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> pairs = new ArrayList<>();
        final String LEBI_URLCODE_API = "LEBI_URLCODE_API";
        // The common user parameters are joined into one string and encoded by Authcode under the
        // given key string; reads carry only this field in the body.
        pairs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonParametersWithUser), LEBI_URLCODE_API)));


        final String path;
        if (bbslist.size() == 0) {
            path = ConstantsURL.getAPI_Base_Url(this) + "bbs/message/read?touid=" + otherUser.getUid() + "&limit=" + LIMIT;
            helper.httpPost(path, 0, pairs, this.requestReceiver, APPSUtil.getUserAgent((this)));
        } else {
            // Older messages: anchor on the oldest loaded message and pass the ids already shown
            List<NameValuePair> bodypair = new ArrayList<>();
            bodypair.add(new BasicNameValuePair("touid", otherUser.getUid()));
            bodypair.add(new BasicNameValuePair("limit", LIMIT + ""));

            // For example, with 10 messages loaded the loop sends the pmids of items 0 to 5; with
            // 4 loaded it sends all four.
            BBSMessage msg = bbslist.get(0);
            bodypair.add(new BasicNameValuePair("dateline", msg.getDateline()));
            for (int i = 0; i < LIMIT; i++) {
                if (bbslist.size() > i) {
                    BBSMessage m = bbslist.get(i);
                    bodypair.add(new BasicNameValuePair("pmids[]", m.getPmid()));
                }
            }
            path = ConnectionHelper.parseValuePair(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/read?", bodypair);
            helper.httpPost(path, 0, pairs, this.requestReceiver, APPSUtil.getUserAgent((this)));
        }
    }

    /**
     * Unlike loadData, touid and message travel in the POST body beside the code pair, and the URL
     * gets an empty parameter list. The value 1 routes the reply to the send branch of parseJson.
     */
    private void sendMessage(String s) {
        startProgress(this);

        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> commonParametersWithUser = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> pairs = new ArrayList<>();
        final String LEBI_URLCODE_API = "LEBI_URLCODE_API";
        pairs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(commonParametersWithUser), LEBI_URLCODE_API)));
        pairs.add(new BasicNameValuePair("touid", otherUser.getUid()));
        pairs.add(new BasicNameValuePair("message", s));


        final String path;
        List<NameValuePair> bodypair = new ArrayList<>();
        path = ConnectionHelper.parseValuePair(ConstantsURL.getAPI_Base_Url(this) + "bbs/message/send?", bodypair);
        helper.httpPost(path, 1, pairs, this.requestReceiver, APPSUtil.getUserAgent((this)));
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

        @Override
        public void onResult(int what, int code, String result) {
            // Only a reply with what 10200 and a non-empty result reaches parseJson; anything else
            // shows the network toast and ends the pull animation. stopProgress runs in every
            // case, including after parseJson returns early.
            if (what == 10200 && result != null
                    && result.length() > 0 && code == 0) {
                parseJson(result, code);
            } else if (what == 10200 && result != null
                    && result.length() > 0 && code == 1) {
                parseJson(result, code);
            } else {
                ToastUtils.toast(BBSMessageReadActivity.this, R.string.network_problem);
                refreshListView.onRefreshComplete();
            }
            BBSMessageReadActivity.super.stopProgress();
        }

    };

    private void parseJson(String str, int code) {
        if (StringUtils.isBlank(str)) {
            refreshListView.onRefreshComplete();
            return;
        }
        try {
            if (0 == code) {
                // Page 1 replaces the whole list. A later page keeps what is loaded and puts the
                // new batch in front.
                if (page == 1) {
                    bbslist.clear();
                }

                // The fetch reply is a JSON array of message objects, each parsed on its own; a
                // reply that is not an array throws and reaches the catch below.
                JSONArray array = JSON.parseArray(str);
                ArrayList<BBSMessage> temp = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    String e = array.getString(i);
                    BBSMessage r2 = JSON.parseObject(e, BBSMessage.class);
                    temp.add(r2);
                }
                // Inserting at index 0 keeps the server's order within the batch and puts the
                // older batch ahead of the messages already shown.
                bbslist.addAll(0, temp);

                if (bbslist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    messageAdapter.setData(bbslist, true);
                }
                refreshListView.onRefreshComplete();
                // Only the first page selects the last item, so the newest message is in view
                // after a fresh load.
                if (page == 1)
                    refreshListView.getRefreshableView().setSelection(bbslist.size() - 1);

                // A fetched page shorter than LIMIT means no older history remains, so pulling
                // is switched off. With LIMIT 6, a page of 6 keeps pulling and 3 stops it.
                if (bbslist.size() > 0 && temp.size() < LIMIT)
                    refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else if (1 == code) {
                // A send reply is a BBSReturn. A non-empty errno means the send failed, and its
                // error text is shown in a dialog unless the activity is finishing.
                BBSReturn bbsr = JSON.parseObject(str, BBSReturn.class);
                if (!StringUtils.isEmpty(bbsr.getErrno())) {
                    if (!isFinishing()) {
                        new AlertDialog.Builder(BBSMessageReadActivity.this).setTitle("发送失败").setMessage(bbsr.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                    }
                } else {

                    // On success the message is built locally instead of reloaded. Its text comes
                    // from the input box, which is cleared only at the end. Author and avatar come
                    // from the stored user.
                    BBSMessage message = new BBSMessage();
                    User user = LoginRegisterUtils.getUser(this);
                    message.setMessage(et_message.getText().toString());
                    message.setAuthorid(user.getUid());
                    message.setAvatar(ConstantsURL.getBBSHome_Base_Url(this) + "avatar.php?uid=" + user.getUid() + "&size=big");

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // Milliseconds are divided down to whole seconds to match the server's
                    // datelines, so 1234567 ms becomes "1234".
                    message.setDateline(calendar.getTimeInMillis() / 1000 + "");

                    // Appended at the end because bbslist is oldest first; the new last item is
                    // then selected.
                    bbslist.add(message);
                    tv_nodata.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    messageAdapter.setData(bbslist, true);
                    refreshListView.getRefreshableView().setSelection(bbslist.size() - 1);

                    et_message.setText("");
                }
            }
        } catch (Exception e) {
            // Parse failures are logged, the refresh is completed and a toast is shown.
            Log.d("parse json: " + str + ",", String.valueOf(e.getMessage()));
            refreshListView.onRefreshComplete();
            ToastUtils.toast(BBSMessageReadActivity.this, R.string.network_problem);
        }

    }
}

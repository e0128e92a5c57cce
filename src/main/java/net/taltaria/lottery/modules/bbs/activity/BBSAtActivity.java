package net.taltaria.lottery.modules.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSAtFollowAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要@的好友: the users I follow, indexed by name; a tap returns the user as extra "indexUser".
 */
public class BBSAtActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {

    private BBSAtFollowAdapter adapter;
    private final List<BBSUserIndexEntity> users = new ArrayList<BBSUserIndexEntity>();
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_at);
        super.setBackButton(this);
        ListView listView = (ListView) findViewById(R.id.lv_follow);
        adapter = new BBSAtFollowAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        User user = LoginRegisterUtils.getUser(this);
        if (user == null) {
            gotoLogin(this);
            return;
        }
        super.startProgress(this);
        loadData(user, 1);
    }

    private void loadData(User user, int p) {
        page = p;
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), ConstantsURL.BBS_KEY)));
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.BBS_USER_LISTFOLLOWER_URL
                + "uid=" + user.getUid() + "&page=" + p, 0, postParams, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int resultCode, int requestId, String body) {
            if (resultCode != 10200 || body == null || body.length() == 0) {
                stopProgress();
                ToastUtils.toast(BBSAtActivity.this, R.string.network_problem);
                return;
            }
            List<User> list = JSON.parseArray(body, User.class);
            for (User u : list) {
                users.add(new BBSUserIndexEntity(u.getUid(), u.getUsername(), u.getAvatar()));
            }
            User me = LoginRegisterUtils.getUser(BBSAtActivity.this);
            if (list.size() == ConstantsURL.BBS_PAGE_NUMBER && me != null) {
                loadData(me, page + 1);
                return;
            }
            stopProgress();
            adapter.setDatas(users);
            findViewById(R.id.tv_nodata).setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof BBSUserIndexEntity) {
            setResult(RESULT_OK, new Intent().putExtra("indexUser", (BBSUserIndexEntity) item));
            finish();
        }
    }
}

package net.taltaria.lottery.modules.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragmentActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.fragment.BBSListFragment;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.bbs.model.BBSType;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.PagerSlidingTab;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 板块主题列表
 *
 */
public class BBSListActivity extends LCBaseFragmentActivity implements LoginListener {

    private BoardItem boardItem;
    private TextView tv_title;
    private ImageButton ib_post;
    private ImageButton ib_profile;
    private ImageView iv_updown;
    private TextView tv_boardtitle;
    private TextView tv_subTitle1;
    private TextView tv_subTitle2;
    private PopmenuView typePopmenuView;
    private ArrayList<String> menuitemList;
    private ArrayList<String> menuvalueList;
    private int typeSelectedMenuItem = 0;
    private String selectedMenuValue = "lastpost";//默认网络排序

    private MyPagerAdapter adapter;
    private ViewPager pager;
    private PagerSlidingTab tabs;

    private List<BBSType> categoryList = new ArrayList<BBSType>();
    private Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
    private BBSThreadList bbsThreadList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bbs_list);
        MobclickAgent.onEvent(BBSListActivity.this, "bbs_list");
        findViewById(R.id.ib_search).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(BBSListActivity.this, BBSLesouActivity.class);
                BBSListActivity.this.startActivity(intent);
            }
        });

        boardItem = (BoardItem) getIntent().getSerializableExtra("BoardItem");

        tv_boardtitle = (TextView) findViewById(R.id.tv_board_title);
        tv_subTitle1 = (TextView) findViewById(R.id.tv_subTitle1);
        tv_subTitle2 = (TextView) findViewById(R.id.tv_subTitle2);

        menuitemList = new ArrayList<String>();
        menuitemList.add("最后回复");
        menuitemList.add("最新发表");
        menuitemList.add("我的关注");
        menuvalueList = new ArrayList<String>();
        menuvalueList.add("lastpost");
        menuvalueList.add("dateline");
        menuvalueList.add("my_following");
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        super.setBackButton(this);

        //分类TAB
        tabs = (PagerSlidingTab) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setOffscreenPageLimit(1);
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        typePopmenuView = new PopmenuView(this, tv_title, menuitemList, popupmenuClickListener, typeSelectedMenuItem, 1, 1);

        iv_updown.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        ib_post = (ImageButton) findViewById(R.id.ib_post);
        ib_post.setOnClickListener(this);
        ib_profile = (ImageButton) findViewById(R.id.ib_profile);
        ib_profile.setOnClickListener(this);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 回到活动状态时键盘将处于隐藏
        super.hideKeyboard();

        User user = null;
        if (((user = LoginRegisterUtils.getUser(this)) != null)) {
            BBSUtil.checkUnreadMessage(BBSListActivity.this, user.getUid(), requestReceiver);
        }
    }

    private void getData() {
        super.startProgress(this);
        ib_post.setEnabled(false);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);

        params.add(new BasicNameValuePair("fid", boardItem != null ? boardItem.getFid() : "1"));
        params.add(new BasicNameValuePair("summary", "true"));

        List<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
        helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/forum", 0, requestParams, requestReceiver, APPSUtil.getUserAgent(BBSListActivity.this));
    }

    //解析信息json
    private void parseJson(String jsonString) {
        if (StringUtils.isBlank(jsonString)) {
            return;
        }

        try {
            bbsThreadList = new Gson().fromJson(jsonString, BBSThreadList.class);
            BoardItem p = boardItem;
            boardItem = bbsThreadList.getForum();
            boardItem.setFid(p.getFid());
            categoryList = bbsThreadList.getTypes();
            categoryList.add(0, new BBSType(null, "全部"));
            updateHeader();
            initPager(true);
        } catch (Exception e) {
            Log.d("parse json: " + jsonString + ",", e.getMessage());
        }
    }

    private void updateHeader() {
        tv_boardtitle.setText(boardItem.getName());
        try {
            int total_threads = Integer.parseInt(boardItem.getPosts()) + Integer.parseInt(boardItem.getThreads());
            tv_subTitle1.setText("帖数 " + total_threads);
            int today_threads = Integer.parseInt(boardItem.getTodayposts()) + Integer.parseInt(boardItem.getTodaythreads());
            tv_subTitle2.setText("今日 " + today_threads);
        } catch (NumberFormatException e) {
            tv_subTitle1.setText("帖数 " + boardItem.getPosts());
            tv_subTitle2.setText("今日 " + boardItem.getTodayposts());
        }

        Glide.with(BBSListActivity.this).load(boardItem.getIcon()).into((ImageView) findViewById(R.id.iv_logo)); //icon
    }

    private void initPager(boolean bReloadData) {
        int currentSelectedIndex = pager.getCurrentItem();
        tabs.setCurrentPositionOffset(0);
        fragmentMap.clear();
        adapter = new MyPagerAdapter(getSupportFragmentManager(), categoryList);
        pager.setAdapter(adapter);
        pager.setCurrentItem(currentSelectedIndex);
        tabs.setViewPager(pager);
        adapter.notifyDataSetChanged();
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        List<BBSType> categoryList;

        public MyPagerAdapter(FragmentManager fm, List<BBSType> categoryList) {
            super(fm);
            this.categoryList = categoryList;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryList.get(position).getName();
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentMap.containsKey(position)) {
                return fragmentMap.get(position);
            }

            Fragment fragment = BBSListFragment.newInstance(position, categoryList.get(position).getTypeid(), boardItem.getFid(), selectedMenuValue, bbsThreadList);
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_title || view.getId() == R.id.iv_updown) {
            if (typePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.bbs_icon_hide);
                typePopmenuView.dismiss();
            } else {
                typePopmenuView.show(typeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.bbs_icon_show);
            }
        } else if (view.getId() == R.id.ib_post) {
            User user = null;
            if ((user = LoginRegisterUtils.getUser(this)) == null) {
                gotoLogin(this);
            } else {
                Intent intent = new Intent(BBSListActivity.this, BBSPostsActivity.class);
                intent.putExtra("bbsThreadList", bbsThreadList);
                intent.putExtra("type", BBSPostsActivity.TypeEnum.THREAD_ADD.getType());
                BBSListActivity.this.startActivity(intent);
            }
        } else if (view.getId() == R.id.ib_profile) {
            User user = null;
            if ((user = LoginRegisterUtils.getUser(this)) == null) {
                gotoLogin(this);
            } else {
                Intent intent = new Intent(BBSListActivity.this, BBSUcenterActivity.class);
                intent.putExtra("uid", user.getUid());
                BBSListActivity.this.startActivity(intent);
            }
        }
    }

    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String result) {

    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int result, int code, String arg2) {
            if (result == 10200 && arg2 != null && arg2.length() > 0) {
                if (code == 0) {
                    parseJson(arg2);
                } else if (code == 103) {//检测未读标记
                    try {
                        BaseModel baseModel = new Gson().fromJson(arg2, BaseModel.class);
                        if (baseModel != null && baseModel.getStatus() != null) {
                            PreferencesUtils.putBoolean(BBSListActivity.this, "PREFERENCE_BBS_UNREADMESSAGE", baseModel.getStatus().equals("true"));

                            if (baseModel.getStatus().equals("true")) {
                                findViewById(R.id.v_dot).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.v_dot).setVisibility(View.GONE);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        findViewById(R.id.v_dot).setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            } else {
                ToastUtils.toast(BBSListActivity.this, R.string.network_problem);
            }

            ib_post.setEnabled(true);
            BBSListActivity.super.stopProgress();
        }
    };

    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int groupPosition, int childPosition, String value) {
            typePopmenuView.dismiss();
            typeSelectedMenuItem = childPosition;
            tv_title.setText(menuitemList.get(typeSelectedMenuItem));
            selectedMenuValue = menuvalueList.get(typeSelectedMenuItem);//网络排序
            iv_updown.setImageResource(R.drawable.bbs_icon_hide);
            initPager(true);
        }

        @Override
        public void closeMenu(int childPosition) {
            iv_updown.setImageResource(R.drawable.bbs_icon_hide);
        }
    };
}

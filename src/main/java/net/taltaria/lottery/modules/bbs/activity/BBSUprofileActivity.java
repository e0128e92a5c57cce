/*
 * Shows a forum user's profile from the User object passed in the launching Intent under "user":
 * name, group title, thread, reply and digest counts, avatar, medals and membership age. onCreate
 * inflates the layout, logs an analytics event and reads the extra before initWidgets runs,
 * because initWidgets needs both the views and the user. Missing text values fall back to an empty
 * string or "0", and the avatar is loaded only when one is present.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.adapter.BBSMedalGridAdapter;
import net.taltaria.lottery.modules.loginregister.model.User;

/**
 * 论坛用户信息详情
 */
public class BBSUprofileActivity extends LCBaseActivity {
    private TextView tv_title, tv_username, tv_threads, tv_replies, tv_digests, tv_usergroup, tv_old;
    private GridView gv_medals;
    private User user;
    private BBSMedalGridAdapter medalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_uprofile);
        MobclickAgent.onEvent(this, "bbs_uprofile");
        super.setBackButton(this);

        // initWidgets calls this object's getters without a null check, so the launching Intent is
        // expected to carry the extra.
        user = (User) getIntent().getSerializableExtra("user");

        initWidgets();
    }

    private void initWidgets() {
        // Only NumberFormatException is caught, and it can only come from parsing the registration
        // date, which runs last, so every other view is already filled when it is thrown.
        try {
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText("详细信息");
            tv_username = (TextView) findViewById(R.id.tv_username);
            tv_usergroup = (TextView) findViewById(R.id.tv_usergroup);
            tv_old = (TextView) findViewById(R.id.tv_old);
            tv_threads = (TextView) findViewById(R.id.tv_threads);
            tv_replies = (TextView) findViewById(R.id.tv_replies);
            tv_digests = (TextView) findViewById(R.id.tv_digests);
            gv_medals = (GridView) findViewById(R.id.gv_medals);
            medalAdapter = new BBSMedalGridAdapter(this);
            gv_medals.setAdapter(medalAdapter);

            tv_username.setText(user.getUsername() != null ? user.getUsername() : "");
            tv_usergroup.setText(user.getTitle() != null ? user.getTitle() : "");
            tv_threads.setText(user.getNum_threads() != null ? user.getNum_threads() : "0");
            tv_replies.setText(user.getNum_replies() != null ? user.getNum_replies() : "0");
            tv_digests.setText(user.getNum_jinghua() != null ? user.getNum_jinghua() : "0");
            if (user.getAvatar() != null) {
                ImageView iv_user_avatar = (ImageView) findViewById(R.id.iv_user_avatar);
                Glide.with(this).load(user.getAvatar()).into(iv_user_avatar);
            }
            medalAdapter.setData(Arrays.asList(user.getMedals()), true);

            //成为会员时间
            long nowtime = System.currentTimeMillis() / 1000;
            // getRegdate holds epoch seconds as text, so after the subtraction nowtime is the
            // elapsed seconds; when it is absent tv_old keeps its layout text.
            if (user.getRegdate() != null) {
                nowtime -= Long.parseLong(user.getRegdate());
                String ss = "";
                // More than 365 days shows years rounded up, otherwise 30-day months rounded up:
                // 400 days gives ceil(1.10) = 2年, 45 days gives ceil(1.5) = 2月, and 0 seconds
                // gives 0月.
                if (nowtime > (86400 * 365)) {
                    ss = (int) Math.ceil(nowtime / (86400 * 365.0)) + "年";
                } else {
                    ss = (int) Math.ceil(nowtime / (86400 * 30.0)) + "月";
                }
                tv_old.setText(ss);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}

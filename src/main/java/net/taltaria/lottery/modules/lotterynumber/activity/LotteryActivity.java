/*
 * Hosts two swipeable tabs, the traditional and high-frequency lottery lists, which MyPagerAdapter
 * creates and caches in fragmentMap by position. A push-settings button opens
 * LotteryNumberPushSettingActivity. It is hidden while a page is settling or while the
 * high-frequency tab is current. When the screen is created, checkLotteryNumberPush reads a stored
 * preference and may ask the user to subscribe, saving the answer so the question returns only
 * after "later".
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.LCBaseFragmentActivity;
import net.taltaria.lottery.modules.lotterynumber.fragment.LNHighFrequencyListFragment;
import net.taltaria.lottery.modules.lotterynumber.fragment.LotteryListFragment;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.widget.PagerSlidingTab;

public class LotteryActivity extends LCBaseFragmentActivity {

    private ViewPager pager;
    private PagerSlidingTab tabs;
    private MyPagerAdapter adapter;
    /**
     * Maps page position to fragment so that getItem returns the same instance each time it is
     * asked. initPager clears it before building a new adapter.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
    private TextView tv_push;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotterynumber_lottery);

        hideHeaderButton(this, R.id.bt_back);

        tv_push = (TextView) findViewById(R.id.tv_push);
        tv_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LotteryActivity.this, LotteryNumberPushSettingActivity.class);
                startActivity(intent);
            }
        });

        tabs = (PagerSlidingTab) findViewById(R.id.tabs);
        tabs.setShouldExpand(true);

        // 页面未处于 SETTLING 状态且不在第二页时显示推送按钮
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // 2 is ViewPager.SCROLL_STATE_SETTLING. For idle or dragging states, the button is
                // shown unless item 1, the high-frequency tab, is current. The pager field is
                // assigned further down before any scroll can fire.
                if (state != 2) {

                    if (!(pager.getCurrentItem() == 1)) {
                        tv_push.setVisibility(View.VISIBLE);
                    } else {
                        tv_push.setVisibility(View.GONE);
                    }
                }else {
                    tv_push.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        pager = (ViewPager) findViewById(R.id.pager);
        // Converts 4dp to pixels for the current screen. For example, at density 2.0 this gives 8
        // px between pages.
        int weightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(weightInPixels);

        // 初始化PagerAdapter
        initPager();

        // 检查是否需要推送
        checkLotteryNumberPush();
    }

    private void initPager() {
        // Keeps the current page when the pager is rebuilt. On the first call from onCreate this
        // is 0.
        int keepCount = pager.getCurrentItem();
        fragmentMap.clear();
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setCurrentItem(keepCount);
        // The tabs are bound after the adapter is set so they can read the page count and titles
        // from it.
        tabs.setViewPager(pager);
        adapter.notifyDataSetChanged();
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The order of the titles fixes the positions: 0 is traditional and 1 is high-frequency.
         * getItem and the tv_push visibility check both rely on this order.
         */
        private String[] TITLES = {"传统彩票", "高频彩票"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {

            // Returning the cached instance stops a new fragment being built each time the pager
            // asks for a page again.
            if (fragmentMap.containsKey(position)) {
                return fragmentMap.get(position);
            } else {
                LCBaseFragment fragment = null;

                if (position == 0) {
                    fragment = new LotteryListFragment(LotteryActivity.this);
                } else if (position == 1) {
                    fragment = new LNHighFrequencyListFragment(LotteryActivity.this);
                }
                fragmentMap.put(position, fragment);
                return fragment;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt through getItem. getItem then returns the cached fragments.
            return POSITION_NONE;
        }

    }

    private void checkLotteryNumberPush() {
        String strRemind = PreferencesUtils.getString(this, "preference_lottery_number_push_setting_remind");
        // The dialog appears when nothing is stored, the value is empty, or it ends with "later".
        // The values "set" and "no" stop it from appearing again.
        if (strRemind == null || strRemind.length() == 0 || strRemind.endsWith("later")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("推送订阅")
                    .setMessage("示例APP可以第一时间推送开奖信息啦！是否要去订阅您关注的彩种？")
                    .setNegativeButton("现在就去", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                            PreferencesUtils.putString(LotteryActivity.this, "preference_lottery_number_push_setting_remind", "set");
                            Intent intent = new Intent(LotteryActivity.this, LotteryNumberPushSettingActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setPositiveButton("我不需要", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                            PreferencesUtils.putString(LotteryActivity.this, "preference_lottery_number_push_setting_remind", "no");
                        }
                    })
                    .setNeutralButton("下次再说", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                            PreferencesUtils.putString(LotteryActivity.this, "preference_lottery_number_push_setting_remind", "later");
                        }
                    });
            builder.show();
        }
    }
}

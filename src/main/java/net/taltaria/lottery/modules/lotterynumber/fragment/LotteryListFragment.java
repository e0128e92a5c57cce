/*
 * Shows the latest draw results, first from a locally cached copy and then from the network.
 * onCreateView parses the cached response and then requests all lotteries with key 0. When that
 * request succeeds, requestReceiver caches the body and chains a high-frequency request with key
 * 2. parseJson clears lotteryNumberList only for key 0 and appends for key 2, so the main results
 * appear first and the high-frequency rows follow. Tapping a row opens a match-result screen for
 * "s_fb" entries and a history screen for any other lottery.
 */
package net.taltaria.lottery.modules.lotterynumber.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberJCListActivity;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

/**
 * 开奖公告详情列表
 */
public class LotteryListFragment extends LCBaseFragment {
    private PullToRefreshListView refreshListView;
    private LotteryNumberAdapter lotteryListAdapter;
    /**
     * Set only by the one-argument constructor; each use falls back to getActivity() when it is
     * null, and isLebi returns true for null.
     */
    private Context context;
    protected FragmentActivity mActivity;
    private List<LotteryNumber>
            lotteryNumberList = new ArrayList<>();
    /**
     * Set true after a key-0 or key-2 body parses, and false when parsing throws
     * JsonSyntaxException; onCreateView reads it right after parsing the cached copy.
     */
    private boolean dataLoaded = false;

    public LotteryListFragment() {
    }

    public LotteryListFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lotterynumber_ct, null);
        lotteryListAdapter = new LotteryNumberAdapter(context == null ? getActivity() : context);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.listView_awardDetail);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        refreshListView.setAdapter(lotteryListAdapter);
        // 点击彩种查看历史开奖，竞彩足球查看当天比赛结果
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                LotteryNumber number = (LotteryNumber) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), "s_fb".equals(number.getLotid()) ? LotteryNumberJCListActivity.class : LotteryNumberSingleListActivity.class);
                intent.putExtra("lotteryNumber", number);
                // The issue is also sent as the "date" extra, whichever screen is opened.
                intent.putExtra("date", number.getIssue());
                startActivity(intent);
            }
        });
        // The last successful key-0 body is stored under this preference key. Parsing it as key 0
        // fills the list before any network reply, and a blank value returns early with dataLoaded
        // still false.
        String oldData = PreferencesUtils.getString(context == null ? getActivity() : context, "preference_lottery_number");
        parseJson(oldData, 0);
        // When cached data parsed, the list is put into its refreshing state; otherwise the
        // network load is requested directly.
        if (dataLoaded) {
            refreshListView.setRefreshing(true);
        } else {
            getList(false);
        }


        return view;
    }

    private void getList(boolean requestHL) {
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getLotNumber_Base_Url(getActivity()) + "KJdata.php?action=all", 0, new ArrayList(), requestReceiver, APPSUtil.getUserAgent(getActivity()));
    }

    /**
     * Uses GET with key 2 and is sent only after a successful key-0 reply, so its rows are
     * appended behind the main list.
     */
    private void getHighFrequencyList() {
        ConnectionHelper.obtainInstance().httpGet(ConstantsURL.getAPI_Base_Url(getActivity()) + "/dg/info/getslist&src=app", 2, requestReceiver, APPSUtil.getUserAgent(getActivity()));
    }

    private final ConnectionHelper.RequestReceiver
            requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int responseCode, int requestKey, String response) {
            if (responseCode == 10200 && null != response && response.length() > 0) {
                parseJson(response, requestKey);
                // Only the key-0 body is cached, so the next start shows the main list without
                // high-frequency rows until the chained request returns.
                if (requestKey == 0) {
                    PreferencesUtils.putString(context == null ? getActivity() : context, "preference_lottery_number", response);
                    getHighFrequencyList();

                } else if (requestKey == 1) {
                    PreferencesUtils.putString(context == null ? getActivity() : context, "preference_lottery_number_banner", response);
                }
            } else {
                // The failing response code is put in front of the message text.
                Toast.makeText(mActivity, responseCode + "网络出现问题，请检查您的网络", Toast.LENGTH_SHORT).show();
            }
            // Runs for every reply, including the key-0 success that has just started the key-2
            // request.
            refreshListView.onRefreshComplete();
        }
    };

    private void parseJson(String response, int requestKey) {
        // Progress stops before any check, so a blank body still dismisses it.
        super.stopProgress();
        if (StringUtils.isBlank(response))
            return;

        try {
            JsonParser parser = new JsonParser();
            JsonArray Jarray = parser.parse(response).getAsJsonArray();
            // Key 2 appends without clearing, so it relies on a preceding key-0 parse for a fresh
            // list. The test-number merge below only pairs "3d" and "sjh" entries found within the
            // same response.
            if (requestKey == 0 || requestKey == 2) {
                if (requestKey == 0) {
                    lotteryNumberList.clear();
                }
                LotteryNumber threeD = null;
                LotteryNumber sjh = null;
                for (int i = 0; i < Jarray.size(); i++) {
                    LotteryNumber number = new Gson().fromJson(Jarray.get(i), LotteryNumber.class);
                    if (!StringUtils.isBlank(number.getJiangchi())) {
                        try {
                            // Same scaling as the display text: 2500000000 gives "奖池:25亿元", 120000
                            // gives "奖池:12万元" and 800 gives "奖池:800元". Unparseable text is logged
                            // and left unchanged.
                            long jiangChi = Long.parseLong(number.getJiangchi());
                            if (jiangChi > 99999999) {
                                number.setJiangchi("奖池:" + jiangChi / 100000000 + "亿元");
                            } else if (jiangChi > 9999) {
                                number.setJiangchi("奖池:" + jiangChi / 10000 + "万元");
                            } else {
                                number.setJiangchi("奖池:" + jiangChi + "元");
                            }
                        } catch (NumberFormatException e) {
                            Log.d("error：", e.getMessage());
                        }
                    }
                    // "sjh" rows are hidden from the list and only supply test-number data to the
                    // "3d" row.
                    if (!"sjh".equals(number.getLotid())) {
                        lotteryNumberList.add(number);
                        if ("3d".equals(number.getLotid())) {
                            threeD = number;
                        }
                    } else {
                        sjh = number;
                    }
                }
                if (threeD != null && sjh != null) {
                    String issue = sjh.getIssue();
                    // A seven-character issue such as "1234567" keeps its last three characters,
                    // giving "567期试机号："; other lengths are used whole.
                    if (issue != null && issue.length() == 7) {
                        issue = issue.substring(4);
                    }
                    threeD.setSjhIssue(issue + "期试机号：");
                    threeD.setSjnum(sjh.getKjnum());
                }

                if (isLebi()) {
                    lotteryListAdapter.setData(lotteryNumberList, true);
                } else {
                    lotteryListAdapter.setData(lotteryNumberList, true);
                }
                dataLoaded = true;
            }
        } catch (JsonSyntaxException e) {
            // The adapter is not updated on this path. For the cached parse, onCreateView then
            // falls through to a direct network load.
            dataLoaded = false;
            Log.d("parse json: " + response + ",", e.getMessage());
        }

    }

    /**
     * Returns true when no context was given or the activity is finishing. These checks come
     * before the package-name comparison, so CommonUtil.getPackname only ever receives a non-null
     * context.
     */
    private boolean isLebi() {
        if (null == context) {
            return true;
        }
        if (null != mActivity && mActivity.isFinishing()) {
            return true;
        }
        if (CommonUtil.getPackname(context).equals("net.taltaria.lebi")) {
            return true;
        } else {
            return false;
        }


    }
}

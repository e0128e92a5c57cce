/*
 * Shows a pull-to-refresh list of lottery draw results from the data server's high-frequency
 * endpoint, and opens a per-lottery history screen when a row is tapped. onCreateView builds the
 * list and sends a first request. Pulling down or tapping the refresh button repeats that request
 * with a progress indicator. Every reply arrives on the shared requestReceiver, which passes
 * usable bodies to parseJson. parseJson rebuilds lotteryNumberList, turns each jackpot into
 * display text, folds the "sjh" entry into the "3d" entry, and hands the list to the adapter.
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
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberSingleListActivity;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class LNHighFrequencyListFragment extends LCBaseFragment implements View.OnClickListener{
    private PullToRefreshListView refreshListView;
    private LotteryNumberAdapter lotteryListAdapter;
    private Context context;
    protected FragmentActivity mActivity;
    private List<LotteryNumber> lotteryNumberList = new ArrayList<>();
    /**
     * Set true once a key-0 response parses, and false when parsing throws JsonSyntaxException; a
     * blank body leaves it unchanged.
     */
    private boolean dataLoaded = false;
    private ImageButton ib_refresh;

    /**
     * Compares the host package name, read through mActivity, with a fixed package name; mActivity
     * must already be set by onAttach or by the Context constructor.
     */
    private boolean isLebi(){
        if (CommonUtil.getPackname(mActivity).equals("net.taltaria.lebi")) {
            return true;
        }else {
            return false;
        }


    }

    public LNHighFrequencyListFragment() {
    }

    /**
     * The context must be a FragmentActivity or the cast throws ClassCastException; onAttach later
     * replaces mActivity with the attached activity.
     */
    public LNHighFrequencyListFragment(Context context){
        this.context = context;
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FragmentActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lotterynumber_gp, null);
        lotteryListAdapter = new LotteryNumberAdapter(mActivity);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.listView_awardDetail);
        ib_refresh = (ImageButton) view.findViewById(R.id.ib_refresh);
        ib_refresh.setOnClickListener(this);
        // Only pulling down from the top triggers a reload; the pull-up callback does nothing.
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
        // 点击彩种查看历史开奖
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), LotteryNumberSingleListActivity.class);
                intent.putExtra("lotteryNumber", (LotteryNumber) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
        // The first load runs without the progress indicator; later loads from pulling or from the
        // button show it.
        getList(false);
        return view;
    }
    /**
     * Posts an empty parameter list with request key 0. The reply comes back asynchronously on
     * requestReceiver, so this method only starts the request.
     */
    private void getList(boolean showProgress){
        if (showProgress){
            super.startProgress(mActivity);
        }
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getData_Base_Url(getActivity()) + "get_gaopin_list_first", 0, new ArrayList(), requestReceiver, APPSUtil.getUserAgent(getActivity()));
    }
    private final ConnectionHelper.RequestReceiver
            requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int responseCode, int requestKey, String response) {
            // Only code 10200 with a non-empty body counts as a result. Any other outcome stops
            // the progress here, because parseJson, which also stops it, is not reached on this
            // path.
            if (responseCode == 10200 && null != response && response.length() > 0) {
                parseJson(response, requestKey);
            } else {
                LNHighFrequencyListFragment.super.stopProgress();
                ToastUtils.toast(mActivity, "网络出现问题，请检查您的网络");
            }
            // Runs on both paths so the pull-to-refresh header is reset after every reply.
            refreshListView.onRefreshComplete();
        }
    };

    private void parseJson(String response, int requestKey) {
        // Progress stops before any check, so even a blank body dismisses the indicator.
        super.stopProgress();
        if (StringUtils.isBlank(response))
            return;

        try {
            JsonParser parser = new JsonParser();
            JsonArray Jarray = parser.parse(response).getAsJsonArray();
            // Only key 0 is handled; a body for any other key is parsed as an array and then
            // ignored.
            if (requestKey == 0) {
                // The list is rebuilt on each reply, so repeated refreshes do not duplicate rows.
                lotteryNumberList.clear();
                LotteryNumber threeD = null;
                LotteryNumber sjh = null;
                for (int i = 0; i < Jarray.size(); i++) {
                    LotteryNumber number = new Gson().fromJson(Jarray.get(i), LotteryNumber.class);
                    if (!StringUtils.isBlank(number.getJiangchi())) {
                        try {
                            // The jackpot is a whole number of yuan, and integer division
                            // truncates it. For example, 123456789 becomes "奖池:1亿元", 56789 becomes
                            // "奖池:5万元" and 9999 stays "奖池:9999元". Non-numeric text is logged and
                            // left as received.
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
                    // The "sjh" entry is kept out of the visible list and held aside; when several
                    // "sjh" or "3d" entries appear, the last of each wins.
                    if (!"sjh".equals(number.getLotid())) {
                        lotteryNumberList.add(number);
                        if ("3d".equals(number.getLotid())) {
                            threeD = number;
                        }
                    } else {
                        sjh = number;
                    }
                }
                // The 3d row carries the test-number details. A seven-character issue such as
                // "1234567" is cut to "567", giving "567期试机号：". Other lengths are used whole, and
                // a null issue yields "null期试机号：".
                if (threeD != null && sjh != null){
                    String issue = sjh.getIssue();
                    if (issue != null && issue.length() == 7){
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
            // Only JsonSyntaxException is caught, and the adapter is not updated on this path.
            dataLoaded = false;
            Log.d("LotteryNumberListActivity,failed when parse json: " + response + ",", e.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_refresh){
            // Scrolls back to the first row before reloading with the progress indicator shown.
            refreshListView.getRefreshableView().setSelection(0);
            getList(true);
        }
    }
}

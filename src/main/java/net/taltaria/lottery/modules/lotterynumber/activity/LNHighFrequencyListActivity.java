/*
 * Shows the high-frequency lottery result list. The list loads when the screen is created and
 * again on each pull-down, by posting to the "get_gaopin_list_first" endpoint. requestReceiver
 * passes a successful body to parseJson, which rebuilds lotteryNumberList and hands it to the
 * adapter. Along the way parseJson turns each jiangchi amount into display text, removes the "sjh"
 * entry from the list and copies its issue and kjnum onto the "3d" entry.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class LNHighFrequencyListActivity extends LCBaseActivity implements View.OnClickListener {
	private PullToRefreshListView refreshListView;
	/**
	 * One list instance is reused across loads: parseJson clears it and refills it before passing
	 * it to the adapter again.
	 */
	private List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();
	private LotteryNumberAdapter lotteryListAdapter;
	private boolean dataLoaded = false;
	private TextView tv_push;

	// 判断当前包名是否为 net.taltaria.lebi
	private boolean isLebi() {
		String packname = CommonUtil.getPackname(this);
		if (packname.equals("net.taltaria.lebi")) {
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_lotterynumber_list);
		super.setBackButton(this);
		MobclickAgent.onEvent(this, "lottery_hf_number");

		// 高频彩票页不显示推送设置按钮
		tv_push = (TextView) findViewById(R.id.tv_push);
		tv_push.setVisibility(View.GONE);

		lotteryListAdapter = new LotteryNumberAdapter(this);

		refreshListView = (PullToRefreshListView) findViewById(R.id.listView_awardDetail);
		// Only pulling from the start is enabled, so of the two listener callbacks only
		// onPullDownToRefresh is reached.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// pull is true here, so no progress overlay is shown because the pull header
				// already shows activity.
				getList(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
		refreshListView.setAdapter(lotteryListAdapter);
		// The first load passes false, so a progress overlay covers the empty list until
		// requestReceiver stops it.
		getList(false);
	}

	private void getList(boolean pull) {
		if (!pull) {
			super.startProgress(this);
		}

		String url = ConstantsURL.getData_Base_Url(this) + "get_gaopin_list_first";
		List param = new ArrayList();
		// The task id 0 sent here must match the taskId == 0 check in parseJson, or responses are
		// ignored. The parameter list is empty.
		ConnectionHelper.obtainInstance().httpPost(url, 0, param, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
		public void onResult(int httpCode, int taskId, String jsonStr) {
			// Only httpCode 10200 with a non-empty body is treated as success; any other result
			// shows the network-error toast and keeps the previous list.
			if (httpCode == 10200 && jsonStr != null && jsonStr.length() > 0) {
				parseJson(jsonStr, taskId);
			} else {
				ToastUtils.toast(LNHighFrequencyListActivity.this, "网络出现问题，请检查您的网络");
			}
			// These two calls run on both paths, so the pull header and progress overlay are
			// dismissed even when the request fails.
			refreshListView.onRefreshComplete();
			LNHighFrequencyListActivity.super.stopProgress();
		}
	};

	private void parseJson(String jsonStr, int taskId) {
		try {
			if (StringUtils.isBlank(jsonStr)) {
				return;
			}
			// The body must be a JSON array whose elements each map onto LotteryNumber.
			JsonArray root = new JsonParser().parse(jsonStr).getAsJsonArray();

			// 只处理首次请求（taskId 为 0）
			if (taskId == 0) {
				lotteryNumberList.clear();

				LotteryNumber ln3d = null;
				LotteryNumber ln10y5 = null;

				for (int i = 0; i < root.size(); i++) {
					LotteryNumber ln = new Gson().fromJson(root.get(i), LotteryNumber.class);

					// Numeric amounts are rewritten for display using integer division, which
					// truncates. For example, 250000000 becomes "奖池:2亿元", 56789 becomes "奖池:5万元"
					// and 5000 stays "奖池:5000元".
					if (!StringUtils.isBlank(ln.getJiangchi())) {    // 获取奖池
						try {
							long temp = Long.parseLong(ln.getJiangchi());
							if (temp > 99999999) {
								String t = temp / 100000000L + "";
								ln.setJiangchi("奖池:" + t + "亿元");
							} else {
								if (temp > 9999) {
									String t = temp / 10000L + "";
									ln.setJiangchi("奖池:" + t + "万元");
								} else {
									ln.setJiangchi("奖池:" + temp + "元");
								}
							}
						} catch (NumberFormatException e) {
							// A non-numeric jiangchi is only logged and keeps its raw text, so the
							// rest of the list still loads.
							Log.d("error:", e.getMessage());
						}
					}

					// The "sjh" entry is never shown as its own row. It is only remembered so its
					// data can be attached to the 3D row.
					if (!"sjh".equals(ln.getLotid())) {
						lotteryNumberList.add(ln);

						if ("3d".equals(ln.getLotid())) {	// 3D 用于显示试机号
							ln3d = ln;
						}

					} else {    // 试机号
						ln10y5 = ln;
					}
				}
				// 将试机号的期号和号码设置到 3D 上
				if (ln3d != null && ln10y5 != null) {
					String issue10Y5 = ln10y5.getIssue();
					// A 7-character issue keeps only its last three characters. For example,
					// "1234567" becomes "567", which gives "567期试机号：".
					if (issue10Y5 != null && issue10Y5.length() == 7) {
						issue10Y5 = issue10Y5.substring(4);
					}
					issue10Y5 = issue10Y5 + "期试机号：";
					ln3d.setSjhIssue(issue10Y5);
					ln3d.setSjnum(ln10y5.getKjnum());
				}

				if (isLebi()) {
					lotteryListAdapter.setData(lotteryNumberList, true);
				} else {
					lotteryListAdapter.setData(lotteryNumberList, true);
				}
				dataLoaded = true;
			}
		} catch (JsonSyntaxException e) {
			dataLoaded = false;
			Log.d("LotteryNumberListActivity,failed when parse json: " + jsonStr + ",", e.getMessage());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("run", 1);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When this activity is embedded in a parent activity, the back key is delegated to the
		// parent so the parent decides what back does.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

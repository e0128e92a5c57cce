/*
 * Lists past draws of one lottery, with paging by pulling down or up. onCreate takes the
 * LotteryNumber extra and maps lotid "pl3"/"pl5" to "p3"/"p5". It then installs the refresh
 * listener, loads page 1 and enables clicks for sfc or games that are not high-frequency. getList
 * picks one of three endpoints, and every reply goes to requestReceiver, which ends the refresh
 * and progress, then parses or rolls back curPage. curPage is shared by the listener, the receiver
 * and parseJson: it rises before a next-page request, falls on failure, and page 1 replaces the
 * list instead of appending.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberSingleAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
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
 * 开奖列表界面
 */
public class LotteryNumberSingleListActivity extends LCBaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private LotteryNumberSingleAdapter lotteryListAdapter;
	private List<LotteryNumber> lotteryNumberList = new ArrayList<LotteryNumber>();

	private PullToRefreshListView refreshListView;
	private LotteryNumber lotteryNumber;

	/**
	 * This is the page last requested; it starts at 1 to match the first getList(false, 1).
	 */
	private int curPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suoshui_archive_list);
		super.setBackButton(this);
		super.hideHeaderButton(this, R.id.iv_updown);

		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		lotteryNumber = (LotteryNumber) getIntent().getSerializableExtra(
				"lotteryNumber");
		// The stored item is rewritten, so getList, the adapter and the detail screens all use
		// "p3"/"p5" from here on.
		if (lotteryNumber.getLotid().equals("pl3")) {
			lotteryNumber.setLotid("p3");
		}
		if (lotteryNumber.getLotid().equals("pl5")) {
			lotteryNumber.setLotid("p5");
		}
		tv_title.setText("开奖列表 － " + lotteryNumber.getLotteryName());

		lotteryListAdapter = new LotteryNumberSingleAdapter(this,
				lotteryNumber.getLotid());

		refreshListView = (PullToRefreshListView) findViewById(R.id.listView_awardDetail);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				curPage = 1;
				getList(true, curPage);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// With an empty list, pulling up reloads page 1 instead of asking for a later
				// page.
				if (lotteryNumberList == null
						|| lotteryNumberList.size() == 0) {
					curPage = 1;
					getList(true, curPage);
				} else if (curPage >= 1 && lotteryNumberList.size() > 0
						&& lotteryNumberList.size()
								% LotteryNumberUtils.PAGE_NUMBER != 0) {
					Toast.makeText(LotteryNumberSingleListActivity.this,
							"数据已经全部加载", Toast.LENGTH_SHORT).show();
					// No request is made on this branch, so nothing else would end the refresh; it
					// is ended from a Handler 200 ms later.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							refreshListView.onRefreshComplete();
						}
					}, 200);
				} else {
					if (lotteryNumberList.size()
							% LotteryNumberUtils.PAGE_NUMBER == 0) {
						curPage++;
						getList(true, curPage);
					}
				}
			}
		});
		getList(false, 1);

		if (!lotteryNumber.isHighFrequency()
				|| lotteryNumber.getLotid().equals("sfc")) {
			// 高频彩不能点击，其他彩种可以点击，查看详细信息
			refreshListView.setOnItemClickListener(this);
		}
		refreshListView.setAdapter(lotteryListAdapter);
	}

	/**
	 * 获取数据
	 * 
	 * @param isRefresh 是否为下拉/上拉刷新，刷新时不显示进度框
	 * @param page 页码
	 */
	private void getList(boolean isRefresh, int page) {
		// Pull refreshes show only the list's own indicator, while the first load opens the
		// progress dialog.
		if (!isRefresh) {
			super.startProgress(this);
		}
		ConnectionHelper instance = ConnectionHelper.obtainInstance();
		if (lotteryNumber.getLotid().equals("sfc")) {
			// For sfc the page and a fixed limit of "20" are encoded into the single "code" field,
			// in the same way as the detail request.
			List<NameValuePair> paramsList = CommonUtil
					.getCommonParametersWithUser(this);
			NameValuePair pair = new BasicNameValuePair("page", page + "");
			paramsList.add(pair);
			pair = new BasicNameValuePair("limit", "20");
			paramsList.add(pair);
			List<NameValuePair> postParams = new ArrayList<NameValuePair>();
			postParams.add(new BasicNameValuePair("code", Authcode
					.Encode(LoginRegisterUtils
							.getParametersString(paramsList), "LECAI_API")));
			instance.httpPost(
					ConstantsURL.getAPI_Base_Url(this)
							+ "/dg/info/getsfclist&src=app",
					0, postParams, requestReceiver, APPSUtil.getUserAgent(this));
		} else if (lotteryNumber.isHighFrequency()) {
			// 高频彩种请求格式不一样
			String urlTemplate = "get_gaopin_list_by_lotid/lotid/[LOTID]/page/";// 高频彩种开奖历史数据请求地址
			// [LOTID] is replaced by the lotid and the page is appended to the URL, so page 2 ends
			// in "/page/2".
			urlTemplate = urlTemplate.replace("[LOTID]", lotteryNumber.getLotid());
			String urlString =  ConstantsURL.getData_Base_Url(this) + urlTemplate;
			instance.httpGet(urlString + page, 0, requestReceiver);
		} else {
			String urlString = ConstantsURL.getLotNumber_Base_Url(this)
					+ "lotList.php?";
			// The page travels as "list", for example "&list=2" for page 2.
			instance.httpGet(urlString + "lotid=" + lotteryNumber.getLotid()
					+ "&list=" + page, 0, requestReceiver,APPSUtil.getUserAgent(this));
		}
	}

	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

		@Override
		public void onResult(int statusCode, int requestCode, String result) {
			// Both indicators are ended before the result is checked, so they stop on failure too.
			refreshListView.onRefreshComplete();
			LotteryNumberSingleListActivity.super.stopProgress();
			if (requestCode == 0
					&& statusCode == 10200 && result != null
					&& result.length() > 0) {

				if (result != null && result.length() > 0) {
					parseJson(result);
				}
			} else {
				// 网络请求失败
				if (curPage > 1) {
					curPage--;
				}
				ToastUtils.toast(LotteryNumberSingleListActivity.this,
						"网络出现问题，请检查您的网络");
			}
		}
	};

	private void parseJson(final String jsonData) {
		if (StringUtils.isBlank(jsonData)) {
			return;
		}
		try {
			JsonParser parser = new JsonParser();
			// The body must be a top-level JSON array; any other shape makes getAsJsonArray throw,
			// and the catch below handles it.
			JsonArray jsonArray = parser.parse(jsonData).getAsJsonArray();
			// Page 1 replaces the contents, while later pages are appended to what is already
			// loaded.
			if (curPage == 1) {
				lotteryNumberList.clear();
			}
			for (int i = 0; i < jsonArray.size(); i++) {
				LotteryNumber lotteryNumber = new Gson().fromJson(
						jsonArray.get(i), LotteryNumber.class);
				lotteryNumberList.add(lotteryNumber);
			}
			// The whole accumulated list is passed in, not just the new page.
			lotteryListAdapter.setData(lotteryNumberList, true);
			return;
		} catch (Exception e) {
			Log.d("LotteryNumberListActivity,failed when parse json: "
					+ jsonData + ",", e.getMessage());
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
		// When this screen is hosted inside a parent activity, the back key is handed to that
		// parent.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LotteryNumber lotteryNumber = (LotteryNumber) parent
				.getItemAtPosition(position);
		// An sfc row opens the SFC detail screen with only its issue.
		if (lotteryNumber != null
				&& this.lotteryNumber.getLotid().equals("sfc")) {
			// 去到胜负彩详情
			Intent intent = new Intent(LotteryNumberSingleListActivity.this,
					LotteryNumberSFCDetailActivity.class);
			intent.putExtra("issue", lotteryNumber.getIssue());
			startActivity(intent);
		} else if (lotteryNumber != null) {
			Intent intent = new Intent(LotteryNumberSingleListActivity.this,
					LotteryNumberDetailActivity.class);
			// The item gets this screen's lotid, already mapped to "p3"/"p5", before the whole
			// item is passed on.
			lotteryNumber.setLotid(this.lotteryNumber.getLotid());
			intent.putExtra("lotteryNumber", lotteryNumber);
			startActivity(intent);
		}
	}
}

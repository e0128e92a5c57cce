/*
 * Shows the draw result of one 胜负彩/任选9 issue. onCreate reads the "issue" extra, binds the summary
 * views, attaches an empty detail adapter and posts the request. The reply arrives in
 * requestReceiver, which sends a non-empty body to parseJson. parseJson maps it with Gson, fills
 * the summary through setSummary and passes the winning number and match list to the adapter. The
 * progress dialog opened by getLotteryDetail is closed in onResult whether the request succeeded
 * or not.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberSFCDetailAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberSFC;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberSFCLevel;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LotteryNumberSFCDetailActivity extends LCBaseActivity implements
		View.OnClickListener {

	private ListView listView;
	private TextView nameTextView;
	private TextView termTextView;
	private TextView dateTextView;
	private TextView numberTextView;

	private TextView tv_sfc_1;
	private TextView tv_sfc_2;
	private TextView tv_rx9_1;

	private String issue;

	private LotteryNumberSFCDetailAdapter adatper;
	private List<LotteryNumberJC> lotteryNumbeAwardList = new ArrayList<LotteryNumberJC>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_sfc_detail);
		MobclickAgent.onEvent(this, "kaijiang_sfc");
		super.setBackButton(this);
		// getStringExtra returns null when the caller set no "issue" extra, and that value goes
		// into the request unchanged.
		issue = getIntent().getStringExtra("issue");
		// The views must be looked up before any reply can reach setSummary, which writes into
		// them.
		initSummary();
		listView = (ListView) findViewById(R.id.listView_detail);

		// The adapter is attached while still empty; parseJson fills it once the response is
		// parsed.
		adatper = new LotteryNumberSFCDetailAdapter(this);
		listView.setAdapter(adatper);

		getLotteryDetail(issue);
	}

	private void initSummary() {
		nameTextView = (TextView) findViewById(R.id.tv_name);
		termTextView = (TextView) findViewById(R.id.tv_term_no);
		dateTextView = (TextView) findViewById(R.id.tv_date);
		numberTextView = (TextView) findViewById(R.id.tv_number);
		tv_sfc_1 = (TextView) findViewById(R.id.tv_sfc_1);
		tv_sfc_2 = (TextView) findViewById(R.id.tv_sfc_2);
		tv_rx9_1 = (TextView) findViewById(R.id.tv_rx9_1);
	}

	private void setSummary(LotteryNumberSFC lotteryNumberSFC) {
		nameTextView.setText("胜负彩/任选9");
		termTextView.setText(lotteryNumberSFC.getIssue() + "期");
		// Only the first ten characters of kjdate are shown, so kjdate must be at least that long.
		dateTextView.setText(lotteryNumberSFC.getKjdate().substring(0, 10));
		// The winning number is wrapped in font markup and passed through Html.fromHtml so that
		// the color attribute is applied.
		numberTextView.setText(Html.fromHtml("<html><body><font size=17px color='#ff00000'>"
				+ lotteryNumberSFC.getWinnum() + "</font></body></html>"));

		// Levels J1 and J2 go to the two 胜负彩 views and J3 goes to the 任选9 view.
		LotteryNumberSFCLevel lotteryNumberSFCLevel = lotteryNumberSFC.getLevelinfo();
		tv_sfc_1.setText(lotteryNumberSFCLevel.getJ1());
		tv_sfc_2.setText(lotteryNumberSFCLevel.getJ2());
		tv_rx9_1.setText(lotteryNumberSFCLevel.getJ3());
	}

	private void getLotteryDetail(String issueNo) {
		// This is closed again in requestReceiver.onResult on both the success and the failure
		// branch.
		super.startProgress(this);

		ConnectionHelper instance = ConnectionHelper.obtainInstance();
		// The common user parameters plus "issue" are joined into one string and encoded with
		// Authcode under the key "LECAI_API". Only that encoded value is posted, as the single
		// field "code".
		List<NameValuePair> paramsList = CommonUtil.getCommonParametersWithUser(this);
		NameValuePair pair = new BasicNameValuePair("issue", issueNo);
		paramsList.add(pair);
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("code", Authcode.Encode(
				LoginRegisterUtils.getParametersString(paramsList), "LECAI_API")));
		// Request code 0 is the value onResult requires before it parses.
		instance.httpPost(ConstantsURL.getAPI_Base_Url(this) + "/dg/info/getsfcdetail&src=app",
				0, postParams, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

		@Override
		public void onResult(int statusCode, int requestCode, String result) {
			// A reply counts as success only with request code 0, status 10200 and a non-empty
			// body; anything else shows the network toast.
			if (requestCode == 0
					&& statusCode == 10200
					&& result != null && result.length() > 0) {

				parseJson(result);
			} else {
				// 网络请求失败
				ToastUtils.toast(LotteryNumberSFCDetailActivity.this, "网络出现问题，请检查您的网络");
			}
			LotteryNumberSFCDetailActivity.super.stopProgress();
		}
	};

	private void parseJson(final String jsonData) {
		if (StringUtils.isBlank(jsonData)) {
			return;
		}
		try {
			// The whole body maps onto one LotteryNumberSFC. On a JsonSyntaxException the summary
			// and the list keep their previous contents.
			LotteryNumberSFC lotteryNumberSFC = new Gson().fromJson(jsonData, LotteryNumberSFC.class);
			setSummary(lotteryNumberSFC);
			// The winning number goes to the adapter before the new rows are passed in with
			// setData.
			adatper.setCg(lotteryNumberSFC.getWinnum());
			adatper.setData(lotteryNumberSFC.getVslist(), true);
		} catch (JsonSyntaxException e) {
			// The full response text is used as the log tag and the exception message as the log
			// message.
			Log.d("LotteryNumberListActivity,failed when parse json: " + jsonData + ",",
					e.getMessage());
		}

	}

}

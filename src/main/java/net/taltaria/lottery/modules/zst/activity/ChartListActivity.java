package net.taltaria.lottery.modules.zst.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.zst.model.ChartCollection;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;

/**
 * 走势图列表：一个彩种的走势图（按分组），顶部为收藏的走势图；点击打开 ChartActivity。
 */
public class ChartListActivity extends LCBaseActivity {

	private static final int REQUEST_CHART = 1;
	private String lotid;
	private String lotname;
	private LinearLayout ll_container;
	private ChartCollection chartCollection;
	private final List<String> groupNames = new ArrayList<String>();
	private final List<List<ChartItem>> groups = new ArrayList<List<ChartItem>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zst_chart_list);
		super.setBackButton(this);
		lotid = getIntent().getStringExtra("lotid");
		lotname = getIntent().getStringExtra("lotname");
		if (StringUtils.isEmpty(lotid)) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.tv_title)).setText((lotname == null ? "" : lotname) + "走势图");
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		loadCollection();
		super.startProgress(this);
		ConnectionHelper.obtainInstance().httpGet(ConstantsURL.getTools_Base_Url(this) + ConstantsURL.TOOLS_ZST_LIST + "?lotid=" + lotid,
				0, requestReceiver, APPSUtil.getUserAgent(this));
	}

	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
		public void onResult(int resultCode, int requestType, String json) {
			ChartListActivity.super.stopProgress();
			if (resultCode == 10200 && !StringUtils.isBlank(json)) {
				parseJson(json);
			} else {
				ToastUtils.toast(ChartListActivity.this, R.string.network_problem);
			}
			showList();
		}
	};

	private void parseJson(String json) {
		groupNames.clear();
		groups.clear();
		try {
			JSONArray data = JSON.parseObject(json).getJSONArray("data");
			for (int i = 0; i < data.size(); i++) {
				JSONObject group = data.getJSONObject(i);
				List<ChartItem> list = JSON.parseArray(group.getString("list"), ChartItem.class);
				for (ChartItem item : list) {
					item.setGroupname(group.getString("groupname"));
				}
				groupNames.add(group.getString("groupname"));
				groups.add(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 收藏从偏好 PREFERENCE_CHART_COLLECTION + lotid 读取，ChartActivity 写回同一键。 */
	private void loadCollection() {
		String json = PreferencesUtils.getString(this, Constant.PREFERENCE_CHART_COLLECTION + lotid);
		chartCollection = StringUtils.isBlank(json) ? null : new Gson().fromJson(json, ChartCollection.class);
		if (chartCollection == null) {
			chartCollection = new ChartCollection();
		}
		chartCollection.setLotid(lotid);
	}

	private void showList() {
		ll_container.removeAllViews();
		addGroup("我的收藏", chartCollection.getChartList());
		for (int i = 0; i < groups.size(); i++) {
			addGroup(groupNames.get(i), groups.get(i));
		}
	}

	private void addGroup(String name, List<ChartItem> list) {
		LayoutInflater inflater = LayoutInflater.from(this);
		TextView tv_group = (TextView) inflater.inflate(R.layout.item_zst_group, ll_container, false);
		tv_group.setText(name + "(" + list.size() + ")");
		ll_container.addView(tv_group);
		for (final ChartItem item : list) {
			TextView tv_chart = (TextView) inflater.inflate(R.layout.item_zst_chart, ll_container, false);
			tv_chart.setText(item.getCn());
			tv_chart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openChart(item);
				}
			});
			ll_container.addView(tv_chart);
		}
	}

	private void openChart(ChartItem item) {
		Intent intent = new Intent(this, ChartActivity.class);
		intent.putExtra("enname", item.getEn());
		intent.putExtra("cnname", item.getCn());
		intent.putExtra("lotname", lotname);
		intent.putExtra("url", item.getUrl());
		intent.putExtra("groupname", item.getGroupname());
		intent.putExtra("lotid", lotid);
		intent.putExtra("chartCollection", chartCollection);
		startActivityForResult(intent, REQUEST_CHART);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CHART) {
			loadCollection();
			showList();
		}
	}
}

package net.taltaria.lottery.modules.lotterynumber.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberPushSettingAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberPushSetting;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 开奖提醒订阅: one switch per lottery. The choice is loaded from and saved on the server
 * (Jpush/myorder, Jpush/order) and the last loaded list is kept in a preference.
 */
public class LotteryNumberPushSettingActivity extends LCBaseActivity {

	private static final int REQUEST_LOAD = 0;
	private static final int REQUEST_SAVE = 1;

	private LotteryNumberPushSettingAdapter adapter;
	private List<LotteryNumberPushSetting> settings = new ArrayList<LotteryNumberPushSetting>();
	private LotteryNumberPushSetting saving;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotterynumber_push_setting);
		super.setBackButton(this);
		((TextView) findViewById(R.id.tv_title)).setText("开奖提醒");

		adapter = new LotteryNumberPushSettingAdapter(this);
		((ListView) findViewById(R.id.lv_push)).setAdapter(adapter);

		// 先显示缓存，再从服务器取最新订阅
		showSettings(PreferencesUtils.getString(this, ConstantsURL.PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING));
		super.startProgress(this);
		post(ConstantsURL.LOTTERY_NUMBER_GET_PUSH_SETTING, REQUEST_LOAD, new ArrayList<NameValuePair>());
	}

	/**
	 * Called by the adapter after it flipped the row's value: saves that one lottery on the server.
	 */
	public void updateLotteryNumberList(final LotteryNumberPushSetting item, int position) {
		saving = item;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("lotid", item.getLotid()));
		params.add(new BasicNameValuePair("value", item.getValue() + ""));
		post(ConstantsURL.LOTTERY_NUMBER_SAVE_PUSH_SETTING, REQUEST_SAVE, params, new ConnectionHelper.RequestReceiver() {
			@Override
			public void onResult(int resultCode, int requestId, String body) {
				saving = item;
				requestReceiver.onResult(resultCode, requestId, body);
			}
		});
	}

	private void post(String path, int requestId, List<NameValuePair> extra) {
		post(path, requestId, extra, requestReceiver);
	}

	private void post(String path, int requestId, List<NameValuePair> extra, ConnectionHelper.RequestReceiver receiver) {
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("registration_id", PreferencesUtils.getString(this, "jpush_id")));
		params.addAll(extra);
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LECAI_API")));
		ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + path, requestId, postParams,
				receiver, APPSUtil.getUserAgent(this));
	}

	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
		@Override
		public void onResult(int resultCode, int requestId, String body) {
			LotteryNumberPushSettingActivity.super.stopProgress();
			BaseModel model = null;
			if (resultCode == 10200 && !StringUtils.isBlank(body)) {
				try {
					model = new Gson().fromJson(body, BaseModel.class);
				} catch (Exception e) {
					Log.d("push setting", "" + e.getMessage());
				}
			}
			if (model != null && model.isSuccess()) {
				String data = new JsonParser().parse(body).getAsJsonObject().get("data").toString();
				if (requestId == REQUEST_LOAD) {
					showSettings(data);
				} else {
					ToastUtils.toast(LotteryNumberPushSettingActivity.this, "设置成功");
				}
				PreferencesUtils.putString(LotteryNumberPushSettingActivity.this,
						ConstantsURL.PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING, data);
				return;
			}
			if (requestId == REQUEST_SAVE && saving != null) {
				// 保存失败，开关恢复原状
				saving.setValue(saving.getValue() == 1 ? 0 : 1);
				adapter.notifyDataSetChanged();
			}
			ToastUtils.toast(LotteryNumberPushSettingActivity.this,
					model != null && !StringUtils.isBlank(model.getMsg()) ? model.getMsg() : "网络出现问题，请检查您的网络");
		}
	};

	private void showSettings(String json) {
		if (StringUtils.isBlank(json)) {
			return;
		}
		try {
			List<LotteryNumberPushSetting> list = new Gson().fromJson(json,
					new TypeToken<List<LotteryNumberPushSetting>>() {}.getType());
			settings.clear();
			settings.addAll(list);
			adapter.setData(settings, true);
		} catch (Exception e) {
			Log.d("push setting", "" + e.getMessage());
		}
	}
}

/*
 * Shows the splash layout for two seconds, or until the user taps it, then opens WebViewActivity
 * and finishes. While the uploaded_device preference is unset, it also posts the app name, device
 * ID, OS and any stored jpush_id to the ServerAPI device URL. The flag is set only when the reply
 * parses to a successful BaseModel, so the post repeats at each start until one succeeds.
 */
package net.taltaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.taltaria.common.BBSUtil;
import net.taltaria.common.ServerAPI;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.mng.R;
import net.taltaria.model.BaseModel;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SplashActivity extends BaseActivity{

	private LinearLayout iv_splash;
	private Timer timer;
	private TimerTask timerTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		init();
		if (!PreferencesUtils.getBoolean(SplashActivity.this, "uploaded_device")) {
			postDevice();
		}
	}
	
	private void postDevice() {
		String url = ServerAPI.postDeviceUrl();
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("app_name", BBSUtil.getAppName(this)));
		nvp.add(new BasicNameValuePair("device_id", Utils.getDeviceID(this)));
		nvp.add(new BasicNameValuePair("device_os", "android"));
		String key = PreferencesUtils.getString(SplashActivity.this, "jpush_id");
		if (key != null && key.length() > 0) {
			nvp.add(new BasicNameValuePair("key", key));
		}
		// Request ID 0 is the only case the receiver's switch handles; a reply with any other ID
		// would be ignored.
		int requestId = 0;
		conn.httpPost(url, requestId, nvp, requestReceiver);
	}
	
	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

		@Override
		public void onResult(int resultCode, int requestId, String rawResponses) {
			switch (requestId) {
			case 0:
				// Only code 10200 with a non-empty body is parsed; anything else leaves
				// uploaded_device unset.
				if (resultCode == 10200 && rawResponses != null && rawResponses.length() > 0) {
					//http请求成功
					try {
						// Fields marked final, transient or static are skipped when the JSON is
						// mapped onto BaseModel.
						Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
						BaseModel baseModel = gson.fromJson(rawResponses, BaseModel.class);
						if (baseModel.isSuccess()) {
							PreferencesUtils.putBoolean(SplashActivity.this, "uploaded_device", true);
						}
					} catch (JsonSyntaxException e) {
						// Malformed JSON is only logged, so the device is posted again on the next
						// start.
						Log.d("SplashActivity", e.getMessage());
					}
				}
				break;
			}
		}
	};

	private void init() {
		timer = new Timer();
		timerTask = new TimerTask() {
			
			@Override
			public void run() {
				nextActivity();
			}
		};
		// Runs once after 2000 ms on the Timer's own thread, not the UI thread.
		timer.schedule(timerTask, 2000);
		iv_splash = (LinearLayout) findViewById(R.id.ll_splash);
		iv_splash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// After the first tap both fields are null, so further taps do nothing.
				if(timer!=null){
					timer.cancel();
					timerTask.cancel();
					timer = null;
					timerTask = null;
					nextActivity();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left before its time starts nothing afterwards.
		if (timer != null) {
			timer.cancel();
		}
	}

	public void nextActivity(){
		Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
		// If a WebViewActivity already exists in the task, the activities above it are closed
		// rather than a second instance being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		startActivity(intent);
		// Finishing removes the splash from the back stack, so pressing back does not return to
		// it.
		finish();
	}
}

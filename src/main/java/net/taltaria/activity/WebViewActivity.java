package net.taltaria.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.taltaria.common.BBSUtil;
import net.taltaria.common.ServerAPI;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.modules.SoftwareUpdate;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.download.DownloadManager;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.mng.R;
import net.taltaria.model.BaseModel;
import net.taltaria.model.SoftwareVersion;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("NewApi")
@TargetApi(11)
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = WebViewActivity.class.getSimpleName();

	private TextView titleTV;

	private ImageButton backButton;

	private LiveWebView viewContentWebView;

	private PullToRefreshWebView pullToRefreshWebView;

	private LinearLayout ll_detail_loading;

	private RelativeLayout rl_progress;

	private ProgressWheel progressWheel;

	/**
	 * True until the first page reaches 100% progress; history is then cleared once, so back
	 * navigation cannot return to anything loaded before that point.
	 */
	private boolean resetHistory = true;

	/**
	 * When 0 (its default), onKeyDown hands the back key to the base class; any other value routes
	 * it through backPressed.
	 */
	public int index;

	private String title;

	/**
	 * Window in milliseconds (2000) within which a second back press leaves the screen instead of
	 * showing the prompt again.
	 */
	private static final int min_exit_back_key_confirm = 2 * 1000; // 两次点击

	/**
	 * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
	 * always shows the prompt.
	 */
	private long lastPressedBackTime;

	/**
	 * Created only by share; onActivityResult ignores SSO callbacks while this is still null.
	 */
	private UMSocialService mController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
		progressWheel.setTextColor(getResources().getColor(R.color.white));
		progressWheel.setRimColor(getResources().getColor(R.color.white));
		rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
		titleTV = (TextView) findViewById(R.id.tv_title);
		titleTV.setText("彩票助手");
		ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
		ll_detail_loading.setOnClickListener(this);
		ImageButton ib_right = (ImageButton) findViewById(R.id.ib_more);
		ib_right.setOnClickListener(this);
		final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		// Reloads the current URL and ends the pull indicator at once, without waiting for the
		// page, then syncs visibility with current connectivity.
		pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {

			@Override
			public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
				reloadByURL(viewContentWebView.getUrl());
				pullToRefreshWebView.onRefreshComplete();
				updateUIAfterLoad();
			}

		});
		viewContentWebView = pullToRefreshWebView.getRefreshableView();
		viewContentWebView.setBackgroundColor(getResources().getColor(R.color.white));
		viewContentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// addParameters returns the URL unchanged here unless it is null, in which case it
				// returns "".
				super.onPageStarted(view, addParameters(url), favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// A finished page hides the startup overlay, updates zoom and back state through
				// checkBackButton, and puts the page title in the header.
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
				titleTV.setText(view.getTitle());
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// On a load error the WebView is hidden and the retry panel shown; tapping that
				// panel reloads the current URL through onClick.
				viewContentWebView.setVisibility(View.INVISIBLE);
				ll_detail_loading.setVisibility(View.VISIBLE);
				progressWheel.stopSpinning();
				rl_progress.setVisibility(View.GONE);
				checkBackButton();
				Utils.Toast(WebViewActivity.this, "网页加载失败，请检查您的网络");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.startsWith("mailto:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.endsWith("click=1")) {
					openPhoneBrowser(url);
				} else if (url.endsWith("action=qq")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://crm2.qq.com/page/portalpage/wpa.php?uin=4000000000&aty=0&a=0&curl=&ty=1"));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.endsWith("#share")) {
					// Puts share=app in front of the fragment, using & when a query already
					// exists. "page?id=3#share" becomes "page?id=3&share=app#share", and
					// "page#share" becomes "page?share=app#share". The page is then shared and
					// reloaded.
					if (url.indexOf("?") > -1) {
						url = url.replaceAll("#share", "&share=app#share");
					} else {
						url = url.replaceAll("#share", "?share=app#share");
					}
					share(url);
					viewContentWebView.reload();
				} else if (url.startsWith("lc://share")) {
					share(url);
				} else if (url.startsWith("lc://clipboard")) {
					clipboard(url);
				} else if (url.startsWith("lc://image")) {
					openBigPictures(url);
				} else if (url.indexOf("m.6.site.example") < 0) {
					if (url.indexOf("passport.site.example") > -1) {
						return super.shouldOverrideUrlLoading(view, addParameters(url));
					}

					// other sites are opened outside the app
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					return super.shouldOverrideUrlLoading(view, addParameters(url));
				}
				return true;
			}
		});
		viewContentWebView.setWebChromeClient(new WebChromeClient() {
			// At 100% the thin bar and the startup overlay are hidden, and the first completion
			// also clears history.
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				viewContentProgress.setProgress(newProgress);
				viewContentProgress.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
				if (newProgress == 100) {
					progressWheel.stopSpinning();
					rl_progress.setVisibility(View.GONE);
				}
				if (newProgress == 100 && resetHistory) {
					viewContentWebView.clearHistory();
					resetHistory = false;
				}
				viewContentWebView.getUrl();
			}

			// All three JavaScript dialog hooks keep the default WebChromeClient behaviour.
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}
		});
		// On API 21 and above, mixed content compatibility mode lets https pages load some http
		// subresources.
		if (Build.VERSION.SDK_INT >= 21) {
			viewContentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		viewContentWebView.getSettings().setJavaScriptEnabled(true);
		viewContentWebView.getSettings().setUseWideViewPort(true);
		viewContentWebView.getSettings().setLoadWithOverviewMode(true);
		viewContentWebView.getSettings().setBuiltInZoomControls(true);
		// After the first load the version check always runs; device registration runs only until
		// the "uploaded_device" preference is set, which requestReceiver does on success.
		reload();
		getSoftwareVersion();
		if (!PreferencesUtils.getBoolean(this, "uploaded_device")) {
			postDevice();
		}
	}

	/**
	 * Sends app name, device id, OS and, only when one is stored and non-empty, the saved push id
	 * as "key"; the reply is handled under REQUEST_ID_POST_DEVICE.
	 */
	private void postDevice() {
		String url = ServerAPI.postDeviceUrl();
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("app_name", BBSUtil.getAppName(WebViewActivity.this)));
		nvp.add(new BasicNameValuePair("device_id", Utils.getDeviceID(WebViewActivity.this)));
		nvp.add(new BasicNameValuePair("device_os", "android"));
		String key = PreferencesUtils.getString(WebViewActivity.this, "jpush_id");
		if (key != null && key.length() > 0) {
			nvp.add(new BasicNameValuePair("key", key));
		}
		conn.httpPost(url, REQUEST_ID_POST_DEVICE, nvp, requestReceiver);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			rl_progress.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.start_bg_land));
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			rl_progress.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.start_bg));
		}
	}

	private void clipboard(String url) {
		Map<String, String> parameters = Utils.getUrlParametersMap(url);
		if (parameters.containsKey("content")) {
			String content = parameters.get("content");
			content = URLDecoder.decode(content);
			ClipboardManager clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("彩票助手", content);
			clipBoard.setPrimaryClip(clipData);
			ToastUtils.toast(WebViewActivity.this, "已经复制到剪贴板", 2, 2);
		}
	}

	private void share(String url) {
		String title = null, content = null, image = null;
		if (url.startsWith("lc://share")) {
			Map<String, String> parameters = Utils.getUrlParametersMap(url);
			title = parameters.get("title");
			content = parameters.get("content");
			image = parameters.get("image");
			url = parameters.get("url");

		} else {
			title = "彩票助手";
			content = "彩票助手, " + viewContentWebView.getTitle();
		}

		if (title == null) {
			title = getResources().getString(R.string.app_name);
		}

		if (content == null) {
			content = "";
		}

		if (url == null) {
			url = "";
		}

		// Fields are decoded one after another, so an exception leaves that field and every later
		// one still encoded.
		try {
			if (!StringUtils.isBlank(title)) {
				title = URLDecoder.decode(title);
			}
			if (!StringUtils.isBlank(content)) {
				content = URLDecoder.decode(content);
			}
			if (!StringUtils.isBlank(image)) {
				image = URLDecoder.decode(image);
			}
			if (!StringUtils.isBlank(url)) {
				url = URLDecoder.decode(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 微信
		String appId = BBSUtil.getWeixinAppid(this);
		String appSecret = BBSUtil.getWeixinAppSecret(this);
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
		wxHandler.setTargetUrl(url);
		wxHandler.addToSocialSDK();

		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.setTargetUrl(url);
		wxCircleHandler.addToSocialSDK();

		// QQ
		appId = BBSUtil.getQQAppid(this);
		appSecret = BBSUtil.getQQAppSecret(this);
		// 添加QQ平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, appId, appSecret);
		qqSsoHandler.setTargetUrl(url);
		qqSsoHandler.addToSocialSDK();

		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, appId, appSecret);
		qZoneSsoHandler.setTargetUrl(url);
		qZoneSsoHandler.addToSocialSDK();

		// The controller is looked up by package name and kept in the field so that
		// onActivityResult can forward SSO results to it.
		mController = UMServiceFactory.getUMSocialService(CommonUtil.getPackname(this));
		mController.setEntityName(title);
		mController.setShareContent(content);
		// A blank image parameter falls back to the app icon resource.
		if (StringUtils.isBlank(image)) {
			mController.setShareMedia(new UMImage(this, R.drawable.icon));
		} else {
			mController.setShareMedia(new UMImage(this, image));
		}

		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		// Removes the listed platforms from the panel and orders the four remaining ones before
		// opening it.
		mController.getConfig().removePlatform(SHARE_MEDIA.DOUBAN, SHARE_MEDIA.RENREN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA,
				SHARE_MEDIA.TENCENT, SHARE_MEDIA.SMS);
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ);
		mController.openShare(this, false);
	}

	private void openPhoneBrowser(String imageUrl) {
		ArrayList<String> imgsUrl = new ArrayList<String>();
		imgsUrl.add(imageUrl);
		PhotoViewActivity.start(this, imgsUrl, 0);
	}

	/**
	 * Decodes the "src" parameter and opens it in the viewer; without "src" nothing happens.
	 */
	private void openBigPictures(String url) {
		Map<String, String> parameters = Utils.getUrlParametersMap(url);
		if (parameters.containsKey("src")) {
			String src = parameters.get("src");
			src = URLDecoder.decode(src);
			openPhoneBrowser(src);
		}
	}

	private void setBackButtonVisible(boolean bt) {
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * These ids tell the two posts apart inside the shared requestReceiver.
	 */
	private static final int REQUEST_ID_SOFTWARE_VERSION = 2;

	private static final int REQUEST_ID_POST_DEVICE = 10;

	/**
	 * Posts app name, type and the UMENG_CHANNEL manifest meta-data value; the reply is handled
	 * under REQUEST_ID_SOFTWARE_VERSION.
	 */
	private void getSoftwareVersion() {
		String url = ServerAPI.postSoftwareVersionUrl();
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("app_name", BBSUtil.getAppName(this)));
		nvp.add(new BasicNameValuePair("type", "android"));
		nvp.add(new BasicNameValuePair("channel", Utils.getMetaValue(this, "UMENG_CHANNEL")));
		conn.httpPost(url, REQUEST_ID_SOFTWARE_VERSION, nvp, requestReceiver);
	}

	/**
	 * Maps null to "" and otherwise returns the URL exactly as given.
	 */
	private String addParameters(String url) {
		if (url == null) {
			url = "";
		} else {
			if (url.indexOf("passport.site.example") > -1) {
			}
		}
		return url;
	}

	/**
	 * Loads the default URL; when it is empty nothing loads and the views are left as they are.
	 */
	public void reload() {
		String url = BBSUtil.getDefaultURL(this);
		if (!TextUtils.isEmpty(url)) {
			reloadByURL(url);
			updateUIAfterLoad();
		}
	}

	private void reloadByURL(String url) {
		viewContentWebView.loadUrl(url);
	}

	/**
	 * Chooses views from connectivity at call time, not from the load result. Offline shows the
	 * retry panel and removes the overlay; online shows the WebView. Page-level failures are
	 * handled in onReceivedError.
	 */
	private void updateUIAfterLoad() {
		if (!CommonUtil.isConnecting(this)) {
			viewContentWebView.setVisibility(View.INVISIBLE);
			ll_detail_loading.setVisibility(View.VISIBLE);
			progressWheel.stopSpinning();
			rl_progress.setVisibility(View.GONE);
		} else {
			ll_detail_loading.setVisibility(View.GONE);
			viewContentWebView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (index == 0)
				return super.onKeyDown(keyCode, event);
			else
				return backPressed();
		}
		return false;
	}

	/**
	 * If the WebView has history and is not on the home URL, the page's own JavaScript back()
	 * decides the navigation. Otherwise a two-press exit applies: a press at 10000 ms with last
	 * time 0 shows the prompt and stores 10000, and a press at 11500 ms (1500 ≤ 2000) finishes.
	 * Returns true only on the exit path.
	 */
	protected boolean backPressed() {
		boolean bool = false;
		if (viewContentWebView.canGoBack() && !BBSUtil.isWebHome(viewContentWebView.getUrl(), this)) {
			viewContentWebView.loadUrl("javascript:back()");
		} else {
			bool = true;
			long currentTime = System.currentTimeMillis();
			if ((currentTime - lastPressedBackTime) > min_exit_back_key_confirm) {
				lastPressedBackTime = currentTime;
				Utils.Toast(WebViewActivity.this, R.string.back_again_and_exit_app);
			} else {
				super.onBackPressed();
			}
		}
		return bool;
	}

	@Override
	public void onBackPressed() {
		backPressed();
	}

	/**
	 * Zoom controls are on only when the URL ends in .png or .jpg, ignoring case; ".../A.JPG"
	 * enables them. This overrides the setting made in onCreate after each page finishes.
	 */
	private void checkBackButton() {
		if (viewContentWebView.canGoBack()) {
			setBackButtonVisible(true);
		} else {
			setBackButtonVisible(false);
		}
		if (viewContentWebView.getUrl() != null
				&& (viewContentWebView.getUrl().toLowerCase(Locale.CHINA).endsWith(".png") || viewContentWebView.getUrl().toLowerCase(Locale.CHINA)
						.endsWith(".jpg"))) {
			viewContentWebView.getSettings().setBuiltInZoomControls(true);
		} else {
			viewContentWebView.getSettings().setBuiltInZoomControls(false);
		}
	}

	/**
	 * Both replies count only with result code 10200 and a non-empty body.
	 */
	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

		@Override
		public void onResult(int result, int requestId, String responses) {
			if (requestId == REQUEST_ID_SOFTWARE_VERSION) {
				if (responses != null && responses.length() > 0 && result == 10200) {
					SoftwareVersion data = null;
					try {
						GsonBuilder gsonBuilder = new GsonBuilder();
						// Gson skips final, transient and static fields when filling the model.
						Gson gson = gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
						data = gson.fromJson(responses, SoftwareVersion.class);
						if (data.isSuccess()) {
							// A force value of "1" is passed to DownloadManager as a forced
							// update.
							DownloadManager downManger = new DownloadManager(WebViewActivity.this, "1".equals(data.getForce()));
							int code = Utils.getAppVersionCode(WebViewActivity.this);
							SoftwareUpdate su = new SoftwareUpdate();
							su.setAndroid_version(data.getVersion());
							su.setAndroid_force(data.getForce());
							// Example: installed code 12 and server version "15" give "(12-->15)".
							String softname = "(" + code + "-->" + data.getVersion() + ")";
							su.setAndroid_softname(softname);
							su.setAndroid_updata_description(data.getDescription());
							su.setAndroid_download_url(data.getDownloadurl());
							// Force "0" shows no prompt; otherwise the download check runs only
							// when the server version, read as an integer, is above the installed
							// code. A non-numeric version is caught and logged.
							if (data.getForce().equals("0")) {
							} else if (Integer.parseInt(data.getVersion()) > code) {
								downManger.checkDownload(su, WebViewActivity.this);
							}
						}
					} catch (JsonSyntaxException ex) {
						Log.d("WebViewActivity", ex.getMessage());
					} catch (NumberFormatException ex) {
						Log.d("WebViewActivity", ex.getMessage());
					}

				}
			} else if (requestId == REQUEST_ID_POST_DEVICE) {
				if (result == 10200 && responses != null && responses.length() > 0) {
					try {
						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
						BaseModel bm = gson.fromJson(responses, BaseModel.class);
						// Once stored, this flag makes onCreate skip postDevice on later launches.
						if (bm.isSuccess()) {
							PreferencesUtils.putBoolean(WebViewActivity.this, "uploaded_device", true);
						}
					} catch (JsonSyntaxException ex) {
						Log.d("SplashActivity", ex.getMessage());
					}
				}
			}
		}

	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The more button opens settings; the retry panel reloads the current URL and rechecks
		// connectivity.
		if (v.getId() == R.id.ib_more) {
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ll_detail_loading) {
			reloadByURL(viewContentWebView.getUrl());
			updateUIAfterLoad();
		}
	}

	/**
	 * Reloads the current URL in doInBackground, then updates the views and ends the pull
	 * indicator in onPostExecute.
	 */
	class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			reloadByURL(viewContentWebView.getUrl());
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			updateUIAfterLoad();
			pullToRefreshWebView.onRefreshComplete();
			super.onPostExecute(result);
		}
	}

	/**
	 * 根据不同的授权requestCode，handle相应的回调。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO login results can be forwarded only after share has created mController; the handler
		// is looked up by requestCode, and codes with no handler are ignored.
		if (mController == null) {
			return;
		}
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}

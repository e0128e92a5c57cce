/*
 * Shows a fixed mobile site in a pull-to-refresh web view, but only after a one-time privacy
 * consent that is kept in preferences. onCreate either shows the consent dialog, whose agree
 * button stores the flag and calls init, or, when consent is already stored, calls init and then
 * starts a version check. init wires the views and a client that routes phone, mail, clipboard,
 * image and outside links to other apps or helpers, then loads the page through reload. reload and
 * updateUIAfterLoad swap between the page and a retry panel based on connectivity. The version
 * check posts an encoded request and, when the server reports a higher version code, hands a
 * SoftwareUpdate to DownloadManager. Back presses ask the page to run back() while history exists,
 * otherwise they leave the activity.
 */
package net.taltaria.tools.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.SoftwareUpdate;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.PrivacyActivity;
import net.taltaria.lottery.modules.lotterynumber.model.BaseModel;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DisplayUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.download.DownloadManager;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.mng.R;
import net.taltaria.tools.KSConstant;
import net.taltaria.tools.common.SoftwareVersion;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WebViewActivity extends LCBaseActivity implements View.OnClickListener {

    public static final String TAG = WebViewActivity.class.getSimpleName();

    private static final int min_exit_back_key_confirm = 2 * 1000;


    private PullToRefreshWebView pullToRefreshWebView;
    private LiveWebView viewContentWebView;
    private ProgressWheel progressWheel;
    private RelativeLayout rl_progress;
    private LinearLayout ll_detail_loading;
    public int index;
    private long lastPressedBackTime;

    private String url;
    private String title;
    private TextView tv_title;
    /**
     * True until the first load reaches 100 percent; history is then cleared once, so Back from
     * the first full page leaves the activity instead of returning to earlier redirects.
     */
    private boolean resetHistory = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_links);

        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);
        super.hideHeaderButton(this, R.id.bt_back);
        super.hideHeaderButton(this, R.id.include_header);
        tv_title = (TextView) findViewById(R.id.tv_title);
        url = "https://m.lottery.example?src=app&ver=1&os=android";
        title = "星辰学习彩票";
        tv_title.setText(title == null ? "" :  title);
        DisplayUtils.configSystemBarTint(WebViewActivity.this, APPSUtil.getMainColor(this));
        //隐私声明
        boolean PrivacyNotice = PreferencesUtils.getBoolean(this, "PreferencesUtils.USER.NOTICE", false);
        // The flag defaults to false, so a first launch, or one after the preference is cleared,
        // shows the dialog and does not call init until the user agrees.
        if(!PrivacyNotice){
            RelativeLayout contentView = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_privacy, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setView(contentView);
            // Back and outside touches cannot dismiss the dialog, so one of the two buttons must
            // be chosen.
            builder.setCancelable(false);
            TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            tv_confirm.setText(Html.fromHtml("请充分阅读并理解<b><u>《用户协议》及《隐私权政策》</u></b>"));
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(WebViewActivity.this, PrivacyActivity.class);
                    intent.putExtra("title", "星辰用户协议(《用户协议》及《隐私权政策》)");
                    // Request code 90 reaches onActivityResult, which only calls super, so
                    // returning from the agreement page changes nothing here.
                    startActivityForResult(intent, 90);
                }
            });
            builder.setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The flag is stored before init so the next launch skips the dialog; on this
                    // path getSoftwareVersion is not called.
                    PreferencesUtils.putBoolean(WebViewActivity.this, "PreferencesUtils.USER.NOTICE", true);
                    init();
                }
            });

            builder.setNegativeButton("不同意并退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WebViewActivity.this.finish();
                }
            });

            builder.create();
            builder.show();
        }else{
            init();
            getSoftwareVersion();
        }

    }

    /**
     * Must run before reload, backPressed, onClick or updateUIAfterLoad, because it assigns the
     * view fields they dereference.
     */
    private void init(){
        progressWheel = (ProgressWheel)findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);
        final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
        pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {

                // Reloads the current address and ends the refresh animation at once, without
                // waiting for onPageFinished.
                reload(viewContentWebView.getUrl());
                pullToRefreshWebView.onRefreshComplete();
                updateUIAfterLoad();
            }
        });
        viewContentWebView = pullToRefreshWebView.getRefreshableView();
        viewContentWebView.setBackgroundColor(getResources().getColor(R.color.white));
        viewContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时不加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner overlay and syncs the back-button state with the new history.
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Swaps the page for the retry panel; tapping that panel reaches onClick, which
                // reloads the current address.
                viewContentWebView.setVisibility(View.INVISIBLE);
                ll_detail_loading.setVisibility(View.VISIBLE);
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
                Utils.Toast(WebViewActivity.this, "网页加载失败，请检查您的网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               if(url.startsWith("tel:")){//判断客户操作，点击了拨打电话的按钮
                   //相当于URI[uniform resource identifier]
                   Intent intent=new Intent(Intent.ACTION_DIAL);//打电话的意图[设定一个Action]
                   intent.setData(Uri.parse(url));//因为知道了数据,将这个数据保存在Action里
                   try {
                       startActivity(intent);//传入Action
                   } catch (ActivityNotFoundException e) {
                       Log.w(TAG, "No app to open " + url);
                   }
                   return true;

               }
              else if(url.startsWith("mailto:")){//点击了发送邮件的链接
                   Intent intent=new Intent(Intent.ACTION_VIEW);
                   intent.setData(Uri.parse(url));
                   try {
                       startActivity(intent);
                   } catch (ActivityNotFoundException e) {
                       Log.w(TAG, "No app to open " + url);
                   }
                   return true;

               }
                else if(url.endsWith("click=1")){
                    openPhoneBrowser(url);
                    return true;
                }  else if(url.endsWith("action=qq")){
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                   intent.setData(Uri.parse("http://crm2.qq.com/page/portalpage/wpa.php?uin=YOUR_QQ_UIN&aty=0&a=0&curl=&ty=1"));
                   try {
                       startActivity(intent);
                   } catch (ActivityNotFoundException e) {
                       Log.w(TAG, "No app to open " + url);
                   }
                    return true;
               } else if(url.startsWith("lc://clipboard")){   //复制到剪贴板
                    clipboard(url);
                    return true;
                }else if(url.startsWith("lc://image")){  //查看大图
                    openBigPictures(url);
                    return true;
                }
                if(url.indexOf(KSConstant.CHECK_H5_URL) < 0){//外部连接不走自己的webview 用手机浏览器打开
                    if(url.indexOf("lottery.example") > -1){
                        // addParameters returns the link unchanged, and the default client returns
                        // false, so the web view loads the link itself.
                        return super.shouldOverrideUrlLoading(view, addParameters(url));
                    }else{

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.w(TAG, "No app to open " + url);
                        }
                        return true;
                    }
                }else{
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }


        });
        viewContentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                viewContentProgress.setProgress(newProgress);
                // The thin bar stays visible until progress is exactly 100.
                viewContentProgress.setVisibility((newProgress == 100) ? View.GONE : View.VISIBLE);

                if (newProgress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }
                // Runs once only, on the first load that completes, because resetHistory is then
                // set to false.
                if (newProgress == 100 && resetHistory) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                String currentUrl = viewContentWebView.getUrl();
            }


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
        WebSettings mWebSettings = viewContentWebView.getSettings();
        // JavaScript is needed for the site and for the "javascript:back()" call made in
        // backPressed.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUserAgentString(APPSUtil.getUserAgent(this));
        // Wide viewport and overview mode lay the page out at the width given by its viewport tag,
        // then zoom it out to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);//zoom controls

        // Text is shown at 200 percent only when the address equals the home base address plus
        // "widget/sand/sjhana", or contains "/danmatu".
        if((url.equals(ConstantsURL.getHome_Base_Url(this)+"widget/sand/sjhana") || (url.indexOf("/danmatu") > -1))){
            mWebSettings.setTextZoom(200);
        }
        reload(url);
    }

    /**
     * 原样返回链接，null 时返回空串
     */
    private String addParameters(String url) {

        // A null link becomes an empty string, which reload then ignores.
        if(url == null){
            return "";
        }else{
            if(url.indexOf(KSConstant.CHECK_PASSPORT_URL) > -1){
            }
            return url;
        }
    }

    /**
     * 复制到剪切板
     */
    private void clipboard(String url) {
        Map<String, String> urlParametersMap = Utils.getUrlParametersMap(url);
        if (urlParametersMap.containsKey("content")) {
            String content = URLDecoder.decode(urlParametersMap.get("content"));
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("星辰论坛", content));

            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        }

    }

    /**
     * Opens the in-app photo viewer on a one-item list positioned at index 0; no browser is
     * started.
     */
    private void openPhoneBrowser(String url) {
       ArrayList<String> imageList = new ArrayList<String>();
        imageList.add(url);
        PhotoViewActivity.start(this, imageList, 0);
    }
    /**
     * 查看大图
     */
    private void openBigPictures(String url) {
        Map<String, String> urlParametersMap = Utils.getUrlParametersMap(url);
        if (urlParametersMap.containsKey("src")) {
            String imageUrl = URLDecoder.decode(urlParametersMap.get("src"));

            openPhoneBrowser(imageUrl);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * A null or empty address is ignored. Otherwise the panels are set by connectivity at the
     * moment of the call, not by whether the load later succeeds.
     */
    public void reload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        viewContentWebView.loadUrl(url);
        updateUIAfterLoad();

    }

    private void updateUIAfterLoad() {
        // When offline, the spinner is stopped here because no page event may arrive. When online,
        // the spinner is left running for onPageFinished or 100 percent progress to hide.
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

    /**
     * Returns false when the page handles Back itself. This relies on the page defining a global
     * back() function, since goBack is never called. Returns true when the activity handled it.
     */
    protected boolean backPressed(){
        if (viewContentWebView.canGoBack()){
            viewContentWebView.loadUrl("javascript:back()");

            return false;
        }else {
            // Skips super.onBackPressed while the activity is already finishing, so finishing is
            // not started twice.
            if ( !isFinishing() ) {
                super.onBackPressed();
            }

            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The result of backPressed is not used here.
        backPressed();
    }

    /**
     * Called after each finished or failed load, so the back-button state follows the web view's
     * history.
     */
    private void checkBackButton(){
        if(viewContentWebView.canGoBack()){
            setBackButtonVisible(true);
        }else {
            setBackButtonVisible(false);
        }
    }
    private void setBackButtonVisible(boolean show) {
    }
    @Override
    public void onClick(View v) {
        // super handles the header buttons registered through setBackButton; the retry panel
        // reloads whatever address the web view last held.
        super.onClick(v);
        if(v.getId() == R.id.ll_detail_loading){
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Acts only when status is 2 and taskId is 10200; any other callback, or an empty body, is
     * ignored.
     */
    private final ConnectionHelper.RequestReceiver requestReceiverVersion = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int taskId, int status, String strJsonObject) {
            if (status == 2 && taskId == 10200) {
                if (strJsonObject == null || strJsonObject.length() <= 0) {
                    return;
                }
                try {
                    BaseModel baseModel = JSON.parseObject(strJsonObject, BaseModel.class);
                    if (baseModel.isSuccess()) {
                        // The "data" object is pulled out and parsed again as a SoftwareVersion,
                        // since BaseModel only carries the success flag.
                        SoftwareVersion macSoftwareUpdate = JSON.parseObject(JSON.parseObject(strJsonObject).getJSONObject("data").toJSONString() , SoftwareVersion.class);
                        // A force value of exactly "1" makes the download manager treat the update
                        // as mandatory.
                        DownloadManager downloadManager = new DownloadManager(WebViewActivity.this, "1".equals(macSoftwareUpdate.getForce()));

                        SoftwareUpdate softwareUpdate = new SoftwareUpdate();
                        int versionCode = Utils.getAppVersionCode(WebViewActivity.this);
                        softwareUpdate.setAndroid_version(macSoftwareUpdate.getVersion());
                        softwareUpdate.setAndroid_force(macSoftwareUpdate.getForce());
                        // With installed code 12 and server version "15", the name reads
                        // "(12-->15)".
                        softwareUpdate.setAndroid_softname("(" + versionCode + "-->" + macSoftwareUpdate.getVersion() + ")");
                        softwareUpdate.setAndroid_updata_description(macSoftwareUpdate.getDescription());
                        softwareUpdate.setAndroid_download_url(macSoftwareUpdate.getDownloadurl());
                        // The server version must be an integer string; a value such as "1.5"
                        // throws NumberFormatException, which the catch below logs. Server 15
                        // against installed 12 starts checkDownload, while an equal or lower
                        // version does nothing.
                        if (Integer.parseInt(macSoftwareUpdate.getVersion()) > versionCode){
                            downloadManager.checkDownload(softwareUpdate, WebViewActivity.this);
                        }

                    }
                } catch (Exception e) {
                    Log.d("MainActivity", e.getMessage());
                }
            }
        }
    };

    /**
     * 获取版本信息
     */
    private void getSoftwareVersion() {
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nvps = CommonUtil.getCommonParameters(this);
        nvps.add(new BasicNameValuePair("appkey", "YOUR_APP_KEY"));
        nvps.add(new BasicNameValuePair("market", Utils.getMetaValue(this, "UMENG_CHANNEL")));
        nvps.add(new BasicNameValuePair("plat", "and"));
        // Current time in milliseconds since the epoch, sent as a decimal string.
        nvps.add(new BasicNameValuePair("codetime", new Date().getTime() + ""));

        List<NameValuePair> nvpobjs = new ArrayList<>();
        nvpobjs.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(nvps), "YOUR_AUTHCODE_KEY")));
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "App/version2", 2, nvpobjs, requestReceiverVersion, APPSUtil.getUserAgent(this));

    }
    /**
     * Reloads the current address in doInBackground, then on the UI thread refreshes the panels
     * and ends the pull-to-refresh state; the refresh listener in init does the same steps
     * directly.
     */
    class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            reload(viewContentWebView.getUrl());
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            updateUIAfterLoad();
            pullToRefreshWebView.onRefreshComplete();

            super.onPostExecute(result);
        }
    }
}

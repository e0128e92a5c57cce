/*
 * Shows a web page passed in the launching intent's url extra inside a pull-to-refresh WebView,
 * with a header title from the title extra. onCreate wires a WebViewClient and a WebChromeClient.
 * The WebViewClient turns tel, mailto, clipboard and image links into intents, clipboard writes or
 * the photo viewer. The WebChromeClient drives the progress bar and clears history once after the
 * first full load. The first load, pull-to-refresh and the retry layout all go through reload and
 * updateUIAfterLoad: the page load is started first, then the WebView and the retry layout swap by
 * connectivity. While the WebView has history, back presses go to the page's own JavaScript.
 */
package net.taltaria.lottery.modules.other;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * 外部链接的WebView页面
 */
public class ExternalLinksActivity extends LCBaseActivity implements View.OnClickListener {
    public static final String TAG = ExternalLinksActivity.class.getSimpleName();

    private PullToRefreshWebView pullToRefreshWebView;
    private LiveWebView viewContentWebView;
    private LinearLayout ll_detail_loading;
    public int index;

    private String url;
    private String title;

    /*显示进度效果*/
    private RelativeLayout rl_progress;
    private ProgressWheel progressWheel;

    /**
     * Stays true until the first load reaches 100 percent; the chrome client then clears the
     * WebView history once, so on that first page canGoBack is false and the back key leaves the
     * activity.
     */
    private boolean resetHistory = true;
    private TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_links);
        super.setBackButton(this);
        super.hideHeaderButton(this, R.id.iv_updown);
        tv_title = (TextView) findViewById(R.id.tv_title);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title == null ? "" : title);

        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);
        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);
        // Declared final because the anonymous chrome client below reads it in onProgressChanged.
        final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
        pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview); // 查找详情页面的WebView
        // Pull-to-refresh reloads whatever URL the WebView currently shows and ends the refresh
        // state straight away, without waiting for onPageFinished; viewContentWebView is only read
        // when the callback runs, after it is assigned below.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {

            @Override
            public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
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
                // Any certificate error cancels that load instead of proceeding, so pages with
                // certificate errors are not displayed.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String curUrl) {
                // Hides the spinner overlay and rechecks back-button state when a page finishes;
                // onProgressChanged at 100 and onReceivedError also dismiss the same overlay, so
                // whichever runs first hides it.
                super.onPageFinished(view, curUrl);
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the WebView is hidden and ll_detail_loading shown; tapping that
                // layout runs onClick, which reloads the WebView's current URL.
                viewContentWebView.setVisibility(View.INVISIBLE);
                ll_detail_loading.setVisibility(View.VISIBLE);
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
                Utils.Toast(ExternalLinksActivity.this, "网页加载失败，请检查您的网络");
            }


            // 处理点击时的链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        // If no app can handle the intent, the exception is only logged and the
                        // link is still consumed.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.endsWith("click=1")) {
                    // The whole link URL is handed to the photo viewer as its single image.
                    openPhoneBrowser(url);
                    return true;
                } else if (url.endsWith("action=qq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The clicked URL itself is ignored; a fixed external page is opened in
                    // whatever app handles VIEW for it.
                    intent.setData(Uri.parse("http://crm2.qq.com/page/portalpage/wpa.php?uin=4000000000&aty=0&a=0&curl=&ty=1"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("lc://clipboard")) {
                    clipboard(url);
                    return true;
                } else if (url.startsWith("lc://image")) {
                    openBigPictures(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        viewContentWebView.setWebChromeClient(new WebChromeClient() {
            // 监听页面加载进度
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100; the thin bar shows below 100 and hides at exactly 100,
                // e.g. 40 shows a 40 percent bar, while 100 hides it and dismisses the spinner
                // overlay.
                viewContentProgress.setProgress(newProgress);
                viewContentProgress
                        .setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                if (newProgress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }

                // Only the first completed load clears history, so that page becomes the root of
                // the back stack and later pages can still go back to it.
                if (newProgress == 100 && resetHistory) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                viewContentWebView.getUrl();
            }

            // 监听alert()
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            // 监听confirm()
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {

                return super.onJsConfirm(view, url, message, result);
            }

            // 监听prompt()
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        // JavaScript must be on, since backPressed navigates by calling the page's back() function
        // through a javascript: URL.
        viewContentWebView.getSettings().setJavaScriptEnabled(true);

        // 加上增加userAgent
        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(this));

        // Wide viewport with overview mode lays the page out at its viewport width and starts
        // zoomed out to fit the screen; zoom is pinch-only because the built-in controls are
        // enabled but not drawn.
        viewContentWebView.getSettings().setUseWideViewPort(true);
        viewContentWebView.getSettings().setLoadWithOverviewMode(true);

        viewContentWebView.getSettings().setSupportZoom(true);
        viewContentWebView.getSettings().setBuiltInZoomControls(true);
        viewContentWebView.getSettings().setDisplayZoomControls(false);
        // One exact URL under the home base URL, and any URL containing /danmatu, get text scaled
        // to 200 percent; all others keep the default 100.
        if (url.equals(ConstantsURL.getHome_Base_Url(this) + "widget/sand/sjhana") || url.indexOf("/danmatu") > -1) {
            viewContentWebView.getSettings().setTextZoom(200);
        }
        // An empty url extra passes the check above and then loads nothing here.
        reload(url);
    }

    /**
     * 复制到剪贴板
     */
    private void clipboard(String url) {
        Map<String, String> map = Utils.getUrlParametersMap(url);
        if (map.containsKey("content")) {
            String content = URLDecoder.decode(map.get("content"));
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("示例社区", content);
            cmb.setPrimaryClip(mClipData);
            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        }
    }

    private void openPhoneBrowser(String url) {
        // Wraps the one URL in a list and opens the photo viewer at index 0, so the viewer shows
        // '1/1'.
        ArrayList<String> imgUrls = new ArrayList<String>();
        imgUrls.add(url);
        PhotoViewActivity.start(this, imgUrls, 0);
    }

    private void openBigPictures(String url) {
        //url:lc://image?click=1&src=
        Map<String, String> map = Utils.getUrlParametersMap(url);
        if (map.containsKey("src")) {
            openPhoneBrowser(URLDecoder.decode(map.get("src")));
        }
    }

    private static final int min_exit_back_key_confirm = 2000;
    private long lastPressedBackTime;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 重新加载页面
     */
    public void reload(String url) {
        // Null or empty URLs return before touching the WebView, so refresh and retry do nothing
        // while the WebView has no current URL.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        viewContentWebView.loadUrl(url); // 加载url地址的页面
        // This runs right after loadUrl, which returns before the page loads, so the swap reflects
        // only connectivity, not the load result.
        updateUIAfterLoad();
    }

    /**
     * 根据设备是否连接网络判断，决定是否对UI进行更新
     */
    private void updateUIAfterLoad() {
        // Offline: hide the page, show the retry layout and dismiss the spinner. Online: the
        // reverse, which also undoes a retry layout left by an earlier onReceivedError.
        if (!CommonUtil.isConnecting(ExternalLinksActivity.this)) { // 如果设备没有连接网络
            viewContentWebView.setVisibility(View.INVISIBLE);
            ll_detail_loading.setVisibility(View.VISIBLE);
            progressWheel.stopSpinning();
            rl_progress.setVisibility(View.GONE);
        } else {
            ll_detail_loading.setVisibility(View.GONE);
            viewContentWebView.setVisibility(View.VISIBLE);
        }
    }

    protected boolean backPressed() {
        // While the WebView has history, back is delegated to the page's JavaScript back() and the
        // activity stays, returning false; otherwise it returns true, closing the activity unless
        // it is already finishing.
        if (viewContentWebView.canGoBack()) {
            viewContentWebView.loadUrl("javascript:back()");
            return false;
        } else if (!isFinishing()) {
            super.onBackPressed();
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Every back key is routed through backPressed.
        backPressed();
    }

    /**
     * 检查Back按钮
     */
    private void checkBackButton() {
        // Called from onPageFinished and onReceivedError, so the back button follows the WebView
        // history after each load ends.
        if (viewContentWebView.canGoBack()) {
            setBackButtonVisible(true);
        } else {
            setBackButtonVisible(false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The retry layout reloads the WebView's current URL; reload already updates the UI, so
        // the second call repeats the same connectivity check.
        if (view.getId() == R.id.ll_detail_loading) {
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads the current page in doInBackground and, in onPostExecute on the UI thread, updates
     * the offline view and ends the pull-to-refresh state; it returns no data.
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

    private void setBackButtonVisible(boolean isVisibile) {
    }
}

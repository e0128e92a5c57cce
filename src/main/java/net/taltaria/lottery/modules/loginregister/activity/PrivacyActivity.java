/*
 * Shows one web page, a privacy or agreement text by default, inside a pull-to-refresh WebView
 * with a spinner, a thin progress bar and a tap-to-retry layout. onCreate reads the title and URL
 * extras and picks a fallback URL when none is given. It then sets up the WebView and its clients
 * and loads the page through reload. Navigations the page starts pass through
 * shouldOverrideUrlLoading, which hands dial, mail, external-browser, clipboard and image links to
 * other components and loads the rest in place. Load results come back through onPageFinished,
 * onReceivedError and onProgressChanged, which toggle the same spinner, bar and retry layout that
 * reload and updateUIAfterLoad also set.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.ProgressWheel;
import net.taltaria.lottery.widget.pulltorefresh.PullToRefreshWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

public class PrivacyActivity extends Activity implements View.OnClickListener {

    public static final String TAG = PrivacyActivity.class.getSimpleName();
    private TextView tv_title;
    private LiveWebView viewContentWebView;
    private LinearLayout ll_detail_loading;
    private RelativeLayout rl_progress;
    private ProgressWheel progressWheel;
    private String title;
    /**
     * True until the first page load reaches full progress; onProgressChanged then clears the
     * WebView history once and sets it false, so the starting page becomes the bottom of the back
     * stack.
     */
    private boolean resetHistory = true;
    /**
     * URL to show; comes from the "url" extra or, when that is empty, from the fallback chosen in
     * onCreate.
     */
    private String privacy_url;
    public int index;
    public static final int RET_CODE_GO_AHEAD = 90;
    private long lastPressedBackTime;
    private static final int min_exit_back_key_confirm = 2000;
    private PullToRefreshWebView pullToRefreshWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        Button ib_back = (Button) findViewById(R.id.bt_back);
        if (ib_back != null) {
            ib_back.setOnClickListener(this);
        }

        View updown = findViewById(R.id.iv_updown);
        if (updown != null) {
            updown.setVisibility(View.GONE);
        }

        tv_title = (TextView) findViewById(R.id.tv_title);
        title = getIntent().getStringExtra("title");
        privacy_url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(privacy_url)) {
            // indexOf returns -1 when the substring is absent, so a non-null title lacking it
            // selects the help page on the home base URL; a null title, or one containing it,
            // falls to the agreement page on the passport base URL.
            if (title != null && title.indexOf("乐彩") <= -1) {
                privacy_url = ConstantsURL.getHome_Base_Url(this) + "?s=/Mobile/Help/index/tg/u6139.html#fuwu?from=app";
            } else {
                privacy_url = ConstantsURL.getPassport_Base_Url(this) + "apimobi/agreement.html?from=app";
            }
        }

        // A missing title extra shows as an empty header rather than the text "null".
        tv_title.setText(title == null ? "" : title);
        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        progressWheel.setTextColor(getResources().getColor(R.color.white));
        progressWheel.setRimColor(getResources().getColor(R.color.white));
        rl_progress = (RelativeLayout) findViewById(R.id.rl_progress);

        ll_detail_loading = (LinearLayout) findViewById(R.id.ll_detail_loading);
        ll_detail_loading.setOnClickListener(this);

        final ProgressBar viewContentProgress = (ProgressBar) findViewById(R.id.progress);
        pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
        // The listener reads viewContentWebView only when a refresh happens, by which point the
        // field has been assigned below. onRefreshComplete is called straight after starting the
        // load, so the pull indicator closes before the page finishes and the progress bar shows
        // the rest.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<LiveWebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<LiveWebView> refreshView) {
                reload(viewContentWebView.getUrl());
                pullToRefreshWebView.onRefreshComplete();
                updateUIAfterLoad();
            }
        });
        // 获得实际的WebView
        viewContentWebView = pullToRefreshWebView.getRefreshableView();
        viewContentWebView.setBackgroundColor(getResources().getColor(R.color.white));
        viewContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abandon any page whose certificate fails validation
                // instead of loading it.
                handler.cancel();  // 拒绝无效证书
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                // Runs after every finished load because canGoBack changes as pages are visited.
                checkBackButton();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // INVISIBLE keeps the WebView's place in the layout while the retry layout is
                // shown; tapping that layout reloads through onClick.
                viewContentWebView.setVisibility(View.INVISIBLE);
                ll_detail_loading.setVisibility(View.VISIBLE);

                progressWheel.stopSpinning();
                rl_progress.setVisibility(View.GONE);
                checkBackButton();
                Utils.Toast(PrivacyActivity.this, "网页加载失败，请检查您的网络");
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Checked before every other case, so any URL containing this text, even a tel: or
                // mailto: one, closes the activity; returning false lets the WebView go on with
                // the URL while the activity finishes.
                if (url.indexOf("passport.") > -1) {
                    finish();
                    return false;
                }
                // Dial and mail links go to system apps; if none can handle them the exception is
                // only logged, and returning true still keeps the WebView from loading the link.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // URLs ending with this parameter open in an external browser rather than inside
                // this WebView.
                if (url.endsWith("click=1")) {
                    openPhoneBrowser(url);
                    return true;
                }
                // Opens a fixed external page that does not depend on the clicked URL; only the
                // URL's ending is tested.
                if (url.endsWith("action=qq")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://crm2.qq.com/page/portalpage/wpa.php?uin=4000000000&aty=0&a=0&curl=&ty=1"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // These custom-scheme links carry their data in query parameters: the clipboard
                // link reads "content" and the image link reads "src".
                if (url.startsWith("lc://clipboard")) {
                    clipboard(url);
                    return true;
                }
                if (url.startsWith("lc://image")) {
                    openBigPictures(url);
                    return true;
                }
                // Any other link loads in place through reload, which also resets the visibility
                // of the WebView and the retry layout; returning true keeps the WebView from also
                // loading it itself.
                reload(url);
                return true;
            }
        });
        viewContentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                viewContentProgress.setProgress(newProgress);
                // The thin bar shows only while a load is under way, for example visible at 40 and
                // hidden at 100.
                viewContentProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                if (newProgress == 100) {
                    progressWheel.stopSpinning();
                    rl_progress.setVisibility(View.GONE);
                }
                // History is cleared at 100 on the first load only: once the initial URL has
                // loaded, history is empty, so the first in-page link visited makes canGoBack true
                // and back returns to the starting page.
                if (newProgress == 100 && resetHistory) {
                    viewContentWebView.clearHistory();
                    resetHistory = false;
                }
                String url = viewContentWebView.getUrl();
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

        // All settings are applied before reload at the end of onCreate, so the first request
        // already runs with JavaScript and the custom user agent.
        viewContentWebView.getSettings().setJavaScriptEnabled(true);
        viewContentWebView.getSettings().setUserAgentString(APPSUtil.getUserAgent(PrivacyActivity.this));// 重新设置UA
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        viewContentWebView.getSettings().setUseWideViewPort(true);
        viewContentWebView.getSettings().setLoadWithOverviewMode(true);
        viewContentWebView.getSettings().setSupportZoom(true);// 设置可以支持缩放
        viewContentWebView.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具
        // Zoom stays available through pinch gestures while the on-screen buttons are hidden.
        viewContentWebView.getSettings().setDisplayZoomControls(false);// 取消缩放工具条
        reload(privacy_url);
    }

    private void clipboard(String url) {
        Map<String, String> map = Utils.getUrlParametersMap(url);
        if (map.containsKey("content")) {
            String content = URLDecoder.decode(map.get("content"));
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("示例论坛", content);
            clipboard.setPrimaryClip(clip);
            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        }
    }

    private void openPhoneBrowser(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the full-screen photo viewer with a one-item list holding the decoded "src" parameter,
     * starting at index 0; nothing happens when the parameter is missing.
     */
    private void openBigPictures(String src) {
        Map<String, String> map = Utils.getUrlParametersMap(src);
        if (map.containsKey("src")) {
            ArrayList<String> images = new ArrayList<String>();
            images.add(URLDecoder.decode(map.get("src")));
            PhotoViewActivity.start(this, images, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Empty or null URLs are ignored, which covers the refresh and retry paths when the WebView
     * has no current URL yet.
     */
    public void reload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        viewContentWebView.loadUrl(url);
        updateUIAfterLoad();
    }

    /**
     * Chooses between the WebView and the retry layout from the connectivity check; when it
     * reports no connection, the spinner is also stopped and hidden.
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

    /**
     * When the WebView has history, back calls a JavaScript function named back() in the loaded
     * page and returns false, so the activity stays open; otherwise the default back handling runs
     * unless the activity is already finishing, and true is returned.
     */
    protected boolean backPressed() {
        if (viewContentWebView.canGoBack()) {
            viewContentWebView.loadUrl("javascript:back()");
            return false;
        } else {
            if (!isFinishing())
                super.onBackPressed();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The boolean result of backPressed is not used here.
        backPressed();
    }

    private void checkBackButton() {
        if (viewContentWebView.canGoBack()) {
            setBackButtonVisible(true);
        } else {
            setBackButtonVisible(false);
        }
    }

    private void setBackButtonVisible(boolean b) {
    }

    @Override
    public void onClick(View v) {
        // The retry layout reloads whatever URL the WebView last held; the back button closes.
        if (v.getId() == R.id.ll_detail_loading) {
            reload(viewContentWebView.getUrl());
            updateUIAfterLoad();
        } else if (v.getId() == R.id.bt_back) {
            // Unlike the system back key, this button closes the activity even when the WebView
            // has pages to go back to.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

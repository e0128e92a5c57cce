/*
 * Shows one forum post as HTML. onCreate reads a BBSThread from the intent. getData posts its tid,
 * pid and the encoded common parameters to the thread endpoint with format and postonly set. The
 * callback parses the reply into a new BBSThread, sets up the WebView, loads the post's message
 * wrapped by CommonUtil.getHtmlData, and puts the author in the title. Every failure path shows
 * the network-problem toast, and the progress dialog is stopped on each reply.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragmentActivity;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 转HTML模式
 *
 */
public class BBSPostHtmlActivity extends LCBaseFragmentActivity implements View.OnClickListener {

    /**
     * Starts as the intent's thread, which supplies tid and pid, and is replaced by the parsed
     * reply.
     */
    private BBSThread bbsThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_post);
        MobclickAgent.onEvent(BBSPostHtmlActivity.this, "bbs_htmldetail");

        super.setBackButton(this);

        bbsThread = (BBSThread) getIntent().getSerializableExtra("BBSThread");
        getData();
    }

    private void getData() {
        // Without the intent extra, no request is sent and no progress dialog is shown, so the
        // screen stays empty.
        if (bbsThread == null) {
            return;
        }

        super.startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);

        List<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LEBI_URLCODE_API")));
        // tid and pid are sent as form fields, beside the encoded code field.
        requestParams.add(new BasicNameValuePair("tid", bbsThread.getTid()));
        requestParams.add(new BasicNameValuePair("pid", bbsThread.getPid()));

        helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread?format=true&postonly=true", 0, requestParams, requestReceiver, APPSUtil.getUserAgent(BBSPostHtmlActivity.this));
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int result, int code, String arg2) {
            if (result == 10200 && arg2 != null && arg2.length() > 0) {
                // Only code 0 is parsed; other codes fall through to the toast.
                if (code == 0 && arg2 != null) {
                    try {
                        // A malformed body throws JsonSyntaxException, which is caught below and
                        // reported as a network problem.
                        bbsThread = new Gson().fromJson(arg2, BBSThread.class);
                        WebView webView = (WebView) findViewById(R.id.wv_content);
                        CommonUtil.setWebSettings(BBSPostHtmlActivity.this, webView);
                        // These settings are applied after CommonUtil.setWebSettings, so they
                        // override any of the same settings made there.
                        webView.setVerticalScrollbarOverlay(true);
                        WebSettings webSettings = webView.getSettings();
                        // The page is fetched with the same user agent as the HTTP request.
                        webSettings.setUserAgentString(APPSUtil.getUserAgent(BBSPostHtmlActivity.this));
                        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
                        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setSupportZoom(true);
                        // With no message, the WebView is configured but loads nothing and the
                        // title stays unchanged.
                        if (bbsThread != null && bbsThread.getMessage() != null) {
                            // The HTML is loaded as UTF-8 text with an empty base URL.
                            webView.loadDataWithBaseURL("", CommonUtil.getHtmlData(bbsThread.getMessage()), "text/html", "UTF-8", "");

                            ((TextView) findViewById(R.id.tv_title)).setText(bbsThread.getAuthor());
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        ToastUtils.toast(BBSPostHtmlActivity.this, R.string.network_problem);
                    }
                } else {
                    ToastUtils.toast(BBSPostHtmlActivity.this, R.string.network_problem);
                }
            } else {
                ToastUtils.toast(BBSPostHtmlActivity.this, R.string.network_problem);
            }

            // Runs on every path, including parse failures and bad results, so the dialog started
            // in getData is always closed.
            BBSPostHtmlActivity.super.stopProgress();
        }
    };
}

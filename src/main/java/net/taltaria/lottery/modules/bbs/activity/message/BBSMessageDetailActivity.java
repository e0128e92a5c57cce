/*
 * Shows one forum message, passed as the "message" Intent extra, as HTML in a WebView with
 * JavaScript and zoom enabled. The title is the author, or a fixed public-message label when the
 * author is empty.
 */
package net.taltaria.lottery.modules.bbs.activity.message;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;

/**
 * 公共消息详情
 */
public class BBSMessageDetailActivity extends LCBaseActivity {
    private BBSListMessage message;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        super.setBackButton(this);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);//允许使用js
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//放大缩小控件

        // getExtras and the extra are used unchecked, so the launching Intent must carry a
        // BBSListMessage under this key.
        message = (BBSListMessage) getIntent().getExtras().get("message");

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        if (StringUtils.isEmpty(message.getAuthor())) {
            tv_title.setText("公共消息");
        } else {
            tv_title.setText(message.getAuthor() != null ? message.getAuthor() : "");
        }
        // The message body is wrapped by CommonUtil.getHtmlData and loaded as UTF-8 HTML with an
        // empty base URL and an empty history URL.
        webView.loadDataWithBaseURL("", CommonUtil.getHtmlData(message.getMessage()), "text/html", "UTF-8", "");
    }
}

package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the web screens; it tells its pull-to-refresh holder whether it is scrolled to the top.
 */
public class LiveWebView extends WebView {
    public LiveWebView(Context context) {
        super(context);
    }

    public LiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtTop() {
        return getScrollY() <= 0;
    }
}

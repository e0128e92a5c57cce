package net.taltaria.lottery.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import net.taltaria.lottery.widget.LiveWebView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull-to-refresh web page: pulling down at the top of the page refreshes it.
 */
public class PullToRefreshWebView extends PullToRefreshBase<LiveWebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LiveWebView createRefreshableView(Context context, AttributeSet attrs) {
        return new LiveWebView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() <= 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        LiveWebView web = getRefreshableView();
        float contentHeight = web.getContentHeight() * getResources().getDisplayMetrics().density;
        return web.getScrollY() >= Math.floor(contentHeight) - web.getHeight();
    }
}

package net.taltaria.lottery.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.lottery.widget.ProgressWheel;

/**
 * A container that holds a scrolling view with a loading row above it (header) and below it
 * (footer). Pulling the view down at its top (or up at its end), past the row's height, and letting
 * go starts a refresh: the row shows "refreshing" and the listener is called; onRefreshComplete()
 * hides the row again. setRefreshing() starts the same refresh from code.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private final int loadingHeight;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private boolean beingDragged;
    private float initialY, lastY;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        setMode(mode);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(VISIBLE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    /** The end that is refreshing or being pulled (PULL_FROM_START or PULL_FROM_END). */
    public Mode getCurrentMode() {
        return currentMode;
    }

    public State getState() {
        return state;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        if (!isRefreshing()) {
            onReset();
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Refreshes from code: the header (or, without one, the footer) shows and the listener runs. */
    public void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            currentMode = mode.showHeaderLoadingLayout() || !mode.showFooterLoadingLayout() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            state = State.MANUAL_REFRESHING;
            onRefreshing(doScroll);
        }
    }

    public void onRefreshComplete() {
        if (isRefreshing()) {
            onReset();
        }
    }

    /** Shows the active end as refreshing and calls the listener. */
    public void onRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            state = State.REFRESHING;
        }
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footer : header;
        layout.setState(State.REFRESHING);
        setLoadingHeight(layout, loadingHeight);
        if (doScroll && currentMode == Mode.PULL_FROM_START && refreshableView.getScrollY() != 0) {
            refreshableView.scrollTo(refreshableView.getScrollX(), 0);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    /** Hides the loading rows and ends any refresh or pull. */
    public void onReset() {
        beingDragged = false;
        state = State.RESET;
        header.setState(State.RESET);
        footer.setState(State.RESET);
        setLoadingHeight(header, 0);
        setLoadingHeight(footer, 0);
    }

    private void setLoadingHeight(View layout, int height) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            layout.setLayoutParams(lp);
        }
        layout.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private boolean startDrag(float dy) {
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0 && mode.showHeaderLoadingLayout() && isReadyForPullStart()) {
            currentMode = Mode.PULL_FROM_START;
        } else if (dy < 0 && mode.showFooterLoadingLayout() && mode.permitsPullToRefresh() && isReadyForPullEnd()) {
            currentMode = Mode.PULL_FROM_END;
        } else {
            return false;
        }
        beingDragged = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && startDrag(ev.getY() - initialY)) {
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && !startDrag(ev.getY() - initialY)) {
                    return true;
                }
                lastY = ev.getY();
                pullEvent();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == State.RELEASE_TO_REFRESH && (onRefreshListener != null || onRefreshListener2 != null)) {
                        state = State.REFRESHING;
                        onRefreshing(true);
                    } else {
                        onReset();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullEvent() {
        float distance = currentMode == Mode.PULL_FROM_START ? lastY - initialY : initialY - lastY;
        int height = (int) Math.max(0, Math.min(distance / FRICTION, 3 * loadingHeight));
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footer : header;
        setLoadingHeight(layout, height);
        state = height >= loadingHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
        layout.setState(state);
        if (currentMode == Mode.PULL_FROM_END) {
            refreshableView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToEnd();
                }
            });
        }
    }

    /** Keeps the end of the content in sight while the footer grows. */
    protected void scrollToEnd() {
    }

    /** The loading row: a spinner and a text that follows the state. */
    static class LoadingLayout extends LinearLayout {
        private final ProgressWheel progressBar;
        private final TextView textView;
        private final String pullLabel, releaseLabel, refreshingLabel;

        LoadingLayout(Context context, String pullLabel, String releaseLabel, String refreshingLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            this.refreshingLabel = refreshingLabel;
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            progressBar = new ProgressWheel(context);
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setTextColor(0xFF666666);
            textView.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
            addView(progressBar, new LayoutParams(size, size));
            addView(textView);
            setState(State.RESET);
        }

        void setState(State state) {
            boolean refreshing = state == State.REFRESHING || state == State.MANUAL_REFRESHING;
            progressBar.setVisibility(refreshing ? VISIBLE : GONE);
            textView.setText(refreshing ? refreshingLabel : state == State.RELEASE_TO_REFRESH ? releaseLabel : pullLabel);
        }

        CharSequence getText() {
            return textView.getText();
        }
    }

    /** The text the header shows (for the state in front). */
    public CharSequence getHeaderText() {
        return header.getText();
    }

    /** The text the footer shows. */
    public CharSequence getFooterText() {
        return footer.getText();
    }

    public boolean isHeaderShown() {
        return header.getLayoutParams().height > 0;
    }

    public boolean isFooterShown() {
        return footer.getLayoutParams().height > 0;
    }
}

package net.taltaria.lottery.widget;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

/**
 * Colours the status bar (and navigation bar) of an activity's window.
 */
public class SystemBarTintManager {
    private final Window window;
    private boolean statusEnabled;
    private boolean navigationEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationEnabled = enabled;
    }

    public void setStatusBarTintColor(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (statusEnabled) window.setStatusBarColor(color);
            if (navigationEnabled) window.setNavigationBarColor(color);
        }
    }

    public void setStatusBarTintResource(int res) {
        setStatusBarTintColor(window.getContext().getResources().getColor(res));
    }
}

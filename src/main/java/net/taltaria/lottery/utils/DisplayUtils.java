package net.taltaria.lottery.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class DisplayUtils {

    /** Tints the status bar with the given colour value. */
    public static void configSystemBarTint(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}

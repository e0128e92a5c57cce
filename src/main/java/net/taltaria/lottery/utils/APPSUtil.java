package net.taltaria.lottery.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.webkit.WebSettings;

import net.taltaria.common.R;

/**
 * Facts about the running app: which product build it is, its colour and the user agent it sends.
 */
public class APPSUtil {

    public static final int APP_TOOLS = 1;
    public static final int APP_LEBI = 2;
    public static final int APP_CH = 3;

    /** @return 3 for the "CH" build, 1 for the tools build, 2 (the "LEBI" build) otherwise, as LoginRegisterUtils.getFrom */
    public static int getCurrentApp(Context context) {
        String packname = CommonUtil.getPackname(context);
        if ("net.taltaria.caihuang".equals(packname)) {
            return APP_CH;
        } else if ("net.taltaria.tools".equals(packname)) {
            return APP_TOOLS;
        }
        return APP_LEBI;
    }

    public static int getMainColor(Context context) {
        return ContextCompat.getColor(context, R.color.main_color);
    }

    /** @return the label of the app */
    public static String getAppRealName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /** @return the user agent for WebViews and requests: the system WebView's one plus the app's name and version */
    public static String getUserAgent(Context context) {
        String system;
        try {
            system = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            system = null;
        }
        if (StringUtils.isBlank(system)) {
            system = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return system + " " + context.getPackageName() + "/" + version;
    }
}

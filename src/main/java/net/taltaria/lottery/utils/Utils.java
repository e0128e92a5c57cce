package net.taltaria.lottery.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Utils {

    public static void Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void Toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** @return the versionCode of the app, 0 when unknown */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** @return the versionName of the app, "" when unknown */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** @return ANDROID_ID, or an id made once and kept in the pref "device_id" when the system has none */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtils.isBlank(id)) {
            return id;
        }
        id = PreferencesUtils.getString(context, "device_id");
        if (StringUtils.isBlank(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferencesUtils.putString(context, "device_id", id);
        }
        return id;
    }

    /** @return the application meta-data value under key, "" when absent */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get(key) != null) {
                return String.valueOf(ai.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return "";
    }

    /** @return the query parameters of url, values as they stand in the URL (not decoded) */
    public static Map<String, String> getUrlParametersMap(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (url == null || url.indexOf('?') < 0) {
            return map;
        }
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isWifiNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** @return the carrier name from the SIM operator code, "" when unknown */
    public static String getProvidersName(Context context, TelephonyManager telephonyManager) {
        String op = telephonyManager == null ? null : telephonyManager.getSimOperator();
        if (StringUtils.isBlank(op)) {
            return "";
        }
        if (op.startsWith("46000") || op.startsWith("46002") || op.startsWith("46004") || op.startsWith("46007")) {
            return "中国移动";
        } else if (op.startsWith("46001") || op.startsWith("46006") || op.startsWith("46009")) {
            return "中国联通";
        } else if (op.startsWith("46003") || op.startsWith("46005") || op.startsWith("46011")) {
            return "中国电信";
        }
        return op;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Makes the grid as tall as all its rows, for a grid inside a scrolling view. */
    public static void setGridViewHeightBasedOnChildren(int numColumns, GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || numColumns <= 0) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}

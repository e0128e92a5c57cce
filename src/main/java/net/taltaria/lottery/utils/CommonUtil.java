/*
 * Static helpers shared across the lottery app: network checks and public IP lookup,
 * request-parameter building with the stored user's login pair, WebView and system-bar setup,
 * clipboard and dialog actions, and fixed tables that map lottery ids, play types and list titles
 * to key and label arrays. No fields or shared state are kept; each method reads only its
 * arguments, platform services or other utility and constant classes. Several tables are meant to
 * be read together by index, such as getPriceList with getPriceKeyList, and getBangdanList with
 * getBangdanKeyList, so their order and length must stay aligned. The IP lookups block on HTTP
 * I/O, so Android requires them to run off the main thread.
 */
package net.taltaria.lottery.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.Toast;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.Constant;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.widget.SystemBarTintManager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * 获取默认拍照的路径.
     *
     * @return 默认拍照的路径
     *
     */
    public static String getDefaultCaremaPath() {

        // Returns null rather than a path when Utils.hasSDCard() reports false, so callers must
        // null-check; otherwise the result is the external storage root followed by
        // "/DCIM/Camera/", ending with a slash.
        StringBuffer sb = new StringBuffer();
        if (Utils.hasSDCard()) {
            sb.append(Environment.getExternalStorageDirectory()).append("/DCIM/Camera/");
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * 直接获取bbs的头像url.
     *
     * @param context 上下文.
     * @param uid 用户id.
     * @param t 时间戳.
     * @return bbs的头像链接.
     *
     */
    public static String getBBSAvatar(Context context, String uid, String t) {
        // uid and t are concatenated exactly as given, with no URL encoding, onto the base URL
        // that ConstantsURL supplies for this context.
        return ConstantsURL.getBBSHome_Base_Url(context) + "avatar.php?uid=" + uid + "&size=big?t=" + t;
    }

    /**
     * 用于检测网络是否可用.
     *
     * @param context 上下文
     * @return 网络是否可用
     */
    public static boolean isConnecting(Context context) {

        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);

        // A missing connectivity service is treated as connected, so false comes back only when
        // neither mobile nor Wi-Fi is CONNECTED or CONNECTING, or when the lookup throws.
        if (connectivity == null) {
            return true;
        } else {

            try {
                NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // 没有对应网络类型的设备上返回null
                State mobilestat = mobile == null ? null : mobile.getState();
                State wifiStat = wifi == null ? null : wifi.getState();

                // Mobile is checked before Wi-Fi, but either one is enough; the transient
                // CONNECTING state already counts as available.
                if (mobilestat == State.CONNECTED || mobilestat == State.CONNECTING) {
                    return true;
                } else if (wifiStat == State.CONNECTED || wifiStat == State.CONNECTING) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // After the stack trace is printed, control falls through to the final return
                // false.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取包名.
     *
     * @param context 上下文.
     * @return 获取包名.
     */
    public static String getPackname(Context context) {

        // A null context gets the same hard-coded fallback package name as a failed lookup, so
        // neither path returns null.
        if (context == null) return "net.taltaria.lebi";

        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags of 0 ask only for basic package info; the name read back is that of the
            // context's own package.
            PackageInfo packageinfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            return packageinfo.packageName;

        } catch (PackageManager.NameNotFoundException e) {
            Log.d("error", e.getMessage());
            return "net.taltaria.lebi";
        }
    }

    /**
     * 获取客户端IP.
     *
     * 
     * @return 客户端IP
     */
    public static String getNetIp(Context context) {
        // Asks a public IP-echo service for JSON and returns its "ip" field. A non-200 status, any
        // exception (including malformed JSON or a missing field) or an empty field all fall back
        // to getNetIp2, so this method's result is whatever that fallback returns in those cases.
        URL infoUrl = null;
        InputStream inStream = null;
        HttpURLConnection httpConnection = null;
        String ip = "";
        try {
            infoUrl = new URL("https://ifconfig.co/json");
            URLConnection connection = infoUrl.openConnection();
            httpConnection = (HttpURLConnection)connection;
            httpConnection.setUseCaches(false);
            // getResponseCode opens the connection and waits for the reply, so this line is where
            // network errors usually surface and jump to the catch.
            int responseCode = httpConnection.getResponseCode();
            if(responseCode == HttpURLConnection.HTTP_OK) {
                inStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strber = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null)
                    strber.append(line+"\n");
                // Lines are joined with newlines only so the whole body can be parsed as one JSON
                // object.
                JSONObject jsonData = new JSONObject(strber.toString());
                ip = jsonData.getString("ip");
            } else {
                Log.e("提示", "网络连接异常，无法获取IP地址！");
                // The return expression runs before the finally block, so the fallback request is
                // made while this connection is still open; this one is closed only after
                // getNetIp2 returns.
                return getNetIp2(context);
            }
        } catch (Exception e) {
            Log.e("提示", "获取IP地址时出现异常，异常信息是：" + e.toString());
            return getNetIp2(context);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        // Reached only on a successful parse; an empty "ip" value still triggers the fallback
        // rather than being returned.
        if (StringUtils.isEmpty(ip)) {
            return getNetIp2(context);
        }
        return ip;
    }

    /**
     * 获取客户端IP.
     *
     * @return 客户端IP
     */
    public static String getNetIp2(Context context) {
        URL infoUrl = null;
        InputStream inStream = null;
        String ipLine = "";
        HttpURLConnection httpConnection = null;
        // Fallback lookup against the app's own base URL plus "ip/", read as plain text rather
        // than JSON.
        String url = ConstantsURL.getHome_Base_Url(context) + "ip/";
        try {
            infoUrl = new URL(url);
            URLConnection connection = infoUrl.openConnection();
            httpConnection = (HttpURLConnection)connection;
            httpConnection.setUseCaches(false);
            int responseCode = httpConnection.getResponseCode();
            if(responseCode == HttpURLConnection.HTTP_OK) {
                inStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strber = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null)
                    strber.append(line+"\n");
                JSONObject jsonData = new JSONObject();
             String temp = strber.toString();
                int index = temp.indexOf("IP : ");
                temp = temp.substring(index);
                temp = temp.replace("IP : ", "");
                temp = temp.replace("\n", "");
                return temp;
            } else {
                // A non-200 status only logs and falls through to return the empty string.
                Log.e("提示", "网络连接异常，无法获取IP地址！");
            }
        } catch (Exception e) {
            Log.e("提示", "获取IP地址时出现异常，异常信息是：" + e.toString());
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        // Every failure path ends here with "", never null.
        return ipLine;
    }

    /**
     * 获取本地ip地址.
     * @param context 上下文.
     * @return ip地址
     */
    public static String getIpAddress(Context context) {
        try {
            // Prefers the Wi-Fi address; a null WifiManager or any other exception jumps straight
            // to the catch and returns "" without trying the interface scan below.
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ipAddress = Formatter.formatIpAddress(wifiInfo
                    .getIpAddress());
            // 未连接wifi时得到的是0.0.0.0
            if (!StringUtils.isBlank(ipAddress) && !"0.0.0.0".equals(ipAddress)) {
                return ipAddress;
            }

            // Fallback scans every network interface and returns the first address that is neither
            // loopback nor link-local; depending on enumeration order that may be an IPv4 or an
            // IPv6 address.
            Enumeration<NetworkInterface> enNetI = NetworkInterface
                    .getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // The two empty branches exist only to skip loopback and link-local addresses.
                    if (inetAddress.isLoopbackAddress()) {
                    } else if (inetAddress.isLinkLocalAddress()) {
                    } else {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("WifiPreferenceIpAddress", ex.toString());
        }
        // Reached when no usable address is found or an exception was logged.
        return "";
    }

    /**
     * arry to list.
     * @param arry 数组
     * @return list
     */
    public static ArrayList<String> arrayToList(String[] arry) {
        // Copies the elements in order into a new list; a null array throws NullPointerException
        // at arry.length.
        ArrayList<String> list = new ArrayList<String>();

        for (int i = 0; i < arry.length; i++) {
            list.add(arry[i]);
        }
        return list;
    }

    /**
     * 放入用户名和密码参数.
     *
     * @param valuePairs 参数列表.
     * @param context 上下文.
     */
    public static void addUserNameAndPasswordParameters(List<NameValuePair> valuePairs, Context context) {
        // Adds nothing when no user is stored, so the list gains either both the username and
        // password pairs or neither.
        User user = LoginRegisterUtils.getUser(context);
        if (null != user) {
            addUserNameAndPasswordParameters(valuePairs, context, user);
        }
    }

    /**
     * 放入用户名和密码参数.
     *
     * @param valuePairs 参数列表.
     * @param context 上下文.
     * @param user 用户.
     */
    public static void addUserNameAndPasswordParameters(List<NameValuePair> valuePairs, Context context,
            User user) {
        if (user == null) return;
        valuePairs.add(new BasicNameValuePair("username", user.getUsername()));
        String pwString = user.getPassword();
        try {
            // The "password" value becomes characters 4 through 13 (ten characters) of MD5Util.md5
            // applied to the stored password with the literal suffix "APP_SIGIN" appended; this
            // needs the md5 result to be at least 14 characters long.
            pwString = MD5Util.md5(pwString + "APP_SIGIN").substring(4, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
        valuePairs.add(new BasicNameValuePair("password", pwString));
    }

    /**
     * 参数转化为键值对.
     *
     * @param valuePairs 参数.
     * @return 参数键值对.
     */
    public static String getParametersByValuePairs(List<NameValuePair> valuePairs) {
        // Builds a path-style string with no encoding: [("from","app"),("version","12")] becomes
        // "/from/app/version/12", and an empty list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < valuePairs.size(); i++) {
            NameValuePair nameValuePair = valuePairs.get(i);
            stringBuffer.append("/");
            stringBuffer.append(nameValuePair.getName());
            stringBuffer.append("/");
            stringBuffer.append(nameValuePair.getValue());
        }
        return stringBuffer.toString();
    }

    /**
     * 登录注册模块通用参数.
     * @param context 上下文
     * @return 登录注册模块通用参数
     */
    public static List<NameValuePair> getCommonParameters(Context context) {
        // Only from and version, with no ip, codetime or user pairs; version is the app's version
        // code turned into a string.
        List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        valuePairs.add(new BasicNameValuePair("from", LoginRegisterUtils.getFrom(context)));
        valuePairs.add(new BasicNameValuePair("version", Utils.getAppVersionCode(context) + ""));
        return valuePairs;
    }

    /**
     * 登录注册模块通用参数.
     * @param context 上下文
     * @return 登录注册模块通用参数
     */
    public static List<NameValuePair> getCommonParametersWithUser(Context context) {
        // Delegates with the source value taken from LoginRegisterUtils.getFrom.
        return getCommonParametersWithUser(LoginRegisterUtils.getFrom(context), context);
    }

    /**
     * 登录注册模块通用参数.
     *
     * @param from 来自.
     * @param context 上下文.
     * @return 登录注册模块通用参数.
     */
    public static List<NameValuePair> getCommonParametersWithUser(String from, Context context) {
        List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        // The IP is read from preferences under the key "ip_17500" rather than fetched here, so it
        // holds whatever was last stored there; pairs are added in the order ip, from, version,
        // codetime, then credentials.
        String ip = PreferencesUtils.getString(context, "ip_17500");
        valuePairs.add(new BasicNameValuePair("ip", ip));
        valuePairs.add(new BasicNameValuePair("from", from));
        valuePairs.add(new BasicNameValuePair("version", Utils.getAppVersionCode(context) + ""));
        // codetime is the current time in milliseconds since the epoch, taken when the list is
        // built.
        long codetime = new Date().getTime();
        valuePairs.add(new BasicNameValuePair("codetime", codetime + ""));
        // Credentials are appended last and only when a user is stored.
        addUserNameAndPasswordParameters(valuePairs, context);
        return valuePairs;
    }

    /**
     * 登录注册模块通用参数.
     * @param version 版本.
     * @param from 来自.
     * @param context 上下文.
     * @return 登录注册模块通用参数
     */
    public static List<NameValuePair> getCommonParametersWithUser(String version, String from, Context context) {
        // Unlike the two-argument form, this one uses the version string as given and adds no ip
        // pair.
        List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        valuePairs.add(new BasicNameValuePair("from", from));
        valuePairs.add(new BasicNameValuePair("version", version));
        long codetime = new Date().getTime();
        valuePairs.add(new BasicNameValuePair("codetime", codetime + ""));
        addUserNameAndPasswordParameters(valuePairs, context);
        return valuePairs;
    }

    /**
     * 参数转化为url参数字符串.
     * @param parameters 参数
     * @return url参数字符串
     */
    public static String getParametersString(List<NameValuePair> parameters) {
        // Joins pairs as a query string without a leading "?": [("from","app"),("q","a b")] gives
        // "from=app&q=a+b". Names are written as they are; only values are URL-encoded as UTF-8.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < parameters.size(); i++) {

            // Every element must be a BasicNameValuePair; any other NameValuePair implementation
            // throws ClassCastException here.
            BasicNameValuePair pair = (BasicNameValuePair) parameters.get(i);
            // The ampersand goes before every pair but the first, so no separator is left at
            // either end.
            if (i != 0) {
                buffer.append("&");
            }
            buffer.append(pair.getName());
            buffer.append("=");
            try {
                buffer.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run; if it did, the pair would be left as "name=" with no value.
                Log.d("error", e.getMessage());
            }
        }
        return buffer.toString();
    }


    /**
     * 根据传入的内容返回一个网页的源代码.
     *
     * @param content 传入的网页内容.
     * @return 返回一个网页的源代码.
     */
    public static String getHtmlData(String content) {
        // content is inserted raw, not escaped, so it must already be body markup; the viewport
        // fixes the scale at 1.0 with user zoom off, and the style scales images down to the view
        // width while keeping their aspect ratio.
        String htmlFormat =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                        + "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>" + content
                        + "</body></html>";
        return htmlFormat;
    }

    /**
     * 设置webview参数.
     *
     * @param context 上下文.
     * @param webView 需要设置的webview.
     */
    public static void setWebSettings(Context context, WebView webView) {
        // JavaScript is enabled and may open windows on its own; zoom and the wide viewport are
        // off so pages lay out at device width in a single column, matching the viewport that
        // getHtmlData writes.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(PluginState.ON);
        webSettings.setUseWideViewPort(false);
    }

    /**
     * 根据名字获取它所对应图片ID.
     * 
     * @param drawableName 图片名字
     * @return 它所对应图片ID
     */
    public static int getResourceId(String drawableName) {
        try {
            // Looks up a public static field of the generated R.drawable class by name through
            // reflection, then turns its value into a string and parses it back as an int. Any
            // failure, such as an unknown name, yields 0, which callers must treat as no resource
            // found.
            Class<?> cls = R.drawable.class;
            Field f = cls.getField(drawableName);
            return Integer.parseInt(f.get(null).toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 系统状态栏设置.
     * 
     * @param activity 上下文
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initSystemBar(Activity activity) {

        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check; the tint
        // manager below is set up on every version regardless.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(activity, true);
        }

        // Both the status bar and navigation bar tints are enabled, and the status bar is tinted
        // with R.color.black.
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.black);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        // Sets or clears the one flag bit while keeping the window's other flags; the attributes
        // must be written back with setAttributes for the change to take effect.
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 获得状态栏的高度.
     * 
     * @param activity 上下文
     * @return 状态栏的高度
     */
    public static int getStatusHeight(Activity activity) {
        // The starting -1 is always overwritten by frame.top on the next lines.
        int statusHeight = -1;
        Rect frame = new Rect();
        // The top of the visible window frame equals the status bar height once the window is laid
        // out with the bar showing.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusHeight = frame.top;
        // A zero top triggers a reflective read of the platform's internal status_bar_height
        // dimension id, which is then converted to pixels through the activity's resources.
        if (statusHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                Object temp = field.get(obj);
                int height = Integer.parseInt(temp.toString());
                statusHeight = activity.getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
                // If the reflective path fails, the fixed value 44 is returned as is.
                return 44;
            }
        }
        return statusHeight;
    }

    /**
     * 把url中的content参数复制到剪贴板.
     *
     * @param url url地址
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void clipboard(String url, Activity context) {

        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("url 不能为空");
        }
        if (context == null) {
            throw new IllegalArgumentException("context 不能为空");
        }
        if (!url.startsWith("lc://clipboard")) {
            throw new IllegalArgumentException("错误的url格式，必须lc://clipboard开头");
        }
        // Only the "content" query parameter is used; without it the method returns silently, with
        // no clip and no toast.
        Map<String, String> parametersMap = Utils.getUrlParametersMap(url);
        if (parametersMap.containsKey("content")) {
            // The one-argument URLDecoder.decode uses the platform default charset and turns "+"
            // into spaces, e.g. a content value "12%2C34" is copied as "12,34".
            String content = URLDecoder.decode(parametersMap.get("content"));
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("", content));
            ToastUtils.toast(context, "已经复制到剪贴板", 2, 2);
        }
    }

    /**
     * 根据彩票id获得它所对应的kpis,包括中文和英文.
     *
     * @param lotid 彩票id
     * @param type 游戏类型
     * @param reslutType 返回类型
     * @return
     */
    public static String[] getKpiByLotid(String lotid, String type, String reslutType) {
        // Starts as an empty array so unmatched inputs return a zero-length array rather than
        // null.
        String[] kpis = new String[] {};
        // For "arcs", reslutType "toll" selects the paid key set and every other value, null
        // included, the free set; lotids "3d", "pl3" and "sjh" share the SD arrays, and an unknown
        // lotid keeps the empty array.
        if ("arcs".equals(type)) {
            if ("toll".equals(reslutType)) {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_KPIS;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_KPIS;
                } else if ("dlt".equals(lotid)) {
                    kpis = Constant.DLT_KPIS;
                }
            } else {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_FREE_KPIS;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_FREE_KPIS;
                } else if ("dlt".equals(lotid)) {
                    kpis = Constant.DLT_FREE_KPIS;
                }
            }
        } else if ("schs".equals(type)) {
            // For "schs" and "dans" the result depends on type alone; lotid and reslutType are
            // ignored.
            kpis = Constant.SCH_KPIS;
        } else if ("dans".equals(type)) {
            kpis = Constant.DANSHA_KPIS;
        }
        return kpis;
    }

    /**
     * 根据彩票id获得它所对应的kpis,包括中文和英文.
     *
     * @param lotid 彩票id
     * @param type 游戏类型
     * @param reslutType 返回类型
     * @return
     */
    public static String[] getNewKpiByLotid(String lotid, String type, String reslutType) {
        // Same empty-array default as getKpiByLotid, so unmatched inputs never yield null.
        String[] kpis = new String[] {};
        if ("arcs".equals(type)) {
            if ("toll".equals(reslutType)) {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_KPIS_NEW;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_KPIS_NEW;
                } else if ("dlt".equals(lotid)) {
                    kpis = Constant.DLT_KPIS_NEW;
                }
            } else if ("tt".equals(reslutType) || "lh".equals(reslutType)) {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_FREE_KPIS;
                } else if ("ssq".equals(lotid)) {
                    kpis = "tt".equals(reslutType) ? Constant.SSQ_TT_KPIS : Constant.SSQ_FREE_KPIS;
                } else if ("dlt".equals(lotid)) {
                    kpis = "tt".equals(reslutType) ? Constant.DLT_TT_KPIS : Constant.DLT_FREE_KPIS;
                }
            } else {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_FREE_KPIS_NEW;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_FREE_KPIS_NEW;
                } else if ("dlt".equals(lotid)) {
                    kpis = Constant.DLT_FREE_KPIS_NEW;
                }
            }
        } else if ("schs".equals(type)) {
            kpis = Constant.SCH_KPIS;
            // reslutType "tt" replaces SCH_KPIS with this fixed eight-entry key list; it pairs
            // position for position with the eight inline names in getNewKpiNameByLotid, so edits
            // must keep both lists in the same order and length.
            if ("tt".equals(reslutType)) {
                String[] st =
                        new String[] {"3##dudan##10", "2##shuangdan##10", "3##liuma##10", "4##dudan##lz",
                                "5##dudan##lz", "3##shuangdan##lz", "4##liuma##lz", "5##liuma##lz"};
                kpis = st;
            }
        } else if ("dans".equals(type)) {
            kpis = Constant.DANSHA_KPIS;
        }
        return kpis;
    }

    /**
     * 根据彩票id获得它所对应的kpis对应的名字,包括中文和英文.
     *
     * @param lotid 彩票id
     * @param type 游戏类型
     * @param reslutType 返回类型
     * @return
     */
    public static String[] getKpiNameByLotid(String lotid, String type, String reslutType) {
        // Same branching as getKpiByLotid but returning display names; in the free branch a dlt
        // lotid picks DLT_TT_KPIS_NAME when reslutType is "tt" and DLT_FREE_KPIS_NAME otherwise.
        String[] kpis = new String[] {};
        if ("arcs".equals(type)) {
            if ("toll".equals(reslutType)) {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_KPIS_NAME;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_KPIS_NAME;
                } else if ("dlt".equals(lotid)) {
                    kpis = Constant.DLT_KPIS_NAME;
                }
            } else {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_FREE_KPIS_NAME;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_FREE_KPIS_NAME;
                } else if ("dlt".equals(lotid)) {
                    kpis = "tt".equals(reslutType) ? Constant.DLT_TT_KPIS_NAME : Constant.DLT_FREE_KPIS_NAME;
                }
            }
        } else if ("schs".equals(type)) {
            kpis = Constant.SCH_KPIS_NAME;
        } else if ("dans".equals(type)) {
            kpis = Constant.DANSHA_KPIS_NAME;
        }
        return kpis;
    }

    /**
     * 根据彩票id获得它所对应的kpis对应的名字,包括中文和英文.
     *
     * @param lotid 彩票id
     * @param type 游戏类型
     * @param reslutType 返回类型
     * @return
     */
    public static String[] getNewKpiNameByLotid(String lotid, String type, String reslutType) {
        // Name counterpart of getNewKpiByLotid with identical branching, so for the same arguments
        // each branch returns the _NAME array matching the key array chosen there.
        String[] kpis = new String[] {};
        if ("arcs".equals(type)) {
            if ("toll".equals(reslutType)) {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_KPIS_NAME_NEW;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_KPIS_NAME_NEW;
                } else if ("dlt".equals(lotid)) {
                    kpis = Constant.DLT_KPIS_NAME_NEW;
                }
            } else if ("tt".equals(reslutType) || "lh".equals(reslutType)) {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_FREE_KPIS_NAME;
                } else if ("ssq".equals(lotid)) {
                    kpis = "tt".equals(reslutType) ? Constant.SSQ_TT_KPIS_NAME : Constant.SSQ_FREE_KPIS_NAME;
                } else if ("dlt".equals(lotid)) {
                    kpis = "tt".equals(reslutType) ? Constant.DLT_TT_KPIS_NAME : Constant.DLT_FREE_KPIS_NAME;
                }
            } else {
                if ("3d".equals(lotid) || "pl3".equals(lotid) || "sjh".equals(lotid)) {
                    kpis = Constant.SD_FREE_KPIS_NAME_NEW;
                } else if ("ssq".equals(lotid)) {
                    kpis = Constant.SSQ_FREE_KPIS_NAME_NEW;
                } else if ("dlt".equals(lotid)) {
                    kpis = Constant.DLT_FREE_KPIS_NAME_NEW;
                }
            }
        } else if ("schs".equals(type)) {
            kpis = Constant.SCH_KPIS_NAME;
            // These eight names sit in the same order as the inline keys in getNewKpiByLotid, so a
            // position found among the keys indexes the matching name here.
            if ("tt".equals(reslutType)) {
                String[] st =
                        new String[] {"3天独胆-10期", "2天双胆-10期", "3天六码-10期", "4天独胆-连准",
                                "5天独胆-连准", "3天双胆-连准", "4天六码-连准", "5天六码-连准"};
                kpis = st;
            }
        } else if ("dans".equals(type)) {
            kpis = Constant.DANSHA_KPIS_NAME;
        }
        return kpis;
    }

    /**
     * 获得工具用的彩票id.
     * 
     * @param lotid 旧的
     * @return 工具用的彩票id
     */
    public static String getToolsLotid(String lotid) {
        // Only "pl3" and "pl5" are renamed, to "p3" and "p5"; "3d" and every other id, null
        // included, come back unchanged.
        if ("pl3".equals(lotid))
            return "p3";
        else if ("pl5".equals(lotid))
            return "p5";
        else if ("3d".equals(lotid))
            return "3d";

        return lotid;
    }

    /**
     * 根据kpi返回它里面所对应的位置.
     *
     * @param kpis
     *            彩票kpis
     * @param kpi
     *            字符
     * @return 数值
     */
    public static int getPosByKpi(String[] kpis, String kpi) {
        // Linear search returning the first matching index, or -1 when kpi is absent or kpis is
        // empty; a null kpi throws NullPointerException once kpis has an element.
        for (int i = 0; i < kpis.length; i++) {
            if (kpi.equals(kpis[i])) return i;
        }
        return -1;
    }

    /**
     * 获得价格.
     *
     * @return 价格列表
     */
    public static ArrayList<String> getPriceList() {
        // Display labels read in parallel with getPriceKeyList: both hold six entries and index i
        // of one matches index i of the other, e.g. "免费" at index 1 pairs with key "0".
        ArrayList<String> arry = new ArrayList<String>();
        arry.add("全部");
        arry.add("免费");
        arry.add("5乐币");
        arry.add("10乐币");
        arry.add("15乐币");
        arry.add("20乐币");
        return arry;
    }

    /**
     * 获得价格.
     *
     * @return 价格列表
     */
    public static ArrayList<String> getPriceKeyList() {
        // Same order as getPriceList: "all" pairs with "全部" and each numeric key is the amount
        // shown in the matching label. A new list is built on every call, so callers may change it
        // freely.
        ArrayList<String> arry = new ArrayList<String>();
        arry.add("all");
        arry.add("0");
        arry.add("5");
        arry.add("10");
        arry.add("15");
        arry.add("20");
        return arry;
    }

    /**
     * 根据彩票id获得排行榜分类列表.
     *
     * @param lotid 彩票id
     * @param playType 游戏类型
     * @return 排行榜分类列表
     */
    public static ArrayList<String> getBangdanList(boolean isContainLnaxu, String sType, String playTypeRange,
            String lotid, String playType) {
        // Branches first on playTypeRange "tt", then on lotid, then on sType. Within "tt", ssq and
        // dlt are matched by lotid before sType is read, so those lotids never reach the schs or
        // dans lists; lotid and playType must be non-null there because equals is called on them.
        ArrayList<String> arry = new ArrayList<String>();
        if ("tt".equals(playTypeRange)) {
            if (lotid.equals("ssq")) {
                if (playType.equals("lshaliuma")) {
                    arry.add("12期");
                } else {
                    arry.add("10期");
                }
                // Example: ssq with playType "h8" yields ["10期", "单期"], while "lshaliuma" yields
                // just ["12期"].
                if (playType.equals("h8") || playType.equals("hsandan")) {
                    arry.add("单期");
                }
            } else if (lotid.equals("dlt")) {
                arry.add("10期");
                if (playType.equals("hsandan")) {
                    arry.add("单期");
                }
            } else if ("schs".equals(sType)) {
                arry.add("10期");
                arry.add("连对");
            } else if ("dans".equals(sType)) {
                // "_d" is tested before the "s_" prefix, so a playType like "s_d1" gets only
                // "10期", "s_x" gets only "连对", and anything else gets both.
                if (playType.indexOf("_d") > -1) {
                    arry.add("10期");
                } else if (playType.startsWith("s_")) {
                    arry.add("连对");
                } else {
                    arry.add("10期");
                    arry.add("连对");
                }
            } else {
                // Remaining tt lotteries are listed by playType; an unknown playType gets the
                // single "10期" entry.
                if (playType.equals("dudan")) {
                    arry.add("7期");
                    arry.add("10期");
                    arry.add("20期");
                    arry.add("50期");
                    arry.add("100期");
                    arry.add("连错");
                } else if (playType.equals("shuangdan")) {
                    arry.add("10期");
                    arry.add("20期");
                    arry.add("50期");
                    arry.add("100期");
                    arry.add("连错");
                } else if (playType.equals("sandan")) {
                    arry.add("20期");
                } else if (playType.equals("shayima")) {
                    arry.add("28期");
                    arry.add("连对");
                    arry.add("连错");
                } else {
                    arry.add("10期");
                }
            }
        } else {
            // Outside "tt", isContainLnaxu puts "连对" at the front of the schs list but adds "连对"
            // and "连错" at the end of the long period list.
            if ("schs".equals(sType)) {
                if (isContainLnaxu) {
                    arry.add("连对");
                }
                // Ids ending in "ssc" or "k3", or equal to "pk10", stop at "100轮"; all other ids
                // also get "200轮".
                if (lotid.endsWith("ssc") || lotid.equals("pk10") || lotid.endsWith("k3")) {
                    arry.add("10轮");
                    arry.add("20轮");
                    arry.add("30轮");
                    arry.add("50轮");
                    arry.add("100轮");

                } else {
                    arry.add("10轮");
                    arry.add("20轮");
                    arry.add("30轮");
                    arry.add("50轮");
                    arry.add("100轮");
                    arry.add("200轮");
                }
            } else {
                // The high-frequency group here also takes ids ending in "115" or "kl8"; it stops
                // at "100期" and never adds 连对 or 连错, even when isContainLnaxu is true.
                if (lotid.endsWith("ssc") || lotid.equals("pk10") || lotid.endsWith("k3") || lotid.endsWith("115")
                        || lotid.endsWith("kl8")) {
                    arry.add("10期");
                    arry.add("20期");
                    arry.add("30期");
                    arry.add("50期");
                    arry.add("100期");
                } else {
                    // These seven titles line up index for index with the first seven keys of
                    // getBangdanKeyList, and 连对/连错 with its last two when isContainLnaxu is set.
                    arry.add("7期");
                    arry.add("10期");
                    arry.add("14期");
                    arry.add("20期");
                    arry.add("28期");
                    arry.add("50期");
                    arry.add("100期");

                    if (isContainLnaxu) {
                        arry.add("连对");
                        arry.add("连错");
                    }
                }
            }
        }
        return arry;
    }

    /**
     * 根据彩票id获得排行榜分类列表.
     * 
     * @return 排行榜分类列表
     */
    public static ArrayList<String> getBangdanList(boolean isContainLnaxu, String sType) {

        // Fixes playTypeRange "free" and lotid "3d", so the long lists come back: for sType "schs"
        // an optional "连对" then 10 to 200 rounds, otherwise 7 to 100 periods with optional 连对 and
        // 连错.
        return getBangdanList(isContainLnaxu, sType, "free", "3d", "");
    }

    /**
     * 根据彩票id获得排行榜分类列表.
     * 
     * @return 排行榜分类列表
     */
    public static ArrayList<String> getBangdanKeyList(boolean isContainLnaxu, String sType) {

        // Uses the short "lz"/"lc" spelling for the two streak keys.
        return getBangdanKeyList(isContainLnaxu, sType, false);
    }

    /**
     * 根据彩票id获得排行榜分类列表.
     * 
     * @return 排行榜分类列表
     */
    public static ArrayList<String> getBangdanKeyList(boolean isContainLnaxu, String sType, boolean isLian) {
        // Always seven period keys followed, when isContainLnaxu is set, by two streak keys; this
        // matches the non-schs titles from getBangdanList(boolean, String) position by position,
        // e.g. index 2 pairs "14期" with "14". sType is not read here.
        ArrayList<String> arry = new ArrayList<String>();
        arry.add("7");
        arry.add("10");
        arry.add("14");
        arry.add("20");
        arry.add("28");
        arry.add("50");
        arry.add("100");

        if (isContainLnaxu) {
            // isLian changes only the spelling of the two extra keys: "lianzhun"/"liancuo" instead
            // of "lz"/"lc".
            if (isLian) {
                arry.add("lianzhun");
                arry.add("liancuo");
            } else {
                arry.add("lz");
                arry.add("lc");
            }
        }
        return arry;
    }

    /**
     * bangandkey通过title获取.
     *
     * @param title 获取的title.
     * @return bangandkey通过title获取.
     */
    public static String getBangdankeyByTitle(String title) {
        // Checks run in order and the first match wins; the 期 and 轮 forms of the same count share
        // one key, e.g. "20轮" gives "20". Any title not listed, null included, falls back to "10".
        if ("7期".equals(title) || "7轮".equals(title)) {
            return "7";
        } else if ("1期".equals(title) || "单期".equals(title) || "1轮".equals(title)) {
            return "1";
        } else if ("10期".equals(title) || "10轮".equals(title)) {
            return "10";
        } else if ("12期".equals(title) || "12轮".equals(title)) {
            return "12";
        } else if ("14期".equals(title) || "14轮".equals(title)) {
            return "14";
        } else if ("20期".equals(title) || "20轮".equals(title)) {
            return "20";
        } else if ("28期".equals(title) || "28轮".equals(title)) {
            return "28";
        } else if ("30期".equals(title) || "30轮".equals(title)) {
            return "30";
        } else if ("50期".equals(title) || "50轮".equals(title)) {
            return "50";
        } else if ("100期".equals(title) || "100轮".equals(title)) {
            return "100";
        } else if ("200期".equals(title) || "200轮".equals(title)) {
            return "200";
        } else if ("连准".equals(title) || "连对".equals(title)) {
            return "lz";
        } else if ("连错".equals(title)) {
            return "lc";
        } else if ("单期".equals(title)) {
            return "dq";
        } else if ("本月".equals(title)) {
            return "month";
        } else if ("上月".equals(title)) {
            return "lastm";
        } else if ("今年".equals(title)) {
            return "year";
        } else if ("全部".equals(title)) {
            return "all";
        } else if ("关注".equals(title)) {
            return "att";
        } else if ("浏览".equals(title)) {
            return "cli";
        } else {
            return "10";
        }
    }

    /**
     * 获得所有彩种列表.
     * 
     * @return 彩种列表
     */
    public static ArrayList<String> getLotNameList() {
        // A new list is built on each call, so callers may modify it without affecting later
        // calls.
        ArrayList<String> arry = new ArrayList<String>();
        arry.add("3D试前");
        arry.add("3D试后");
        arry.add("排列三");
        arry.add("双色球");
        arry.add("大乐透");
        return arry;
    }

    /**
     * 名人推荐彩种列表.
     * 
     * @return 彩种列表
     */
    public static ArrayList<String> getMingrenLotNameList() {
        ArrayList<String> arry = new ArrayList<String>();
        arry.add("福彩3D");
        arry.add("双色球");
        arry.add("排列三");
        arry.add("大乐透");
        return arry;
    }

    /**
     * 获得所有彩种列表.
     *
     * @return 彩种列表
     */
    public static ArrayList<String> getResultLotNameList() {
        ArrayList<String> arry = new ArrayList<String>();
        arry.add("3D试前");
        arry.add("3D试后");
        arry.add("排列三");
        arry.add("双色球");
        arry.add("大乐透");
        arry.add("总汇总");
        return arry;
    }

    /**
     * Selects the list getToolsLotNameList returns; the entries of each CH_ list also appear, in
     * the same order, at the end of the matching LEBI_ list.
     */
    public enum TOOLSType {
        LEBI_SS, LEBI_ZST, CH_SS, CH_ZST;
    }

    /**
     * 获取号码生成器彩种列表.
     * 
     * @return 彩种列表
     */
    public static ArrayList<String> getToolsLotNameList(TOOLSType type) {


        // A null type matches none of the branches and yields an empty list.
        ArrayList<String> arry = new ArrayList<String>();
        if (type == TOOLSType.LEBI_SS) {

            arry.add("福彩3D");
            arry.add("双色球");

            arry.add("双色球蓝球");
            arry.add("双色球前三尾数");
            arry.add("双色球后三尾数");
            arry.add("大乐透前区");
            arry.add("大乐透后区");
            arry.add("大乐透前三尾数");
            arry.add("大乐透后三尾数");

            arry.add("排列三");
            arry.add("排列五");

            // The twelve entries from here on are exactly the CH_SS list, in the same order.
            arry.add("重庆时时彩五星");// 时时彩
            arry.add("新疆时时彩五星");
            arry.add("天津时时彩五星");
            arry.add("重庆时时彩后三");
            arry.add("新疆时时彩后三");
            arry.add("天津时时彩后三");
            arry.add("重庆时时彩中三");
            arry.add("新疆时时彩中三");
            arry.add("天津时时彩中三");
            arry.add("重庆时时彩前三");
            arry.add("新疆时时彩前三");
            arry.add("天津时时彩前三");
        } else if (type == TOOLSType.CH_SS) {

            arry.add("重庆时时彩五星");// 时时彩
            arry.add("新疆时时彩五星");
            arry.add("天津时时彩五星");
            arry.add("重庆时时彩后三");
            arry.add("新疆时时彩后三");
            arry.add("天津时时彩后三");
            arry.add("重庆时时彩中三");
            arry.add("新疆时时彩中三");
            arry.add("天津时时彩中三");
            arry.add("重庆时时彩前三");
            arry.add("新疆时时彩前三");
            arry.add("天津时时彩前三");
        } else if (type == TOOLSType.LEBI_ZST) {
            arry.add("双色球");
            arry.add("福彩3D");
            arry.add("七乐彩");

            arry.add("大乐透");
            arry.add("排列三");
            arry.add("排列五");
            arry.add("七星彩");


            // From here to the end of this branch the entries equal the CH_ZST list, in the same
            // order.
            arry.add("重庆时时彩");
            arry.add("新疆时时彩");
            arry.add("天津时时彩");


            arry.add("山东11选五");
            arry.add("广东11选五");
            arry.add("江西11选五");


            arry.add("内蒙快三");
            arry.add("湖北快三");
            arry.add("安徽快三");
            arry.add("江苏快三");
            arry.add("吉林快三");

            arry.add("重庆快乐十分");
        } else if (type == TOOLSType.CH_ZST) {
            arry.add("重庆时时彩");
            arry.add("新疆时时彩");
            arry.add("天津时时彩");


            arry.add("山东11选五");
            arry.add("广东11选五");
            arry.add("江西11选五");


            arry.add("内蒙快三");
            arry.add("湖北快三");
            arry.add("安徽快三");
            arry.add("江苏快三");
            arry.add("吉林快三");

            arry.add("重庆快乐十分");

        }
        return arry;
    }

    /**
     * 替换span.
     * 
     * @param content 需要处理的内容
     * @return 处理后的内容
     */
    public static final String replaceSpanAsFont(String content) {

        // Returns "" for any content StringUtils.isEmpty accepts, so the replacements below always
        // run on a real string.
        if (StringUtils.isEmpty(content)) return "";
        // Each known span class becomes a font tag with a fixed color; the exact tag texts, double
        // spaces included, are what removeSpan searches for, so the two methods must change
        // together. replaceAll treats the patterns as regular expressions, which works here only
        // because these tags hold no metacharacters.
        content =
                content.replaceAll("<span class=\"ccred\">",
                        "<font" + "  style=\"word-wrap:break-word\" color=\"#cd0000\">");
        content =
                content.replaceAll("<span class='ccred'>", "<font "
                        + " style=\"word-wrap:break-word\" color=\"#cd0000\">");

        content =
                content.replaceAll("<span class=\"ccgreen\">", "<font"
                        + " style=\"word-wrap:break-word\" " + " color=\"#cd0000\">");
        content =
                content.replaceAll("<span class='ccgreen'>", "<font"
                        + " style=\"word-wrap:break-word\" " + " color=\"#cd0000\">");


        content =
                content.replaceAll("<span class=\"ccpurple\">", "<font"
                        + " style=\"word-wrap:break-word\" color=\"#6687bf\">");

        content =
                content.replaceAll("<span class=\"ccyellow\">", "<font"
                        + " style=\"word-wrap:break-word\" color=\"#fdd000\">");

        content =
                content.replaceAll("<span class=\"ccblue\">", "<font"
                        + " style=\"word-wrap:break-word\" color=\"#314ac8\">");

        // Every closing span becomes a closing font, whatever class its opening tag had, so this
        // must come after the class-specific openings.
        content = content.replaceAll("</span>", "</font>");

        return content;
    }

    /**
     * 去掉span.
     * 
     * @param content 需要处理的内容
     * @return 处理后的内容
     */
    public static final String removeSpan(String content) {

        // Undoes replaceSpanAsFont by deleting the five distinct font openings it produces and
        // every closing font; other HTML tags are left in place.
        if (StringUtils.isEmpty(content)) return "";

        // This two-space form matches both red variants; the next pattern matches the green
        // output, which has one space before style and two before color.
        content =
                content.replaceAll("<font"
                        + "  style=\"word-wrap:break-word\" color=\"#cd0000\">", "");
        content =
                content.replaceAll("<font" + " style=\"word-wrap:break-word\" "
                        + " color=\"#cd0000\">", "");

        content =
                content.replaceAll("<font" + " style=\"word-wrap:break-word\" color=\"#6687bf\">", "");

        content =
                content.replaceAll("<font" + " style=\"word-wrap:break-word\" color=\"#fdd000\">", "");

        content =
                content.replaceAll("<font" + " style=\"word-wrap:break-word\" color=\"#314ac8\">", "");

        content = content.replaceAll("</font>", "");

        return content;
    }

    /**
     * 展示复制号码的对话框.
     * 
     * @param title 标题
     * @param content 内容
     * @param context 上下文
     */
    public static final void showCopyNumbersDialog(String title, final String content,
            final Context context) {

        // The message shows content rendered as HTML, but the copy button stores the raw markup
        // with the font tags stripped, not the rendered text.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) builder.setTitle(title);
        builder.setMessage(Html.fromHtml(content));

        // A null listener means the "关闭" button only dismisses the dialog.
        builder.setPositiveButton("关闭", null);

        builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                ClipboardManager cmb =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // content is captured as a final parameter, so the copy uses the text passed in
                // when the dialog was built.
                cmb.setPrimaryClip(ClipData.newPlainText("", removeSpan(content)));
                Toast.makeText(context, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
            }
        });
        builder.show();
    }

    /**
     * intent to action call.
     * @param context context.
     * @param phoneNumber 电话号码.
     * @return 是否打成功.
     */
    public static boolean intentToCall(final Context context, final String phoneNumber) {
        // Returns false only for a null context or an empty number; true means the permission
        // request was made, not that a call started.
        if (context == null || StringUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // The call intent is fired only inside onGranted, once CALL_PHONE is granted; a denial
        // does nothing and is not reported back to the caller.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CALL_PHONE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Uri uri = Uri.parse("tel:" + phoneNumber);
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
        return true;
    }

    /**
     * Ping.
     * @param ip ip
     * @return 是否ping的通
     */
    public static final boolean ping(String ip) {

        // result is used only for the log line in the finally block.
        String result = null;
        Process p = null;

        try {
            // ping3次, 地址作为单独参数传入
            p = Runtime.getRuntime().exec(
                    new String[] {"ping", "-c", "3", "-w", "100", String.valueOf(ip)});
            // 读取ping的内容，可以不加
            InputStream input = p.getInputStream();
            // Draining the output before waitFor keeps the child from stalling on a full output
            // pipe; lines are joined without separators just for logging.
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            Log.d("------ping-----", "result content : " + stringBuffer.toString());

            // ping的状态
            int status = p.waitFor();

            // Only exit status 0 returns true; any other status, an IOException or an interrupt
            // ends with false.
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            Log.d("----result---", "result = " + result);
            // destroy runs on every path, including the early return true, so the child process is
            // always released.
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }
}

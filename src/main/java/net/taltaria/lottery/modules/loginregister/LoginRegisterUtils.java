/*
 * Keeps the app's login state in shared preferences and exchanges it with the server. Static
 * helpers build the common request parameters, join them into a URL-encoded query string, save,
 * read and clear the stored login and user JSON, and grade passwords. An instance built with a
 * Context reuses the stored user to log in again in the background and uploads device details.
 * Each request carries a code made by Authcode from the joined parameters. All replies go to one
 * shared receiver that tells them apart by request number (0, 1 or 11) and writes back to the same
 * preference keys the static helpers read.
 */
package net.taltaria.lottery.modules.loginregister;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.model.Event;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.MD5Util;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginRegisterUtils {
    /**
     * Result codes of checkPwd; checkPwd returns 0 for a null or empty password, so codes 0 to 4
     * line up with the indexes of PWD_TIPS, while PWD_NUM_CHR (5) is the accepted case and has no
     * tip.
     */
    public static final int PWD_ALL_NUM = 1;// 全为数字
    public static final int PWD_ALL_CHR = 2;// 全为字母
    public static final int PWD_CON_OTH = 3;// 包含其他的字符
    public static final int PWD_LEN_ERR = 4;// 长度小于8位
    public static final int PWD_NUM_CHR = 5;// 字母数字

    /**
     * Indexed by the checkPwd result: index 0 is the empty-password message, and indexes 1 to 4
     * match the PWD_ constants of the same value.
     */
    public static final String[] PWD_TIPS = {
        "密码不能为空",
        "密码不能只为数字",
        "密码不能只为字母",
        "密码不能包含数字字母以外的字符",
        "密码长度必须大于8位"
    };
    /**
     * Used by backgoundLogin, postDeviceForTZZ and the shared requestReceiver; it stays null when
     * the no-argument constructor is used, so those calls need the Context constructor.
     */
    private Context context;
    public LoginRegisterUtils() {

    }
    public LoginRegisterUtils(Context context) {
        this.context = context;
    }
    /**
     * Maps the running package name to the "from" tag sent with requests; a null context or any
     * package not listed keeps the default "LB_AND".
     */
    public static String getFrom(Context context) {
        String from = "LB_AND";
        if (context == null) {
            return from;
        }
        String packname = CommonUtil.getPackname(context);
        if (packname.equals("net.taltaria.lebi")) {
            from = "LB_AND";
        } else if (packname.equals("net.taltaria.caihuang")) {
            from = "CH_AND";
        }else if(packname.equals("net.taltaria.tools")){
        	from = "K3ZS_AND";//快三助手
        }
        return from;
    }
    /**
     * 获取网络通信公共变量
     */
    public static List<NameValuePair> getCommonParameters(String from,Context context) {
        // Parameters sent with every request: "from" only when non-null, then "version". When
        // APPSUtil reports an app type other than 3, "codetime" (current epoch milliseconds) and
        // "ip" are added as well.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        if (from != null)
            params.add(new BasicNameValuePair("from", from));
        params.add(new BasicNameValuePair("version", ""+Utils.getAppVersionCode(context)));
        int appType = APPSUtil.getCurrentApp(context);
        if(appType != 3){
            long time = new java.util.Date().getTime();
            params.add(new BasicNameValuePair("codetime", ""+time));
            // The cached "ip_17500" preference wins; the device lookup runs only when it is empty,
            // and a null lookup becomes "", so the "ip" parameter is never null.
            String ip = PreferencesUtils.getString( context, "ip_17500");
            if(StringUtils.isEmpty(ip)){
                ip = CommonUtil.getIpAddress(context);
                if(ip == null){
                    ip = "";
                }
            }
            params.add(new BasicNameValuePair( "ip",ip==null?"":ip));
        }
        return params;
    }
    /**
     * 获取网络通信公共变量转化为String并用UTF-8编码
     */
    public static String getParametersString(List<NameValuePair> params) {
        // Joins pairs as name=value with "&" in list order; only values are URL-encoded, names go
        // in raw, and null names or values become "". Example: [version=12, ip=""] gives
        // "version=12&ip=". Every element must be a BasicNameValuePair, or the cast throws
        // ClassCastException. The order matters because the result is fed to Authcode to build the
        // "code" signature.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < params.size(); i++) {
            BasicNameValuePair nameValuePair = (BasicNameValuePair) params
                .get(i);
            if (i != 0) {
                stringBuffer.append("&");
            }

            stringBuffer.append(nameValuePair.getName() == null ? ""
                : nameValuePair.getName());
            stringBuffer.append("=");
            try {
                stringBuffer.append(URLEncoder
                    .encode(
                        nameValuePair.getValue() == null ? ""
                            : nameValuePair.getValue(),
                        "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this branch is not expected to run; if it did, the
                // value would be left out after the "=".
                Log.d("error : ", e.getMessage());
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginPreference(LoginBaseModel model, User user,Context context) {
        // Each model is stored as JSON only when non-null, but the login day is stamped with
        // today's date on every call, even when both are null.
        if (model != null)
            PreferencesUtils.putString(context, "preference_login",
                    GsonUtils.objectToJson(model));
        if (user != null)
            PreferencesUtils.putString(context, "preference_user",
                    GsonUtils.objectToJson(user));

        PreferencesUtils.putString(context, "preference_login_day",
                TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
    }
    /**
     * 获取当前用户
     */
    public static User getInputUser(Context context) {
        // Reads the raw saved user under "preference_user" with no check on login success; null
        // context, blank preference or unparsable JSON all give null.
        if (context == null) {
            return null;
        }
        String pref = PreferencesUtils.getString(context, "preference_user");
        if (StringUtils.isBlank(pref)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(pref, User.class);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the user inside the saved login reply instead; it returns null unless that reply
     * reports success and its user has both a username and a password. Any parse error also ends
     * in null.
     */
    public static User getUser(Context context) {
        if (context == null) {
            return null;
        }
        String pref = PreferencesUtils.getString(context, "preference_login");
        if (StringUtils.isBlank(pref)) {
            return null;
        }
        try {
            LoginBaseModel loginBase = GsonUtils.fromJson(pref, LoginBaseModel.class);
            User user = loginBase.getUser();
            if (!loginBase.isSuccess() || user == null
                || StringUtils.isBlank(user.getUsername())
                || StringUtils.isBlank(user.getPassword())) {
                return null;
            }
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 是否需要实名认证
     */
    public static LoginBaseModel needRealName(Context activity) {
        if (activity == null) {
            return null;
        }
        String pref = PreferencesUtils.getString(activity, "preference_login");
        if (StringUtils.isBlank(pref)) {
            return null;
        }
        try {
            LoginBaseModel loginBase = GsonUtils.fromJson(pref, LoginBaseModel.class);
            // skiptime and skiplivetime are stored as strings of seconds; empty values count as 0,
            // and a non-numeric value throws NumberFormatException, which the catch below turns
            // into null.
            long skipTime = StringUtils.isEmpty(loginBase.getSkiptime()) ? 0 : Long.parseLong(loginBase.getSkiptime());
            long skipLivetime = StringUtils.isEmpty(loginBase.getSkiplivetime()) ? 0 : Long.parseLong(loginBase.getSkiplivetime());
            // Both values must be positive; they are converted to milliseconds before
            // TimeUtils.isInHours decides whether the prompt is still suppressed.
            if(skipTime > 0 && skipLivetime > 0 && TimeUtils.isInHours(skipLivetime*1000,skipTime*1000)){
                return null;
            }
            // The stored value is compared with the current epoch milliseconds. If it lies between
            // 0 and 120000 ms in the past (e.g. set 60 s ago, giving ms = 60000), the prompt is
            // suppressed; a missing value makes ms huge, so the check falls through.
            long skipHours = PreferencesUtils.getLong(activity, "preference_skip_realname_hours");

            long ms = new java.util.Date().getTime()-skipHours;
            if(ms < 2*60*1000 && ms > 0){
                return null;
            }
            // The model is returned only when a phone or real-name binding is still required, so
            // callers can treat null as "nothing to ask".
            if (loginBase.needBindPhone() || loginBase.needBindRealName()) {
                return loginBase;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    /**
     *
     * 注销
     */
    public static void Logout(Context activity) {
        // Blanks the stored login keys instead of removing them; getUser, getInputUser and
        // needRealName treat the blank strings as logged out.
        PreferencesUtils.putString(activity, "preference_login", "");
        PreferencesUtils.putString(activity, "preference_user", "");
        PreferencesUtils.putString(activity, "preference_login_day", "");
        PreferencesUtils.putString(activity, "preference_login_day", "");
        PreferencesUtils.putString(activity, "preference_invitedcode", "");
    }

    /**
     * Returns 0 for null or empty input, otherwise one of the PWD_ codes.
     */
    public static int checkPwd(String signInPwd) {
        if (signInPwd == null || StringUtils.isEmpty(signInPwd)) {
            return 0;
        }
        // 判断密码
        int length = signInPwd.length();
        int countChrLen = 0;
        int countNumLen = 0;
        for (int i = 0; i < length; i++) {
            // Each character is tested on its own: ASCII digits count as numbers, ASCII letters as
            // letters, and anything else (symbols, spaces, non-Latin letters) counts as neither.
            String chr = String.valueOf(signInPwd.charAt(i));
            if (chr.matches("^[0-9]+$")){
                countNumLen++;
            }
            if(chr.matches("^[a-zA-Z]+$")){
                countChrLen++;
            }
        }

        // Length is checked first, so "abc1" gives PWD_LEN_ERR whatever its content. For
        // "abc_1234" (length 8, 4 digits, 3 letters) the counts sum to 7, not 8, giving
        // PWD_CON_OTH. For "abc12345" they sum to 8 with both kinds present, giving PWD_NUM_CHR.
        if (length < 8) {
            return LoginRegisterUtils.PWD_LEN_ERR;
        } else if (countNumLen == 0 && countChrLen == length) {
            return LoginRegisterUtils.PWD_ALL_CHR;
        } else if (countNumLen == length && countChrLen == 0) {
            return LoginRegisterUtils.PWD_ALL_NUM;
        } else if ((countNumLen + countChrLen) != length) {
            return LoginRegisterUtils.PWD_CON_OTH;
        }
        return LoginRegisterUtils.PWD_NUM_CHR;
    }

    /**
     * 设置editText输入错误提示
     *
     * @param editText 输入框
     * @param tips     提示
     */
    public static void setErrorTips(EditText editText, String tips) {
        // The tip is put into HTML unescaped, so markup inside tips is interpreted; the focus
        // request makes the error popup show on this field.
        editText.setError(Html.fromHtml("<font color=#FFFFFF>" + tips
            + "</font>"));
        editText.requestFocus();
    }
    /**
     * 后台登录
     */
    public void backgoundLogin() {
        // Logs in again with the raw saved user and needs a password plus either a username or a
        // phone number; otherwise it returns without sending anything.
        String userPre = PreferencesUtils.getString(context, "preference_user");
        if (StringUtils.isBlank(userPre)) {
            return;
        }
        User user = GsonUtils.fromJson(userPre,
            User.class);
        if (StringUtils.isBlank(user.getPassword())) {
            return;
        }
        if (StringUtils.isBlank(user.getUsername())&&StringUtils.isBlank(user.getPhone())) {
            return;
        }

        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(LoginRegisterUtils.getFrom(context),context);
        // The username takes priority over the phone as "input"; "type" is "auto" either way.
        if(!StringUtils.isBlank(user.getUsername())){
            params.add(new BasicNameValuePair("input", user.getUsername()));
            params.add(new BasicNameValuePair("type", "auto"));
        }else{
            params.add(new BasicNameValuePair("input", user.getPhone()));
            params.add(new BasicNameValuePair("type", "auto"));
        }
        params.add(new BasicNameValuePair("password", user.getPassword()));

        // The signature covers every parameter added so far, and "code" is appended only
        // afterwards, so it never covers itself. Any parameter added after this line would not be
        // signed.
        String parameterString = getParametersString(params);
        String code = Authcode.Encode(parameterString, "LECAI_LOGIN_API");
        params.add(new BasicNameValuePair("code", code));

        // Request number 0 routes the reply to the login branch of requestReceiver.
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(context)
            + "Login/login.html", 0, params, requestReceiver,APPSUtil.getUserAgent(context));
    }

    /**
     * One receiver handles all three requests of this class, chosen by request number. It uses the
     * instance context, so it writes to the same preferences the static helpers read.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

        @Override
        public void onResult(int resultCode, int requestNo, String jsonResult) {

            // Device-log reply (request 11): only an empty body stamps the login day, and here it
            // is stored as epoch milliseconds, not as the date string used elsewhere.
            if (requestNo == 11) {
                if(jsonResult==null||jsonResult.length()==0){
                    PreferencesUtils.putString(context, "preference_login_day", "" + new Date().getTime());
                }

            } else	if (requestNo == 0) {
                // Login reply (request 0): only result code 10200 with a non-empty body is
                // processed. A successful reply replaces the stored login and stamps today's date,
                // while an unsuccessful one clears the stored login through Logout.
                if (resultCode == 10200) {
                    if (jsonResult != null && jsonResult.length() > 0) {
                        try {
                            Gson gson = new Gson();
                            LoginBaseModel loginBase = gson.fromJson(
                                jsonResult, LoginBaseModel.class);
                            if (loginBase.isSuccess()) {
                                PreferencesUtils.putString(context,"preference_login",GsonUtils.objectToJson(loginBase));
                                PreferencesUtils.putString(context,"preference_login_day",TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
                                if( CommonUtil.getPackname(context).equals("net.taltaria.lebi")){

                                }


                            } else {
                                LoginRegisterUtils.Logout(context);
                            }
                        } catch (JsonSyntaxException e) {
                            Log.d("error : ", e.getMessage());
                        }

                    }
                }

            } else if(requestNo==1){
                // Device-info reply (request 1): an event with status "1" and a description opens
                // a dialog five seconds later.
                if (resultCode == 10200) {
                    if (jsonResult != null && jsonResult.length() > 0) {
                        try {
                            Gson gson = new Gson();
                            final Event event = gson.fromJson(jsonResult, Event.class);
                            if(event==null){
                                return;
                            }else{
                                String status = event.getStatus();
                                if("1".equals(status)){
                                    if(event.getDesc()!=null){
                                        int time = 5*1000;
                                        // new Handler() binds to the Looper of the thread running
                                        // onResult, so that thread must have one. Exceptions
                                        // inside the delayed task, such as a refused window type,
                                        // are caught and only printed.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                try {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                // A null lebi value leaves the dialog without a
                                                // title.
                                                builder.setTitle(event.getLebi()!=null?"系统赠送您"+event.getLebi()+"乐币":null);
                                                builder.setMessage(event.getDesc()!=null?event.getDesc():"");

                                                 builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which) {}});

                                                AlertDialog dialog = builder.create();
                                                // The system-alert window type lets the dialog show
                                                // without depending on an activity window; that
                                                // needs the matching overlay permission.
                                                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                                dialog.show();
                                                }catch(Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, time);
                                    }

                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


        }

    };

    public void postDeviceForTZZ(Activity activity,boolean isforce){
        // Runs at most once per day unless isforce is true: a login day that TimeUtils.isToday
        // accepts means the upload already happened.
        boolean istoday = TimeUtils.isToday(PreferencesUtils.getString(activity,"preference_login_day"));
        if(istoday&&!isforce){//当天已上传
            return;
        }
        try {
            ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
            // "LB_AND" is passed as the from tag no matter which package runs, and the values
            // below come from the instance context; only the display and the day check use the
            // activity argument.
            List<NameValuePair> params = LoginRegisterUtils.getCommonParameters("LB_AND", context);

            User user = LoginRegisterUtils.getUser(context);
            if(user!=null){
                // uid is sent only when getUser finds a successful stored login; otherwise the
                // upload goes out without it.
                params.add(new BasicNameValuePair("uid",user.getUid()));
            }
            params.add(new BasicNameValuePair("appname", "lcapp"));
            String channel = Utils.getMetaValue(context, "UMENG_CHANNEL");
            params.add(new BasicNameValuePair("channel", channel));
            params.add(new BasicNameValuePair("os", "and"));
            params.add(new BasicNameValuePair("unioncode", Utils.getDeviceID(context)));
            params.add(new BasicNameValuePair("osversion", android.os.Build.VERSION.RELEASE));
            String cotent = android.os.Build.BRAND + " " + android.os.Build.MODEL;
            params.add(new BasicNameValuePair("model", cotent));
            boolean nettype = Utils.isWifiNetworkAvailable(context);//"Wifi","Other"
            params.add(new BasicNameValuePair("nettype", nettype?"Wifi":"Other"));
            String ip =  PreferencesUtils.getString( context, "ip_17500")  ;
            if(StringUtils.isEmpty(ip)){
                ip = CommonUtil.getIpAddress(context);
                if(ip == null){
                    ip = "";
                }
            }
            params.add(new BasicNameValuePair("netip",ip));
            PackageManager pm = context.getPackageManager();
            params.add(new BasicNameValuePair("appversion", pm.getPackageInfo(context.getPackageName(), 0).versionName));
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
            String isp = Utils.getProvidersName(context,telephonyManager);
            params.add(new BasicNameValuePair("isp", isp));
            Display display = activity.getWindowManager().getDefaultDisplay();
            int widthPixels = display.getWidth();
            int heightPixels = display.getHeight();
            // Height comes first, so a portrait 1080-wide, 1920-tall screen reports "1920x1080".
            params.add(new BasicNameValuePair("resolution", heightPixels + "x" + widthPixels));
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Devices without Bluetooth give a null adapter, and both that case and a null name
            // are sent as "".
            String  devicename = mBluetoothAdapter!=null?mBluetoothAdapter.getName():null;
            params.add(new BasicNameValuePair("devicename", devicename==null?"":devicename));

            // Only the encoded "code" is posted; the plain device parameters travel solely inside
            // it.
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();

            String code = Authcode.Encode(getParametersString(params),"LECAI_DEVICES_API");
            parameters.add(new BasicNameValuePair("code", code));
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(context)
                + "Devices/log.html", 11, parameters, requestReceiver,APPSUtil.getUserAgent(context));



        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends device info for the stored login to the second base URL; it needs getUser to return a
     * user with a non-null username and otherwise returns silently.
     */
    public void postDevice(Context context){
        try {
            ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("from", "LB_AND"));

            params.add(new BasicNameValuePair("version", "1"));
            User user = LoginRegisterUtils.getUser(context);
            if(user!=null){
                if(user.getUsername()!=null){
                    params.add(new BasicNameValuePair("username",user.getUsername()));
                }else{
                    return;
                }

            }else{
                return;
            }

            String password = user.getPassword();
            // The password is not sent as stored: the MD5 of password plus "APP_SIGIN" is taken
            // and cut to characters 4 through 13, giving 10 characters.
            String md5 = MD5Util.md5(password+"APP_SIGIN").substring(4,14);
            params.add(new BasicNameValuePair("password", md5));

            params.add(new BasicNameValuePair("device_id", Utils.getDeviceID(context)));
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();

            String  para = getParametersString(params);
            String code = Authcode.Encode(para,"LEBI_URLCODE_API");
            parameters.add(new BasicNameValuePair("code", code));
            // Request number 1 makes requestReceiver parse the reply as an Event and possibly show
            // the delayed dialog.
            connectionHelper.httpPost(ConstantsURL.getLebi_Base_Url(context) + "/Other/deviceinfo", 1, parameters, requestReceiver,APPSUtil.getUserAgent(context));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

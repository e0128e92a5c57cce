/*
 * Builds and sends encoded requests to the app server. The push-ID and white-list calls gather
 * base parameters and add a millisecond "codetime". They join the list with
 * LoginRegisterUtils.getParametersString, encode that string with Authcode, and post only a single
 * "code" field through ConnectionHelper. The reply goes to the caller's receiver, tagged with a
 * request id. getCommonCode encodes a parameter set that carries the user and returns the code
 * instead of sending it.
 */
package net.taltaria.tools.common;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class KSServerAPI {
    private Context context;

    public KSServerAPI(Context context) {
        this.context = context;
    }
    
    // 获取用户信息
    public static final String KS_GETUSER = "user/getuser.html";
    
    // 应用软件信息接口
    private static final String URL_SOFTWARE_VERSION = "App/version2";
    // 应用信息接口
    private static final String URL_APP_VERSION = "a_addition/version";
    
    
    
    /**
     * Passed to httpPost so a shared receiver can tell which request a response belongs to.
     */
    public static int POSTDEVICE_REQUESTID       = 1005;  /* 提交推送ID */
    public static int WHITELIST_REQUESTID      = 1006;  /* 获取用户白名单 */

    /**
     * 构造URL
     * 
     * @param n
     *            域名地址
     * @param params
     *            根据具体链接需要填写的参数
     */
    private static String obtainUrl(String n, String urlFormat, Object... params) {
        // Null arguments become "" and String arguments are URL-encoded in place in the params
        // array, while other types reach String.format unchanged. For example, n "base/", format
        // "q?a=%s&b=%d" and params "x y", 3 give "base/q?a=x+y&b=3".
        if (params != null) {
            int i = 0;
            for (Object o : params) {
                if (null == o) {
                    params[i] = "";
                } else if (o instanceof String) {
                    params[i] = URLEncoder.encode((String) o);
                }
                i++;
            }
        }
        return new StringBuffer(n).append(String.format(urlFormat, params)).toString();
    }
    
   
    private static String REQUEST_COMMON_PARAMS;

    /**
     * 获取请求用的基础参数
     */
    private static String getDeviceParams(Context context) {
        // Built on the first call and reused afterwards, so the version name is read once from the
        // first Context.
        if (REQUEST_COMMON_PARAMS == null) {
        	REQUEST_COMMON_PARAMS = new StringBuffer().append("version=").append(Utils.getAppVersionName(context))
                    .append("&device=").append(URLEncoder.encode(KSCommonParam.DEVICE_TAG)).toString();
        }
        return REQUEST_COMMON_PARAMS;
    }
    
    public static String getCommonCode(Context context, List<NameValuePair> params) {

		// code解码key
		String mKey = ConstantsURL.LECAI_K3ZS_API;
		// from
		String mFrom = "MNG_AND";
		// 获取基本传递参数
		List<NameValuePair> baseParams = getCommonParametersWithUser(mFrom,
				context);
		// The caller's parameters follow the base ones in the encoded string, and the caller's own
		// list is only read.
		baseParams.addAll(params);

		// 基本信息加密
		String mCode = Authcode.Encode(
				LoginRegisterUtils.getParametersString(baseParams), mKey);

		return mCode;
	}
    
    /**
	 * 获取基本参数 （包含用户信息）
	 * 
	 * @param from
	 *            应用标识
	 */
	public static List<NameValuePair> getCommonParametersWithUser(String from,
			Context context) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// 应用标识
		params.add(new BasicNameValuePair("from", from));
		// 版本号
		params.add(new BasicNameValuePair("version", ""
				+ Utils.getAppVersionCode(context)));
		// 当前时间
		long codetime = new Date().getTime();
		// The timestamp is milliseconds since the epoch, taken when the list is built.
		params.add(new BasicNameValuePair("codetime", "" + codetime));

		// 当用户已经登录，并且已获取真实用户信息
		User mUser = LoginRegisterUtils.getUser(context);
		User inputUser = LoginRegisterUtils.getInputUser(context);

			
		// uid and pwd are added only for a logged-in user, and the password is read from the
		// separately stored input user, not from mUser.
		if (null != mUser) {
			
			params.add(new BasicNameValuePair("uid", mUser.getUid()));

			params.add(new BasicNameValuePair("pwd", inputUser.getPassword()));
		}
		

		return params;
	}
    
    /**
     * 提交推送注册ID
     */
    public static void postPushRegistrationId(Context context, String pushId, ConnectionHelper.RequestReceiver receiver) {
    	
    	//提交推送ID接口地址
        String mUrl = ConstantsURL.getAPI_Base_Url(context) + "App/device";
        
        ConnectionHelper mConnectionHelper = ConnectionHelper.obtainInstance();
        
        
        List<NameValuePair> baseparams = CommonUtil.getCommonParameters(context);
        
        baseparams.add(new BasicNameValuePair("app_name", KSCommonParam.APP_NMAE));
        
        baseparams.add(new BasicNameValuePair("device_id", Utils.getDeviceID(context)));
    	
        baseparams.add(new BasicNameValuePair("device_os", KSCommonParam.APP_TYPE));
        
        // The push id is sent twice, under "key" and under "registration_id".
        baseparams.add(new BasicNameValuePair("key", pushId));
        
        baseparams.add(new BasicNameValuePair("registration_id", pushId));
        
        
        long codetime = new Date().getTime();
		baseparams.add(new BasicNameValuePair("codetime", "" + codetime));
        
        // 当用户已经登录，并且已获取真实用户信息
        User mUser = LoginRegisterUtils.getUser(context);
        // Only the uid is added here, with no password, unlike getCommonParametersWithUser.
        if (null != mUser) {
            baseparams.add(new BasicNameValuePair("uid", mUser.getUid()));
        }
		String result_encode = LoginRegisterUtils.getParametersString(baseparams);
		// Encoded with the literal key "LECAI_API" rather than the ConstantsURL key that
		// getCommonCode uses.
		String code = Authcode.Encode(result_encode, "LECAI_API");
			
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Every other field travels inside the encoded "code" value, which is the only parameter
		// posted.
		params.add(new BasicNameValuePair("code", code));
		
        // 发起请求
        mConnectionHelper.httpPost(mUrl, POSTDEVICE_REQUESTID, params,receiver, APPSUtil.getUserAgent(context));
    }

    /**
     * 获取用户白名单
     */
    public static void getWhiteList(Context context, ConnectionHelper.RequestReceiver receiver) {
    	
    	//白名单接口地址
        String mUrl = ConstantsURL.getAPI_Base_Url(context) + "monitor/getuserwhitelist";
        ConnectionHelper mConnectionHelper = ConnectionHelper.obtainInstance();
        
        
        List<NameValuePair> baseparams = CommonUtil.getCommonParameters(context);
        
        long codetime = new Date().getTime();
		// The white-list request carries only the common parameters plus the timestamp, with no
		// user id.
		baseparams.add(new BasicNameValuePair("codetime", "" + codetime));
		
		String result_encode = LoginRegisterUtils.getParametersString(baseparams);
		String code = Authcode.Encode(result_encode, "LECAI_API");
			
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("code", code));
		
        // 发起请求
        mConnectionHelper.httpPost(mUrl, WHITELIST_REQUESTID, params, receiver, APPSUtil.getUserAgent(context));
    }

}

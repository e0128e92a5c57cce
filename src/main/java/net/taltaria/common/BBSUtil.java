package net.taltaria.common;

import android.content.Context;

import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.utils.PreferencesUtils;

/**
 * The H5 shell's start page and keys. The start page follows the URL settings: the H5 site, or the
 * forum site when "bbs_url" (SettingsActivity) is 2.
 */
public class BBSUtil {

	/** The query every start page carries (as in Constant.BASE_URL). */
	private static final String APP_QUERY = "?src=app&ver=1&os=android";

	public static String getAppName(Context context) {
		return CommonParam.APP_NAME;
	}

	public static String getDefaultURL(Context context) {
		if (PreferencesUtils.getInt(context, "bbs_url") == 2) {
			return ConstantsURL.getBBSHome_Base_Url(context) + APP_QUERY;
		}
		return ConstantsURL.getBBSH5_Base_Url(context) + APP_QUERY;
	}

	/** @return true when url is the start page (its query aside) */
	public static boolean isWebHome(String url, Context context) {
		if (url == null) {
			return false;
		}
		return path(url).equals(path(getDefaultURL(context)));
	}

	private static String path(String url) {
		int q = url.indexOf('?');
		int h = url.indexOf('#');
		int end = q < 0 ? h : (h < 0 ? q : Math.min(q, h));
		String p = end < 0 ? url : url.substring(0, end);
		return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
	}

	public static String getWeixinAppid(Context context) {
		return CommonParam.WEIXIN_APPID;
	}

	public static String getWeixinAppSecret(Context context) {
		return CommonParam.WEIXIN_APPSECRET;
	}

	public static String getQQAppid(Context context) {
		return CommonParam.QQ_APPID;
	}

	public static String getQQAppSecret(Context context) {
		return CommonParam.QQ_APPSECRET;
	}
}

package net.taltaria.common;

/**
 * Settings of the H5 shell (Gen A): the app name the server knows it by and the share platforms' keys.
 */
public class CommonParam {

	public static final boolean DEBUG = false;

	/** The name the server knows the app by (app_name of every request). */
	public static final String APP_NAME = "lcmng";

	public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
	public static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APPSECRET";
	public static final String QQ_APPID = "YOUR_QQ_APPID";
	public static final String QQ_APPSECRET = "YOUR_QQ_APPKEY";
}

/*
 * Holds the shared keys and endpoint addresses the app uses: preference key names for locally
 * stored values, and request URLs grouped by the host they target. Most URLs are built by
 * appending a path or query to a base string, so editing a base moves its whole group. Fields
 * built only from final strings are compile-time constants copied into the classes that use them.
 * Those built from the mutable LOGIN_BASE_URL or BBS_BASE_URL are computed once when this class is
 * initialized.
 */
package net.taltaria.lottery.modules;

public class Constants {
	public static final int LOGIN = 1001;
	/**
	 * Preference key names: each string is the key a stored value is looked up by, so changing a
	 * string here changes which stored entry the app reads and writes.
	 */
	public static final String PREFERENCE_USER = "preference_user";
	public static final String PREFERENCE_POST_DEVICE_DAY = "preference_login_day";
	public static final String PREFERENCE_LOGIN = "preference_login";
	public static final String PREFERENCE_LOGIN_DAY = "preference_login_day";
	public static final String PREFERENCE_LOTTERY_NUMBER = "preference_lottery_number";
	public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING="preference_lottery_number_push_setting";
	public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING_REMIND = "preference_lottery_number_push_setting_remind";
	public static final String PREFERENCE_BANNER = "preference_lottery_number_banner";
	public static final String PREFERENCE_INVITEDCODE = "preference_invitedcode";
	public static final String PREFERENCE_BBS_BOARD = "PreferenceBBSBoard";
	
	public static final String BBS_LESOU = "http://s.lottery-portal.example/?json=true";
	
	public static final String BBS_KEY = "LEBI_URLCODE_API";
	
	public static final String LEBI_BASE_URL = "http://lebi.lottery-portal.example/index.php?s=/Api/News/list";
	
	public static final String LOTTERY_NUMBER_BASE_URL = "http://www.lottery-portal.example/interface/";
	/**
	 * Ends in "?" so the caller appends the query parameters; the KJdata.php address below already
	 * carries action=all, so any further parameter there would need "&".
	 */
	public static final String LOTTERY_NUMBER_HISTORY_LIST = LOTTERY_NUMBER_BASE_URL + "lotList.php?";
	public static final String LOTTERY_NUMBER_ALL_LIST= LOTTERY_NUMBER_BASE_URL + "KJdata.php?action=all";
	public static final String LOTTERY_NUMBER_DETAILS_LIST= LOTTERY_NUMBER_BASE_URL + "lotDetails.php?";
	
	/**
	 * Ends with "api_home=" so each derived URL puts the API action name right after it and then
	 * adds src=app.
	 */
	public static final String LN_ZC_BASE = "http://6.lottery-portal.example/?api_home=";
	public static final String LN_ZC_SF_DETAIL = LN_ZC_BASE +"getsfcdetail&src=app";
	public static final String LN_ZC_LAST = LN_ZC_BASE +"getslist&src=app";
	public static final String LN_ZC_SF_LIST = LN_ZC_BASE +"getsfclist&src=app";
	public static final String LN_ZC_JC_LIST = LN_ZC_BASE +"awardDetail_sfb&src=app";
	
	public static final String LN_HIGHFREQUENCY_LIST_URL = "http://data.lottery-portal.example/api/get_gaopin_list_first";
	public static final String LN_HIGHFREQUENCY_ZIDING_LIST_URL = "http://data.lottery-portal.example/api/get_gaopin_zhiding_first";
	public static final String LN_HIGHFREQUENCY_BASE_URL = "http://data.lottery-portal.example/api/";
	/**
	 * "[LOTID]" is literal text in the stored URL and the string stops after "page/", so a lottery
	 * id must be put in place of the token and a page value appended before a request is made.
	 */
	public static final String LN_HIGHFREQUENCY_HISTORY_URL = LN_HIGHFREQUENCY_BASE_URL + "get_gaopin_list_by_lotid/lotid/[LOTID]/page/";

	/**
	 * Not final, so it can be reassigned at runtime, but every final URL below built from it was
	 * concatenated during class initialization and keeps the value read then; a later reassignment
	 * only reaches code that reads this field directly.
	 */
	public static  String  LOGIN_BASE_URL = "http://api.lottery-portal.example/";
	public static final String FORM_CHECK_URL = LOGIN_BASE_URL +"Form/check.html";
	public static final String LOGIN_URL = LOGIN_BASE_URL +"Login/login.html";
	public static final String REGISTER_URL = LOGIN_BASE_URL +"Regist/regist.html";
	public static final String REGISTER_SEND_CODE_URL = LOGIN_BASE_URL +"Regist/sendcode.html";
	
	public static final String FORGET_SEND_CODE_URL = LOGIN_BASE_URL +"Forgot/sendcode.html";
	public static final String FORGET_SET_PASSWORD_CODE_URL = LOGIN_BASE_URL +"Forgot/setpass.html";
	
	public static final String SEND_CODE_URL = LOGIN_BASE_URL +"Code/send.html";
	
	public static final String BIND_PHONE_SEND_CODE_URL = LOGIN_BASE_URL +"Edit/sendcode";
	public static final String BIND_PHONE_URL = LOGIN_BASE_URL +"Edit/edit";
	public static final String EDIT_PWD_URL = LOGIN_BASE_URL +"Edit/editpwd";
	
	public static final String LOGIN_DEVICES_LOG = LOGIN_BASE_URL +"Devices/log.html";
	public static final String LOGIN_DEVICES_SHIP = LOGIN_BASE_URL +"Devices/ship.html";
	
	public static final String LOTTERY_NUMBER_SAVE_PUSH_SETTING = LOGIN_BASE_URL +"Jpush/order";
	public static final String LOTTERY_NUMBER_GET_PUSH_SETTING = LOGIN_BASE_URL +"Jpush/myorder";
	
	/**
	 * Mutable page size for the forum endpoints: 20 items per page unless reassigned.
	 */
	public static int BBS_PAGE_NUMBER = 20;
	/**
	 * Takes LOGIN_BASE_URL's value at initialization, so forum and account endpoints share one
	 * host; reassigning either field later updates neither the other field nor the forum URLs
	 * derived below.
	 */
	public static  String  BBS_BASE_URL = LOGIN_BASE_URL;
	public static final String BBS_HOME_URL = BBS_BASE_URL +"bbs/home";
	public static final String BBS_THREAD_URL = BBS_BASE_URL +"bbs/forum";
	/**
	 * Same path as BBS_THREAD_URL but with summary=true already in the query.
	 */
	public static final String BBS_THREAD_SUMMARY_URL = BBS_BASE_URL +"bbs/forum?summary=true";
	public static final String BBS_THREAD_DETAIL_URL = BBS_BASE_URL +"bbs/thread?";
	public static final String BBS_THREAD_SEND_COIN_URL=BBS_BASE_URL+"bbs/thread/sendMobi";
	public static final String BBS_THREAD_SEND_THREAD_URL = BBS_BASE_URL +"bbs/thread/newpost";
	public static final String BBS_THREAD_EDIT_THREAD_URL = BBS_BASE_URL +"bbs/thread/edit";
	public static final String BBS_THREAD_SEND_REPLY_URL = BBS_BASE_URL +"bbs/thread/reply";
	
	public static final String BBS_USER_STAR_URL=BBS_BASE_URL+"bbs/user/favThread";
	public static final String BBS_USER_UNSTAR_URL=BBS_BASE_URL+"bbs/user/unFavThread";
	public static final String BBS_USER_FOLLOW_URL = BBS_BASE_URL +"bbs/user/followUser";
	public static final String BBS_USER_UNFOLLOW_URL=BBS_BASE_URL+"bbs/user/unFollowUser";
	/**
	 * Forum user URLs ending in "?" expect the caller to append their query string.
	 */
	public static final String BBS_USER_LISTFOLLOWER_URL=BBS_BASE_URL+ "bbs/user/listFollowing?";
	public static final String BBS_USER_LISTFOLLOWED_URL=BBS_BASE_URL+ "bbs/user/listFollowers?";
	public static final String BBS_USER_URL=BBS_BASE_URL+ "bbs/user?";
	public static final String BBS_USER_MOBILIST_URL=BBS_BASE_URL+ "bbs/user/listMobis?";
	public static final String BBS_USER_LISTFAVTHREADS_URL=BBS_BASE_URL+ "bbs/user/listFavThreads?";
	public static final String BBS_USER_LISTTHREADS_URL=BBS_BASE_URL+ "bbs/user/listThreads?";
	public static final String BBS_USER_LISTATS_URL=BBS_BASE_URL+ "bbs/user/listAts?";
	public static final String BBS_USER_REPLIES_URL=BBS_BASE_URL+ "bbs/user/listReplies?";
	public static final String BBS_USER_ISFOLLOWING_URL=BBS_BASE_URL+ "/bbs/user/isFollowing?";
	public static final String BBS_USER_CHANGE_AVATAR=BBS_BASE_URL+ "/bbs/user/changeAvatar";
	
	/**
	 * Adds types_only=true to the summary query and ends with "fid=", so the forum id is appended
	 * directly.
	 */
	public static final String BBS_CATEGORY=BBS_BASE_URL+ "/bbs/forum?summary=true&types_only=true&fid=";
	
	public static final String BBS_REPORT_URL=BBS_BASE_URL+"/bbs/user/reportPost";
}

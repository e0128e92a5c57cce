/*
 * Holds the app's server endpoints and app-wide keys: base URLs, relative request paths,
 * preference key names and page request codes. Most base URLs come from a getter that takes a
 * Context and checks three sources in order. First, a saved full override stored under the field's
 * own name. Second, the default with its host text replaced by a saved DOMAIN_URL. Last, the bare
 * default. The getters share no state except the preferences store and the public static defaults,
 * which any code may reassign before calling them. The relative paths hold no host, so each must
 * be joined to a base before a request.
 */
package net.taltaria.lottery.modules;

import android.content.Context;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;

public class ConstantsURL {

    /**
     * Default root host. It is non-final, so reassigning it changes what getDomainUrl falls back
     * to, but not the literal text that the other getters search for in their replace calls.
     */
    public static String DOMAIN_URL = "lotto.example";

    /**
     * Returns the saved DOMAIN_URL preference when it holds text, otherwise this default. The
     * equality test changes nothing in effect: when the saved value equals the default, the
     * default is returned either way.
     */
    public static String getDomainUrl(Context context) {
        String url = DOMAIN_URL;//返回默认域名
        String v = PreferencesUtils.getString(context, "DOMAIN_URL");//获取域名
        if (StringUtils.isEmpty(v) || v.equals(url)) {//如果域名没有数据（第一次使用），或者值和原本的默认域名一样，则不改变域名
            v = url;
        }
        return v;
    }


    /*基本使用请求的接口*/
    public static final String REGISTER_SEND_CODE_URL = "Regist/sendcode.html";//注册获取验证码
    public static final String REGISTER_URL = "Regist/regist.html";//注册
    public static final String LOGIN_URL = "Login/login.html";//登录
    public static final String FORGET_SEND_CODE_URL = "Forgot/sendcode.html";//忘记密码获取验证码
    public static final String FORGET_SET_PASSWORD_CODE_URL = "Forgot/setpass.html";//忘记密码设置新密码
    public static final String FORM_CHECK_URL = "Form/check.html";//表单检查
    public static final String GET_RAND_UNAME = "Regist/getuname.html";//获取随机用户名
    public static final String LOGIN_DEVICES_LOG = "Devices/log.html";//设备日志
    public static final String LOGIN_DEVICES_SHIP = "Devices/ship.html";//设备托管

    public static String API_BASE_URL = "https://api.lotto.example/";//主域名路径
    public static String getAPI_Base_Url(Context context) {
        String url = API_BASE_URL;
        String v = PreferencesUtils.getString(context, "API_BASE_URL");
        // A saved override equal to the default counts as absent, so storing the default does not
        // block a later domain swap.
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                // String.replace swaps every literal match, not only the first; the default holds
                // the host text once, so only that part changes. If the default field is
                // reassigned to a URL without that text, the swap leaves it unchanged.
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    /**
     * Unlike the slash-terminated bases, this one ends inside a query string and has no trailing
     * slash.
     */
    public static String LEBI_BASE_URL = "https://lebi.lotto.example/index.php?s=/Api";//乐币系统主域名路径

    public static String getLebi_Base_Url(Context context) {
        String url = LEBI_BASE_URL;//返回乐币系统默认路径
        String v = PreferencesUtils.getString(context, "LEBI_BASE_URL");//获取域名

        if (StringUtils.isEmpty(v) || v.equals(url)) {//如果这个路径不存在，或者路径和默认路径一样
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    public static String TOOLS_BASE_URL = "https://tools.lotto.example/";//彩票搜索等工具站

    /**
     * The preference key read by getCommenter_Base_Url repeats this field's name as spelled, so
     * renaming the field leaves the key unchanged unless it is edited too.
     */
    public static String COMMNETS_BASE_URL = "https://commenter.lotto.example/";//乐透讨论
    /**
     * Resolves the tools root keyed by TOOLS_BASE_URL, in the same override, domain-swap, default
     * order.
     */
    public static String getTools_Base_Url(Context context) {
        String url = TOOLS_BASE_URL;
        String v = PreferencesUtils.getString(context, "TOOLS_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }
    /**
     * Resolves the discussion root the same way, reading the COMMNETS_BASE_URL key.
     */
    public static String getCommenter_Base_Url(Context context) {
        String url = COMMNETS_BASE_URL;
        String v = PreferencesUtils.getString(context, "COMMNETS_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    /**
     * Fixed plain-http address with no getter, so neither saved overrides nor the saved domain
     * affect it.
     */
    public static final String TOOLS_STAGE_BASE_URL = "http://stage-tools.lotto.example";


    public static final String TOOLS_ZST_GROUPLIST = "api/tubiao/zstgrouplist.html";//走势所有彩种
    public static final String TOOLS_ZST_LIST = "api/tubiao/zstlist.html";//走势数据列表
    public static final String TOOLS_LOTS = "api/tubiao/nav";//归档
    /**
     * The {LOTID} token sits inside the path and must be replaced with a lottery id before use.
     */
    public static final String TOOLS_SUOSHUI = "ss/{LOTID}/calculate.json";//缩水计算
    public static final String TOOLS_ZST_CONTENT = "tb";


    //登录界面乐友定义
    public static String CH_LOGIN_BASE_URL = "https://login-ch.example/Api/";
    /**
     * These finals concatenate the non-final CH_LOGIN_BASE_URL once, at class initialization, so
     * reassigning that base later does not change them. No getter or domain swap applies to this
     * host.
     */
    public static final String CH_LOGIN_URL = CH_LOGIN_BASE_URL + "Login/login";//登录
    public static final String CH_REGISTER_URL = CH_LOGIN_BASE_URL + "Login/register";//用户名注册
    public static final String CH_REGISTER_SEND_SMS_URL = CH_LOGIN_BASE_URL + "Login/regsendmsg";//注册发送短信
    public static final String CH_FORGET_SEND_CODE_URL = CH_LOGIN_BASE_URL + "Login/forgetsendmsg";//忘记密码获取验证码
    public static final String CH_FORGET_SET_PASSWORD_CODE_URL = CH_LOGIN_BASE_URL + "Login/forgetbymsg";//忘记密码设置新密码

    /*手机安全设置-绑定手机信息*/
    public static final String BIND_PHONE_URL = "Edit/edit";//编辑手机号
    public static final String BIND_PHONE_SEND_CODE_URL = "Edit/sendcode";//绑定手机发送验证码

    /*手机安全设置-验证手机信息*/
    public static final String VERIFY_PHONE_URL = "Send/smscodecheck";//验证手机号接口
    public static final String VERIFY_PHONE_SEND_CODE_URL = "Send/sendsmscode";//验证手机发送验证码

    /*修改登录密码*/
    public static final String EDIT_PWD_URL = "Edit/editpwd";/* 修改登录密码接口*/

    /*修改用户名*/
    public static final String EDIT_CHECK_USERNAME_URL = "Edit/get_edituname_status";//检查改名权限接口
    public static final String EDIT_USERNAME_URL = "Edit/editusername";//修改用户名接口

    /*提交实名认证*/
    public static final String BIND_REALNAME_URL = "appedit/realname";//提交实名认证
    public static final String BIND_REALNAME_SKIP_URL = "appedit/nextskip";//跳过实名认证

    /*代理相关的接口*/
    public static final String LN_ZC_LAST = "/dg/info/getslist&src=app";//获取开奖号码接口
    public static final String LN_ZC_SF_LIST = "/dg/info/getsfclist&src=app";//获取胜负彩历史开奖结果无详情
    public static final String LN_ZC_SF_DETAIL = "/dg/info/getsfcdetail&src=app";//获取胜负彩期次信息
    public static final String LN_ZC_JC_LIST = "/dg/info/getsfbdetail&src=app";//获取竞彩投注数据


    /*论坛相关的接口*/
    public static String BBS_HOME_BASE_URL = "https://bbs.lotto.example/";//论坛首页域名路径

    public static String getBBSHome_Base_Url(Context context) {
        String url = BBS_HOME_BASE_URL;
        String v = PreferencesUtils.getString(context, "BBS_HOME_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    public static String BBS_H5_BASE_URL = "https://h5.bbs.lotto.example/";//论坛H5域名路径


    public static String getBBSH5_Base_Url(Context context) {
        String url = BBS_H5_BASE_URL;
        String v = PreferencesUtils.getString(context, "BBS_H5_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    /**
     * These three hold plain identifier strings, not URLs, and no getter resolves them.
     */
    public static String CAIHUANG_URLCODE_API = "CAIHUANG_URLCODE_API";//编码
    public static String LECAI_K3ZS_API = "LECAI_API";//k3开奖号码接口乐彩走势
    public static String LECAI_CQSSC_API = "LECAI_API";//重庆开奖号码接口乐彩走势
    public static String TAIHU_BASE_URL = "https://taihu.lotto.example/api/index/";//太湖路径
    /**
     * Resolves the Taihu API root keyed by TAIHU_BASE_URL, in the shared override, domain-swap,
     * default order.
     */
    public static String getTaihu_Base_Url(Context context) {
        String url = TAIHU_BASE_URL;
        String v = PreferencesUtils.getString(context, "TAIHU_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    public static String LOTTERY_NUMBER_BASE_URL = "https://www.lotto.example/interface/";//开奖号码域名路径
    public static final String LOTTERY_NUMBER_ALL_LIST = "KJdata.php?action=all";//获取开奖号码接口
    /**
     * The ?-terminated paths expect query parameters appended straight after them.
     */
    public static final String LOTTERY_NUMBER_HISTORY_LIST = "lotList.php?";//获取历史开奖结果(有详情)
    public static final String LOTTERY_NUMBER_DETAILS_LIST = "lotDetails.php?";//获取开奖号码的详情（分别期次和彩种）
    public static final String LOTTERY_NUMBER_SAVE_PUSH_SETTING = "Jpush/order";//保存彩票提醒订阅
    public static final String LOTTERY_NUMBER_GET_PUSH_SETTING = "Jpush/myorder";//获取彩票提醒订阅

    /**
     * Like the other getters: the saved LOTTERY_NUMBER_BASE_URL, else the saved DOMAIN_URL swapped
     * into the default.
     */
    public static String getLotNumber_Base_Url(Context context) {
        // Returns early on a usable override instead of nesting, so the domain lookup runs only
        // when the override is empty or equals the default. The result matches the other getters.
        String url = LOTTERY_NUMBER_BASE_URL;
        String saved = PreferencesUtils.getString(context, "LOTTERY_NUMBER_BASE_URL");
        if (!StringUtils.isEmpty(saved) && !saved.equals(url)) {
            return saved;
        }
        String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
        String v;
        if (!StringUtils.isEmpty(vDomain)) {
            v = url.replace("lotto.example", vDomain);
        } else {
            v = url;
        }
        return v;
    }

    /*一起来钻论坛相关的接口*/
    public static String TUGANJUE_BASE_URL = "https://tb.trendsite.example/";//一起来钻

    /**
     * No domain swap happens here because this default is on a different host. The result is the
     * saved TUGANJUE_BASE_URL override or the default.
     */
    public static String getTuganjue_Base_Url(Context context) {
        String url = TUGANJUE_BASE_URL;
        String v = PreferencesUtils.getString(context, "TUGANJUE_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            v = url;
        }
        return v;
    }

    /*登录注册相关的接口*/
    public static String PASSPORT_BASE_URL = "https://passport.lotto.example/";//登录注册域名路径
    /**
     * Resolves the login and registration root keyed by PASSPORT_BASE_URL, in the shared order.
     */
    public static String getPassport_Base_Url(Context context) {
        String url = PASSPORT_BASE_URL;
        String v = PreferencesUtils.getString(context, "PASSPORT_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    /*首页*/
    public static String HOME_BASE_URL = "https://www.lotto.example/";//主域名路径

    public static String getHome_Base_Url(Context context) {
        String url = HOME_BASE_URL;
        String v = PreferencesUtils.getString(context, "HOME_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }


    /**
     * Ends in /service with no trailing slash, unlike most bases here, so a joined path needs its
     * own leading separator.
     */
    public static String KF_BASE_URL = "https://lm.lotto.example/service";//客服系统主域名路径

    /**
     * Resolves the customer service root keyed by KF_BASE_URL, in the shared order.
     */
    public static String getKf_Base_Url(Context context) {
        String url = KF_BASE_URL;
        String v = PreferencesUtils.getString(context, "KF_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }

    /*请求的PERFERENCE*/
    public static final String PREFERENCE_LOGIN = "preference_login";//是否登录
    /**
     * The PREFERENCE_* strings are storage key names, not URLs; a value saved under one is found
     * only by that exact string.
     */
    public static final String PREFERENCE_INVITEDCODE = "preference_invitedcode";//邀请码
    public static final String PREFERENCE_USER = "preference_user";//所有的用户信息
    public static final String PREFERENCE_LOTTERY_NUMBER = "preference_lottery_number";//订阅的彩种
    public static final String PREFERENCE_LOTTERY_NUMBER_ALL = "preference_lottery_number_all";//彩种
    public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING = "preference_lottery_number_push_setting";//彩票提醒订阅
    public static final String PREFERENCE_LOTTERY_NUMBER_PUSH_SETTING_REMIND = "preference_lottery_number_push_setting_remind";//彩票提醒
    public static final String PREFERENCE_BANNER = "preference_lottery_number_banner";//提醒广告条
    public static final String PREFERENCE_ZST_ALL = "preference_zst_all";
    public static final String PREFERENCE_POST_DEVICE_DAY = "preference_login_day";//设备批量上报天数控制
    public static final String PREFERENCE_LOGIN_DAY = "preference_login_day";//首次已登录天数
    public static final String PREFERENCE_BBS_BOARD = "PreferenceBBSBoard";//论坛已读标识
    public static final String PREFERENCE_BBS_UNREADMESSAGE = "PREFERENCE_BBS_UNREADMESSAGE";//论坛消息未读标识
    public static final String PREFERENCE_SKIP_REALNAME_HOURS = "preference_skip_realname_hours";//实名认证跳过时间

    /*页面跳转的状态码*/
    public static final int LOGIN = 1001;
    /**
     * The page codes from 1001 to 1006 are distinct, so code comparing a returned code against
     * them can tell the cases apart.
     */
    public static final int REGISTER = 1002;
    public static final int PLAN = 1003;//跳转回来刷新充值计划
    public static final int EXPERT = 1004;//跳转回来刷新专家解迷
    public static final int REALNAME = 1005;
    public static final int SUOSHUI_HISTORY = 1006;//缩水历史跳转


    /******社区******************************************************/

    public static final String BBS_KEY = "LEBI_URLCODE_API";
    /*社区首页接口*/
    public static final String BBS_HOME_URL = "bbs/home";
    /**
     * BBS_CATEGORY ends in fid=, so a forum id is appended to complete it.
     */
    public static final String BBS_THREAD_SUMMARY_URL = "bbs/forum?summary=true";//帖子概要列表接口
    public static final String BBS_CATEGORY = "/bbs/forum?summary=true&types_only=true&fid=";//版块分类接口

    public static final String BBS_THREAD_URL = "bbs/forum";//社区主页url
    /**
     * Page size for forum lists. It is non-final, so code may change it at runtime, and every
     * later reader sees the new value.
     */
    public static int BBS_PAGE_NUMBER = 20;//社区列表每页条数
    /**
     * Paths ending in ? expect query parameters appended directly.
     */
    public static final String BBS_THREAD_DETAIL_URL = "bbs/thread?";//社区获取帖子url
    public static final String BBS_USER_STAR_URL = "bbs/user/favThread";//帖子收藏接口
    public static final String BBS_USER_UNSTAR_URL = "bbs/user/unFavThread";//帖子取消收藏接口
    public static final String BBS_THREAD_EDIT_THREAD_URL = "bbs/thread/edit";//帖子编辑接口
    public static final String BBS_THREAD_SEND_REPLY_URL = "bbs/thread/reply";//回帖
    public static final String BBS_THREAD_SEND_THREAD_URL = "bbs/thread/newpost";//发布主帖
    public static final String BBS_THREAD_SEND_COIN_URL = "bbs/thread/sendMobi";//帖子打赏
    public static final String BBS_REPORT_URL = "/bbs/user/reportPost";//帖子举报接口
    public static final String BBS_USER_URL = "bbs/user?";//用户帖子接口
    public static final String BBS_USER_REPLIES_URL = "bbs/user/listReplies?";//用户回复
    public static final String BBS_USER_LISTATS_URL = "bbs/user/listAts?";//用户的@
    public static final String BBS_USER_MOBILIST_URL = "bbs/user/listMobis?";//用户的mobi消息
    public static final String BBS_USER_LISTFAVTHREADS_URL = "bbs/user/listFavThreads?";//用户收藏的主题
    public static final String BBS_USER_LISTTHREADS_URL = "bbs/user/listThreads?";//用户的主题
    public static final String BBS_USER_FOLLOW_URL = "bbs/user/followUser";//用户关注
    public static final String BBS_USER_UNFOLLOW_URL = "bbs/user/unFollowUser";//用户取消关注
    public static final String BBS_USER_ISFOLLOWING_URL = "/bbs/user/isFollowing?";//是否关注
    public static final String BBS_USER_LISTFOLLOWER_URL = "bbs/user/listFollowing?";//列出我关注的人
    public static final String BBS_USER_LISTFOLLOWED_URL = "bbs/user/listFollowers?";//列出关注我的人
    public static final String BBS_USER_CHANGE_AVATAR = "/bbs/user/changeAvatar";//用户修改头像

    /*彩小秘*/
    public static final String BBS_MESSAGE_SEND = "bbs/message/send?";//用户发送信息
    public static final String BBS_MESSAGE_LIST = "bbs/message/list?";//用户获取信息列表
    /**
     * Adds format=txt with & and no ?, so like the LN_ZC paths it needs a preceding query string.
     */
    public static final String BBS_MESSAGE_SYSTEM_LIST = "bbs/message/listPublic&format=txt";//用户系统获取信息列表
    public static final String BBS_MESSAGE_REPLY = "bbs/message/reply?";//用户对信息进行回复
    public static final String BBS_MESSAGE_DELETE = "bbs/message/delete?";//用户删除
    public static final String BBS_MESSAGE_READ = "bbs/message/read?";//标记已阅读
    public static final String BBS_MESSAGE_UNREAD_COUNT = "bbs/message/countNewMessages?";//获取新消息数，分系统消息和私信
    public static final String BBS_MESSAGE_HAVEUNREAD = "bbs/message/hasNewMessage?";//是否有新消息

    //乐搜
    public static final String BBS_LESOU = "https://s.lotto.example/?json=true";
    /**
     * Absolute search addresses with no getter, unaffected by saved overrides or the domain. The
     * autocomplete address ends in term= so the typed text can follow.
     */
    public static final String BBS_LESOU_AUTO_TEXTS = "https://s.lotto.example/term?term=";


    /******公用评论列表**************************************************/
    //乐透讨论参数
    public static String COMMNETS_LIST_URL = "/";//乐透讨论url
    /**
     * These discussion paths are non-final and each starts with a slash, so any code may repoint
     * them at runtime.
     */
    public static String COMMNETS_REPLIES_LIST_URL = "/replies";//乐透讨论子列表url
    public static String COMMNETS_COMMENT_LIKE = "/comment/act";//乐透讨论主评论支持和反对
    public static String COMMNETS_REPLY_LIKE = "/reply/act";//乐透讨论回复支持和反对
    public static String COMMNETS_ADDCOMMENT_URL = "/comment/new";//乐透讨论主评论
    public static String COMMNETS_ADDREPLY_URL = "/reply/new";//乐透讨论回复


    /******数据相关***********************************************************/
    public static String LN_HIGHFREQUENCY_BASE_URL = "https://data.lotto.example/api/";
    public static final String LN_HIGHFREQUENCY_LIST_URL = "get_gaopin_list_first";//高频首页
    public static final String LN_HIGHFREQUENCY_ZIDING_LIST_URL = "get_gaopin_zhiding_first";//高频置顶首页
    /**
     * The [LOTID] token must be replaced with a lottery id, and the trailing /page/ takes a page
     * number.
     */
    public static final String LN_HIGHFREQUENCY_HISTORY_URL = "get_gaopin_list_by_lotid/lotid/[LOTID]/page/";

    public static String getData_Base_Url(Context context) {
        String url = LN_HIGHFREQUENCY_BASE_URL;
        String v = PreferencesUtils.getString(context, "LN_HIGHFREQUENCY_BASE_URL");
        if (StringUtils.isEmpty(v) || v.equals(url)) {
            String vDomain = PreferencesUtils.getString(context, "DOMAIN_URL");
            if (!StringUtils.isEmpty(vDomain)) {
                v = url.replace("lotto.example", vDomain);
            } else {
                v = url;
            }
        }
        return v;
    }
}

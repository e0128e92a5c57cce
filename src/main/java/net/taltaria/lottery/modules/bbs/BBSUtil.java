package net.taltaria.lottery.modules.bbs;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Static helpers for the forum: post text rendering, image callbacks, follow and unread-message
 * requests, the cache directory and the whitelist.
 */
public class BBSUtil {

    public static final int REQUEST_THREAD = 100;
    public static final int REQUEST_POST_ADD = 101;
    public static final int REQUEST_POST_EDIT = 102;

    /**
     * These ids overlap the REQUEST_ values (100 to 102), so a handler must not mix the two sets.
     */
    public static final int RECEIVER_SET_FOLLOW = 100;
    public static final int RECEIVER_CHECK_FOLLOW = 101;
    public static final int RECEIVER_SEND_MOBI = 102;
    public static final int RECEIVER_CHECK_UNREADMESSAGE = 103;



    /**
     * 论坛表情
     */
    public static final String[] FACE_STRING = new String[]{
            ":c92", ":c93", ":c94", ":c96", ":c99", ":cry", ":handshake", ":i1",
            ":i5", ":i7", ":kian", ":kill", ":lol", ":loveliness", ":ls01",
            ":ls04", ":ls06", ":ls07", ":ls08", ":ls10", ":ls11", ":ls13",
            ":ls14", ":ls15", ":ls16", ":ls17", ":ls18", ":ls19", ":ls21",
            ":ls22", ":ls28", ":ls32", ":ls33", ":ls44", ":ls45", ":ls46",
            ":ls48", ":ls49", ":ls50", ":ls51", ":ls52", ":ls53", ":ls58",
            ":ls59", ":ls61", ":ls63", ":ls67", ":ls69", ":ls70", ":ls75",
            ":ls78", ":ls80", ":ls83", ":ls85", ":ls86", ":ls87", ":ls89",
            ":ls91", ":ls94", ":ls96", ":ls97", ":ls118", ":ls758", ":lsa1",
            ":lsa2", ":lsa3", ":lsa4", ":rose", ":sad", ":shy", ":sleey",
            ":strong", ":litter", ":tougue", ":victory"
    };

    /**
     * 表情文字转化
     *
     * @param text
     * @return
     */
    public static String parseFace(String text) {
        // 处理一下:表情
        for (int i = 0; i < FACE_STRING.length; i++) {
            // Each face code becomes an img tag named after the code without its colon, e.g.
            // ":rose" becomes "<img src='rose'/>". A code followed by a digit is a longer code
            // (":ls11" in ":ls118"), so it is left to that one. text must not be null.
            text = text.replaceAll(FACE_STRING[i] + "(?![0-9])", "<img src='"
                    + FACE_STRING[i].substring(1) + "'/>");
        }
        // "\r\n" is replaced before "\n". Otherwise "a\r\nb" would become "a\r<br>b" instead of
        // "a<br>b".
        return text
                .replaceAll("<span class=\"kw\">", "<font color=\"#cd0000\">")
                .replaceAll("</span>", "</font>").replace("\r\n", "<br>").replace("\n", "<br>");
    }

    public static BitmapAjaxCallback getBitmapAjaxCallback(Context context,String url,int defaultResourceId) {
        // The image host is rewritten before loading, and the Referer is set to the forum host of
        // the current domain.
        url = url.replace("bbs.17500.cn","s.taltaria.net");
        BitmapAjaxCallback bitmapAjaxCallback = new BitmapAjaxCallback();
        bitmapAjaxCallback.header("Referer","https://bbs."+ ConstantsURL.getDomainUrl(context));
        // Images are cached on disk only, never in memory.
        bitmapAjaxCallback.url(url).fallback(defaultResourceId).memCache(false).fileCache(true);
        return bitmapAjaxCallback;
    }

    public static BitmapAjaxCallback getAvatarBitmapAjaxCallback(Context context,String url) {
        return getBitmapAjaxCallback(context,url,R.drawable.bg_avatar_expert);
    }

    /**
     * 加关注
     *
     * @param context
     * @param followuid
     * @param isFollow
     * @param receiver
     */
    public static void sendFollow(Context context, String followuid, Boolean isFollow, ConnectionHelper.RequestReceiver receiver) {
        ConnectionHelper conHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(context);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        // The common user parameters travel only inside the encoded "code" field. followuid is the
        // one plain field.
        postParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),"AUTHCODE_KEY_PLACEHOLDER")));
        postParameters.add(new BasicNameValuePair("followuid", followuid));
        String url = ConstantsURL.getAPI_Base_Url(context);
        // A null isFollow throws on unboxing. Follow and unfollow both answer under
        // RECEIVER_SET_FOLLOW, so the receiver cannot tell them apart by id.
        if(isFollow)
            url = url+"bbs/user/followUser";
        else
            url = url+"bbs/user/unFollowUser";
        conHelper.httpPost(url, RECEIVER_SET_FOLLOW, postParameters,
                receiver,
                APPSUtil.getUserAgent(context));
    }

    /**
     * 检查是否是关注
     *
     * @param context
     * @param followuid
     * @param receiver
     */
    public static void isFollow(Context context, String followuid, ConnectionHelper.RequestReceiver receiver) {
        ConnectionHelper conHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(context);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        postParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),"AUTHCODE_KEY_PLACEHOLDER")));
        postParameters.add(new BasicNameValuePair("followuid", followuid));
        String url = ConstantsURL.getAPI_Base_Url(context)+"/bbs/user/isFollowing?";
        conHelper.httpPost(url, RECEIVER_CHECK_FOLLOW, postParameters,
                receiver,
                APPSUtil.getUserAgent(context));
    }

    /**
     * 检查未读消息
     *
     * @param context
     * @param followuid
     * @param receiver
     */
    public static void checkUnreadMessage(Context context, String followuid, ConnectionHelper.RequestReceiver receiver) {
        ConnectionHelper conHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(context);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        postParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),"AUTHCODE_KEY_PLACEHOLDER")));
        // The id passed in as followuid is sent as "uid" here.
        postParameters.add(new BasicNameValuePair("uid", followuid));
        String url = ConstantsURL.getAPI_Base_Url(context)+"bbs/message/hasNewMessage?";
        conHelper.httpPost(url, RECEIVER_CHECK_UNREADMESSAGE, postParameters,
                receiver,
                APPSUtil.getUserAgent(context));
    }

    /**
     * 获取缓存目录
     *
     * @param context
     * @return
     */
    public static String getFilePath(Context context) {
        String file_path;
        //判断是否存在SD卡
        if (Utils.hasSDCard()) {
            // With an SD card the hidden ".lecai" folder on external storage is used; otherwise
            // the app cache directory.
            file_path = Environment.getExternalStorageDirectory() + "/.lecai";
        } else//使用应用缓存目录
        {
            file_path = context.getCacheDir().getAbsolutePath();
        }

        File newDir = new File(file_path);
        // The path is returned whether or not mkdirs succeeds.
        if (!newDir.exists())
            newDir.mkdirs();

        return file_path;
    }

    /**
     * 2001 stays clear of the 100 to 103 receiver ids.
     */
    public static int WHITELIST_REQUESTID =  2001;
    public static final String PREFERENCE_WHITELIST = "PREFERENCE_WHITELIST";

    public static void loadAllWhiteList(Context context,ConnectionHelper.RequestReceiver receiver) {
        // Without a context no request is sent and the receiver is never called.
        if(context == null)
            return;
        ConnectionHelper conHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> parameters = CommonUtil.getCommonParametersWithUser(context);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

        // The whitelist is signed with ConstantsURL.LECAI_CQSSC_API and fetched from the forum
        // host, not the API base URL.
        postParameters.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(parameters),ConstantsURL.LECAI_CQSSC_API)));

        String url = "https://bbs."+ ConstantsURL.getDomainUrl(context)+"/cklist.php";
        conHelper.httpPost(url, WHITELIST_REQUESTID, postParameters,
                receiver,
                APPSUtil.getUserAgent(context));
    }

    /**
     * Reads a JSON array of names stored under PREFERENCE_WHITELIST, e.g. ["a","b"] gives [a, b].
     * A missing value gives an empty list. A parse error is swallowed and keeps any names added
     * before it.
     */
    public static List<String> getAllWhiteList(Context context) {
        List<String> returnWhitelist = new ArrayList<>();
        String preferenceStr = PreferencesUtils.getString(context,PREFERENCE_WHITELIST);
        if(context == null)
            return returnWhitelist;
        try {
            if(preferenceStr!=null) {
                com.alibaba.fastjson.JSONArray whiteList = JSON.parseArray(preferenceStr);
                for(int i=0;i<whiteList.size();i++) {
                    String userName = whiteList.getString(i).toString();
                    returnWhitelist.add(userName);
                }
            }
        }catch (Exception e) {

        }
        return returnWhitelist;
    }

}

/* Stand-in for the share service com.umeng.socialize (not served by any registry): records what would be shared and reports the result to the listener. */
package com.umeng.socialize.sso;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** A platform of the share panel (old API). addToSocialSDK() adds it to the platforms a share may offer. */
public class UMSsoHandler {

    protected SHARE_MEDIA platform;
    public final int requestCode;
    public final String appId;
    public final String appSecret;
    public String targetUrl;

    protected UMSsoHandler(SHARE_MEDIA platform, int requestCode, Context context, String appId, String appSecret) {
        this.platform = platform;
        this.requestCode = requestCode;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void addToSocialSDK() {
        Registry.add(this);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        Log.d("UMSsoHandler", platform + " authorize result " + resultCode);
    }

    /** The platforms added with addToSocialSDK(), by platform. */
    public static class Registry {
        private static final java.util.Map<SHARE_MEDIA, UMSsoHandler> added = new java.util.LinkedHashMap<SHARE_MEDIA, UMSsoHandler>();

        static synchronized void add(UMSsoHandler handler) {
            added.put(handler.platform, handler);
        }

        public static synchronized UMSsoHandler get(SHARE_MEDIA platform) {
            return added.get(platform);
        }
    }
}

/* Stand-in for the share service com.umeng.socialize (not served by any registry): records what would be shared and reports the result to the listener. */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.ShareRecord;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The old share API: openShare() records the panel it would show (the added platforms, in the set order, less the removed ones). */
public class UMSocialService {

    private String entityName;
    private String shareContent;
    private UMImage shareMedia;
    private final Config config = new Config();

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareMedia(UMImage shareMedia) {
        this.shareMedia = shareMedia;
    }

    public Config getConfig() {
        return config;
    }

    public void openShare(Activity activity, boolean forceLogin) {
        List<SHARE_MEDIA> panel = new ArrayList<SHARE_MEDIA>();
        String url = null;
        for (SHARE_MEDIA p : config.order) {
            UMSsoHandler handler = UMSsoHandler.Registry.get(p);
            if (!config.removed.contains(p) && handler != null) {
                panel.add(p);
                if (url == null) {
                    url = handler.targetUrl;
                }
            }
        }
        ShareRecord.record(new ShareRecord(panel, entityName, shareContent, url, shareMedia));
    }

    public static class Config {
        private final List<SHARE_MEDIA> order = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.values()));
        private final List<SHARE_MEDIA> removed = new ArrayList<SHARE_MEDIA>();
        private final Map<Integer, UMSsoHandler> handlers = new HashMap<Integer, UMSsoHandler>();

        public void setSsoHandler(UMSsoHandler handler) {
            handlers.put(handler.requestCode, handler);
        }

        public UMSsoHandler getSsoHandler(int requestCode) {
            return handlers.get(requestCode);
        }

        public void removePlatform(SHARE_MEDIA... platforms) {
            removed.addAll(Arrays.asList(platforms));
        }

        public void setPlatformOrder(SHARE_MEDIA... platforms) {
            order.clear();
            order.addAll(Arrays.asList(platforms));
        }
    }
}

/* Stand-in for the share service com.umeng.socialize (not served by any registry): records what would be shared and reports the result to the listener. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * A share of a web link. open() records it and, as if the first offered platform were picked and the
 * share went through, reports onStart and onResult to the listener on the main thread.
 */
public class ShareAction {

    private final Activity activity;
    private String subject;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        final List<SHARE_MEDIA> platforms = ShareRecord.list(displayList);
        String title = subject;
        if (web != null && web.title != null) {
            title = web.title;
        }
        ShareRecord.record(new ShareRecord(platforms, title, text, web == null ? null : web.url, web == null ? null : web.thumb));
        final UMShareListener l = listener;
        if (l == null || platforms.isEmpty() || activity.isFinishing()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(platforms.get(0));
                l.onResult(platforms.get(0));
            }
        });
    }
}

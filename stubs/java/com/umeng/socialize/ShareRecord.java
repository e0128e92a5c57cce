/* Stand-in for the share service com.umeng.socialize (not served by any registry): records what would be shared and reports the result to the listener. */
package com.umeng.socialize;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What the last share panel would have offered: platforms, title, text, link and picture. */
public class ShareRecord {

    private static ShareRecord last;

    public final List<SHARE_MEDIA> platforms;
    public final String title;
    public final String text;
    public final String url;
    public final UMImage image;

    public ShareRecord(List<SHARE_MEDIA> platforms, String title, String text, String url, UMImage image) {
        this.platforms = Collections.unmodifiableList(platforms);
        this.title = title;
        this.text = text;
        this.url = url;
        this.image = image;
    }

    public static synchronized void record(ShareRecord record) {
        last = record;
        Log.i("ShareRecord", "share " + record.platforms + " title=" + record.title + " url=" + record.url);
    }

    /** @return the last share, or null when nothing was shared */
    public static synchronized ShareRecord last() {
        return last;
    }

    static List<SHARE_MEDIA> list(SHARE_MEDIA... platforms) {
        return platforms == null ? Collections.<SHARE_MEDIA>emptyList() : Arrays.asList(platforms);
    }
}

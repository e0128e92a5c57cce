/* Stand-in for the image loader library com.wk.cn (not served by any registry): hands on to Universal Image Loader 1.8.6. */
package com.wk.cn.core.download;

public class URLConnectionImageDownloader {

    public final int connectTimeout;
    public final int readTimeout;

    public URLConnectionImageDownloader(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}

/* Stand-in for the image loader library com.wk.cn (not served by any registry): hands on to Universal Image Loader 1.8.6. */
package com.wk.cn.core;

public final class DisplayImageOptions {

    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    private DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }

    public static DisplayImageOptions createSimple() {
        return new DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions.createSimple());
    }
}

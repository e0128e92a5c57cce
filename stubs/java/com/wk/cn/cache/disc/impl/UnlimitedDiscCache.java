/* Stand-in for the image loader library com.wk.cn (not served by any registry): hands on to Universal Image Loader 1.8.6. */
package com.wk.cn.cache.disc.impl;

import java.io.File;

public class UnlimitedDiscCache extends com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache {

    public UnlimitedDiscCache(File cacheDir) {
        super(cacheDir);
    }
}

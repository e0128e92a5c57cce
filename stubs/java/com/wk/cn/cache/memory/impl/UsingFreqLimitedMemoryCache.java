/* Stand-in for the image loader library com.wk.cn (not served by any registry): hands on to Universal Image Loader 1.8.6. */
package com.wk.cn.cache.memory.impl;

public class UsingFreqLimitedMemoryCache extends com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache {

    public UsingFreqLimitedMemoryCache(int sizeLimit) {
        super(sizeLimit);
    }
}

/* Stand-in for the image loader library com.wk.cn (not served by any registry): hands on to Universal Image Loader 1.8.6. */
package com.wk.cn.core;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.wk.cn.cache.disc.impl.UnlimitedDiscCache;
import com.wk.cn.cache.disc.naming.HashCodeFileNameGenerator;
import com.wk.cn.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.wk.cn.core.download.URLConnectionImageDownloader;

public final class ImageLoaderConfiguration {

    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

    private ImageLoaderConfiguration(com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class Builder {

        private final Context context;
        private final com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
            builder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
        }

        public Builder memoryCacheExtraOptions(int maxImageWidth, int maxImageHeight) {
            builder.memoryCacheExtraOptions(maxImageWidth, maxImageHeight);
            return this;
        }

        public Builder threadPoolSize(int size) {
            builder.threadPoolSize(size);
            return this;
        }

        public Builder threadPriority(int priority) {
            builder.threadPriority(priority);
            return this;
        }

        public Builder denyCacheImageMultipleSizesInMemory() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        /** UIL 1.8.6 has no switch for its out-of-memory handling: nothing to hand on. */
        public Builder offOutOfMemoryHandling() {
            return this;
        }

        public Builder memoryCache(UsingFreqLimitedMemoryCache cache) {
            builder.memoryCache(cache);
            return this;
        }

        public Builder discCache(UnlimitedDiscCache cache) {
            builder.discCache(cache);
            return this;
        }

        public Builder discCacheFileNameGenerator(HashCodeFileNameGenerator generator) {
            builder.discCacheFileNameGenerator(generator);
            return this;
        }

        /** UIL 1.8.6 downloads through BaseImageDownloader, which takes the same two timeouts. */
        public Builder imageDownloader(URLConnectionImageDownloader downloader) {
            builder.imageDownloader(new BaseImageDownloader(context, downloader.connectTimeout, downloader.readTimeout));
            return this;
        }

        public Builder defaultDisplayImageOptions(DisplayImageOptions options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        /** Called writeDebugLogs in UIL 1.8.6. */
        public Builder enableLogging() {
            builder.writeDebugLogs();
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(builder.build());
        }
    }
}

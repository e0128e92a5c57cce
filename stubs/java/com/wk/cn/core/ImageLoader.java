/* Stand-in for the image loader library com.wk.cn (not served by any registry): hands on to Universal Image Loader 1.8.6. */
package com.wk.cn.core;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoaderConfiguration configuration) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration.configuration);
    }
}

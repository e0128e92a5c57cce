/*
 * Sets up process-wide services when the app starts: it keeps the application Context in a static
 * field, configures the shared ImageLoader singleton, starts the JPush client and registers the
 * FontAwesome icon font with Iconify. It also holds one static WindowManager.LayoutParams that
 * every caller of getMywmParams shares.
 */
package net.taltaria;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

import com.wk.cn.cache.disc.impl.UnlimitedDiscCache;
import com.wk.cn.cache.disc.naming.HashCodeFileNameGenerator;
import com.wk.cn.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.wk.cn.core.DisplayImageOptions;
import com.wk.cn.core.ImageLoader;
import com.wk.cn.core.ImageLoaderConfiguration;
import com.wk.cn.core.download.URLConnectionImageDownloader;
import com.wk.cn.utils.StorageUtils;

import java.io.File;

import net.taltaria.common.CommonParam;

public class BBSApplication extends Application {
	public static Context mContext;
	
	private static final String TAG = "LotteryApplication";
	private static final boolean DEBUG = CommonParam.DEBUG;
  
	public static final String PACKAGE_NAME="net.taltaria.football";
	
	/**
	 * Created once per process; each caller of getMywmParams gets this same object, so a change
	 * made by one caller is seen by all.
	 */
	private static WindowManager.LayoutParams wmParams=new WindowManager.LayoutParams();
	
	public static WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The application context lives as long as the process, so holding it in a static field
		// does not keep any activity alive.
		mContext = getApplicationContext();
		initImageLoader(this);
		JPushInterface.init(this);
		Iconify.with(new FontAwesomeModule());
	}
	
    /**
     * Must run before any ImageLoader display call, which is why onCreate calls it. Images are
     * cached on disk under LCLottery/Cache in the app's own cache directory with no size limit. In
     * memory they are held up to 2 * 1024 * 1024 = 2 MB, evicted by use frequency, decoded to at
     * most 480x800, with one size per image. Downloads time out after 5 s connecting and 20 s
     * reading, on 3 threads just below normal priority.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context,
                "LCLottery/Cache");
        
        ImageLoader imageLoader = ImageLoader.getInstance();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .denyCacheImageMultipleSizesInMemory()
                .offOutOfMemoryHandling()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .discCache(new UnlimitedDiscCache(cacheDir))
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(
                		new URLConnectionImageDownloader(5 * 1000, 20 * 1000))
                .defaultDisplayImageOptions(
                		DisplayImageOptions.createSimple())
                .enableLogging()
                .build();
        imageLoader.init(config);
    }
    
	

}

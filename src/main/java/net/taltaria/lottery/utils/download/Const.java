package net.taltaria.lottery.utils.download;

import android.os.Environment;

/**
 * 常量
 */
public final class Const {
	/**相对sd卡的绝对路径*/
	public static final String sdpath = (Environment
			.getExternalStorageDirectory() + "/");
	/**apk保存路径*/
	public static final String apkSavepath = sdpath + "download"; 
	/**版本检测地址*/
	public static final String apkCheckUpdateUrl="http://ip:port/xxxx";
	/**默认最小更新间隔天数*/
	public static final int defaultMinUpdateDay = 1;
}

/*
 * Reads the default display's metrics for an activity and returns one value per method: pixel
 * width, pixel height, density scale or density dpi. Each call fills a new DisplayMetrics, so
 * results reflect the current orientation.
 */
package net.taltaria.lottery.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 用来获取窗口的宽和高 以及窗口密度
 *
 */


public class WindowWHUtil {
	
	
	/**
	 * 
	 * @param activty activty窗口内容
	 * @return 窗口宽
	 */
	public static int getWindowWidth (Activity activty){
		DisplayMetrics metric = new DisplayMetrics();  
		activty.getWindowManager().getDefaultDisplay().getMetrics(metric); 
		// widthPixels is in physical pixels; divide by getWindowDensity to get dp.
		int width = metric.widthPixels;
		return width;
	}
	
	/**
	 * 
	 * @param activty activty窗口内容
	 * @return 窗口高
	 */
	public static int getWindowHeight (Activity activty){
		DisplayMetrics metric = new DisplayMetrics();  
		activty.getWindowManager().getDefaultDisplay().getMetrics(metric); 
		int height = metric.heightPixels;
		return height;
	}
	
	/**
	 * 
	 * @param activty activty窗口内容
	 * @return 窗口密度
	 */
	public static float getWindowDensity (Activity activty){
		DisplayMetrics metric = new DisplayMetrics();  
		activty.getWindowManager().getDefaultDisplay().getMetrics(metric); 
		// density is the scale relative to 160 dpi, so a densityDpi of 320 gives 2.0.
		float density = metric.density;
		return density;
	}
	
	/**
	 * 
	 * @param activty activty窗口内容
	 * @return 窗口密度DPI
	 */
	public static int getWindowDensityDpi (Activity activty){
		DisplayMetrics metric = new DisplayMetrics();  
		activty.getWindowManager().getDefaultDisplay().getMetrics(metric); 
		int densityDpi = metric.densityDpi;
		return densityDpi;
	}
	

	
}

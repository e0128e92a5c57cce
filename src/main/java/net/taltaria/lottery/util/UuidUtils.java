/*
 * Derives a device identifier from hashes of the phone's device id, SIM serial and subscriber id,
 * and a check value that hashes the identifier together with a fixed key.
 */
package net.taltaria.lottery.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

import net.taltaria.lottery.utils.MD5Util;

/**
 * 唯一标示生成工具类
 * 
 */

public class UuidUtils {
	
	public final static String _KEY = "YOUR_UU_KEY";
	
	/***
	 * 
	 * @param context 上下文
	 * @return uu
	 */
	public static String getDeviceUuid(Context context){
		final TelephonyManager tm = (TelephonyManager) context.
                getSystemService(Context.TELEPHONY_SERVICE);

        // Prefixing "" turns a null id into the text "null", so hashCode is never called on null.
        final String device_id = "" + tm.getDeviceId();
        final String sim_serial = "" + tm.getSimSerialNumber();
        final String ims_id = "" + tm.getSubscriberId();
        UUID deviceUuid = new UUID(ims_id.hashCode(), ((long)device_id.hashCode() << 32) | sim_serial.hashCode());
        // UUID text has five hyphen-separated hex groups of 8-4-4-4-12 digits, so joining groups
        // 2, 3 and 5 gives 20 hex digits.
        String[] parts = deviceUuid.toString().split("-");
        String imei =parts[1]+parts[2]+parts[4];
        return imei;
	}
	
	/***
	 * 
	 * @param uu 设备唯一标示uu
	 * @return uu的校验用的md5
	 */
	public static String getUuMd5(String uu){
		return MD5Util.md5(uu+_KEY);
	}
}

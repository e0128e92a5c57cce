package net.taltaria.common;

import net.taltaria.BBSApplication;
import net.taltaria.lottery.modules.ConstantsURL;

/**
 * Endpoints of the H5 shell (Gen A), on the API host of the URL settings (ConstantsURL).
 */
public class ServerAPI {

	public static String postDeviceUrl() {
		return ConstantsURL.getAPI_Base_Url(BBSApplication.mContext) + "App/device";
	}

	public static String postSoftwareVersionUrl() {
		return ConstantsURL.getAPI_Base_Url(BBSApplication.mContext) + "a_addition/version";
	}
}

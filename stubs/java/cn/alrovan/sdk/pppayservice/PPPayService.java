/* Stand-in for the billing provider's background service (cn.alrovan.sdk.pppayservice; not served by any registry):
 * keeps what it was asked in its preferences "cn_alrovan_sdk_billing" and bills nothing. */
package cn.alrovan.sdk.pppayservice;

import android.content.Context;
import android.content.SharedPreferences;

public class PPPayService {

    private SharedPreferences prefs;

    public void onCreate(Context context, ClassLoader loader) {
        prefs = context.getSharedPreferences("cn_alrovan_sdk_billing", Context.MODE_PRIVATE);
        prefs.edit().putString("state", "created").commit();
    }

    public void onStartCommand(int command, String appid, String merid, String channelid) {
        prefs.edit().putString("state", "running").putInt("command", command).putString("appid", appid)
                .putString("merid", merid).putString("channelid", channelid).commit();
    }

    public void onDestroy() {
        prefs.edit().putString("state", "stopped").commit();
    }
}

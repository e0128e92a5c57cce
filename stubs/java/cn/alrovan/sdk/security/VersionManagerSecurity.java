/* Stand-in for the billing provider's module version manager (cn.alrovan.sdk.security; not served by any registry): no updates are ever offered. */
package cn.alrovan.sdk.security;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class VersionManagerSecurity {

    private static final String TAG = "VersionManagerSecurity";
    private static VersionManagerSecurity instance;
    private String basePath;
    private float version;
    private final HashMap<String, Object> failed = new HashMap<String, Object>();

    public static synchronized VersionManagerSecurity getVersionManagerSecurity() {
        if (instance == null) {
            instance = new VersionManagerSecurity();
        }
        return instance;
    }

    public void init(Context context, boolean enabled, String basePath, float version) {
        this.basePath = basePath;
        this.version = version;
        Log.i(TAG, "security module " + basePath + " version " + version + (enabled ? "" : " (checks off)"));
    }

    /** No downloaded module: an empty map, so the SDK unpacks its bundled one. */
    public HashMap<String, Object> getDynmicload() {
        return new HashMap<String, Object>();
    }

    public void versionBack() {
        Log.i(TAG, "back to " + basePath + " version " + version);
    }

    public void saveFailedDynmicload(HashMap<String, Object> data) {
        failed.putAll(data);
    }
}

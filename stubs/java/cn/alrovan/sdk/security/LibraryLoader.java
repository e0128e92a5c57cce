/* Stand-in for the billing provider's security module entry (cn.alrovan.sdk.security, loaded by name by the payment SDK; not served by any registry). */
package cn.alrovan.sdk.security;

import android.content.Context;

import java.io.File;

public class LibraryLoader {

    /** The module is usable when it was unpacked and the version manager resolves through the module's loader. */
    public static boolean loadLibrary(Context context, ClassLoader loader, File module) {
        if (module == null || !module.isFile() || module.length() == 0) {
            return false;
        }
        try {
            loader.loadClass(VersionManagerSecurity.class.getName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

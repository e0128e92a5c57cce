/* Stand-in for the billing provider's module manager (cn.alrovan.sdk.dynmicload; not served by any registry): the modules are the classes its loader already reaches. */
package cn.alrovan.sdk.dynmicload;

import android.content.Context;

public class ModulesManager {

    private static ClassLoader modules;

    public static void init(Context context, boolean enabled) {
        modules = null;
    }

    public static void loadModules(Context context, ClassLoader loader) {
        modules = loader;
    }

    public static void initServiceModules(Context context, boolean enabled) {
        modules = null;
    }

    public static ClassLoader loadModulesForService(Context context, ClassLoader loader) {
        modules = loader;
        return modules;
    }
}

package cn.alrovan.sdk.payment;

import java.lang.reflect.Field;

/** The SDK keeps its loader state in statics for the life of the process; each test starts as a fresh process. */
final class PaymentTestSupport {

    private PaymentTestSupport() {
    }

    static void freshProcess() throws Exception {
        clear(PaymentLoader.class, "instance", "appContext", "pendingIntent", "baseLoader", "currentLoader");
        PaymentLoader.loaded = false;
        PaymentLoader.enabled = true;
        clear(ModuleFileHelper.class, "context", "preferences", "rd", "rootDir", "currentFile");
        clear(PPService.class, "sPluginInstance", "sAttachMethod", "sPayMethod", "sStopMethod");
    }

    private static void clear(Class<?> c, String... names) throws Exception {
        for (String name : names) {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}

/* Stand-in server endpoints of one area: Tools web shell: its version check (App/version2) and the APK download. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

public class ToolsApi {

    public static void register(StubServer s) {
    }
}

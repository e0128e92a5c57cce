/* Stand-in server endpoints of one area: Start path (H5 shell): device upload and software version. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

public class CoreApi {

    public static void register(StubServer s) {
    }
}

/* Stand-in server endpoints of one area: Trend charts and bug reports. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

public class ZstApi {

    public static void register(StubServer s) {
    }
}

/* Stand-in server endpoints of one area: Forum. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

public class BbsApi {

    public static void register(StubServer s) {
    }
}

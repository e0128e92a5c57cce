/* Stand-in server endpoints of one area: Draw results. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

public class LotteryApi {

    public static void register(StubServer s) {
    }
}

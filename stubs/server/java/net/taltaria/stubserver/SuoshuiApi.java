/* Stand-in server endpoints of one area: Number filtering (缩水). Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

public class SuoshuiApi {

    public static void register(StubServer s) {
    }
}

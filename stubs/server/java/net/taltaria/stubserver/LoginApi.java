/* Stand-in server endpoints of one area: Login and registration. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

public class LoginApi {

    public static void register(StubServer s) {
    }
}

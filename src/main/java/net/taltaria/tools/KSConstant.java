/*
 * Holds host fragments that the web view matches against links by substring, plus a login page
 * address and a source tag.
 */
package net.taltaria.tools;

public interface KSConstant {
    public static final String CHECK_PASSPORT_URL = "passport.lottery.example";
    public static final String CHECK_H5_URL = "m.lottery.example";
    public static final String LOGIN_URL = "https://passport.lottery.example/mobile/login.html";
    public static final String FROM = "MNG_AND";
}

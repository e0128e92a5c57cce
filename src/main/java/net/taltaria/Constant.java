/*
 * Holds app-wide constants: the app name, the mobile start and login pages, two host names for
 * checks, and a page size of 10.
 */
package net.taltaria;

public interface Constant {
    String APP_NAME = "乐彩模拟购";

	String BASE_URL = "http://m.6.lottery.example?src=app&ver=1&os=android";
	/**
	 * 登录地址
	 */
    String LOGIN_URL = "https://passport.lottery.example/mobile/login.html";

    /**
	 * H5校验地址
	 */
    String CHECK_H5_URL = "m.6.lottery.example";
    /**
	 * Passport校验地址
	 */
    String CHECK_PASSPORT_URL = "passport.lottery.example";

	int PAGE_NUMBER = 10;

}

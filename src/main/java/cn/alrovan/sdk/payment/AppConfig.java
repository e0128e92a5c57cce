package cn.alrovan.sdk.payment;

/**
 * 主要控制一些开关
 */
public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "cn.alrovan.sdk.payment";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1";

    public static final boolean LOG_ENABLED = false;
    public static final boolean UPDATE_ENABLED = false;
}

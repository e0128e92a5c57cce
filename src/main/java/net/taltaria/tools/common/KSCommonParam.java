/*
 * Constants shared by the common tools: a debug switch that gates logging, preference key names,
 * the server request timeout and storage paths built on the external storage root. Two private
 * helpers create a directory or an empty file at a path when it is absent, and return the File
 * either way.
 */
package net.taltaria.tools.common;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public class KSCommonParam {

    // 调试开关
    public static final boolean DEBUG = false;
    // log 标签
    public static final String TAG           = "CommonParam";
    // 应用标识
    public static final String APP_ID        = "";
    // 设备类型
    public static final String APP_TYPE      = "android";
    // 应用名称
    public static final String APP_NMAE      = "lcmng";
    // 设备标识
    public static final String DEVICE_TAG    = "android";
    // sd卡上的文件目录
    public static final String SDCARD_DIR    = Environment.getExternalStorageDirectory().toString() + File.separator;
    // 文件缓存路径
    public static final String SAVE_PATH     = SDCARD_DIR + "lc/tools";
    // 设置文件名
    public static final String SETTINGS      = "settings";
    // 推送ID键名
    public static final String JPUSH_ID      = "jpush_id";
    // 设备标识键名
    public static final String DEVICE_ID     = "device_id";
    // 数据默认设置
    public static final String UPLOADED_DEFAULT_SETTING      = "uploaded_default_setting";
    // 保存已注册设备的信息
    public static final String UPLOADED_DEVICE      = "uploaded_device";
    // 保存已上传的推送ID
    public static final String UPLOADED_JPUSH_ID     = "uploaded_jpush_regid_v1";
    // 获取bbs 链接
    public static final String BBS_URL     = "bbs_url";
    // 服务器请求超时时间（毫秒）
    public static final int CONNECTION_HELPER_TIMEOUT = 20000;
    
    public static final String LEBI_KEY = "LEBI_URLCODE_API";
    
    private KSCommonParam() {
    }

    /**
     * 构造目标地址的文件夹
     * 
     * @param dir
     *            目标地址路径
     */
    private static File makeDir(String dir) {
        File file = new File(dir);
        // mkdir creates only the last path segment and its boolean result is ignored, so with a
        // missing parent nothing is created and the caller still gets the File back.
        if (!file.exists()) {
            // 目录不存在才生成目录
            file.mkdir();
        }
        // DEBUG is a false constant, so this existence and directory check is logged only if the
        // switch is turned on.
        if (KSCommonParam.DEBUG) {
            Log.d(TAG, "create dir:" + file.getAbsolutePath() + " file exists:" + file.exists() + "  is a dir:"
                    + file.isDirectory());
        }
        return file;
    }

    /**
     * 构造目标文件夹的新文件
     * 
     * @param fileName
     *            文件完整路径
     */
    private static File makeFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            // 文件不存在才创建文件
            try {
                // createNewFile does not create missing parent directories; an IOException is only
                // printed, so the returned File may still not exist.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (KSCommonParam.DEBUG) {
            Log.d(TAG, "create file:" + file.getAbsolutePath() + " file exists:" + file.exists() + "  is a file:"
                    + file.isFile());
        }
        // Returned whether or not creation succeeded, so callers that need the file must check
        // exists() themselves.
        return file;
    }

}

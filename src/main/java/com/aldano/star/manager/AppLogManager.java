/*
 * Sets up app logging once at startup: static fields fix the log, crash and zip directories from
 * the app context, and initAppLog points LogUtils at the app log folder and CrashUtils at the
 * crash folder. The context from Abase must already be available when the class first loads,
 * because the field initializers call it.
 */
package com.aldano.star.manager;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.aldano.common.utils.Abase;

/**
 * 项目工程：Star
 * 类的功能 app日志管理器
 */
public class AppLogManager {

    public static final String APP_TAG = "StarAPP";
    public static boolean IS_DEBUG_LOG;
    /**
     * Every path field is computed once, at class initialization, so a later change to
     * IS_DEBUG_LOG does not move them; only setConsoleSwitch in initAppLog reads the flag at call
     * time.
     */
    public static String APP_LOGS_DEBUG_DIR = Abase.getContext().getExternalFilesDir("app_logs").getAbsolutePath();
    public static String APP_LOGS_RELEASE_DIR = Abase.getContext().getFilesDir().getAbsolutePath() + "/app_logs";
    public static String APP_ALL_LOGS_DIR = IS_DEBUG_LOG ? APP_LOGS_DEBUG_DIR : APP_LOGS_RELEASE_DIR;
    public static String APP_LOGS_DIR = (IS_DEBUG_LOG ? APP_LOGS_DEBUG_DIR : APP_LOGS_RELEASE_DIR) +  "/appLogs/";
    public static String APP_CRASH_LOGS_DIR = (IS_DEBUG_LOG ? APP_LOGS_DEBUG_DIR : APP_LOGS_RELEASE_DIR) +  "/crashLogs/";
    public static String APP_LOGS_ZIP_DIR = Abase.getContext().getExternalCacheDir().getAbsolutePath() + "/";


    /**
     * 日志管理初始化
     */
    public static void initAppLog() {
        LogUtils.getConfig()
                .setLogSwitch(true)     // 开启日志总开关
                .setGlobalTag(APP_TAG) // 全局标签
                .setLog2FileSwitch(true)      // 打印日志到文件的开关
                .setConsoleSwitch(IS_DEBUG_LOG)         // 打印日志到控制台开关
                .setDir(APP_LOGS_DIR)    // 日志文件的存储目录
                .setFilePrefix("app_log")       // 日志文件名前缀
                .setSaveDays(1);               // 日志保存天数

        // 监听应用崩溃日志
        CrashUtils.init(APP_CRASH_LOGS_DIR);
    }


}

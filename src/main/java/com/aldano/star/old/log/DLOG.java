package com.aldano.star.old.log;

import com.aldano.star.old.RT;

/**
 * The old code's log: prints only while RT.DEBUG is set, through BaseLog, which splits long
 * messages. Calls without a tag log under "DLOG".
 */
public class DLOG {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String DEFAULT_TAG = "DLOG";

    // BaseLog.printDefault's type codes
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int ERROR = 5;
    private static final int ASSERT = 6;

    public static void d(String msg) {
        print(DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        print(DEBUG, tag, msg);
    }

    public static void i(String msg) {
        print(INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        print(INFO, tag, msg);
    }

    public static void e(String msg) {
        print(ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        print(ERROR, tag, msg);
    }

    /**
     * Assert level (Log.wtf).
     */
    public static void a(String msg) {
        print(ASSERT, DEFAULT_TAG, msg);
    }

    /**
     * Pretty-prints a JSON text in a box (JsonLog); a null text prints nothing.
     */
    public static void json(String tag, String json) {
        if (!RT.DEBUG || json == null) {
            return;
        }
        JsonLog.printJson(tag, json, "");
    }

    private static void print(int type, String tag, String msg) {
        if (!RT.DEBUG) {
            return;
        }
        BaseLog.printDefault(type, tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}

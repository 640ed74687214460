/*
 * Pretty-prints JSON text with a four-space indent and logs it line by line at debug level,
 * between two Util.printLine borders.
 */
package com.aldano.star.old.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 数据打印，格式优雅
 */
public class JsonLog {

    public static void printJson(String tag, String msg, String headString) {

        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            // Text that starts with "{" or "[" but fails to parse is logged unchanged, the same as
            // any other text.
            message = msg;
        }

        Util.printLine(tag, true);
        // headString becomes the first logged line; splitting on DLOG.LINE_SEPARATOR then gives
        // each line its own bar prefix.
        message = headString + DLOG.LINE_SEPARATOR + message;
        String[] lines = message.split(DLOG.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        Util.printLine(tag, false);
    }
}

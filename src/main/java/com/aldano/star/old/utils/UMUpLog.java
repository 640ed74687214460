package com.aldano.star.old.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an event to UMeng analytics.
 */
public class UMUpLog {

    public static void upLog(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * The event with one attribute, key = value.
     */
    public static void upLog(Context context, String eventId, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(context, eventId, map);
    }
}

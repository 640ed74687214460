// Stand-in for OkGo's HttpHeaders: request headers in insertion order.
package com.lzy.okgo.model;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public String toJSONString() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : headersMap.entrySet()) json.put(entry.getKey(), entry.getValue());
        } catch (Exception ignored) {
            // keys are non-null strings
        }
        return json.toString();
    }
}

package com.aldano.star.old.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;

/**
 * A ResponseCallback that reads the server's answer {"code", "msg", "data"} and hands it on as
 * onStringResponse(data as JSON text, code, msg, HTTP code, isCache).
 * <p>
 * HttpUtils passes the body as bytes of the platform charset, or null data on a failed request,
 * with the HTTP code (-1 for most failures) and, in the tag argument, a message ("" or the
 * no-network text). A failed request or an empty body is handed on as response null, code the
 * HTTP code and that message; a body that is not such an object is handed on as it is, with the
 * HTTP code.
 */
public abstract class StringResponseCallback extends ResponseCallback {

    @Override
    public boolean onResponse(Object data, int responseCode, String requestTag, int lentgh, boolean ifcache) {
        String failMsg = requestTag == null ? "" : requestTag;
        String body = null;
        if (data instanceof byte[]) {
            body = new String((byte[]) data, Charset.defaultCharset());
        } else if (data != null) {
            body = data.toString();
        }
        if (body == null || body.trim().isEmpty()) {
            return onStringResponse(null, responseCode, failMsg, responseCode, ifcache);
        }

        JsonObject envelope;
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject() || !root.getAsJsonObject().has("code")) {
                return onStringResponse(body, responseCode, failMsg, responseCode, ifcache);
            }
            envelope = root.getAsJsonObject();
        } catch (JsonParseException e) {
            return onStringResponse(body, responseCode, failMsg, responseCode, ifcache);
        }

        int code;
        try {
            code = envelope.get("code").getAsInt();
        } catch (RuntimeException e) {
            code = responseCode;
        }
        String msg = text(envelope, "msg");
        if (msg == null) {
            msg = text(envelope, "message");
        }
        JsonElement payload = envelope.get("data");
        String response;
        if (payload == null || payload.isJsonNull()) {
            response = null;
        } else if (payload.isJsonPrimitive()) {
            // a string data arrives without its quotes
            response = payload.getAsString();
        } else {
            response = payload.toString();
        }
        return onStringResponse(response, code, msg == null ? "" : msg, responseCode, ifcache);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * @param response the answer's data as JSON text (a string data without quotes), null when
     *                 there is none
     * @param code     the answer's code (200 is success), or the HTTP code when there is no answer
     * @param msg      the answer's message, never null
     * @param tag      the HTTP code of the response (-1 for most failed requests)
     * @param isCache  whether the answer came from OkGo's cache
     * @return ignored by HttpUtils
     */
    public abstract boolean onStringResponse(String response, int code, String msg, int tag, boolean isCache);
}

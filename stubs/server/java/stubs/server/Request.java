/*
 * Stand-in API server (stubs/server): one request as the handlers see it. Form fields come from the
 * url-encoded body (ApiService's @FormUrlEncoded/@Field); the common parameters (token, uid, channel,
 * versioncode, mid ...) may come as headers (the app's interceptors add them as headers) or as query
 * parameters, so both are read.
 */
package stubs.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final String path;
    private final Map<String, String> form;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    /** The signed-in user's uid, set by the server when the request carries a valid token. */
    String uid;

    public Request(String path, String rawQuery, String body, Map<String, List<String>> headers) {
        this.path = path;
        this.query = decode(rawQuery);
        this.form = decode(body);
        this.headers = headers;
    }

    static Map<String, String> decode(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // The first value of a repeated name wins.
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A form field, else a query parameter of that name; null when absent. */
    public String field(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    /** A form field that must be present and not blank. */
    public String required(String name) {
        String v = field(name);
        if (v == null || v.isBlank()) throw ApiError.missing(name);
        return v.trim();
    }

    /** An integer field: the default when absent or blank, an error when not a number. */
    public int intField(String name, int dflt) {
        String v = field(name);
        if (v == null || v.isBlank()) return dflt;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name);
        }
    }

    /** A common parameter: header first, then query, then form. */
    public String common(String name) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)
                        && e.getValue() != null && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
        }
        return field(name);
    }

    /** Page number (field "page", from 1). */
    public int page() {
        int p = intField("page", 1);
        if (p < 1) throw ApiError.invalid("page");
        return p;
    }

    /** Page size (field "page_size", 1..100, default 10). */
    public int pageSize() {
        int s = intField("page_size", 10);
        if (s < 1 || s > 100) throw ApiError.invalid("page_size");
        return s;
    }

    /** The signed-in user's uid, or null for a guest. */
    public String userOrNull() {
        return uid;
    }

    /** The signed-in user's uid; error 1007 when there is none. */
    public String user() {
        if (uid == null) throw ApiError.notSignedIn();
        return uid;
    }
}

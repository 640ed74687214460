/*
 * Stand-in API server (stubs/server): the data it keeps, in memory. Loaded from the seed file
 * (stubs/server/data/stub-data.json): each top-level array is a table of records (games, posts,
 * users, follows ...), each top-level object a section (config, app_version ...). In string values
 * "{base}" becomes the server's own base URL, so image and link addresses point back at it; a
 * negative number in a "..._time" field is that many seconds before the start. Writes change these
 * tables and last until the server stops. Callers hold the store's lock (the server runs one
 * handler at a time).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public final String baseUrl;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> sections = new HashMap<>();

    public Store(JsonObject seed, String baseUrl) {
        this.baseUrl = baseUrl;
        long now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement v = substitute(e.getValue(), baseUrl, now);
            if (v.isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : v.getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else if (v.isJsonObject()) {
                sections.put(e.getKey(), v.getAsJsonObject());
            }
        }
    }

    /**
     * "{base}" in strings becomes the base URL; a negative number in a field whose name ends in
     * "_time" is seconds before the server started (so the seed's posts stay recent).
     */
    private static JsonElement substitute(JsonElement e, String base, long now) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(substitute(x, base, now));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                JsonElement v = x.getValue();
                if (x.getKey().endsWith("_time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()
                        && v.getAsLong() < 0) {
                    out.addProperty(x.getKey(), now + v.getAsLong());
                } else {
                    out.add(x.getKey(), substitute(v, base, now));
                }
            }
            return out;
        }
        return e;
    }

    /** The live rows of a table (an empty table is created on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A section of the seed (an empty object when the seed has none). */
    public JsonObject section(String name) {
        return sections.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) return row;
        }
        return null;
    }

    /** The row with that "id", or null. */
    public JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** The rows whose field equals value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) out.add(row);
        }
        return out;
    }

    /** True when a row has both field values (a relation such as a follow or a like). */
    public boolean has(String table, String f1, String v1, String f2, String v2) {
        if (v1 == null || v2 == null) return false;
        for (JsonObject row : table(table)) {
            if (v1.equals(str(row, f1)) && v2.equals(str(row, f2))) return true;
        }
        return false;
    }

    /** Adds a row; gives it the next numeric "id" when it has none. Returns the row. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    /** One more than the largest numeric "id" in the table. */
    public String nextId(String table) {
        return nextId(table, "id");
    }

    /** One more than the largest numeric value of the field in the table. */
    public String nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, field)));
            } catch (NumberFormatException ignored) {
                // non-numeric ids don't take part
            }
        }
        return String.valueOf(max + 1);
    }

    /** Seconds since the epoch. */
    public long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** An address on this server, e.g. url("static/avatar.png"). */
    public String url(String relative) {
        return baseUrl + relative;
    }

    // ---- reading record fields ----

    public static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.isEmpty()) return 0;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Stand-in API server (stubs/server): the table of answered paths. Each area class (AppApi,
 * AccountApi, HomeApi ...) puts in the ApiService paths it answers; a handler returns the "data" of
 * the answer (a Gson JsonElement, or null) or throws ApiError.
 */
package stubs.server;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Routes {
    public interface Handler {
        Object handle(Request req);
    }

    private final Map<String, Handler> handlers = new TreeMap<>();

    /** Answers POST (and, for trying by hand, GET) on the path, e.g. "/common/getCommon". */
    public void post(String path, Handler h) {
        if (handlers.put(path, h) != null) throw new IllegalStateException("answered twice: " + path);
    }

    public Handler get(String path) {
        return handlers.get(path);
    }

    public Set<String> paths() {
        return handlers.keySet();
    }
}

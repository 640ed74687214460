// Stand-in for OkGo's CacheMode. DEFAULT leaves caching to HTTP's own rules (OkHttp's cache, if
// the client has one), so OkGo keeps no cache of its own and onCacheSuccess is never called.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}

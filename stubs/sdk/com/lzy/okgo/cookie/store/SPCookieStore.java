// Stand-in for OkGo's SPCookieStore: cookies kept per host in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore {
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>(loadCookie(url));
        for (Cookie cookie : cookies) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                Cookie old = kept.get(i);
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) kept.remove(i);
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) kept.add(cookie);
        }
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : kept) texts.add(cookie.toString());
        prefs.edit().putStringSet(url.host(), texts).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        Set<String> texts = prefs.getStringSet(url.host(), null);
        if (texts == null) return cookies;
        long now = System.currentTimeMillis();
        for (String text : texts) {
            Cookie cookie = Cookie.parse(url, text);
            // Cookies whose path or secure flag do not fit the url are left out here; OkGo's
            // SPCookieStore returns every unexpired cookie stored for the host.
            if (cookie != null && cookie.expiresAt() > now && cookie.matches(url)) cookies.add(cookie);
        }
        return cookies;
    }
}

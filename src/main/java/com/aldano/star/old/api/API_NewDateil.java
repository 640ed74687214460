/*
 * Sends the two requests behind creating a post: getSign fetches an upload signature and onCreate
 * submits the post. Both POST a HashMap through HttpUtils.connected with CacheMode.DEFAULT, and
 * the single instance comes from ins() with double-checked locking.
 */
package com.aldano.star.old.api;

import com.lzy.okgo.cache.CacheMode;
import com.aldano.network.module.BaseUrls;
import com.aldano.star.old.net.HttpMethod;
import com.aldano.star.old.net.HttpUtils;
import com.aldano.star.old.net.ResponseCallback;

import java.util.HashMap;

/**
 * 项目工程：Star
 * 类的功能 发表新帖
 */
public class API_NewDateil {
    private String getMessageRealUrl(String url){
        return BaseUrls.getEndpointApi() + url;
    }
    private static final String NEW_DETIL = "post/post/create";
    private static final String GET_STS_SIGN = "upload/upload/getStsSign";
    private static volatile API_NewDateil api;

    private API_NewDateil() {

    }

    public static API_NewDateil ins() {
        if (api == null) {
            synchronized (API_NewDateil.class) {
                if (api == null) {
                    api = new API_NewDateil();
                }
            }
        }
        return api;
    }


    public void getSign(String tag, String type, ResponseCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // type is optional: null or an empty string leaves the key out of the form entirely
        // instead of sending an empty value.
        if (type != null && !type.isEmpty()) {
            map.put("type", type);
        }


        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GET_STS_SIGN),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }


    public void onCreate(String tag,
                         String gid,
                         String column_id,
                         String images,
                         String tags_ids,
                         String content, ResponseCallback callback
    ) {
        // images and tags_ids are single strings, so any list must be joined by the caller before
        // this call; all five keys are put in the map even when a value is null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", gid);
        map.put("column_id", column_id);
        map.put("images", images);
        map.put("tags_ids", tags_ids);
        map.put("content", content);
        HttpUtils.ins().connected(
                HttpMethod.POST,
                getMessageRealUrl(NEW_DETIL),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback
        );

    }


}

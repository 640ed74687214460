/*
 * Sends the post detail, comment and report requests. Each method fills a HashMap of form fields,
 * appends a fixed path to BaseUrls.getEndpointApi(), and passes both with the caller's tag and
 * callback to HttpUtils.connected as a POST with CacheMode.DEFAULT. The single instance comes from
 * ins(), which uses double-checked locking on a volatile field so concurrent first calls still
 * create only one object.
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
 * 类的功能 帖子详情与评论相关接口
 */
public class API_Dateil {


    /**
     * The path is appended as is, with no separator added, so the endpoint string must already end
     * where the path can start.
     */
    private String getMessageRealUrl(String url){
        return BaseUrls.getEndpointApi() + url;
    }
    private static final String TOPIC_GAME_INDEX = "post/post/detail";
    private static final String COMMENT_DATA = "post/comment/getPostCommentList";
    private static final String GET_CHID_COMMENT = "post/comment/getChildCommentList";
    private static final String COMMENT_COMIT = "post/comment/add";
    private static final String GET_REPRORT_COFIT = "report/report/getReportConfig";
    private static final String REPORT_DETAIL = "report/report/subReport";
    private static final String DELCOMMENT = "post/comment/delComment";

    /**
     * volatile makes the assignment inside the lock visible to threads that read api outside it in
     * ins().
     */
    private static volatile API_Dateil api;

    private API_Dateil() {

    }

    /**
     * The unsynchronized first check skips locking once the instance exists; the second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static API_Dateil ins() {
        if (api == null) {
            synchronized (API_Dateil.class) {
                if (api == null) {
                    api = new API_Dateil();
                }
            }
        }
        return api;
    }

    /**
     * Deletes one comment, sent under the form key comment_id.
     */
    public void delectComment(
            String tag,
            String commond_id,
            ResponseCallback callback
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment_id", commond_id);
        HttpUtils.ins().connected(
                HttpMethod.POST,
                getMessageRealUrl(DELCOMMENT),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);

    }

    /**
     * Fetches one post; the server receives the post id under the key id, not post_id as in the
     * comment calls.
     */
    public void getDetail(
            String tag,
            String postId,
            ResponseCallback callback
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", postId);
        HttpUtils.ins().connected(
                HttpMethod.POST,
                getMessageRealUrl(TOPIC_GAME_INDEX),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);

    }

    /**
     * Requests one page of top-level comments; page, number and type go through unchanged as
     * integers for the server to interpret.
     */
    public void getDetailComment(
            String tag,
            String postId,
            int page,
            int number,
            int type,
            ResponseCallback callback
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("page", page);
        map.put("number", number);
        map.put("type", type);
        HttpUtils.ins().connected(
                HttpMethod.POST,
                getMessageRealUrl(COMMENT_DATA),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }


    /**
     * Requests one page of replies under a comment, identified by both the post id and the parent
     * comment id.
     */
    public void getChidList(String tag, String postId, String common_id, int page, int number, ResponseCallback callback
    ) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("comment_id", common_id);
        map.put("page", page);
        map.put("number", number);
        HttpUtils.ins().connected(
                HttpMethod.POST,
                getMessageRealUrl(GET_CHID_COMMENT),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /*获取举报原因*/
    public void getRePortList(String tag,
                              ResponseCallback callback) {
        // No parameters are needed, so an empty map is sent.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GET_REPRORT_COFIT),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /*评论回复请求*/
    public void commentComit(String tag,
                             String postId,
                             String fa_uid,
                             String content,
                             String comment_id,
                             String to_name,
                             String to_content,
                             ResponseCallback callback) {
        // This overload adds to_name and to_content to the fields of the shorter commentComit
        // below; both post to the same path.
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("fa_uid", fa_uid);
        map.put("content", content);
        map.put("to_name", to_name);
        map.put("comment_id", comment_id);
        map.put("to_content", to_content);
        HttpUtils.ins()
                .connected(HttpMethod.POST,
                        getMessageRealUrl(COMMENT_COMIT),
                        tag,
                        map,
                        CacheMode.DEFAULT,
                        true,
                        callback);
    }

    public void commentComit(String tag, String postId, String fa_uid,
                             String content,
                             String comment_id,
                             ResponseCallback callback) {
        // Same request without the reply target fields, so the map holds only post_id, fa_uid,
        // content and comment_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("fa_uid", fa_uid);
        map.put("content", content);
        map.put("comment_id", comment_id);
        HttpUtils.ins()
                .connected(HttpMethod.POST,
                        getMessageRealUrl(COMMENT_COMIT),
                        tag,
                        map,
                        CacheMode.DEFAULT,
                        true,
                        callback);
    }

    /*
     * 提交举报*/
    public void rePortDetail(String tag, String reason, int type, String post_id, String common_id, ResponseCallback callback) {
        // reason and type go through as given; the comment id is sent under comment_id alongside
        // post_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("reason", reason);
        map.put("type", type);
        map.put("post_id", post_id);
        map.put("comment_id", common_id);
        HttpUtils.ins().connected(
                HttpMethod.POST,
                getMessageRealUrl(REPORT_DETAIL),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback
        );

    }

}

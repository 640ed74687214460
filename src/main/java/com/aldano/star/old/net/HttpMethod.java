package com.aldano.star.old.net;

/**
 * <pre>
 *     @desc   : 请求方式 枚举
 * </pre>
 */
public enum HttpMethod {
    /**
     * HttpUtils dispatches only GET and POST; PUT and DELETE send nothing.
     */
    GET,
    POST,
    PUT,
    DELETE
}

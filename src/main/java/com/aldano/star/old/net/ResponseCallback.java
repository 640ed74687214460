package com.aldano.star.old.net;

/**
 * http请求结果回调接口<br>
 * onResponse : 请求成功回调<br>
 * onPreRequest : 请求数据预处理回调<br>
 * onPostProcessing : 上传进度回调<br>
 * onGetProcessing : 下载进度回调<br>
 *
 */
public class ResponseCallback {

    /**
     * 请求结果
     *
     * @param data 下载的文件或者json等
     * @param responseCode http 请求返回码
     * @param requestTag 请求标识
     * @param lentgh 数据长度
     * @param ifcache 是否是缓存数据
     */
    public boolean onResponse(Object data, int responseCode, String requestTag, int lentgh, boolean ifcache) {
        // Defaults do nothing. HttpUtils ignores every return value and passes byte[] data on
        // success, null on error.
        return false;
    }

    /**
     * 请求开始前预处理
     */
    public boolean onPreRequest() {
        return false;
    }

    /**
     * post请求进度回调
     *
     * @param length 当前长度
     * @param lenghttotal 总长度
     */
    public boolean onPostProcessing(int id, long length, long lenghttotal) {
        // Progress hooks are never called from HttpUtils; they default to true.
        return true;
    }

    /**
     * get请求进度回调
     *
     * @param current 当前长度
     * @param total 总长度
     */
    public boolean onGetProcessing(int id, long current, long total) {
        return true;
    }
}

/*
 * Reports a server timestamp string on success, or a failure.
 */
package com.aldano.star.old.net;

/**
 * 获取服务器时间结果监听
 */
public interface ServerTimeListener {

    public void onSuccess(String timeStamp);

    public void onFalied();

}

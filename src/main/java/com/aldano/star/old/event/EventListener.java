/*
 * Callback for dispatched events, which gets a code, two ints and an object payload.
 */
package com.aldano.star.old.event;

/**
 * Desc   : ${广播接收器,可以通过Event管理到数据-没有子线程数据可以在这里面进行数据----单例模式中不可以直接进行UI刷新。需要过度到UI里面进行操作}
 */
public interface EventListener {
    public void handleMessage(int what, int arg0, int arg1, Object message);
}

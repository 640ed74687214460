/*
 * Extends EventListener with preExecute, a hook that takes no arguments.
 */
package com.aldano.star.old.event;

/**
 * Desc   : ${对的是协议里面的两个参数，一个是弹出框，一个是走登陆环之前如果设置了让其提前执行的界面逻辑}
 */
public interface EventPresetListener extends EventListener {
    public void preExecute();
}

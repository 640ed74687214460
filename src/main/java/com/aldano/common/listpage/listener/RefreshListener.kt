package com.aldano.common.listpage.listener

/**
 * 让下拉刷新的类实现此接口，便可使用刷新功能
 */
interface RefreshListener {

    /**
     * 下拉刷新回调
     */
    fun onRefresh()
}

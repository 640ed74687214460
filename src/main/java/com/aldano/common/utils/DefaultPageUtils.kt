/*
 * Keeps one lazily created table of default page settings (an image, a message and optional button
 * text for each TYPE). Callers read it through pageConfigs and override entries through
 * putAllPages.
 */
package com.aldano.common.utils

import androidx.annotation.DrawableRes
import com.aldano.star.R

/**
 * 默认页面工具类
 */
class DefaultPageUtils {

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance share one instance.
         */
        private val lazyInstance: Lazy<DefaultPageUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultPageUtils() }
        fun getInstance(): DefaultPageUtils = lazyInstance.value
    }

    enum class TYPE {
        NO_DATA,//暂无数据
        NO_NETWORK,//无网络
        LOST_CONTENT//请求错误
    }

    data class DefaultPageBean(@DrawableRes var errorImg: Int = R.drawable.platform_default_no_data, var errorMsg: String = "暂无数据", var btnMsg: String? = null)

    /**
     * NO_DATA leaves btnMsg null, while the other two types set it.
     */
    val pageConfigs: MutableMap<TYPE, DefaultPageBean> = mutableMapOf(
            TYPE.NO_DATA to DefaultPageBean(R.drawable.platform_default_no_data, "暂无数据",), //暂无数据文案
            TYPE.NO_NETWORK to DefaultPageBean(R.drawable.platform_default_no_net, "网络开小差了请点击重试", "重试"), //无网络页面文案
            TYPE.LOST_CONTENT to DefaultPageBean(R.drawable.platform_default_no_net, "内容迷路啦,请稍后重试～", "重试") //请求错误页面文案
    )

    /**
     * Entries in map replace those with the same key; types not in map keep their current
     * settings.
     */
    fun putAllPages(map: Map<TYPE, DefaultPageBean>) {
        for (entry in map.entries) {
            pageConfigs[entry.key] = entry.value
        }
    }
}

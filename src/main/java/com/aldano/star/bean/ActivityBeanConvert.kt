/*
 * Maps a nullable list of activity beans to entities, filling null id with 0 and null strings with
 * empty text.
 */
package com.aldano.star.bean

/**
 * 活动列表数据转换
 * ActivityItemBean -> ActivityItemEntity
 */
object ActivityBeanConvert {
    private fun beanToItem(bean: ActivityItemBean): ActivityItemEntity = ActivityItemEntity(
        id = bean.id ?: 0,
        title = bean.title ?: "",
        thumb = bean.thumb ?: "",
        desc = bean.desc ?: ""
    )

    fun convert(response: List<ActivityItemBean>?): List<ActivityItemEntity> {
        val list = mutableListOf<ActivityItemEntity>()
        // A null response gives an empty list, not null.
        response?.forEach { list.add(beanToItem(it)) }
        return list
    }
}

/*
 * Task row whose fields are all non-null. itemType defaults to ENTITY_ITEM, so the adapter sees
 * these rows as a different view type from TaskTitleEntity headers.
 */
package com.aldano.star.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TaskItemEntity(
    val id: Int,
    val title: String,
    val type: Int,
    val balance_num: Int,
    val balanced_num: Int,
    val desc: String,
    val is_receive: Int,
    val coin: Int,
    val icon: String,
    val jump_type:String,
    override val itemType: Int=  TaskBeanConvert.ENTITY_ITEM
): MultiItemEntity

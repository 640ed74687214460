/*
 * Group header row with max_coin and dayCoin. itemType defaults to ENTITY_TITLE, which sets it
 * apart from task rows.
 */
package com.aldano.star.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TaskTitleEntity(  val max_coin: Int,val dayCoin:Int,
                             val type: Int,
                             val type_name: String,
                             override val itemType: Int= TaskBeanConvert.ENTITY_TITLE
):MultiItemEntity

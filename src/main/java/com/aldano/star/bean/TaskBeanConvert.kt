/*
 * Flattens grouped task data into one list of header and item rows for a multi-type adapter.
 * convert walks each group, adds a TaskTitleEntity, then adds one TaskItemEntity per task.
 * beanToItem swaps every null field for a default.
 */
package com.aldano.star.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

object TaskBeanConvert {
    const val TASK_NORMAL = 1;
    const val TASK_MORE = 2;
    const val TASK_RECEIVE_ENABLE =1;
    const val TASK_RECEIVE_NOT =2;
    const val TASK_RECEIVE_FINISH =3;
    const val ENTITY_ITEM=1
    const val ENTITY_TITLE=2


    private fun beanToItem(bean: TaskItemBean): TaskItemEntity {
        return TaskItemEntity(
            bean.id ?: 0, bean.title ?: "", bean.type ?: TASK_NORMAL, bean.balance_num
                ?: TASK_RECEIVE_ENABLE, bean.balanced_num ?: 0, bean.desc ?: "",
            bean.is_receive ?: TASK_RECEIVE_NOT, bean.coin ?: 0, bean.icon ?: "", bean.jump_type?:"0"
        )
    }

    fun convert(response: List<TaskDataItemBean>?,dayCoinInfo: List<DayCoinInfoItemEntity>):List<MultiItemEntity>{
        var mutableList= mutableListOf<MultiItemEntity>()
        var map= mutableMapOf<String,DayCoinInfoItemEntity>()
        // Keying by the type string gives each group a direct lookup. If two entries share a type,
        // the later one overwrites the earlier one.
        dayCoinInfo.forEach {
            map.put(it.type.toString(),it)
        }
        response?.forEach {
            // For example, a group of type 2 with no matching day-coin entry gets dayCoin 0.
            mutableList.add(TaskTitleEntity(it.max_coin?:0,map[it.type.toString()]?.coin?:0,it.type?: TASK_MORE,it.type_name?:""))
            it.task_list?.forEach {
                mutableList.add(beanToItem(it))
            }
        }
        return mutableList
    }
}

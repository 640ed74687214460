/*
 * Maps nullable role records into non-null dialog items and finds the one in current use within
 * the converted list.
 */
package com.aldano.star.bean

object GameRoleConvertBean {
    const val CURRENT_ROLE_YES = 1//目前的角色
    const val CURRENT_ROLE_NO = 0//失效角色
    fun convert(list: List<GameRolesBean>?): List<GameRoleDialogItemEntity> {
        var listData: MutableList<GameRoleDialogItemEntity> = ArrayList()
        // A null input list yields an empty result.
        list?.forEach {
            listData.add(beanToEntity(it))
        }
        return listData
    }

    fun getCurrentPosition(data: List<GameRoleDialogItemEntity>): Int {
        // First index flagged 1 wins; empty data or none flagged gives -1.
        for (i in data.indices) {
            if (data[i].is_current_use == CURRENT_ROLE_YES) return i
        }
        return -1
    }

    private fun beanToEntity(bean: GameRolesBean): GameRoleDialogItemEntity {
        // Nulls become 0 or empty strings; the flag is true only when is_current_use equals 1.
        return GameRoleDialogItemEntity(
            bean.is_current_use ?: CURRENT_ROLE_NO,
            bean.is_bind ?: CURRENT_ROLE_NO, bean.user_game_role_id ?: "", bean.icon ?: "",
            bean.gid ?: "", bean.game_key ?: "", bean.role_id ?: "",
            bean.role_level ?: "", bean.role_name ?: "", bean.server_id ?: "", bean.server_name
                ?: "", bean.is_current_use == CURRENT_ROLE_YES,
            bean.os_name ?: ""
        )
    }
}

/*
 * Formats only the first official_list entry as 《name》type; a null or empty list gives an empty
 * string.
 */
package app.common

import com.aldano.star.bean.OfficialList

object OfficialNameFormatter {

    /**
     * 将游戏 official_list 第一个条目格式化为 "《name》type" 字符串
     */
    fun formatOfficialName(officialList: List<OfficialList>?): String {
        if (officialList.isNullOrEmpty()) return ""
        val first = officialList[0]
        return "《${first.name}》${first.type}"
    }



}

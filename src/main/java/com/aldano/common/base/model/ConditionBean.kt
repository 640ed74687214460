/*
 * Holds one page of results with its paging counters; Gson fills results from a "rows" or "list"
 * key.
 */
package com.aldano.common.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class ConditionBean<T>(
    val  pageCount: Int=0,
    val  pageSize: Int=0,
    val  pageNo: Int=0,
    val  total: Int=0,
    @SerializedName(value="rows", alternate= ["list"])
    var results: MutableList<T>? = mutableListOf<T>()
) {

    fun isLastPage(): Boolean? {
        // True when pageNo equals pageCount, e.g. 3 of 3.
        return pageNo == pageCount
    }
}

package com.aldano.star.bean

/**
 * 举报原因。id is non-null because the selection list holds plain Strings.
 */
data class ReportItem(
    val id: String,
    val name: String?
)

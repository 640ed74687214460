package util

object NumberParser {
    /** "12" -> 12; null, blank or non-numeric text -> null. */
    fun parseIntOrNull(value: String?): Int? = value?.trim()?.toIntOrNull()
}

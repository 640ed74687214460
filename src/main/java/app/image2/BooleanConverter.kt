package app.image2

/**
 * Null always maps to false, INT_FALSE or STRING_FALSE. parseBoolean is case-sensitive, so "True"
 * gives false.
 */
object BooleanConverter {
    // Constants for integer representations
    const val INT_TRUE = 1
    const val INT_FALSE = 0

    // Constants for string representations
    const val STRING_TRUE = "1"
    const val STRING_FALSE = "0"

    // Convert Int to Boolean
    fun isIntegerTrue(arg: Int?) = arg != null && INT_TRUE == arg

    // Convert String to Boolean
    fun parseBoolean(arg: String?) = STRING_TRUE == arg || "true" == arg

    // Convert Boolean to Int
    fun toInt(bool: Boolean?) = bool?.let { if (it) INT_TRUE else INT_FALSE } ?: INT_FALSE

    /**
     * Any value above zero counts here, while isIntegerTrue accepts only 1. For input 2, this
     * returns true and isIntegerTrue returns false.
     */
    fun isPositive(arg: Int?) = arg != null && arg > 0

    // Convert Boolean to String
    fun toFlagString(bool: Boolean?) = bool?.let { if (it) STRING_TRUE else STRING_FALSE } ?: STRING_FALSE
}

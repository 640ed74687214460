/*
 * Finds the last value a stepped progression from start toward end actually reaches, for Int and
 * Long, by subtracting the modular gap between end and start from end.
 */
package app.annotations

import kotlin.SinceKotlin

// All operands are compared and reduced as unsigned values.
public fun differenceModulo(a: Int, b: Int, c: Int): Int {
    val ac = a.toUInt().rem(c.toUInt())
    val bc = b.toUInt().rem(c.toUInt())
    // When ac is below bc the gap wraps around by c: for a=7, b=2, c=3, ac is 1 and bc is 2, so
    // 1-2+3 gives 2.
    return (if ((ac.compareTo(bc)) >= 0) (ac - bc) else (ac - bc + c.toUInt())).toInt()
}

public fun differenceModulo(a: Long, b: Long, c: Long): Long {
    val ac = a.toULong().rem(c.toULong())
    val bc = b.toULong().rem(c.toULong())
    return (if ((ac.compareTo(bc)) >= 0) (ac - bc) else (ac - bc + c.toULong())).toLong()
}

@PublishedApi
@SinceKotlin("1.3")
internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long {
    return when {
        // For start 0, end 10, step 3, differenceModulo(10, 0, 3) is 1, so the last element is 9;
        // a zero step reaches the exception.
        step > 0 -> if (start.toULong() >= end.toULong()) end else
            end - differenceModulo(end, start, step)
        step < 0 -> if (start.toULong() <= end.toULong()) end else
            end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

@PublishedApi
@SinceKotlin("1.3")
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    return when {
        step > 0 -> if (start.toUInt() >= end.toUInt()) end else
            end - differenceModulo(end, start, step)
        step < 0 -> if (start.toUInt() <= end.toUInt()) end else
            end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

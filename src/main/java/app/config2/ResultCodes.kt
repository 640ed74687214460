/*
 * Lists integer result codes as const vals. Each name repeats its own value, so adding or renaming
 * a code means keeping the name and number in step by hand.
 */
package app.config2

/**
 * 用于返回结果的指标码
 * */
object ResultCodes {
    const val code100100 = 100100

    const val code100200 = 100200

    const val code110100 = 110100

    const val code110200 = 110200

    const val code120100 = 120100

    const val code120200 = 120200

    const val code130100 = 130100

    const val code130200 = 130200

    const val code130300 = 130300

    const val code140100 = 140100

    const val code140200 = 140200

    const val code140300 = 140300

    const val code140400 = 140400

    const val code150100 = 150100

    const val code151100 = 151100

    const val code160100 = 160100

    const val code170100 = 170100
}

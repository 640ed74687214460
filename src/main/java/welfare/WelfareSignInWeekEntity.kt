/*
 * One weekday label whose isSelected flag can change after construction.
 */
package welfare

data class WelfareSignInWeekEntity(

    /*
    *
    *
    * 福利签到星期
    * */
    val text: String,   //星期文字
    var isSelected: Boolean     //是否选中
)

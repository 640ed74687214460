package welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType defaults to 1, unlike WelfareTitleEntity's 2, so the two row kinds differ in one
 * MultiItemEntity list.
 */
data class WelfareSignInEntity(

    /*
    *
    *
    * 福利签到数据
    * */
    val coinBalance: String,   //金币余额
    val coinToday: String,      //今日金币
    val coinTodayAvailable: String,     //剩余金币
    var isSignIn: Boolean,  //是否签到
    var todayIndex: Int,    //今日索引

    val signInWeek: List<WelfareSignInWeekEntity>,
    val signInContent: List<WelfareSignInContentEntity>,

    override val itemType: Int = 1
) : MultiItemEntity

/*
 * Converts network response beans into the welfare page model. buildPage needs the coin and
 * sign-in responses to build the sign-in header, then adds optional game and activity sections to
 * one flat multi-type list. toGameItem calls toGiftItem, which calls toPropertyItem, to build the
 * nested gift data. Text fields pass through toString, and numeric text is parsed with a fallback
 * of 0.
 */
package welfare

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.image2.BooleanConverter
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.CoinInfoBean
import com.aldano.star.bean.GamePropertyBean
import com.aldano.star.bean.WelfareActiveBean
import com.aldano.star.bean.WelfareGameBean
import com.aldano.star.bean.WelfareGameGiftItemBean
import com.aldano.star.bean.WelfareSignInBean
import util.NumberParser

object WelfareMapper {
    /**
     * Builds an activity row. A missing view_num shows as "0浏览", while the other fields go through
     * toString, which turns any null field into the text "null".
     */
    fun toActiveItem(bean: WelfareActiveBean): WelfareActive {
        return WelfareActive(
            id = bean.id.toString(),
            viewNum = "${bean.view_num ?: "0"}浏览" ,
            activeName = bean.title.toString(),
            time = bean.time_tip.toString(),
            thumb = bean.icon.toString(),
            jump_id = bean.jump_id.toString(),
            jump_type =  bean.jump_type.toString(),
            jump_link =  bean.jump_link.toString(),
        )
    }

    fun buildPage(
        responseCoin: BaseResponse<CoinInfoBean>,
        responseSignIn: BaseResponse<List<WelfareSignInBean>>,
        responseGame: BaseResponse<List<WelfareGameBean>>,
        responseActive: BaseResponse<ConditionBean<WelfareActiveBean>>
    ): WelfareAll {
        val listItem = arrayListOf<MultiItemEntity>()
        // Coin and sign-in data are both required: if either response fails or has null data, the
        // game and activity responses are dropped too and the blank page from emptyResult is
        // returned.
        if (!responseCoin.isSuccess||!responseSignIn.isSuccess) return emptyResult()
        val responseCoinBean = responseCoin.data
        val responseSignInList = responseSignIn.data
        if(responseCoinBean==null||responseSignInList==null) return emptyResult()

        // For example, a user_coin_limit of 50 gives "今日可获得50", and a null limit gives "今日可获得0".
        val dayCoinSum = "今日可获得${responseCoinBean.user_coin_limit ?: "0"}"

        var todaySigned = false
        // index of today's entry in the week
        var signedContinuously = 0
        val weekList = ArrayList<WelfareSignInWeekEntity>()
        val detailList = ArrayList<WelfareSignInContentEntity>()
        // weekList and detailList are filled in step, so position i in both describes entry i of
        // the response. If several entries are flagged as today, the last one wins; if none is,
        // the index stays 0. For example, with seven entries and only index 4 flagged, todayIndex
        // is 4.
        responseSignInList.forEachIndexed { index, item ->
            val isToday = BooleanConverter.parseBoolean(item.is_today)
            val status = BooleanConverter.parseBoolean(item.is_sign)
            // todaySigned is set only when the same entry is both today and signed, so a signed
            // past day does not count.
            if(status && isToday) todaySigned = true
            if(isToday) signedContinuously = index
            weekList.add(WelfareSignInWeekEntity(
                text = item.week.toString(),
                isSelected = isToday
            ))
            detailList.add(
                WelfareSignInContentEntity(
                    coin = item.coin.toString(),
                    isSignIn =  status,
                    isToday =  isToday,
                )
            )
        }

        val signInList = WelfareSignInEntity(
            coinBalance = responseCoinBean.user_coin_total.toString(),
            coinToday = responseCoinBean.day_coin_sum.toString(),
            coinTodayAvailable = dayCoinSum,
            isSignIn = todaySigned,
            todayIndex = signedContinuously,
            signInWeek = weekList,
            signInContent = detailList
        )

        // A failed or empty game response leaves out the whole section, title included, while the
        // sign-in header is still returned.
        if(responseGame.isSuccess){
            val gameList = responseGame.data
            if(!gameList.isNullOrEmpty()) {
                //游戏
                listItem.add(WelfareTitleEntity(title = "更多游戏福利"))
                gameList.forEach {
                    listItem.add(toGameItem(it))
                }
            }
        }
        // activeTotal stays 0 unless the activity response succeeds with non-empty results. In
        // that case it takes the response's total, or 0 when that total is null.
        var activeTotal = 0
        if(responseActive.isSuccess){
            val data = responseActive.data?.results
            if(!data.isNullOrEmpty()){
                listItem.add(WelfareTitleEntity(title = "热门活动"))
                activeTotal = responseActive.data?.total?: 0
                data.forEach {
                    listItem.add(toActiveItem(it))
                }
            }
        }
        // In the returned list the game section, when present, always comes before the activity
        // section, and each section sits behind its own title entity.
        return WelfareAll(signInList, listItem, activeTotal)
    }

    //游戏
    fun toGameItem(bean: WelfareGameBean) : WelfareGameEntity {
        // A null gift_list gives an empty gift list rather than null.
        val childList = ArrayList<WelfareGameChildEntity>()
        bean.gift_list?.forEach {
            childList.add(toGiftItem(it))
        }

        // giftPackTotal and giftPackTotalStr both come from gift_total but differ on bad input.
        // "12" gives 12 and "12个礼包", but text for which parseIntOrNull returns null gives 0 while
        // the raw text still appears in the label.
        return WelfareGameEntity(
            gameName = bean.game_name.toString(),
            icon = bean.game_icon.toString(),
            gid = bean.gid.toString(),
            isNeedRole = bean.is_need_role.toString(),
            giftList = childList,
            giftPackTotal = bean.gift_total?.let { NumberParser.parseIntOrNull(it) } ?: 0,
            giftPackTotalStr = "${bean.gift_total ?: 0}个礼包",
            gamePackageName = bean.game_package_name.toString(),
            is_xz_android = bean.is_xz_android.toString()
        )
    }

    fun toGiftItem(bean: WelfareGameGiftItemBean) : WelfareGameChildEntity {
        // A null property_list gives an empty property list.
        val list = ArrayList<GiftProperty>()
        bean.property_list?.forEach {
            list.add(toPropertyItem(it))
        }
        // type, rule_limit and balance_num are parsed from text and fall back to 0 when null or
        // not parsed. is_receive and rule_type are used directly as integers and also default to 0
        // when null.
        return WelfareGameChildEntity(
            id = bean.id.toString(),
            name = bean.name.toString(),
            info = bean.property_str.toString(),
            type = bean.type?.let { NumberParser.parseIntOrNull(it) } ?: 0,
            btnShowText = bean.btn_show_text.toString(),
            propertyList = list,
            isReceive = bean.is_receive ?: 0,
            ruleLimit = bean.rule_limit?.let { NumberParser.parseIntOrNull(it) } ?: 0,
            ruleType = bean.rule_type ?: 0,
            reminder = bean.reminder.toString(),
            endTime = bean.end_time.toString(),
            balanceNum = bean.balance_num?.let { NumberParser.parseIntOrNull(it) } ?: 0,
            isStartUp = bean.is_start_up.toString(),
            useModel =  bean.use_model.toString(),
            isSoldOut =  bean.is_sold_out.toString(),
        )
    }

    fun toPropertyItem(bean: GamePropertyBean) : GiftProperty {
        return GiftProperty(
            icon = bean.icon.toString(),
            name = bean.name.toString(),
            num = bean.num.toString(),
            desc = bean.desc.toString(),
        )
    }

    /**
     * Fallback used when a required response fails: a blank header, an empty item list and an
     * activity total of 0.
     */
    fun emptyResult() =  WelfareAll(emptyPage(), ArrayList(), 0)
    /**
     * The positional arguments are three blank strings, false, index 0 and two empty lists, so the
     * header shows no sign-in state.
     */
    fun emptyPage() =  WelfareSignInEntity(
        "",
        "",
        "",
        false,
        0,
        ArrayList(),
        ArrayList()
    )
}

/*
 * Holds one game's welfare data as a row in a multi-type list. itemType defaults to 3, so every
 * game row built without overriding it shares that view type.
 */
package welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WelfareGameEntity (
    val gameName: String,//游戏名称
    val icon: String,//游戏图标
    val gid: String,//游戏id
    val giftPackTotalStr: String,//礼包数量String
    val giftPackTotal: Int,//礼包数量Int
    val gamePackageName: String,//游戏包名
    val is_xz_android: String,//是否上架安卓
    val isNeedRole: String,//是否需要角色
    val giftList: List<WelfareGameChildEntity>,//子列表
    override val itemType: Int = 3,
): MultiItemEntity

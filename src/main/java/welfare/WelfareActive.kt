package welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType defaults to 4 as this row's MultiItemEntity type unless a caller passes another.
 */
data class WelfareActive(
    val id: String,
    val activeName: String,
    val thumb: String,
    val time: String,
    val viewNum: String,
    val jump_id: String,
    val jump_type: String,
    val jump_link: String,
    override val itemType: Int = 4

) : MultiItemEntity {


    override fun toString(): String {
        return "WelfareActiveEntity(id=$id, activeName=$activeName, thumb=$thumb, time=$time, viewNum=$viewNum, jump_id=$jump_id, jump_type=$jump_type, jump_link=$jump_link, itemType=$itemType)"
    }
}

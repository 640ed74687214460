/*
 * Wraps one title string as a multi-item row, itemType 2 unless given.
 */
package welfare

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WelfareTitleEntity(

    /*
    *
    *
    * 福利标题
    * */
    val title: String,

    override val itemType: Int = 2
) : MultiItemEntity

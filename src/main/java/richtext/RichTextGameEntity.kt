/*
 * Holds one game entry as a multi-type adapter item whose type defaults to 3.
 */
package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextGameEntity(
    val gid: String,
    val gameName: String,
    val gameIcon: String,
    val gameLabel: String,
    val backgroundColor: String,
    override val itemType: Int = 3
) : MultiItemEntity

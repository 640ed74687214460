/*
 * Holds one label and value pair shown as a row of the info section.
 */
package app.game.feed

internal data class GameDetailInfoItemEntity(
    val title: String,
    val value: String,
)

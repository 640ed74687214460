package game

import com.aldano.star.bean.GameListLabelsBean
import com.aldano.star.bean.PostJsonContentGameCardLabelItemBean

/**
 * Joins a game's label titles for a game card, e.g. ["RPG", "卡牌"] -> "RPG · 卡牌". Null or
 * blank titles are left out; no labels give "".
 */
object GameLabelFormatter {

    @JvmName("formatGameCardLabel")
    fun formatLabel(labels: List<PostJsonContentGameCardLabelItemBean?>?): String =
        join(labels?.map { it?.title })

    fun formatLabel(labels: List<GameListLabelsBean?>?): String = join(labels?.map { it?.title })

    private fun join(titles: List<String?>?): String =
        titles.orEmpty().filterNot { it.isNullOrBlank() }.joinToString(" · ")
}

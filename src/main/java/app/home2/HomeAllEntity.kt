/*
 * Bundles a game total, a game list and a banner list into one immutable value, which
 * combineHomeResponses builds.
 */
package app.home2

import com.aldano.star.bean.HomeBannerItemEntity
import com.aldano.star.bean.HomeGameItemEntity

data class HomeAllEntity(
    val gameTotal: Int,
    val gameData: List<HomeGameItemEntity>,
    val bannerData: List<HomeBannerItemEntity>
)

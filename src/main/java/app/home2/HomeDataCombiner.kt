/*
 * Merges a game response and a banner response into one response. A failed or null part becomes an
 * empty list, so the other part still reaches the caller.
 */
package app.home2

import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.HomeBannerItemEntity
import com.aldano.star.bean.HomeGameItemEntity

fun combineHomeResponses(
    responseGame: BaseResponse<ConditionBean<HomeGameItemEntity>>,
    responseActivity: BaseResponse<List<HomeBannerItemEntity>>
): BaseResponse<HomeAllEntity> {

    val gameData = if (responseGame.isSuccess()) {
        responseGame.data?.results ?: arrayListOf()
    } else {
        arrayListOf()
    }

    val bannerData = if (responseActivity.isSuccess()) {
        responseActivity.data ?: arrayListOf()
    } else {
        arrayListOf()
    }

    // The total is read even when the game call failed, and a null body gives 0.
    val total = responseGame.data?.total ?: 0

    val combinedData = HomeAllEntity(gameTotal = total, gameData = gameData, bannerData = bannerData)

    // The message and code come only from the game response, so a failed banner call never makes
    // the combined result fail.
    return BaseResponse(responseGame.msg, combinedData, responseGame.code)
}

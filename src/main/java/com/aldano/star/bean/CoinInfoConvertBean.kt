/*
 * Builds a CoinInfoEntity from a possibly null bean, turning each daily item into an entity with
 * type defaulting to 1 and coin to 0.
 */
package com.aldano.star.bean

/**
 * 钻石信息转换
 * CoinInfoBean -> CoinInfoEntity
 */
object CoinInfoConvertBean {
    private fun dayCoinConvert(bean: DayCoinInfoItemBean): DayCoinInfoItemEntity = DayCoinInfoItemEntity(
        type = bean.type ?: 1,
        coin = bean.coin ?: 0
    )

    fun convert(bean: CoinInfoBean?): CoinInfoEntity {
        val list = mutableListOf<DayCoinInfoItemEntity>()
        bean?.day_coin_info?.forEach { item -> list.add(dayCoinConvert(item)) }
        return CoinInfoEntity(
            dayCoinInfo = list,
            userCoinLimit = bean?.user_coin_limit ?: "0",
            activeCoinLimit = bean?.active_coin_limit ?: "0",
            userActiveCoinSum = bean?.user_active_coin_sum ?: "0"
        )
    }
}

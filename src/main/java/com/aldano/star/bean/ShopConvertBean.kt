/*
 * Converts shop item beans into entities, putting a fixed default in place of each null bean
 * field, with the constants naming the integer codes for discount, limited-time and sales states.
 * Callers go through convert, which maps every bean in order through beanToEntity.
 */
package com.aldano.star.bean

/**
 * 兑换商品 Bean 转 Entity 转换器。
 */
object ShopConvertBean {
    // 是否折扣
    const val DISCOUNT_NO = 0
    const val DISCOUNT_YES = 1
    // 是否限时
    const val LIMITED_NO = 0
    const val LIMITED_YES = 1

    // 售卖状态：1=未开始 2=进行中 3=已结束
    const val SALES_TYPE_NOT_STARTED = 1
    const val SALES_TYPE_ING = 2
    const val SALES_TYPE_END = 3
    // 售罄状态值
    const val SELL_OUT = 2

    /**
     * 列表项单条转换，字段为空时使用默认值。
     */
    private fun beanToEntity(bean: ShopItemBean): ShopItemEntity {
        // Arguments are positional, so their order must match the entity constructor; text
        // defaults to "", counts and prices to 0, status to the string "0", and a null
        // sales_status becomes SALES_TYPE_NOT_STARTED (1).
        return ShopItemEntity(
            bean.goods_id ?: 0,
            bean.gid ?: 0,
            bean.goods_name ?: "",
            bean.goods_desc ?: "",
            bean.status ?: "0",
            bean.goods_img ?: "",
            bean.goods_num ?: 0,
            bean.exchange_original_price ?: 0,
            bean.exchange_current_price ?: 0,
            bean.is_discount ?: DISCOUNT_NO,
            bean.is_limited ?: LIMITED_NO,
            bean.goods_prop_img_list ?: ArrayList(),
            bean.limited_tip ?: "",
            bean.sales_start_time_text ?: "",
            bean.sales_status ?: SALES_TYPE_NOT_STARTED
        )
    }

    /** 列表项批量转换：List<ShopItemBean> 转 List<ShopItemEntity> */
    fun convert(list: List<ShopItemBean>?): List<ShopItemEntity> {
        // A null input gives an empty list, never null; otherwise output keeps input order and
        // size, so three beans give three entities.
        val result = ArrayList<ShopItemEntity>()
        if (list != null) {
            for (bean in list) {
                result.add(beanToEntity(bean))
            }
        }
        return result
    }
}

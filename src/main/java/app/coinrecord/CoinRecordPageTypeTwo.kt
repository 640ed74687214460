/*
 * Loads coin record pages of type 2, the same way as the type-1 loader but with a different record
 * type.
 */
package app.coinrecord

import app.network2.ApiManager
import com.aldano.star.bean.CoinRecordListBean
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * 金币记录分页加载（type=2）。
 */
class CoinRecordPageTypeTwo(listPage: DataLoadCallback<*>) :
    BasePageLoader<CoinRecordListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int) =
        ApiManager.service.getCoinRecordList(2, pageNum, pageSize)
}

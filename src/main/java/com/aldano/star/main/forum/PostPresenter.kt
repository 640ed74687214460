package com.aldano.star.main.forum

import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.PostItemBean
import com.aldano.star.bean.ShareInfoBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Base of the post list loaders: each page of PostItemBean is turned into PostItemEntity rows.
 */
abstract class PostPresenter(listPage: DataLoadCallback<*>) : BasePageLoader<MultiItemEntity?>(listPage) {

    /**
     * Keeps the paging fields and msg/code of the response; only the rows are converted.
     * header, when given, is put before the posts.
     */
    protected fun toPostPage(
        source: Observable<BaseResponse<ConditionBean<PostItemBean>>>,
        header: MultiItemEntity? = null
    ): Observable<BaseResponse<ConditionBean<MultiItemEntity?>>> {
        return source.map { response ->
            val page = response.data
            val rows = mutableListOf<MultiItemEntity?>()
            if (header != null) rows.add(header)
            page?.results?.forEach { rows.add(toPostItem(it)) }
            BaseResponse(
                response.msg,
                ConditionBean(page?.pageCount ?: 0, page?.pageSize ?: 0, page?.pageNo ?: 0, page?.total ?: 0, rows),
                response.code
            )
        }
    }

    /**
     * Video posts (content type 6) use the video row, every other post the image row. Without a
     * cover the first image stands in for it; an unknown cover size is 0 and is measured on load.
     */
    private fun toPostItem(bean: PostItemBean): PostItemEntity {
        val images = bean.images ?: arrayListOf()
        return PostItemEntity(
            id = bean.id ?: "",
            uid = bean.user_info?.uid ?: "",
            gid = bean.gid ?: "",
            avatar = bean.user_info?.headimage ?: "",
            nickname = bean.user_info?.nickname ?: "",
            time = bean.create_time_text ?: "",
            columnId = bean.column_id ?: "",
            columnName = bean.column_name ?: "",
            title = bean.title ?: "",
            desc = if (!bean.desc.isNullOrEmpty()) bean.desc else bean.content ?: "",
            isLike = bean.is_like ?: 0,
            likeNum = bean.like_num ?: 0,
            commentNum = (bean.ping_num ?: 0).toString(),
            shareInfo = bean.share_info ?: ShareInfoBean(null, null, null, null),
            tags = bean.tags,
            images = images,
            imageWidth = bean.cover_width?.toIntOrNull() ?: 0,
            imageHeight = bean.cover_height?.toIntOrNull() ?: 0,
            videoUrl = bean.video_url ?: "",
            coverUrl = if (!bean.cover_url.isNullOrEmpty()) bean.cover_url else images.firstOrNull() ?: "",
            isOfficial = (bean.is_admin ?: 0).toString(),
            playerPosition = bean.playerPosition ?: 0L,
            contentType = bean.content_type ?: 0,
            itemType = if (bean.content_type == 6) 2 else 1
        )
    }
}

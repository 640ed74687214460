/*
 * Turns network response beans for a game into display entities and assembles the detail page's
 * ordered list of sections. buildDetailPage drives the flow: it converts the detail bean with
 * toGameDetailEntity, then appends, in a fixed order, a stats row, a test-info card, activity
 * notices, the introduction, a video strip, a forum header with post cards, and a forum footer.
 * Every converter replaces null text with "" so that views never receive null strings. The banner
 * and tab helpers stand apart from this flow. The only outside state read is
 * AppSettings.cacheEnabled, which buildInfoEntity checks.
 */
package app.game.feed

import app.common.DurationFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.settings.AppSettings
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameBannerBean
import com.aldano.star.bean.GameDetailBean
import com.aldano.star.bean.GameTestInfoBean
import com.aldano.star.bean.PostItemBean
import com.aldano.star.main.game.detail.GameDetailEntity
import com.aldano.star.main.game.detail.GameLabelEntity
import com.aldano.star.main.game.detail.GameTestInfoEntity

internal object GameDetailMapper {
    fun buildDetailPage(
        responseGameDetail: BaseResponse<GameDetailBean>,
        responseActivity: BaseResponse<ConditionBean<PostItemBean>>,
        responseVideo: BaseResponse<ConditionBean<PostItemBean>>,
        responseList: BaseResponse<ConditionBean<PostItemBean>>,
    ): GameDetailPage {
        val section = ArrayList<MultiItemEntity>()
        // A failed detail response discards the other three responses, yielding a default-filled
        // entity and no sections.
        if (!responseGameDetail.isSuccess()) {
            return GameDetailPage(detail = toGameDetailEntity(null), sections = section)
        }
        val detail = toGameDetailEntity(responseGameDetail.data)
        // The stats row is added only when at least one stat passes buildInfoEntity's filters, so
        // a game with no stats shows no empty row.
        if (buildInfoEntity(detail).infoList.isNotEmpty()) {
            section.add(buildInfoEntity(detail))
        }
        // This is null when the bean had no test info, because toGameTestInfoEntity maps null to
        // null.
        detail.test_info?.let {
            section.add(GameDetailTestEntity(gameTest = it))
        }
        // All activity posts go into one notice section, which is skipped when results are null or
        // empty.
        responseActivity.data?.results?.takeIf { it.isNotEmpty() }?.let {
            section.add(toPostSection(it))
        }
        // The introduction is always added, even when labels and description are empty.
        section.add(
            GameIntroduceEntity(
                labels = detail.labels,
                gameName = detail.gameName,
                description = detail.details
            )
        )
        responseVideo.data?.results?.takeIf { it.isNotEmpty() }?.let {
            section.add(GameVideoListEntity(toVideoItemList(it)))
        }
        // The forum part is flat: one header followed by one card per post, all as siblings in the
        // section list.
        responseList.data?.results?.takeIf { it.isNotEmpty() }?.let {
            section.add(GameDetailTitleEntity("论坛", isMore = true, jumpType = "1"))
            section.addAll(it.map(::toPostCardItem))
        }
        // The footer is always the last section on a successful load.
        section.add(GameDetailToForumEntity(""))
        return GameDetailPage(detail = detail, sections = section)
    }

    /**
     * A null list still yields a notice entity, holding an empty list.
     */
    fun toPostSection(response: List<PostItemBean>?): GameNoticeEntity {
        return GameNoticeEntity(response?.map(::toPostItem) ?: emptyList())
    }

    fun toVideoItemList(response: List<PostItemBean>?): List<GameVideoEntity> {
        return response?.map(::toVideoItem) ?: emptyList()
    }


    /**
     * A null bean gives null so that callers can skip the test card, while null fields inside a
     * present bean become "".
     */
    fun toGameTestInfoEntity(bean: GameTestInfoBean?): GameTestInfoEntity? {
        return bean?.let {
            GameTestInfoEntity(
                title = it.title ?: "",
                startDate = it.start_time_part1 ?: "",
                startTime = it.start_time_part2 ?: "",
                endDate = it.end_time_part1 ?: "",
                endTime = it.end_time_part2 ?: "",
                statusName = it.status_name ?: "",
                limitName = it.limit_name ?: ""
            )
        }
    }

    /**
     * A null bean gives an entity whose text fields are "", with 0 for is_reservation and
     * signup_status, "0" for reservation_num, and null share info.
     */
    fun toGameDetailEntity(bean: GameDetailBean?): GameDetailEntity {
        val labelList = mutableListOf<GameLabelEntity>()
        // A label with a null id or title keeps its place, with "" in that field.
        bean?.labels?.forEach { label ->
            labelList.add(
                GameLabelEntity(
                    id = label.id?.toString() ?: "",
                    title = label.title ?: ""
                )
            )
        }
        val images = bean?.images ?: mutableListOf()
        val isReservation = bean?.is_reservation ?: 0
        return GameDetailEntity(
            gid = bean?.gid ?: "",
            gameName = bean?.game_name ?: "",
            gameEName = bean?.game_ename ?: "",
            appstoreUrl = bean?.appstore_url ?: "",
            icon = bean?.icon ?: "",
            pic = bean?.pic ?: "",
            developer = bean?.developer ?: "",
            size = bean?.size ?: "",
            videoUrl = bean?.video_url ?: "",
            images = images,
            details = bean?.details ?: "",
            followNum = bean?.follow_num ?: "",
            viewNum = bean?.view_num ?: "",
            labels = labelList,
            postNum = bean?.post_num ?: "",
            isFollow = bean?.is_follow ?: "",
            isShowStrategy = bean?.is_show_strategy ?: "",
            isShowForum = bean?.is_show_forum ?: "",
            shareInfo = bean?.share_info,
            forumShareInfo = bean?.forum_share_info,
            android_game_url = bean?.android_game_url ?: "",
            is_reservation = isReservation,
            reservation_num = bean?.reservation_num ?: "0",
            game_package_name = bean?.game_package_name ?: "",
            group_id = bean?.group_id ?: "",
            xz_num = bean?.xz_num ?: "",
            is_xz_android = bean?.is_xz_android ?: "",
            signup_status = bean?.signup_status ?: 0,
            test_info = toGameTestInfoEntity(bean?.test_info),
            ows = bean?.ows ?: "",
        )
    }


    /**
     * For example, size 3 gives [TabItem(true), TabItem(false), TabItem(false)], so only the first
     * tab starts selected, and a size of 0 or less gives an empty list.
     */
    fun createTabItems(size: Int): MutableList<TabItem> {
        val list = mutableListOf<TabItem>()
        for (i in 0 until size) {
            list.add(
                if (i == 0) TabItem(true) else TabItem(false)
            )
        }
        return list
    }

    /**
     * A stat is shown only when non-empty and not exactly "0". Values like "00" still pass.
     * Reservation and download counts are exclusive. The download count needs both a
     * non-reservation game and AppSettings.cacheEnabled.
     */
    fun buildInfoEntity(entity: GameDetailEntity): GameDetailInfoEntity {
        // Rows come out in a fixed order: views, follows, size, then either the reservation or the
        // download count.
        val infoList = mutableListOf<GameDetailInfoItemEntity>()
        val viewNum = entity.viewNum
        if (viewNum.isNotEmpty() && viewNum != "0") {
            infoList.add(GameDetailInfoItemEntity("热度", viewNum))
        }
        val followNum = entity.followNum
        if (followNum.isNotEmpty() && followNum != "0") {
            infoList.add(GameDetailInfoItemEntity("已关注", followNum))
        }
        val sizeVal = entity.size
        if (sizeVal.isNotEmpty() && sizeVal != "0") {
            infoList.add(GameDetailInfoItemEntity("游戏大小", sizeVal))
        }
        // For example, is_reservation 1 with reservation_num "0" adds no count row at all, and the
        // download count is not looked at even when caching is enabled.
        if (entity.is_reservation != 0) {
            val resVal = entity.reservation_num
            if (resVal.isNotEmpty() && resVal != "0") {
                infoList.add(GameDetailInfoItemEntity("预约数", resVal))
            }
        } else if (AppSettings.cacheEnabled) {
            val xz = entity.xz_num
            if (xz.isNotEmpty() && xz != "0") {
                infoList.add(GameDetailInfoItemEntity("下载数", xz))
            }
        }
        return GameDetailInfoEntity(infoList)
    }


    /**
     * A type of TYPE_VIDEO gives a video banner, TYPE_IMAGE gives an image banner, and any other
     * type, including null, still gives an image banner but with different constructor arguments.
     */
    fun toBannerItem(bean: GameBannerBean): MultiItemEntity {
        return when (bean.type) {
            TYPE_VIDEO -> VideoBannerItem(
                bean.video_url ?: "",
                bean.cover_url ?: "",
                0,
                0L,
                200,
                100,
                0
            )
            TYPE_IMAGE -> ImageBannerItem(
                bean.img_url ?: "",
                200,
                300,
                0,
                2
            )
            else -> ImageBannerItem(
                bean.img_url ?: "",
                200,
                100,
                0,
                3
            )
        }
    }

    /**
     * A null list gives an empty list, and the input order is kept.
     */
    fun toBannerItems(response: List<GameBannerBean>?): List<MultiItemEntity> {
        val result = mutableListOf<MultiItemEntity>()
        response?.forEach { result.add(toBannerItem(it)) }
        return result
    }


    fun toPostItem(bean: PostItemBean): GameNoticeItemEntity {
        // The separator is always present, so a null create_time_text with view_num_text "15"
        // gives " · 15".
        val subtitle = (bean.create_time_text ?: "") + " · " + (bean.view_num_text ?: "")
        return GameNoticeItemEntity(
            postId = bean.id ?: "",
            title = bean.title ?: "",
            info = subtitle
        )
    }

    fun toPostCardItem(bean: PostItemBean): GamePostEntity {
        return GamePostEntity(
            avatar = bean.user_info?.headimage ?: "",
            nickname = bean.user_info?.nickname ?: "",
            time = bean.create_time_text ?: "",
            title = bean.title ?: "",
            content = bean.content ?: "",
            imageUrls = bean.images ?: mutableListOf()
        )
    }

    /**
     * The title falls back from a non-empty title to a non-empty desc and then to "". For example,
     * view_num "120" with a null create_time_text gives info "120播放 · ".
     */
    fun toVideoItem(bean: PostItemBean): GameVideoEntity {
        return GameVideoEntity(
            id = bean.id ?: "",
            imageUrl = bean.cover_url ?: "",
            title = when {
                !bean.title.isNullOrEmpty() -> bean.title
                !bean.desc.isNullOrEmpty() -> bean.desc
                else -> ""
            },
            info = "${bean.view_num ?: ""}播放 · ${bean.create_time_text ?: ""}",
            duration = DurationFormatter.parseDurationText(bean.video_time)
        )
    }

    // Banner type values of GameBannerBean.type
    const val TYPE_VIDEO = "3"
    /**
     * Any banner type other than these two constants falls to the else branch of toBannerItem.
     */
    const val TYPE_IMAGE = "1"
}

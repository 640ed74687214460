/*
 * Converts search reply beans into display rows that implement MultiItemEntity, using one entity
 * class per row kind. Each converter takes a nullable list, treats null as empty and returns a
 * fresh list, so SearchPagedSource passes nullable results straight in. Most missing string fields
 * become "", and the game and user follow flags default to "0". convertSearchResult reuses the
 * single-kind converters to flatten a combined reply. sampleItems returns a fixed list with one
 * row of each of four kinds.
 */
package app.search

import com.aldano.star.bean.PostItemBean
import com.aldano.star.bean.SearchResultBean
import com.aldano.star.bean.SearchResultGameBean
import com.aldano.star.bean.SearchResultTopicBean
import com.aldano.star.bean.SearchResultUserBean
import app.common.DurationFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Holds no state. Every function builds and returns a new list from its argument alone.
 */
object SearchResultMapper {
    
    /**
     * The label string puts a space after every label title, including the last. Titles 3D and 策略
     * give "3D 策略 ", a null title adds only the space, and null labels give "".
     */
    fun convertGames(games: List<SearchResultGameBean>?): List<MultiItemEntity> {
        val items = mutableListOf<MultiItemEntity>()
        games?.forEach { game ->
            items.add(
                SearchGameResultEntity(
                    id = game.gid ?: "",
                    logo = game.icon ?: "",
                    name = game.game_name ?: "",
                    label = buildString {
                        game.labels?.forEach { label ->
                            append(label.title ?: "")
                        append(" ")
                        }
                    },
                    desc = game.desc ?: "",
                    isFollow = game.is_follow ?: "0"
                )
            )
        }
        return items
    }
    
    /**
     * Picks the row kind for each post. Posts whose cover_url and images are both null or empty
     * become text rows, and all others become image rows. Image rows use desc as the title when
     * title is null or empty, while text rows take title directly with "" as the only fallback.
     */
    fun convertPosts(posts: List<PostItemBean>?): List<MultiItemEntity> {
        val items = mutableListOf<MultiItemEntity>()
        posts?.forEach { post ->
            if(post.cover_url.isNullOrEmpty()&&post.images.isNullOrEmpty()){
                items.add(
                    SearchTextPostResultEntity(
                        id = post.id ?: "",
                        title = post.title ?: "",
                        content = post.desc ?: "",
                        lookNumber = post.view_num_text ?: "",
                        time = post.create_time_text ?: "",
                        commentNumber = post.ping_num.toString()
                    )
                )
            }else{
                // At least one of cover_url or images is non-empty here. When the cover is empty,
                // the first image is used for imageUrl.
                items.add(
                    SearchImagePostResultEntity(
                        id = post.id ?: "",
                        title = if (!post.title.isNullOrEmpty()) post.title else (post.desc ?: ""),
                        content = post.desc ?: "",
                        lookNumber = post.view_num_text ?: "",
                        time = post.create_time_text ?: "",
                        commentNumber = post.ping_num.toString(),
                        imageUrl = if (post.cover_url.isNullOrEmpty())post.images?.get(0)?:"" else post.cover_url.toString(),
                        isAdmin = post.is_admin.toString(),
                        videoDuration = DurationFormatter.parseDurationText(post.video_time)
                    )
                )
            }
        }
        return items
    }
    
    /**
     * viewNum is built from the view count plus the 浏览 suffix. For example, view_num 120
     * gives "120 浏览".
     */
    fun convertTopics(topics: List<SearchResultTopicBean>?): List<MultiItemEntity> {
        // Fields are turned into text with toString and no "" fallback. If a field is null, the
        // result is the text "null", so a null view_num would give "null 浏览".
        val items = mutableListOf<MultiItemEntity>()
        topics?.forEach { topic ->
            items.add(
                SearchTopicResultEntity(
                    id = topic.id.toString(),
                    content = topic.content.toString(),
                    image = topic.image.toString(),
                    isFollow = topic.is_follow.toString(),
                    title = topic.title.toString(),
                    viewNum = "${topic.view_num} 浏览"
                )
            )
        }
        return items
    }
    
    /**
     * fansNumber and isFollow default to "0" when missing, and every other field defaults to "".
     */
    fun convertUsers(users: List<SearchResultUserBean>?): List<MultiItemEntity> {
        val items = mutableListOf<MultiItemEntity>()
        users?.forEach { user ->
            items.add(
                SearchUserResultEntity(
                    id = user.uid ?: "",
                    uidText = user.uid_text ?: "",
                    avatar = user.headimage ?: "",
                    nickname = user.nickname ?: "",
                    fansNumber = user.fans_num ?: "0",
                    isFollow = user.is_follow ?: "0"
                )
            )
        }
        return items
    }
    
    /**
     * Rows are appended games first, then topics, then posts, and each absent section is skipped.
     * A null bean gives an empty list. Posts are read from post_list.results, the same post_list
     * whose total mapAllResponse uses for the page total.
     */
    fun convertSearchResult(resultBean: SearchResultBean?): List<MultiItemEntity> {
        val items = mutableListOf<MultiItemEntity>()
        
        resultBean?.let { search ->
            // 转换游戏列表
            search.game_list?.let { games ->
                items.addAll(convertGames(games))
            }
            
            // 转换话题列表
            search.tags_list?.let { topics ->
                items.addAll(convertTopics(topics))
            }
            
            // 转换帖子列表
            search.post_list?.results?.let { posts ->
                items.addAll(convertPosts(posts))
            }
        }
        
        return items
    }
    /**
     * Builds four fixed rows without any network call: a game, a user, a text post and an image
     * post, in that order. The image post has a remote image URL and empty isAdmin and
     * videoDuration.
     */
    fun sampleItems(): List<MultiItemEntity>{
        val list = mutableListOf<MultiItemEntity>()
        list.add(
            SearchGameResultEntity(
                id = "45478967594",
                logo = "",
                name = "我叫MT：经典再现",
                label = "3D 养成 策略 冒险 卡牌",
                desc = "游戏简介游戏简介游戏简介游戏简介游戏简介游戏简介",
                isFollow = "0"
            )
        )
        list.add(SearchUserResultEntity(
            id = "45478967594",
            uidText = "",
            avatar = "",
            nickname = "我叫MT：经典再现",
            fansNumber = "2312",
            isFollow = "0"
        ))
        list.add(SearchTextPostResultEntity(
            id = "",
            title = "这是标题这是标我题这是标题这是标题这是标",
            content = "这是内容长安首家长安首家长安首我长安首家这是内容长安首家长安首家长安首我长安首家",
            lookNumber = "10",
            time = "1天前",
            commentNumber = "20"
        ))
        list.add(
            SearchImagePostResultEntity(
                id = "",
                title = "这是标题这是标我题这是标题这是标题这是标",
                content = "这是内容长安首家长安首家长安首我长安首家这是内容长安首家长安首家长安首我长安首家",
                lookNumber = "10",
                time = "1天前",
                commentNumber = "20",
                imageUrl = "https://img1.baidu.com/it/u" +
                        "=4159158149,2237302473&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500",
                isAdmin = "",
                videoDuration = ""
            )
        )
        return list
    }
}

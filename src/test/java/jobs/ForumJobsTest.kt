/*
 * Runs the forum, topic, search, post and comment flows under Robolectric against a StubServer
 * that each test starts and stops. Tests launch main, move between activities with next, and read
 * screens through the Screen helpers. They then check both the shown texts and rows in the
 * server's store, such as follows, likes, collects, reports and comments. Dialogs and sheets are
 * reached through the helpers here: the latest dialog's window, the share sheet searched through
 * nested fragment managers, and a text-to-clickable-ancestor click. Tests that need a user sign in
 * with their own mobile number, and uid() always reads the currently signed-in uid.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.os.Looper
import java.io.File
import java.net.URL
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.aldano.star.share.BottomShareDialog
import android.widget.EditText
import app.cachedata.UserManager
import app.network2.ApiManager
import com.aldano.star.R
import com.aldano.star.main.forum.column.ColumnActivity
import com.aldano.star.main.forum.detail.comment.CommentDetailActivity
import com.aldano.star.main.forum.search.PostSearchResultActivity
import com.aldano.star.main.forum.topic.TopicActivity
import com.aldano.star.main.game.search.SearchActivity
import com.aldano.star.main.game.search.result.SearchResultActivity
import com.aldano.star.main.publish.PublishActivity
import org.robolectric.shadows.ShadowDialog
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.forum.detail.PostDetailVideoFragment
import com.aldano.star.main.login.LoginActivity
import jobs.Screen.idleUntil
import jobs.Screen.assertShows
import jobs.Screen.stop
import jobs.Screen.launchToMain
import jobs.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import jobs.Screen.next
import jobs.Screen.screen
import jobs.Screen.v
import jobs.Screen.find
import jobs.Screen.click
import jobs.Screen.clickText
import jobs.Screen.toast
import jobs.Screen.serve

/** The forum, topic, search, post and comment jobs, from the program's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ForumJobsTest {
    /**
     * Lateinit and replaced in the sort test after that test stops it.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = serve()
    }

    @After
    fun tearDown() = stop(server)

    /** Lets the screen settle after a click: the real time passes, and the looper runs a second. */
    private fun pause() {
        Thread.sleep(600)
        // Advances the main looper's clock by one second, running anything posted with a delay up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Clicks the row of a list that shows [text]. */
    private fun clickItem(a: Activity, text: String) {
        // Waits until the text is on screen; failing that, the error lists every text that was
        // shown.
        idleUntil { find(screen(a), text) != null }
        var v: View = find(screen(a), text) ?: error("no \"$text\" in ${texts(screen(a))}")
        // Climbs to the direct child of a RecyclerView, which is the row that holds the click
        // listener. The text must sit in such a row, because above the window's root the parent is
        // not a View and the cast throws.
        while (v.parent !is RecyclerView) v = v.parent as View
        click(v)
    }

    /** Opens the home feed's post [title] in PostDetailActivity. */
    private fun openPost(main: Activity, title: String): PostDetailActivity {
        clickItem(main, title)
        // Returns the PostDetailActivity that main started.
        return next(main, PostDetailActivity::class.java)
    }

    @Test
    fun readAPostFromTheHomeFeed() {
        val main = launchToMain()
        val detail = openPost(main, "副本「星渊」通关心得")
        idleUntil { "第三阶段注意躲红圈，治疗留大招。" in texts(screen(detail)) }
        val shown = texts(screen(detail))
        assertTrue(shown.toString(), listOf("副本「星渊」通关心得", "卡牌大师", "星耀传说").all { it in shown })
        // a rich-text post's body
        assertShows(screen(openPost(main, "今天的日常打卡")), "连续签到第30天，奖励拿到手软。签到活动")
    }

    @Test
    fun aPostsTypeChoosesItsPageAMissingPostClosesAndAGuestsLikeAsksToSignIn() {
        val main = launchToMain()
        // Post "4" opens the video fragment, while post "404" finishes its page.
        PostDetailActivity.start(main, "4")
        val video = next(main, PostDetailActivity::class.java)
        idleUntil { video.supportFragmentManager.fragments.any { it is PostDetailVideoFragment } }
        assertTrue(video.supportFragmentManager.fragments.any { it is PostDetailVideoFragment })

        PostDetailActivity.start(main, "404")
        val missing = next(main, PostDetailActivity::class.java)
        idleUntil { missing.isFinishing }
        assertTrue(missing.isFinishing)

        val detail = openPost(main, "副本「星渊」通关心得")
        idleUntil { find(screen(detail), "进入论坛") != null }
        // A guest's like starts LoginActivity and stores no like for post 7.
        click(detail.v(R.id.clPostContentLike))
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
        assertTrue(server.store.where("likes", "target_id", "7").isEmpty())
    }

    /** The latest dialog's window (its views count as shown when visible). */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /** The window of the share sheet [a] shows. */
    private fun shareSheet(a: FragmentActivity): View {
        // Depth-first search in fragment order: a BottomShareDialog is returned as it is found,
        // and only added fragments have their child managers searched.
        fun sheet(fm: FragmentManager): BottomShareDialog? = fm.fragments.firstNotNullOfOrNull {
            it as? BottomShareDialog ?: if (it.isAdded) sheet(it.childFragmentManager) else null
        }
        // Waits until the sheet exists and has created its dialog.
        idleUntil { sheet(a.supportFragmentManager)?.dialog != null }
        return sheet(a.supportFragmentManager)!!.dialog!!.window!!.decorView
    }

    /** Clicks the view whose text is [text] in the dialog's window. */
    private fun clickInDialog(text: String, window: () -> View = ::dialog) {
        idleUntil { find(window(), text, false) != null }
        var v: View? = find(window(), text, false) ?: error("no \"$text\" in the dialog")
        // Climbs from the text to the nearest ancestor with a click listener; !! fails if there is
        // none.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        click(v!!)
    }

    @Test
    fun aGamesForumFromAPost() {
        Screen.signIn(server, "13900000131")
        val detail = openPost(launchToMain(), "副本「星渊」通关心得")
        idleUntil { find(screen(detail), "进入论坛") != null }
        click(detail.v(R.id.tvGoForum))
        val forum = next(detail, ForumActivity::class.java)
        idleUntil { listOf("星耀传说", "新手攻略", "攻略", "今天的日常打卡").all { it in texts(screen(forum)) } }
        assertTrue(texts(screen(forum)).toString(), listOf("星耀传说", "新手攻略", "攻略", "今天的日常打卡").all { it in texts(screen(forum)) })
        // The reload text is absent, so the load succeeded and no error cover is shown.
        assertFalse("not covered", "重新加载" in texts(screen(forum)))
        click(forum.v(R.id.tvFollow))
        idleUntil { forum.getString(R.string.is_follow) in texts(screen(forum)) }
        // Following stores a game_follows row for this user and game 1, and the button switches to
        // its followed text.
        assertTrue(server.store.has("game_follows", "uid", uid(), "gid", "1"))
        assertEquals(forum.getString(R.string.is_follow), forum.findViewById<TextView>(R.id.tvFollow)!!.text.toString())
        // The more button opens the share sheet, which offers copy link.
        click(forum.v(R.id.ivMore))
        idleUntil { find(shareSheet(forum), "复制链接", false) != null }
        assertTrue(find(shareSheet(forum), "复制链接", false) != null)
    }

    @Test
    fun aSortPickedWhileTheForumsBoardsFailToLoadIsKept() {
        val main = launchToMain()
        // Stopped before the forum opens, so its loads fail and a toast appears.
        server.stop() // the network is down
        ForumActivity.start(main, "1")
        val forum = next(main, ForumActivity::class.java)
        idleUntil { toast() != null }
        click(forum.v(R.id.tvSort))
        val sorts = shadowOf(forum.application).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvSortType)!!
        // RecyclerView creates its rows only during layout, so the popup's list is measured 400 px
        // wide and at most 800 high, then laid out before its rows are searched.
        sorts.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        sorts.layout(0, 0, 400, sorts.measuredHeight)
        click((0 until sorts.childCount).map { sorts.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvSortName)?.text == "最新回复" })
        // The picked sort shows on the button even though loading failed.
        assertEquals("最新回复", forum.v<TextView>(R.id.tvSort).text.toString())
        // A new server replaces the stopped one so tearDown has a running server to stop.
        server = serve()
    }

    @Test
    fun aTopicFromAForumEntryAndAColumnFromTheFeed() {
        Screen.signIn(server, "13900000132")
        val main = launchToMain()
        // Tapping the feed row's time-and-column line opens that column.
        clickText(screen(main), "4小时前 · 攻略")
        val column = next(main, ColumnActivity::class.java)
        idleUntil { "副本「星渊」通关心得" in texts(screen(column)) }
        assertTrue("攻略" in texts(screen(column)))
        // The column lists its own post and leaves out the other feed post.
        assertTrue(texts(screen(column)).none { it == "当前版本最强阵容分享" })

        ForumActivity.start(main, "1")
        val forum = next(main, ForumActivity::class.java)
        clickItem(forum, "新手话题")
        val topic = next(forum, TopicActivity::class.java)
        idleUntil { "新人玩家的问题与心得都在这里" in texts(screen(topic)) }
        assertFalse("not covered", "重新加载" in texts(screen(topic)))
        click(topic.v(R.id.tvFollow))
        // Following the topic stores a topic_follows row for topic 1.
        idleUntil { server.store.has("topic_follows", "uid", uid(), "topic_id", "1") }
        assertTrue(server.store.has("topic_follows", "uid", uid(), "topic_id", "1"))
        click(topic.v(R.id.btPublish))
        // Publishing from the topic starts PublishActivity.
        idleUntil { shadowOf(topic).peekNextStartedActivity() != null }
        assertEquals(PublishActivity::class.java.name, shadowOf(topic).nextStartedActivity.component?.className)
    }

    @Test
    fun searchAForumKeepsHistoryAndClearsIt() {
        val main = launchToMain()
        ForumActivity.start(main, "1")
        val forum = next(main, ForumActivity::class.java)
        idleUntil { "星耀传说" in texts(screen(forum)) }
        click(forum.v(R.id.layoutGameSearch))
        val search = next(forum, SearchActivity::class.java)
        // Clicking the keyword row searches posts and opens PostSearchResultActivity.
        clickItem(search, "星术师")
        val results = next(search, PostSearchResultActivity::class.java)
        idleUntil { "零氪也能玩的星术师养成路线" in texts(screen(results)) }
        assertTrue(texts(screen(results)).none { it == "今天的日常打卡" })
        // After the search, the keyword is kept in the search page's history.
        assertTrue("星术师" in texts(screen(search)))
        // Clearing the history removes its heading too.
        click(search.v(R.id.ivHistoryClear))
        assertTrue("搜索历史" !in texts(screen(search)))
    }

    @Test
    fun searchEverythingAndFollowFromTheResults() {
        Screen.signIn(server, "13900000133")
        val main = launchToMain()
        SearchActivity.start(main, null)
        val search = next(main, SearchActivity::class.java)
        search.findViewById<EditText>(R.id.etGameSearch)!!.setText("幻域")
        click(search.v(R.id.tvSearch))
        val results = next(search, SearchResultActivity::class.java)
        idleUntil { "幻域之门" in texts(screen(results)) }
        // Following from the results stores a game_follows row for game 2.
        clickText(screen(results), results.getString(R.string.follow))
        idleUntil { server.store.has("game_follows", "uid", uid(), "gid", "2") }
        assertTrue(server.store.has("game_follows", "uid", uid(), "gid", "2"))
    }

    @Test
    fun likeCollectReportAndDeleteOnesOwnPost() {
        Screen.signIn(server, "13900000134")
        val detail = openPost(launchToMain(), "副本「星渊」通关心得")
        idleUntil { find(screen(detail), "进入论坛") != null }
        click(detail.v(R.id.clPostContentLike))
        click(detail.v(R.id.clPostContentCollect))
        // Waits until the like and collect counts show 26 and 13.
        idleUntil { "26" in texts(screen(detail)) && "13" in texts(screen(detail)) }
        assertTrue(server.store.where("likes", "uid", uid()).any { it.get("target_id").asString == "7" })
        assertTrue(server.store.has("collects", "uid", uid(), "post_id", "7"))
        assertTrue(texts(screen(detail)).containsAll(listOf("26", "13")))
        click(detail.v(R.id.ivMore))
        // The report option is in the share sheet; the reason is in the dialog it opens.
        clickInDialog("举报") { shareSheet(detail) }
        clickInDialog("垃圾广告")
        // The screen settles before the commit button is pressed.
        pause()
        dialog().findViewById<View>(R.id.bt_commit)!!.performClick()
        idleUntil { server.store.table("reports").isNotEmpty() }
        assertEquals("7", server.store.table("reports")[0].get("post_id").asString)

        // Switches to the user who, as the deletion below shows, may delete post 8.
        UserManager.onLogout()
        Screen.signIn(server, "13800000004")
        val own = openPost(launchToMain(), "今天的日常打卡")
        idleUntil { find(screen(own), "进入论坛") != null }
        click(own.v(R.id.ivMore))
        clickInDialog("删除") { shareSheet(own) }
        dialog().findViewById<View>(R.id.tvBottomRight)!!.performClick()
        idleUntil { own.isFinishing }
        assertTrue(own.isFinishing)
        // The post is marked deleted with 1 rather than removed from the store.
        assertEquals(1L, server.store.byId("posts", "8")!!.get("deleted").asLong)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the comment with its picture and the reply below it on the screen
    fun commentOnAPostThenReplyInTheThread() {
        Screen.signIn(server, "13900000135")
        val detail = openPost(launchToMain(), "副本「星渊」通关心得")
        idleUntil { find(screen(detail), "抢沙发") != null }
        // Opens the comment input popup; sending it empty only raises a toast.
        click(detail.v(R.id.bottomComment))
        val popup = shadowOf(detail.application).latestPopupWindow!!.contentView
        popup.findViewById<View>(R.id.ib_pop_send)!!.performClick()
        idleUntil { toast() != null }
        assertEquals("请先输入回复内容", toast())
        popup.findViewById<EditText>(R.id.et_pop_input)!!.setText("收下了，今晚就去打")
        // Permissions are granted up front, so only the app's own consent dialog is left to
        // accept.
        shadowOf(detail.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        popup.findViewById<View>(R.id.ivCommentImage)!!.performClick()
        clickInDialog("同意")
        // Downloads the server's static picture into the cache, so the bytes picked and the bytes
        // uploaded can be compared.
        val shot = File(detail.cacheDir, "shot.png").apply { writeBytes(URL(server.baseUrl() + "static/shot.png").readBytes()) }
        Screen.pick(detail, shot)
        popup.findViewById<View>(R.id.ib_pop_send)!!.performClick()
        idleUntil { "收下了，今晚就去打" in texts(screen(detail)) }
        val picture = server.store.where("comments", "post_id", "7").first { it.get("uid").asString == uid() }.get("image_url").asString
        // The uploaded file is looked up by the part of the comment's image_url after "/cos/" and
        // must match the picked bytes exactly.
        assertTrue(shot.readBytes().contentEquals(server.files[picture.substringAfter("/cos/")]))

        click(detail.v(R.id.tvCommentSortType))
        pause()
        // Picks the hot sort from the sort popup.
        shadowOf(detail.application).latestPopupWindow!!.contentView.findViewById<View>(R.id.llHot)!!.performClick()
        idleUntil { detail.getString(R.string.hottest) in texts(screen(detail)) }
        assertTrue(detail.getString(R.string.hottest) in texts(screen(detail)))

        // Clicking the new comment opens its thread in CommentDetailActivity.
        clickItem(detail, "收下了，今晚就去打")
        val thread = next(detail, CommentDetailActivity::class.java)
        click(thread.v(R.id.bottomComment))
        val reply = shadowOf(thread.application).latestPopupWindow!!.contentView
        reply.findViewById<EditText>(R.id.et_pop_input)!!.setText("组队吗")
        reply.findViewById<View>(R.id.ib_pop_send)!!.performClick()
        assertShows(screen(thread), "收下了，今晚就去打", "组队吗")    // the main comment over its replies
        val mine = server.store.where("comments", "post_id", "7").first { it.get("content").asString == "收下了，今晚就去打" }
        // The reply's parent_id is the id of the comment it answers.
        assertEquals(mine.get("id").asString, server.store.where("comments", "content", "组队吗")[0].get("parent_id").asString)
    }

    @Test
    fun likeAndDeleteOnesComment() {
        Screen.signIn(server, "13900000136")
        // Adds a comment through the API before the page opens; blockingFirst waits for the
        // server's answer.
        ApiManager.service.addComment("7", "3", "沙发").blockingFirst()
        val detail = openPost(launchToMain(), "副本「星渊」通关心得")
        idleUntil { find(screen(detail), "沙发") != null }
        click(detail.v(R.id.tvLike))
        // Waits until a like of type comment by this user is stored.
        idleUntil { server.store.table("likes").any { it.get("uid").asString == uid() && it.get("type").asString == "comment" } }
        click(detail.v(R.id.btMore))
        // Confirms deletion; the store loses the comment first, then the page stops showing it.
        dialog().findViewById<View>(R.id.tvBottomRight)!!.performClick()
        idleUntil { server.store.where("comments", "post_id", "7").isEmpty() }
        assertTrue(server.store.where("comments", "post_id", "7").isEmpty())
        idleUntil { find(screen(detail), "沙发") == null }
        assertTrue(find(screen(detail), "沙发") == null)
    }

    /**
     * Read on every call, so after the re-sign-in in the post test it gives the new user's uid.
     */
    private fun uid() = UserManager.uid
}

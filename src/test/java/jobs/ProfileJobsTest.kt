/*
 * Drives the mine tab and the pages it opens under Robolectric, with each test starting from a
 * freshly served StubServer and a sign-in that the tests read back as the users row with uid 2.
 * Each test acts on the UI through the Screen helpers, then checks both what the screens show and
 * the rows the server's data holds afterwards, reading user 2 through user2. setUp serves and
 * signs in before every test, and tearDown stops whatever server the field then holds. A test that
 * stops the server must therefore put a running one back in the field.
 */
package jobs

import android.Manifest
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cachedata.UserManager
import com.google.gson.JsonParser
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.main.MainActivity
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.mine.MineFragment
import com.aldano.star.main.mine.article.MineArticleListActivity
import com.aldano.star.main.mine.fans.MineFansUserListActivity
import com.aldano.star.main.mine.follow.MineFollowListActivity
import com.aldano.star.main.mine.follow.game.MineFollowGameListFragment
import com.aldano.star.main.mine.follow.topic.MineFollowTopicListFragment
import com.aldano.star.main.mine.follow.user.MineFollowUserListFragment
import com.aldano.star.main.mine.game.MineGameActivity
import com.aldano.star.main.mine.game.all_game_role.MineAllGameRoleListFragment
import com.aldano.star.main.mine.game.release.MineReleaseGameListActivity
import com.aldano.star.main.mine.game.reservation.MineReservationGameFragment
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.aldano.star.main.mine.userinfo.MineInfoActivity
import jobs.Screen.idleUntil
import jobs.Screen.stop
import jobs.Screen.launchToMain
import jobs.Screen.signIn
import jobs.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import stubs.server.StubServer
import jobs.Screen.next
import java.io.File
import java.net.URL
import jobs.Screen.screen
import jobs.Screen.v
import jobs.Screen.row
import jobs.Screen.click
import jobs.Screen.clickText
import jobs.Screen.assertShows
import jobs.Screen.toast
import jobs.Screen.data
import jobs.Screen.serve
import jobs.Screen.openDrawer

/**
 * The mine tab, my profile's edit, another user's page, follows, fans, collects, history and my
 * games, from the program's start against the server stand-in, signed in as its user 2 (云游四方).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * Set in setUp and replaced in aFailedRequestOnTheMineTabKeepsTheLogin, so tearDown always
     * stops the server last stored here.
     */
    private lateinit var server: StubServer

    /**
     * signIn is given the server that serve just returned, so the two calls must stay in this
     * order.
     */
    @Before
    fun setUp() {
        server = serve()
        signIn(server, "13800000002")
    }

    /**
     * Stops the server the field holds at the end of the test, including a replacement served
     * during it.
     */
    @After
    fun tearDown() = stop(server)

    /** The view of the first fragment of [type] the activity holds. */
    private fun page(a: FragmentActivity, type: Class<out Fragment>): View =
        a.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    /**
     * Returns the main screen on the mine tab only after the signed-in user's nickname is among
     * the screen's texts, so callers read profile views after the profile has loaded.
     */
    private fun mineTab(): MainActivity {
        val main = launchToMain()
        main.selectTab(HomeTabType.MINE)
        idleUntil { "云游四方" in texts(screen(main)) }
        return main
    }

    /**
     * find returns a nullable row, and the !! fails the test if user 2 is missing. Gson's deepCopy
     * gives a snapshot detached from the store, so later server writes leave a value already read
     * unchanged.
     */
    private fun user2() = server.data { find("users", "uid", "2")!!.deepCopy() }

    @Test
    fun mineTabShowsMyProfileCountsRoleGamesPostsAndReplies() {
        // Seeds a like by uid 2 on comment 4 before the tab opens, so the reply on that comment
        // can show as liked in the replies tab.
        server.data { insert("likes", JsonParser.parseString("""{"uid":"2","type":"comment","target_id":"4"}""").asJsonObject) }
        val main = mineTab()
        assertShows(screen(main), "什么都玩一点", "收藏", "零氪也能玩的星术师养成路线", "萌新求问：抽卡攒到多少合适？")
        // follows: 2 users, 1 game and 1 topic; fans: user 4; collects: post 5
        assertEquals("4", main.v<TextView>(R.id.tvFollowCount).text.toString())
        assertEquals("1", main.v<TextView>(R.id.tvFansCount).text.toString())
        assertEquals("1", main.v<TextView>(R.id.tvCollectCount).text.toString())
        // The game list is filled separately from the counts, so its item count is awaited before
        // it is asserted.
        idleUntil { main.v<RecyclerView>(R.id.rvGameList).adapter!!.itemCount == 2 }
        assertEquals(2, main.v<RecyclerView>(R.id.rvGameList).adapter!!.itemCount)
        // the replies tab: user 2's latest comment, on post 3
        clickText(screen(main), "回复")
        assertShows(screen(main), "试了一下确实强", "当前版本最强阵容分享")
        // a reply I liked shows as liked
        assertEquals(main.getColor(R.color.color_15C5CD), row(screen(main), "试了一下确实强")!!.v<TextView>(R.id.tvLike).currentTextColor)
        // share my page: copying its link
        click(main.v<View>(R.id.ivBarShare))
        // The share dialog lives in MineFragment's child fragment manager, not in the activity's,
        // so it is looked up there by tag.
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }.childFragmentManager
        // The dialog's view exists only after its fragment transaction has run, so a non-null view
        // is awaited before anything inside it is clicked.
        idleUntil { mine.findFragmentByTag("BottomShareDialog")?.view != null }
        clickText(mine.findFragmentByTag("BottomShareDialog")!!.requireView(), "复制链接")
        val clipboard = main.getSystemService(ClipboardManager::class.java)!!
        // The expected link is built from baseUrl plus share/user/2, so the check does not depend
        // on where this test's server listens.
        assertEquals(server.baseUrl() + "share/user/2", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aFailedRequestOnTheMineTabKeepsTheLogin() {
        // The main screen is launched while the server still serves, so only the mine tab's
        // requests, made after the stop, fail.
        val main = launchToMain()
        server.stop() // the network is down
        main.selectTab(HomeTabType.MINE)
        // The condition becomes true only after 2000 ms of wall-clock time. This gives the tab's
        // requests that long to fail before the toast is read.
        val failed = System.currentTimeMillis() + 2000
        idleUntil { System.currentTimeMillis() > failed } // the page's requests have all failed
        assertEquals("网络连接异常，请检查您的网络状态，稍后重试！", toast())
        // A failed request must leave the signed-in state in UserManager intact.
        assertTrue(UserManager.isLoggedIn())
        // tearDown calls stop on the field, and the old server is already stopped, so a fresh one
        // is served into it.
        server = serve()
    }

    /**
     * Picks [file] in the media picker [from] opened, as the picker hands a cropped picture on:
     * the avatar's picker crops, and the app uploads the media's cut path.
     */
    @Test
    fun editMyNicknameSignatureAndAvatarAndAnEmptyNicknameIsRefused() {
        val main = mineTab()
        click(main.v<View>(R.id.tvNickname))
        val info = next(main, MineInfoActivity::class.java)
        val nickname = info.v<EditText>(R.id.etNickName)
        // The profile page starts filled with the current nickname from the server.
        assertEquals("云游四方", nickname.text.toString())

        // A nickname of a single space counts as empty. The save is refused with a toast, the page
        // stays open, and the server row keeps the old nickname.
        nickname.setText(" ")
        click(info.v<View>(R.id.tvSaveStatus))
        idleUntil { toast() == "昵称不能为空" }
        assertEquals("昵称不能为空", toast())
        assertFalse(info.isFinishing)
        assertEquals("云游四方", Store.str(user2(), "nickname"))

        // Valid values this time. The avatar is also changed, through the recommended list, before
        // saving.
        nickname.setText("云游新名")
        info.v<EditText>(R.id.etPersonalProfile).setText("换个签名")
        // The avatar button first opens a type dialog. Choosing the recommended option there opens
        // a second dialog, whose list is awaited below.
        click(info.v<View>(R.id.tvEditAvatar))
        val fm = info.supportFragmentManager
        idleUntil { fm.findFragmentByTag("SelectAvatarTypeDialog")?.view != null }
        click(fm.findFragmentByTag("SelectAvatarTypeDialog")!!.requireView().v<View>(R.id.tvSelectRecommendedAvatar))
        // The as? cast and the ?. chain keep this condition false instead of throwing while the
        // dialog is not yet shown. It turns true once the list has laid out 4 child views.
        idleUntil { (fm.findFragmentByTag("SelectRecommendedAvatarDialog") as? DialogFragment)?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 4 }
        val avatars = fm.findFragmentByTag("SelectRecommendedAvatarDialog")!!.requireView()
        // Chooses the child at index 1, which the assertion below expects to be saved as
        // static/head-2.png under the server's base URL.
        click(avatars.v<RecyclerView>(R.id.recyclerView).getChildAt(1))
        click(avatars.v<View>(R.id.tvEnter))
        click(info.v<View>(R.id.tvSaveStatus))
        // A successful save finishes the activity, and the server row is read only after that.
        idleUntil { info.isFinishing }
        assertTrue(info.isFinishing)
        val u = user2()
        assertEquals("云游新名", Store.str(u, "nickname"))
        assertEquals("换个签名", Store.str(u, "signature"))
        assertEquals(server.baseUrl() + "static/head-2.png", Store.str(u, "headimage"))

        // A picture from the album: uploaded through the COS stand-in, its URL saved as my avatar.
        click(main.v<View>(R.id.tvNickname))
        val again = next(main, MineInfoActivity::class.java)
        // Camera and storage permissions are granted on the application, so the album route does
        // not stop at a system permission request.
        shadowOf(again.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        click(again.v<View>(R.id.tvEditAvatar))
        idleUntil { again.supportFragmentManager.findFragmentByTag("SelectAvatarTypeDialog")?.view != null }
        click(again.supportFragmentManager.findFragmentByTag("SelectAvatarTypeDialog")!!.requireView().v<View>(R.id.tvSelectFromAlbum))
        // Choosing the album first shows a dialog whose right button carries the agree text.
        // Clicking it lets the picker open.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvBottomRight)?.text == "同意" }
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvBottomRight)!!)
        // Fetches the picture's bytes from the server's static path into the cache dir, so the
        // same bytes can be compared with the upload.
        val photo = File(again.cacheDir, "me.png").apply { writeBytes(URL(server.baseUrl() + "static/me.png").readBytes()) }
        Screen.pick(again, photo, cropped = true)
        // Saving is attempted only once the save button has turned selected.
        idleUntil { again.v<View>(R.id.tvSaveStatus).isSelected }
        click(again.v<View>(R.id.tvSaveStatus))
        idleUntil { again.isFinishing }
        val uploaded = Store.str(user2(), "headimage")
        // server.files is keyed by the part of the saved URL after /cos/. The URL itself is the
        // failure message if the bytes differ.
        assertTrue(uploaded, photo.readBytes().contentEquals(server.files[uploaded.substringAfter("/cos/")]))
        // The cached current user must carry the same avatar URL as the server row.
        assertEquals(uploaded, UserManager.getCurrentUser()!!.headimage)
    }

    @Test
    fun anotherUsersPageFromMyFollowsUnfollowAndFollowAgain() {
        val main = mineTab()
        click(main.v<View>(R.id.tvFollowCount))
        val follows = next(main, MineFollowListActivity::class.java)
        // The users tab is chosen first, then its fragment's view is found by type.
        clickText(screen(follows), "用户")
        clickText(page(follows, MineFollowUserListFragment::class.java), "卡牌大师")
        val home = next(follows, UserHomeActivity::class.java)
        // The home page is taken as loaded once a text of the viewed user's profile appears.
        idleUntil { "幻域老玩家" in texts(screen(home)) }
        val button = home.v<TextView>(R.id.tvFollowStatus)
        // The server's data already has user 2 following this user, so the button starts in the
        // followed state.
        assertEquals("已关注", button.text.toString())

        click(button)
        idleUntil { button.text.toString() == "关注" }
        // Unfollowing removes the follows row from uid 2 to follow_uid 3, and following again adds
        // it back.
        assertFalse(server.data { has("follows", "uid", "2", "follow_uid", "3") })
        click(button)
        idleUntil { button.text.toString() == "已关注" }
        assertTrue(server.data { has("follows", "uid", "2", "follow_uid", "3") })
        // the replies tab lists the viewed user's comments, not mine
        clickText(screen(home), "回复")
        assertShows(screen(home), "建议攒够一百抽")
        // A reply by user 2 must not appear in the viewed user's replies tab.
        assertFalse("试了一下确实强" in texts(screen(home)))
    }

    @Test
    fun myProfileEditSendsNothingWithoutEditsAndANicknameOnlyEditKeepsMyAvatar() {
        val main = mineTab()
        // The avatar URL before any edit. It is used to show that a nickname-only save keeps the
        // avatar both on the server and in the cached user.
        val avatar = Store.str(user2(), "headimage")
        click(main.v<View>(R.id.tvNickname))
        val unchanged = next(main, MineInfoActivity::class.java)
        // With nothing edited, the page has finished right after the click, with no wait before
        // the check.
        click(unchanged.v<View>(R.id.tvSaveStatus))
        assertTrue(unchanged.isFinishing)

        click(main.v<View>(R.id.tvNickname))
        val info = next(main, MineInfoActivity::class.java)
        info.v<EditText>(R.id.etNickName).setText("只改昵称")
        click(info.v<View>(R.id.tvSaveStatus))
        idleUntil { info.isFinishing }
        assertEquals("只改昵称", Store.str(user2(), "nickname"))
        assertEquals(avatar, Store.str(user2(), "headimage"))
        assertEquals(avatar, UserManager.getCurrentUser()!!.headimage)
    }

    @Test
    fun myFollowedGamesUsersAndTopicsFansCollectsAndHistory() {
        val main = mineTab()
        click(main.v<View>(R.id.tvFollowCount))
        val follows = next(main, MineFollowListActivity::class.java)
        // The games page is read without choosing a tab first, unlike the users and topics pages
        // below.
        val games = page(follows, MineFollowGameListFragment::class.java)
        idleUntil { "星耀传说" in texts(games) }
        // Tapping the followed label unfollows game 1. The label turning back and the missing
        // game_follows row both show this.
        clickText(games, "已关注")
        idleUntil { "关注" in texts(games) }
        assertFalse(server.data { has("game_follows", "uid", "2", "gid", "1") })
        clickText(screen(follows), "用户")
        assertShows(page(follows, MineFollowUserListFragment::class.java), "星光官方", "卡牌大师")
        clickText(screen(follows), "话题")
        assertShows(page(follows, MineFollowTopicListFragment::class.java), "新手入门")

        click(main.v<View>(R.id.tvFansCount))
        val fans = next(main, MineFansUserListActivity::class.java)
        idleUntil { "机甲迷" in texts(screen(fans)) }
        // Following back the fan adds a follows row from uid 2 to uid 4.
        clickText(screen(fans), "关注")
        idleUntil { "已关注" in texts(screen(fans)) }
        assertTrue(server.data { has("follows", "uid", "2", "follow_uid", "4") })

        click(main.v<View>(R.id.tvCollectCount))
        val collects = next(main, MineArticleListActivity::class.java)
        idleUntil { "云海征途删档测试招募开启" in texts(screen(collects)) }
        // Opening the collected post also puts it into the browsing history checked below.
        click(row(screen(collects), "云海征途删档测试招募开启")!!)
        assertShows(screen(next(collects, PostDetailActivity::class.java)), "报名测试即可获得测试资格与专属称号，名额有限。")

        // The history list is reached from the main screen's drawer.
        openDrawer(main)
        clickText(screen(main), "浏览历史")
        val history = next(main, MineArticleListActivity::class.java)
        // the post just opened heads it
        assertShows(screen(history), "云海征途删档测试招募开启", "副本「星渊」通关心得")
        // The post opened above must sit at adapter position 0. The cast holds because the row
        // found is a direct child of the list.
        val first = row(screen(history), "云海征途删档测试招募开启")!!
        assertEquals(0, (first.parent as RecyclerView).getChildAdapterPosition(first))
    }

    @Test
    fun myGamesRolesAndReservationsAutoDownloadAndCancel() {
        val main = mineTab()
        click(main.v<View>(R.id.tvGameDetail))
        val games = next(main, MineGameActivity::class.java)
        // The games page opens on the roles fragment, which lists one game's two roles.
        val roles = page(games, MineAllGameRoleListFragment::class.java)
        assertShows(roles, "星耀传说", "共2个角色", "星术师小云", "剑客阿云")

        clickText(screen(games), "预约")
        val reservations = page(games, MineReservationGameFragment::class.java)
        assertShows(reservations, "云海征途", "已上线 1 款", "全部预约 1")
        click(reservations.v<View>(R.id.llReleaseGame))
        assertShows(screen(next(games, MineReleaseGameListActivity::class.java)), "星耀传说")
        // The more button opens a dialog. Its operation row turns on auto download for the
        // reservation of gid 3, seen as is_auto_xz 1 in the server row.
        click(reservations.v<View>(R.id.ivMore))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llOperation)!!)
        // Store.num gives a Long, hence the comparison with 1L. The same predicate is awaited and
        // then asserted.
        idleUntil { server.data { where("reservations", "uid", "2").any { Store.str(it, "gid") == "3" && Store.num(it, "is_auto_xz") == 1L } } }
        assertTrue(server.data { where("reservations", "uid", "2").any { Store.str(it, "gid") == "3" && Store.num(it, "is_auto_xz") == 1L } })

        // The game must show in the list again before its more button is used a second time.
        idleUntil { "云海征途" in texts(reservations) }
        click(reservations.v<View>(R.id.ivMore))
        // Cancelling removes both the server row for gid 3 and the list entry. Each is awaited
        // before both are asserted.
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llCancelReservation)!!)
        idleUntil { !server.data { has("reservations", "uid", "2", "gid", "3") } }
        idleUntil { "云海征途" !in texts(reservations) }
        assertFalse(server.data { has("reservations", "uid", "2", "gid", "3") })
        assertFalse("云海征途" in texts(reservations))
    }
}

/*
 * Drives the app under Robolectric from launch through the home list, the game list, game detail,
 * strategy pages and the download manager. A StubServer answers its network calls, and the
 * server's in-memory store is read afterwards to check what a click changed there. Each test gets
 * a fresh server in setUp, with persisted download records and the session cleared, and both are
 * torn down after it, so no test relies on another's leftovers. Views are found by the text they
 * show through the Screen helpers. Where only the target matters, activity starts are read back as
 * intents from Robolectric's shadows. Every store access is locked on the store object.
 */
package jobs

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cachedata.GameDownloadManager
import app.cachedata.UserManager
import com.aldano.star.R
import com.aldano.star.bean.DownloadTaskExtraInfo
import com.aldano.star.dialog.GameReservationDownloadHintDialog
import com.aldano.star.main.download.DownloadTaskActivity
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.game.all.AllGameListActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.game.detail.GameDetailIntroduceDialog
import com.aldano.star.main.game.detail.strategy.list.StrategyActivity
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.login.LoginActivity
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import jobs.Screen.idleUntil
import jobs.Screen.stop
import jobs.Screen.launchToMain
import jobs.Screen.signIn
import jobs.Screen.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import jobs.Screen.next
import android.content.pm.ResolveInfo
import android.content.pm.PackageInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ActivityInfo
import jobs.Screen.screen
import jobs.Screen.find
import jobs.Screen.row
import jobs.Screen.click
import jobs.Screen.clickText
import jobs.Screen.serve
import jobs.Screen.openDrawer
import jobs.Screen.assertShows

/** The home, game list, game detail, strategy and download jobs, from the program's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {
    /**
     * Created anew for each test in setUp and stopped in tearDown; being lateinit, any use before
     * setUp throws.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Started before anything else, so the launch and every later call in the test talk to
        // this test's server.
        server = serve()
        // The download records, the utility library's application and the session outlive a test in this JVM.
        RxDownloadRecorder.getAllTask().blockingGet().forEach { RxDownloadRecorder.delete(it.task) }
        Utils.init(RuntimeEnvironment.getApplication())
        // Every test starts as a guest; those that need an account call signIn themselves before
        // launching.
        UserManager.onLogout()
    }

    @After
    fun tearDown() {
        // Logged out again so a session made by signIn cannot carry into a later test in the same
        // JVM.
        UserManager.onLogout()
        // Stops this test's server; the next setUp makes a new one.
        stop(server)
    }

    /** The operation button of a home game row. */
    private fun operation(main: Activity, game: String): TextView? =
        row(main.findViewById<View>(R.id.rvGameContent)!!, game)?.findViewById(R.id.tvOperation)

    /**
     * Looks up the account that signIn created for this mobile number. The !! fails the test at
     * once if no such user exists.
     */
    private fun uid(mobile: String) = synchronized(server.store) { server.store.find("users", "mobile", mobile)!!.get("uid").asString }

    /**
     * True when the table has a row that matches both the uid and the gid. This is how
     * reservations and test sign-ups are checked on the server's side after a tap.
     */
    private fun has(table: String, uid: String, gid: String) =
        synchronized(server.store) { server.store.has(table, "uid", uid, "gid", gid) }

    @Test
    fun homeShowsBannersGamesAndTheFeedSortedAsChosen() {
        val main = launchToMain()
        // Waits until the row of the last of the three games is bound, so the whole list is there
        // before its texts are collected.
        idleUntil { operation(main, "云海征途") != null }
        val shown = texts(screen(main))
        assertTrue(listOf("星耀传说", "幻域之门", "云海征途").all { it in shown })
        assertFalse("机甲纪元" in shown)
        // The button text follows each game's state: 云海征途 offers a reservation (预约) and 星耀传说 a
        // download (下载).
        assertEquals("预约", operation(main, "云海征途")!!.text.toString())
        assertEquals("下载", operation(main, "星耀传说")!!.text.toString())

        // The first banner carries the card of game 1; its 下载, within the banner, opens its detail to download.
        val banner = main.findViewById<View>(R.id.homeBanner)!!
        // row finds the view that shows this text. The banner page with game 1's description is
        // cast to ViewGroup so its descendants can be mapped into its coordinates.
        val page = row(banner, "东方幻想题材的多人角色扮演手游") as ViewGroup
        val download = page.findViewById<TextView>(R.id.tvOperation)!!
        // Maps the button's bounds from its own coordinates into the page's. For example, a 100x40
        // button placed at (20, 300) in the page gives Rect(20, 300, 120, 340).
        val area = Rect(0, 0, download.width, download.height).also { page.offsetDescendantRectToMyCoords(download, it) }
        // The page must be as tall as the banner and hold the whole button, so the 下载 is not cut
        // off. On failure, the message prints the area and the sizes.
        assertTrue("$area in ${page.width}x${banner.height}", page.height == banner.height && Rect(0, 0, page.width, page.height).contains(area))
        assertEquals("下载", download.text.toString())
        click(download)
        // Robolectric records the start without running the activity, and nextStartedActivity
        // hands back that intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, intent.component?.className)
        assertEquals("1", intent.getStringExtra(GameDetailActivity.EXTRA_GID))
        // The detail page receives status 1; the default 0 would show that the extra was missing.
        assertEquals(1, intent.getIntExtra(GameDetailActivity.EXTRA_AUTO_DOWNLOAD_STATUS, 0))

        // The sort of the first feed tab: by latest reply.
        val sort = main.findViewById<TextView>(R.id.tvSort)!!
        // The label reads 最新发布 before any choice is made.
        assertEquals("最新发布", sort.text.toString())
        // The choices open in a popup window, not a dialog, so they are reached through the
        // application's shadow.
        click(sort)
        // The popup's list, laid out as the window would.
        val sorts = shadowOf(main.application).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvSortType)!!
        // The list is measured at exactly 400 px wide and at most 800 px tall, then laid out at
        // its measured height. Until this is done, the RecyclerView has no child rows to search.
        sorts.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        sorts.layout(0, 0, 400, sorts.measuredHeight)
        // A row may be the TextView itself or a container with tvSortName, so both forms are
        // matched. first throws if no row shows 最新回复.
        val byReply = (0 until sorts.childCount).map { sorts.getChildAt(it) }
            .first { row -> row is TextView && row.text == "最新回复" || row.findViewById<TextView>(R.id.tvSortName)?.text == "最新回复" }
        click(byReply)
        // The sort button's label follows the choice.
        assertEquals("最新回复", sort.text.toString())
    }

    @Test
    fun reserveAndCancelAGameFromTheHomeList() {
        // Signs in before the launch so the home list loads with this account's reservation state.
        signIn(server, "13900000121")
        val uid = uid("13900000121")
        val main = launchToMain()
        idleUntil { operation(main, "云海征途")?.text == "预约" }
        // A signed-in user's tap reserves at once; the next line waits for the row to show 已预约.
        click(operation(main, "云海征途")!!)
        idleUntil { operation(main, "云海征途")?.text == "已预约" }
        assertEquals("已预约", operation(main, "云海征途")!!.text.toString())
        // Game 3 is 云海征途. A row for this user in the server's table shows the tap reached the
        // server.
        assertTrue(has("reservations", uid, "3"))
        // After a reservation the hint dialog is expected; any shown dialog of that type counts.
        assertTrue(ShadowDialog.getShownDialogs().any { it is GameReservationDownloadHintDialog })

        // A second tap on a reserved game asks for confirmation instead of cancelling at once.
        click(operation(main, "云海征途")!!)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue("取消后将不再收到公测通知。" in texts(confirm.window!!.decorView))
        // tvBottomRight is the confirming button of this dialog.
        click(confirm.findViewById<View>(R.id.tvBottomRight)!!)
        idleUntil { operation(main, "云海征途")?.text == "预约" }
        assertEquals("预约", operation(main, "云海征途")!!.text.toString())
        // The server no longer holds this user's reservation of game 3.
        assertFalse(has("reservations", uid, "3"))
    }

    @Test
    fun reservingAsAGuestAsksToSignIn() {
        val main = launchToMain()
        idleUntil { operation(main, "云海征途")?.text == "预约" }
        // The table's size before the tap, so a row added for anyone would show up as a changed
        // count.
        val before = synchronized(server.store) { server.store.table("reservations").size }
        click(operation(main, "云海征途")!!)
        // A guest is sent to LoginActivity instead of reserving.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The count is unchanged, so no reservation reached the server.
        synchronized(server.store) { assertEquals(before, server.store.table("reservations").size) }
    }

    @Test
    fun downloadAGameFromTheHomeListPauseResumeAndInstall() {
        val main = launchToMain()
        // Reads the text fresh on each call, since the row view may be rebound while the download
        // runs.
        val op = { operation(main, "星耀传说")?.text?.toString() }
        idleUntil { op() == "下载" }
        click(operation(main, "星耀传说")!!)
        // While running, the button shows a percentage.
        idleUntil { op()!!.endsWith("%") }
        assertTrue(op()!!.endsWith("%"))
        // Robolectric keeps every posted notification. The download must have posted one titled
        // with the game's name.
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "星耀传说" })

        // A tap during the download pauses it, after which the button reads 继续.
        click(operation(main, "星耀传说")!!)
        idleUntil { op() == "继续" }
        assertEquals("继续", op())
        // A further tap resumes it. The test then waits for completion, when the button reads 安装.
        click(operation(main, "星耀传说")!!)
        idleUntil { op() == "安装" }
        assertEquals("安装", op())

        // Installing starts a view intent for the APK. The start is recorded by the application's
        // shadow, not the activity's.
        click(operation(main, "星耀传说")!!)
        val install = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file game-1.apk in the external Download directory must be exactly 1 shl 20 =
        // 1,048,576 bytes long after the pause and the resume.
        assertEquals(1 shl 20, java.io.File(main.getExternalFilesDir("Download"), "game-1.apk").length().toInt())
    }

    @Test
    fun anInstalledGameOpensFromTheHomeList() {
        // Registers the package, and a launcher activity $game.Main for it, with the shadow
        // package manager. A launch-intent lookup for this package then resolves.
        val game = "com.example.game.xingyao"
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply { packageName = game; applicationInfo = ApplicationInfo().apply { packageName = game } })
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "$game.Main" } })
        val main = launchToMain()
        // The button reads 打开 once the app finds the package installed.
        idleUntil { operation(main, "星耀传说")?.text == "打开" }
        click(operation(main, "星耀传说")!!)
        // Opening starts the game's launcher activity through the application.
        assertEquals(game, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.packageName)
    }

    @Test
    fun manageDownloadTasksFromTheDrawer() {
        val main = launchToMain()
        // The first task is started and then paused, so the task list later has one paused entry.
        idleUntil { operation(main, "幻域之门")?.text == "下载" }
        click(operation(main, "幻域之门")!!)
        idleUntil { operation(main, "幻域之门")!!.text.endsWith("%") }
        click(operation(main, "幻域之门")!!)
        idleUntil { operation(main, "幻域之门")!!.text == "继续" }
        click(operation(main, "星耀传说")!!)                                   // a second task, for "clear all"
        idleUntil { operation(main, "星耀传说")!!.text.endsWith("%") }

        openDrawer(main)
        clickText(screen(main), "下载任务")
        // next gives the DownloadTaskActivity started from main.
        val tasks = next(main, DownloadTaskActivity::class.java)
        val content = tasks.findViewById<RecyclerView>(R.id.rvDownload)!!
        // The paused 幻域之门 shows as 已暂停.
        idleUntil { "已暂停" in texts(content) }
        clickText(content, "继续")                                      // resume
        idleUntil { texts(content).any { it.startsWith("下载中") } }
        click(row(content, "幻域之门")!!.findViewById<View>(R.id.llDownloadProgress)!!)   // pause
        idleUntil { "已暂停" in texts(content) }
        clickText(content, "继续")                                      // resume
        // After the second resume, the task runs to completion.
        idleUntil { "下载完成" in texts(content) }
        // The finished row shows the name, the size 860M and an 安装 button.
        assertTrue(listOf("幻域之门", "860M", "安装").all { it in texts(content) })

        val row = row(content, "幻域之门")!!
        // The row's more button opens a dialog; its delete entry removes only this task.
        click(row.findViewById<View>(R.id.ivMore)!!)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llDelete)!!)
        idleUntil { "幻域之门" !in texts(content) }
        // The other task stays in the list.
        assertTrue("星耀传说" in texts(content))
        // The title bar's right button opens a dialog; its tvClearAll removes every remaining
        // task.
        click(tasks.findViewById<View>(R.id.iv_rightBt)!!)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvClearAll)!!)
        // The empty list shows 暂无数据.
        idleUntil { "暂无数据" in texts(screen(tasks)) }
        assertTrue("暂无数据" in texts(screen(tasks)))
        // The persisted records are gone as well, not only the rows on screen.
        assertTrue(RxDownloadRecorder.getAllTask().blockingGet().isEmpty())
    }

    @Test
    fun allGamesOpenAGameAndItsForum() {
        // "More games" shows once the home list holds more games than it asks for (99).
        synchronized(server.store) {
            // Adds 97 home games, gids 10 to 106, with sort equal to the gid. Together with the
            // three home games shown earlier, that makes at least 100, which is more than 99.
            for (i in 10 until 107) server.store.table("games").add(JsonObject().apply {
                addProperty("gid", "$i"); addProperty("game_name", "测试游戏$i"); addProperty("is_home", 1); addProperty("sort", i)
            })
        }
        val main = launchToMain()
        // 更多 opens AllGameListActivity.
        clickText(screen(main), "更多")
        val all = next(main, AllGameListActivity::class.java)
        clickText(screen(all), "幻域之门")
        // A tap on a game's name opens its detail page; 幻域之门 is gid 2.
        assertEquals("2", next(all, GameDetailActivity::class.java).intent.getStringExtra(GameDetailActivity.EXTRA_GID))
        // The forum button in 星耀传说's row opens ForumActivity with id 1.
        click(row(screen(all), "星耀传说")!!.findViewById<View>(R.id.tvForum)!!)
        assertEquals("1", next(all, ForumActivity::class.java).intent.getStringExtra(ForumActivity.EXTRA_ID))
    }

    @Test
    fun gameDetailShowsBannerInfoNoticesAndIntroduction() {
        val main = launchToMain()
        clickText(screen(main), "星耀传说")
        val detail = next(main, GameDetailActivity::class.java)
        // The tab titles, the values of the info row and a notice title all come from game 1's
        // details.
        assertShows(screen(detail), "详情", "攻略", "论坛", "星耀传说", "星辰互娱", "热度", "58000", "游戏大小", "1.8G", "今天的日常打卡")
        // Game 1 has two banner items.
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rvGameDetailBanner)!!.adapter!!.itemCount)
        val download = detail.findViewById<View>(R.id.llBottomButtonDownload1)!!
        // The download button of the first bottom bar appears only once the details are applied.
        idleUntil { download.isShown }
        assertTrue(download.isShown)
        assertTrue("下载" in texts(download))

        // The introduction is the third row, below the info and the notices: scroll to it.
        detail.findViewById<RecyclerView>(R.id.rvGameDetail)!!.scrollToPosition(2)
        val introText = "东方幻想题材的多人角色扮演手游。五大职业自由转换，跨服团战每周开启，和好友一起探索星渊秘境。"
        // Waits until the scrolled row has been bound with the introduction.
        idleUntil { find(screen(detail), introText) != null }
        var intro = find(screen(detail), introText)!!
        // Climbs from the text view to the ancestor that holds tvTitle. If no ancestor has it, the
        // cast fails at the top of the tree.
        while (intro.findViewById<View>(R.id.tvTitle) == null) intro = intro.parent as View
        // Tapping the row's title opens the full introduction as a dialog.
        click(intro.findViewById<View>(R.id.tvTitle)!!)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is GameDetailIntroduceDialog)
        // The texts are joined, so the phrase is found even when it sits inside a longer text.
        assertTrue("五大职业自由转换" in texts(dialog.window!!.decorView).joinToString())

        // The more button shows a share sheet. It is a fragment matched by its simple class name.
        click(detail.findViewById<View>(R.id.ivMore)!!)
        idleUntil { detail.supportFragmentManager.fragments.any { it.javaClass.simpleName == "BottomShareDialog" } }
        assertTrue(detail.supportFragmentManager.fragments.any { it.javaClass.simpleName == "BottomShareDialog" })
    }

    @Test
    fun reserveAndSignUpForATestFromTheDetailBar() {
        signIn(server, "13900000122")
        val uid = uid("13900000122")
        val main = launchToMain()
        // Game 3's row is found by its description.
        clickText(screen(main), "开放世界冒险，即将开启测试")
        val detail = next(main, GameDetailActivity::class.java)
        // The bottom bar is built once the game's details arrive.
        val test = { detail.findViewById<TextView?>(R.id.tvBottomButton21)?.text?.toString() }
        val reserve = { detail.findViewById<TextView?>(R.id.tvBottomButton22)?.text?.toString() }
        // With a test on offer, the second bar is used: tvBottomButton21 signs up for the test and
        // tvBottomButton22 reserves.
        idleUntil { test() == "报名测试" }
        // The test's title shows with the game's name.
        assertTrue("云海征途 删档测试" in texts(screen(detail)))
        assertEquals("预约", reserve())

        click(detail.findViewById<View>(R.id.tvBottomButton22)!!)
        idleUntil { reserve() == "已预约" }
        assertTrue(has("reservations", uid, "3"))
        click(detail.findViewById<View>(R.id.tvBottomButton21)!!)
        idleUntil { test() == "已报名测试" }
        // The sign-up is stored apart from the reservation, in test_signups.
        assertTrue(has("test_signups", uid, "3"))

        click(detail.findViewById<View>(R.id.tvBottomButton21)!!)
        // Cancelling either one asks first, each with its own question; tvBottomRight confirms.
        assertTrue("确定取消测试报名吗？" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvBottomRight)!!)
        idleUntil { test() == "报名测试" }
        assertFalse(has("test_signups", uid, "3"))
        click(detail.findViewById<View>(R.id.tvBottomButton22)!!)
        assertTrue("确认取消预约吗？" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvBottomRight)!!)
        idleUntil { reserve() == "预约" }
        assertFalse(has("reservations", uid, "3"))

        // With no test on offer, the game is open for reservation alone: the first bar's button.
        synchronized(server.store) { server.store.byId("game_details", "3").remove("test_info") }
        // A new detail page is started, because the open one has already built its bar from the
        // earlier details.
        GameDetailActivity.start(main, "3")
        val open = next(main, GameDetailActivity::class.java)
        val button = { open.findViewById<TextView>(R.id.tvBottomButton1)!! }
        idleUntil { open.findViewById<View>(R.id.tvBottomButton1)?.isShown == true } // the bar is built once the details arrive
        assertTrue(button().isShown)
        assertEquals("预约", button().text.toString())
        click(button())
        idleUntil { button().text == "已预约" }
        // The first bar's 预约 makes the same reservation row as the second bar's.
        assertTrue(has("reservations", uid, "3"))
    }

    @Test
    fun readStrategyGuidesByCategoryAndOpenOne() {
        val main = launchToMain()
        clickText(screen(main), "星耀传说")
        val detail = next(main, GameDetailActivity::class.java)
        // The pager gets its three pages once the details arrive; page 1 holds the strategy
        // guides.
        idleUntil { detail.findViewById<ViewPager>(R.id.viewPagerGame)!!.adapter?.count == 3 }
        detail.findViewById<ViewPager>(R.id.viewPagerGame)!!.currentItem = 1
        idleUntil { "新手入门" in texts(screen(detail)) }
        // The strategy page lists these categories and guides.
        assertTrue(listOf("新手入门", "零氪也能玩的星术师养成路线", "职业攻略", "星术师", "副本").all { it in texts(screen(detail)) })
        clickText(screen(detail), "副本")
        // Choosing 副本 shows a link to all of that category's guides.
        idleUntil { "全部「副本」的攻略" in texts(screen(detail)) }

        // The 新手入门 link opens StrategyActivity titled with that category.
        clickText(screen(detail), "全部「新手入门」的攻略")
        val list = next(detail, StrategyActivity::class.java)
        idleUntil { "副本「星渊」通关心得" in texts(screen(list)) }
        assertEquals("新手入门", list.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The share button may appear only after the list loads, so the test waits for it.
        idleUntil { list.findViewById<View>(R.id.ivShare)!!.isShown }
        assertTrue(list.findViewById<View>(R.id.ivShare)!!.isShown)
        clickText(screen(list), "副本「星渊」通关心得")
        // The guide opens as post 7.
        assertEquals("7", next(list, PostDetailActivity::class.java).intent.getStringExtra(PostDetailActivity.EXTRA_POST_ID))
    }

    @Test
    fun aDownloadOfAFileTheStandInDoesNotServeFails() {
        // A path for which the server has no file.
        val url = server.baseUrl() + "download/none.apk"
        // Started directly through the manager, with no screen involved.
        GameDownloadManager.startDownload(url, DownloadTaskExtraInfo("9", "无", "", "", "x"))
        var status: Any? = null
        // queryStatus answers through a callback, so each poll asks again and keeps the answer in
        // status until it is Failed.
        idleUntil { GameDownloadManager.queryStatus(url) { status = it }; status is Failed }
        assertTrue(status is Failed)
        // single throws unless exactly one record has this URL, so the failed download keeps
        // exactly one record.
        assertNotNull(RxDownloadRecorder.getAllTask().blockingGet().single { it.task.url == url })
    }
}

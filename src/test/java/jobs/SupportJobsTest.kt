package jobs

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cachedata.UserManager
import app.common.AppPrefs
import app.image2.LoadingDialog
import com.aldano.star.R
import com.aldano.star.bean.MineSideItem
import com.aldano.star.dialog.AppUpdateDialog
import com.aldano.star.main.MainActivity
import com.aldano.star.main.mine.detail.SettingActivity
import com.aldano.star.main.mine.detail.AboutUsActivity
import com.aldano.star.main.mine.customer.GameCustomerServiceListActivity
import com.aldano.star.main.mine.detail.feedback.FeedbackActivity
import com.aldano.star.main.mine.detail.feedback.FeedbackSelectSourceActivity
import com.aldano.star.main.mine.detail.feedback.FeedbackSelectSourceAdapter
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.login.LoginActivity
import com.aldano.star.debug.DebugActivity
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonParser
import jobs.Screen.signIn
import jobs.Screen.stop
import com.aldano.star.main.webview.WebActivity
import com.blankj.utilcode.util.Utils
import jobs.Screen.idleUntil
import jobs.Screen.launchToMain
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.net.URL
import jobs.Screen.v
import jobs.Screen.click
import jobs.Screen.started
import jobs.Screen.startedOf
import jobs.Screen.open
import jobs.Screen.dialog
import jobs.Screen.openDrawer
import jobs.Screen.serve
import jobs.Screen.sideItem

/**
 * The support jobs from the program's start against the server stand-in: settings (notifications,
 * cache, agreement pages, update check), customer service, feedback with pictures, the web page's
 * app bridge, About and the debug page.
 */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private lateinit var server: StubServer
    /**
     * Looked up from Robolectric on each use.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication()) // as utilcode's provider does when a process starts
        server = serve()
        AppPrefs.setAutoJumpGame(false)
        // Every test begins as a guest; the customer service test relies on that to be sent to
        // sign in.
        UserManager.onLogout()
        // Clears toasts left by an earlier test, so toast lookups see only this test's.
        ShadowToast.reset()
    }

    @After
    fun tearDown() {
        UserManager.onLogout()
        stop(server)
    }

    // ---- steps ----

    private fun <T : Activity> run(type: Class<T>, intent: Intent = startedOf(type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** Opens the drawer from the mine page's settings icon and taps its [item]. */
    private fun drawerItem(main: MainActivity, item: MineSideItem) {
        openDrawer(main)
        click(sideItem(main, item))
    }

    /**
     * Robolectric's NotificationManager shadow reports whatever is set here as the system switch.
     */
    private fun notifications(enabled: Boolean) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    // ---- L1 settings ----

    @Test
    fun settingsNotificationsCacheAgreementsAndUpdate() {
        notifications(false)
        // 3 × 1048576 bytes = 3 MB in the cache gives the size label a value, later matched as
        // 3.00M to 9.99M.
        File(app.cacheDir, "pictures").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(3 * 1048576))
        val main = launchToMain()
        drawerItem(main, MineSideItem.SETTING)
        // The controller is kept so the page can be paused and resumed below.
        val run = run(SettingActivity::class.java)
        val setting = run.get()

        // Notifications off: the label says so, and a tap asks for the permission.
        assertEquals("未开启", setting.v<TextView>(R.id.tvNotifyState).text.toString())
        assertTrue(setting.v<View>(R.id.tvNotifyInfo).isShown)
        click(setting.v(R.id.layoutNotify))
        // The shadow keeps the last permission request, so the tap's request can be read back.
        assertEquals(listOf("android.permission.NOTIFICATION_SERVICE"),
            shadowOf(setting).lastRequestedPermission?.requestedPermissions?.toList())
        // Turned on in the system: back on the screen the label follows, and a tap shows how to turn them off.
        notifications(true)
        // Pausing and resuming makes the page read the switch again on resume.
        run.pause().resume()
        assertEquals("已开启", setting.v<TextView>(R.id.tvNotifyState).text.toString())
        click(setting.v(R.id.layoutNotify))
        val hint = ShadowDialog.getLatestDialog()
        assertTrue(hint.isShowing)
        click(hint.findViewById<View>(R.id.tvConfirm)!!)
        assertTrue(!hint.isShowing)

        // Clear cache: the size shown goes to zero once confirmed.
        assertTrue(setting.v<TextView>(R.id.tvCacheData).text.matches(Regex("[3-9]\\.\\d\\dM")))
        click(setting.v(R.id.clStorageSpaceManagement))
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue("是否清除所有缓存？" in texts(confirm.window!!.decorView))
        click(confirm.findViewById<View>(R.id.tvBottomRight)!!)
        // Clearing ends later than the tap, so the label is awaited.
        idleUntil { setting.v<TextView>(R.id.tvCacheData).text.toString() == "0KB" }
        assertEquals("0KB", setting.v<TextView>(R.id.tvCacheData).text.toString())
        // The cache directory itself is emptied, including the pictures folder made above.
        assertEquals(0, app.cacheDir.listFiles()?.size ?: 0)

        // The agreement pages open in the web page with their titles.
        for ((row, title) in listOf(R.id.rlUserAgreement to R.string.user_agreement, R.id.rlPrivacyPolicy to R.string.privacy_policy,
                R.id.rlOtherInformationSharingList to R.string.other_information_sharing_list)) {
            // Each row starts WebActivity; its intent carries the row's title and an http address.
            click(setting.v(row))
            val web = startedOf(WebActivity::class.java)
            assertEquals(app.getString(title), web.getStringExtra(WebActivity.EXTRA_TITLE))
            assertTrue(web.getStringExtra(WebActivity.EXTRA_URL)!!.startsWith("http"))
        }

        // Check for updates: the stand-in's newer version is offered.
        synchronized(server.store) {
            server.store.section("app_version").apply { addProperty("version_code", 5); addProperty("version_name", "1.5.0") }
        }
        click(setting.v(R.id.rlCheckUpdates))
        // The update dialog is a dialog fragment, looked up among the page's fragments while it
        // shows.
        idleUntil { dialog(setting, AppUpdateDialog::class.java) != null }
        assertTrue("1.5.0" in texts(dialog(setting, AppUpdateDialog::class.java)!!.requireView()))
    }

    // ---- L2 customer service and feedback ----

    @Test
    fun customerServiceNeedsSignInAndListsTheDesks() {
        val main = launchToMain()
        drawerItem(main, MineSideItem.CUSTOMER_SERVICE)
        // A guest is sent to LoginActivity; waiting for its intent also takes it off the started
        // list.
        startedOf(LoginActivity::class.java) // a guest is sent to sign in first
        // Signs in through the API rather than through LoginActivity, which is never opened.
        signIn(server, "13800019001")
        // The drawer is still open, so the same row is tapped again, now as a signed-in user.
        click(sideItem(main, MineSideItem.CUSTOMER_SERVICE))
        val list = open(GameCustomerServiceListActivity::class.java)
        val rv = list.v<RecyclerView>(R.id.recycler_view)
        // Both desk rows must be laid out before their names are read in order.
        idleUntil { rv.childCount >= 2 }
        assertEquals(listOf("星耀传说", "云海征途"), (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvGameName)!!.text.toString() })
        assertTrue("请选择需要咨询的游戏" in texts(list.window.decorView))
        // A desk opens through the help-desk SDK: the wait ends when it has answered.
        click(rv.getChildAt(1))
        // The tap shows the loading dialog at once; currentDialog holds it through a weak
        // reference.
        val wait = LoadingDialog.currentDialog!!.get()!!
        assertTrue(wait.isShowing)
        idleUntil { !wait.isShowing }
        assertTrue(!wait.isShowing)
    }

    @Test
    fun feedbackNeedsTextAndAGameThenReachesTheServerWithItsPictures() {
        signIn(server, "13800019002")
        val main = launchToMain()
        drawerItem(main, MineSideItem.FEEDBACK)
        val feedback = open(FeedbackActivity::class.java)
        val submit = feedback.v<TextView>(R.id.tvSubmit)
        // Empty, too short, or without a game: the button stays off.
        assertTrue(!submit.isEnabled)
        // One character is too short to enable the button.
        feedback.v<EditText>(R.id.etQuestionContent).setText("短")
        assertTrue(!submit.isEnabled)
        // The counter counts the spaces: 2 + 15 + 2 = 19, while the server later stores the
        // trimmed text. With no game chosen, the button stays off.
        feedback.v<EditText>(R.id.etQuestionContent).setText("  进入游戏后画面一直黑屏无法操作  ")
        assertTrue(!submit.isEnabled)
        assertEquals("19/1000", feedback.v<TextView>(R.id.tvQuestionCount).text.toString())

        click(feedback.v(R.id.llSelectSource))
        val pickRun = run(FeedbackSelectSourceActivity::class.java)
        val rv = pickRun.get().v<RecyclerView>(R.id.recycler_view)
        val games = rv.adapter as FeedbackSelectSourceAdapter
        idleUntil { games.data.size == 4 && rv.findViewHolderForAdapterPosition(games.data.indexOfFirst { it.gid == "3" }) != null }
        val at = games.data.indexOfFirst { it.gid == "3" }
        val row = rv.findViewHolderForAdapterPosition(at)!!.itemView
        assertTrue("云海征途" in texts(row))
        click(row)
        // Choosing a game closes the picker and hands its name back to the form.
        assertTrue(pickRun.get().isFinishing)
        idleUntil { feedback.v<TextView>(R.id.tvSourceName).text.toString() == "云海征途" }
        assertEquals("云海征途", feedback.v<TextView>(R.id.tvSourceName).text.toString())
        // Long enough text and a chosen game turn the button on.
        assertTrue(submit.isEnabled)

        // Two pictures from the album: the grid shows them, each with its delete button, before its add item.
        shadowOf(feedback.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val grid = feedback.v<RecyclerView>(R.id.rvPicture)
        // With no pictures yet, the first grid cell is the add item.
        click(grid.getChildAt(0).findViewById(R.id.ivAdd)!!)
        // A dialog asks before the album opens; its right button reads 同意.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvBottomRight)?.text == "同意" }
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvBottomRight)!!)
        val shots = listOf("black.png", "menu.png").map { File(app.cacheDir, it).apply { writeBytes(URL(server.baseUrl() + "static/$it").readBytes()) } }
        Screen.pick(feedback, *shots.toTypedArray())
        // 2 of at most 6 pictures.
        assertEquals("2/6", feedback.v<TextView>(R.id.tvPictureCount).text.toString())
        // Two picture cells plus the add item make 3 children.
        idleUntil { grid.childCount == 3 }
        assertEquals(3, grid.childCount)
        // For each cell: whether its picture, delete button and add button show.
        val shown = (0 until 3).map { i -> listOf(R.id.ivPicture, R.id.ivDelete, R.id.ivAdd).map { grid.getChildAt(i).findViewById<View>(it)!!.isShown } }
        assertEquals(listOf(listOf(true, true, false), listOf(true, true, false), listOf(false, false, true)), shown)

        feedback.v<EditText>(R.id.etContact).setText("qq 10001")
        click(submit)
        idleUntil { feedback.isFinishing }
        assertTrue(feedback.isFinishing)
        // Exactly one feedback row was stored.
        val row2 = synchronized(server.store) { server.store.table("feedbacks").single() }
        assertEquals("进入游戏后画面一直黑屏无法操作", row2.get("content").asString)
        assertEquals("3", row2.get("gid").asString)
        assertEquals("qq 10001", row2.get("contact").asString)
        val images = row2.getAsJsonArray("images").map { it.asString }
        assertEquals(2, images.size)
        shots.zip(images).forEach { (shot, url) -> assertTrue(url, shot.readBytes().contentEquals(server.files[url.substringAfter("/cos/")])) }
    }

    // ---- L3 web page and about ----

    @Test
    fun webPageLoadsFromTheServerAndItsBridgeActs() {
        signIn(server, "13800019003")
        val main = launchToMain()
        val url = server.baseUrl() + "share/post/3"
        WebActivity.start(main, false, null, url) // as JumpRouter's link jumps (type 3) open it
        val web = open(WebActivity::class.java)
        fun systemWebView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { systemWebView(g.getChildAt(it)) } }
        // The webView id may wrap the system WebView in other views, so the tree is searched for
        // it.
        val page = systemWebView(web.v(R.id.webView))!!
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        // A link to another host opens outside the app, away from the bridge; the server's own pages load here.
        assertFalse(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, server.baseUrl() + "share/post/1"))
        // A link to another host is handled by starting an activity for that address outside the
        // app.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://elsewhere.example/"))
        assertEquals("https://elsewhere.example/", started().last().dataString)
        // The page's script reaches the app through the interface registered as myFun.
        val bridge = shadowOf(page).getJavascriptInterface("myFun") as WebActivity.JsBridge

        // getUserInfo hands the page the signed-in user's id and token as JSON.
        val info = JsonParser.parseString(bridge.getUserInfo()).asJsonObject
        assertEquals("app", info.get("type").asString)
        assertEquals(UserManager.uid, info.get("uid").asString)
        assertEquals(UserManager.getToken(), info.get("token").asString)

        // Each bridge call starts the matching screen with the ids it was given.
        bridge.toGameDetails("3", "1")
        assertEquals("3", startedOf(GameDetailActivity::class.java).getStringExtra(GameDetailActivity.EXTRA_GID))
        bridge.toForum("2")
        assertEquals("2", startedOf(ForumActivity::class.java).getStringExtra(ForumActivity.EXTRA_ID))
        bridge.goLogin()
        startedOf(LoginActivity::class.java)
        // closeApp finishes the web page.
        bridge.closeApp()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndFiveTapsOpenTheDebugPage() {
        val main = launchToMain()
        drawerItem(main, MineSideItem.SETTING)
        click(open(SettingActivity::class.java).v(R.id.rlAboutUs))
        val about = open(AboutUsActivity::class.java)
        assertEquals("当前版本：" + AppUtils.getAppVersionName(), about.v<TextView>(R.id.tvVersionName).text.toString())
        val icon = about.v<View>(R.id.ivIcon)
        // Four taps don't open the debug page.
        repeat(4) { icon.performClick() }
        assertTrue(started().none { it.component?.className == DebugActivity::class.java.name })
        // The fifth tap starts DebugActivity.
        icon.performClick()
        val debug = open(DebugActivity::class.java)
        val content = debug.v<TextView>(R.id.tvContent).text.toString()
        // The debug page lists the environment, the device id and the push token.
        assertTrue(content, content.startsWith("当前环境: ") && "设备ID: " in content && "TpnsToken" in content)
    }
}

/*
 * Runs the account flows under Robolectric against a StubServer that each test starts fresh. Each
 * test builds real activities, clicks their views through the Screen helpers, waits with
 * idleUntil, and then checks two things: the UI (toasts, dialogs, started activities) and the rows
 * in the server's store. setUp initializes utilcode, starts the server, clears the auto-jump flag,
 * logs out and resets toasts. tearDown logs out again and stops the current server, so no session,
 * chat login or toast carries over into the next test. Tests that change the store's sections or
 * tables hold the store's lock while doing so, as userRow does.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.cachedata.UserManager
import app.common.AppPrefs
import app.common.clickWithLoginCheck
import app.common.setThrottledClickListener
import app.network.NetworkManager
import app.network2.CommonParams
import com.aldano.star.R
import com.aldano.star.bean.LoginBean
import com.aldano.star.dialog.AppUpdateDialog
import com.aldano.star.dialog.HomeActivityDialog
import com.aldano.star.dialog.NotificationReminderDialog
import com.aldano.star.main.MainActivity
import com.aldano.star.main.SplashActivity
import com.aldano.star.main.forum.topic.TopicActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.login.LoginActivity
import com.aldano.star.bean.MineSideItem
import com.aldano.star.main.mine.detail.AccountSecurityActivity
import com.aldano.star.main.mine.detail.SettingActivity
import com.aldano.star.main.mine.detail.UserDestroyActivity
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.MessageStore
import jobs.Screen.idleUntil
import java.time.Duration
import jobs.Screen.stop
import jobs.Screen.launchToMain
import jobs.Screen.signIn
import jobs.Screen.texts
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import jobs.Screen.v
import jobs.Screen.click
import jobs.Screen.clickText
import jobs.Screen.toasts
import jobs.Screen.startedOf
import jobs.Screen.open
import jobs.Screen.dialog
import jobs.Screen.mine
import jobs.Screen.openDrawer
import jobs.Screen.serve
import jobs.Screen.sideItem

/**
 * The account jobs from the program's start against the server stand-in: the splash ad, the main
 * shell's update dialog and launch targets, sign-in by SMS code and by QQ/WeChat, staying signed in,
 * being forced out and logging out, deleting the account; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Lateinit and reassigned mid-test in the forced-out test, so tearDown stops whichever server
     * is current at the end.
     */
    private lateinit var server: StubServer
    /**
     * Read anew on each use because the test runner gives every test its own application object.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication()) // as utilcode's provider does when a process starts
        server = serve()
        // Starts every test with the server-named game not yet opened; the launch-targets test
        // relies on this and checks the flag turns true after the first launch.
        AppPrefs.setAutoJumpGame(false)
        UserManager.onLogout() // the session and the chat store outlive a test's application
        // Toast history is cleared so assertToast sees only toasts raised by this test.
        ShadowToast.reset()
    }

    @After
    fun tearDown() {
        UserManager.onLogout()
        // Stops the current server, which may be a replacement started during the test.
        stop(server)
    }

    // ---- steps ----

    /** Waits for a toast with [text] (the app's toasts carry their own view). */
    private fun assertToast(text: String) {
        // The assertion message lists every toast seen, so a timeout shows what appeared instead
        // of the expected text.
        idleUntil { text in toasts() }
        assertTrue("$text in ${toasts()}", text in toasts())
    }

    /**
     * The lookup runs under the store's lock. Its result is nullable, so callers either assert on
     * it or unwrap it with !!.
     */
    private fun userRow(uid: String): JsonObject? = synchronized(server.store) { server.store.find("users", "uid", uid) }

    // ---- A2 launch ----

    @Test
    fun splashAdCountsDownAndSkipOrTapOpensMain() {
        // First run: wait for the ad, then press its skip label.
        val skippedRun = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val skipped = skippedRun.get()
        // The clock stands until the ad shows, so the splash's 1 s fallback jump cannot come first.
        idleUntil(Duration.ZERO) { skipped.findViewById<View>(R.id.tvJumpAD)?.isShown == true }
        // The skip label counts down, so only its leading text is stable enough to match.
        idleUntil { skipped.v<TextView>(R.id.tvJumpAD).text.startsWith("跳过") }
        assertTrue(skipped.v<View>(R.id.ivADPicture).isShown)
        click(skipped.v(R.id.tvJumpAD))
        // Skipping starts MainActivity with no ad bean attached.
        val plain = startedOf(MainActivity::class.java)
        assertNull(plain.getParcelableExtra<android.os.Parcelable>(MainActivity.EXTRA_OPEN_AD_BEAN))
        assertTrue(skipped.isFinishing)
        skippedRun.pause().stop().destroy() // as the system ends a finished activity: its countdown stops

        // Second run: tap the ad picture instead of skipping.
        val tappedRun = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val tapped = tappedRun.get()
        idleUntil(Duration.ZERO) { tapped.findViewById<View>(R.id.ivADPicture)?.isShown == true }
        click(tapped.v(R.id.ivADPicture))
        tappedRun.pause().stop().destroy()
        // Main is opened from the intent the tap started. The ad's target is checked only after
        // main's launch chain has run.
        open(MainActivity::class.java)
        // The ad's target (jump_type 7: the game of jump_id 3) opens once the update check is done.
        assertEquals("3", startedOf(GameDetailActivity::class.java).getStringExtra(GameDetailActivity.EXTRA_GID))
    }

    // ---- A3 main shell ----

    @Test
    fun updateDialogOptionalGoesOnToThePopupAndForcedOnlyExits() {
        // The server offers version_code 2 while the app reports versioncode 1 (see the header
        // test below), so main shows an optional update.
        synchronized(server.store) {
            server.store.section("app_version").apply { addProperty("version_code", 2); addProperty("version_name", "1.1.0") }
        }
        val main = launchToMain()
        idleUntil { dialog(main, AppUpdateDialog::class.java) != null }
        val optional = dialog(main, AppUpdateDialog::class.java)!!.requireView()
        assertTrue("1.1.0" in texts(optional))
        // The optional dialog names version 1.1.0 and hides its exit button.
        assertFalse(optional.v<View>(R.id.tvExitApp).isShown)
        click(optional.v(R.id.tvCancelUpdate))
        // Closed, the launch chain goes on: no game to auto-open, so the seed's campaign popup.
        idleUntil { dialog(main, HomeActivityDialog::class.java) != null }
        assertNull(dialog(main, AppUpdateDialog::class.java))

        // min_version_code 2 is above the app's 1, so the same offer becomes forced.
        synchronized(server.store) { server.store.section("app_version").addProperty("min_version_code", 2) }
        val forcedMain = launchToMain()
        idleUntil { dialog(forcedMain, AppUpdateDialog::class.java) != null }
        val forced = dialog(forcedMain, AppUpdateDialog::class.java)!!
        // The forced dialog cannot be cancelled and has no cancel button; its exit button finishes
        // main.
        assertFalse(forced.isCancelable)
        assertFalse(forced.requireView().v<View>(R.id.tvCancelUpdate).isShown)
        click(forced.requireView().v(R.id.tvExitApp))
        assertTrue(forcedMain.isFinishing)
    }

    @Test
    fun launchTargetsDeepLinkThenAutoGameOnceThenPopupThenReminder() {
        // A deep link with the package's scheme reaches the launcher and, through JumpRouter, its page.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.aldano.star://open?intent_name=5&jump_id=3"))
        // The manifest must route this scheme to SplashActivity; otherwise the deep link never
        // reaches the app.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // Main is built from a copy of the intent the splash started, so the link's intent_name 5
        // and jump_id 3 reach it and open topic 3.
        open(MainActivity::class.java, Intent(startedOf(MainActivity::class.java)))
        assertEquals("3", startedOf(TopicActivity::class.java).getStringExtra(TopicActivity.TOPIC_ID_KEY))
        assertTrue(splash.isFinishing)

        // The game the server names is opened on the first launch only.
        synchronized(server.store) { server.store.section("jump_games").addProperty("default", "2") }
        launchToMain()
        assertEquals("2", startedOf(GameDetailActivity::class.java).getStringExtra(GameDetailActivity.EXTRA_GID))
        // The flag is now set, so the next launch skips the game and goes on to the popup.
        assertTrue(AppPrefs.isAutoJumpGame())

        // Then the campaign popup; its picture opens its target (jump_type 5: topic 3).
        val second = launchToMain()
        idleUntil { dialog(second, HomeActivityDialog::class.java) != null }
        click(dialog(second, HomeActivityDialog::class.java)!!.requireView().v(R.id.ivActivityPicture))
        assertEquals("3", startedOf(TopicActivity::class.java).getStringExtra(TopicActivity.TOPIC_ID_KEY))

        // With no popup and notifications off, the reminder.
        synchronized(server.store) { server.store.table("popups").clear() }
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // Cleared so that the latest dialog can only come from this launch.
        ShadowDialog.reset()
        launchToMain()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is NotificationReminderDialog)
    }

    @Test
    fun withTheWelfareTabHiddenAGuestsMessageTabAsksToSignIn() {
        // A 0 here hides the welfare tab, and the message tab is then found by its label instead
        // of its position.
        synchronized(server.store) { server.store.section("config").addProperty("is_show_welfare_center", 0) }
        val main = launchToMain()
        val tabBar = main.v<ViewGroup>(R.id.bottomNavigationBar).getChildAt(1) // below the pages
        clickText(tabBar, app.getString(R.string.home_tab_message))
        assertToast("请先登录")
        startedOf(LoginActivity::class.java)
    }

    // ---- B1, B2 sign in ----

    @Test
    fun signInBySmsCodeFromALoginGatedActionAfterAWrongCode() {
        val mobile = "13900000011"
        val main = launchToMain()
        val minePage = mine(main)
        // Waits until the mine page shows its signed-out label before clicking.
        idleUntil { "点击登录" in texts(minePage) }
        val panel = minePage.v<View>(R.id.loginOut)
        // The click listener may sit on the panel itself or on its clRoot child, so the view that
        // actually has one is clicked.
        click(if (panel.hasOnClickListeners()) panel else panel.v(R.id.clRoot))
        assertToast("请先登录")
        val login = open(LoginActivity::class.java)

        // Sending a code with an empty phone field only raises the please-enter-phone toast.
        click(login.v(R.id.tvSendCode))
        assertToast(app.getString(R.string.login_please_input_you_phone))
        login.v<EditText>(R.id.etPhone).setText(mobile)
        click(login.v(R.id.tvSendCode))
        // Waits until the server has recorded a code for this number and the button has switched
        // to its resend countdown.
        idleUntil { server.lastSmsCode(mobile) != null && login.v<TextView>(R.id.tvSendCode).text.startsWith("重新发送") }
        val code = server.lastSmsCode(mobile)!!
        // Adds 1 modulo a million and pads to six digits, so the code is always wrong; for example
        // "999999" becomes "000000".
        login.v<EditText>(R.id.etCode).setText(String.format("%06d", (code.toInt() + 1) % 1000000))
        // The login button is already enabled with the agreement unticked, so the agreement is
        // enforced only on click.
        assertTrue(login.v<View>(R.id.tvLogin).isEnabled)
        // Cleared so the wrong-code toast is the one being matched.
        ShadowToast.reset()
        click(login.v(R.id.tvLogin))
        // The agreement is not ticked yet: its dialog first, then the wrong code is refused.
        ShadowDialog.getLatestDialog().v<View>(R.id.tvConsent).performClick()
        assertTrue(login.v<CheckBox>(R.id.cbLoginAgreement).isChecked)
        assertToast("验证码错误")
        assertFalse(UserManager.isLoggedIn())

        login.v<EditText>(R.id.etCode).setText(code)
        click(login.v(R.id.tvLogin))
        idleUntil { login.isFinishing }
        // After success the uid is stored, the server row carries the mobile number, a token is
        // kept, and the chat store signs in as the same uid.
        val uid = UserManager.uid
        assertEquals(mobile, userRow(uid)?.get("mobile")?.asString)
        assertTrue(UserManager.getToken().isNotEmpty())
        idleUntil { MessageStore.get().loginUser == uid }
        assertEquals(uid, MessageStore.get().loginUser)
    }

    @Test
    fun qqAndWechatSignInEndInTheirErrorMessagesSignedOut() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Ticking the box directly skips the agreement dialog that the SMS test goes through.
        login.v<CheckBox>(R.id.cbLoginAgreement).isChecked = true
        click(login.v(R.id.ivQQLogin))
        assertToast("QQ登录出现异常")
        // Cleared between the two attempts so the second toast is matched on its own.
        ShadowToast.reset()
        click(login.v(R.id.ivWXLogin))
        assertToast("微信登录出现异常")
        assertFalse(UserManager.isLoggedIn())
        assertFalse(login.isFinishing)
    }

    // ---- B3 stay signed in, forced out, log out ----

    @Test
    fun signedInUserStaysAcrossLaunchesAndLogsOutFromTheDrawer() {
        // Signs in through the server, so a token and uid "2" are stored before main launches.
        signIn(server, "13800000002")
        val token = UserManager.getToken()
        MessageStore.get().logout() // a new process starts with the chat signed out
        val main = launchToMain()
        // Launching main signs the chat store back in from the stored uid. The unchanged token
        // shows no new login took place.
        idleUntil { MessageStore.get().loginUser == "2" }
        assertEquals("2", MessageStore.get().loginUser)
        assertEquals(token, UserManager.getToken())

        openDrawer(main)
        click(main.v(R.id.tvSideLoginOut))
        // Confirms the logout dialog.
        ShadowDialog.getLatestDialog().v<View>(R.id.tv_queding).performClick()
        assertFalse(UserManager.isLoggedIn())
        // Logging out also signs the chat store out.
        assertNull(MessageStore.get().loginUser)
        idleUntil { "点击登录" in texts(mine(main)) }
        assertTrue("点击登录" in texts(mine(main)))
    }

    @Test
    fun aSessionTheServerNoLongerKnowsIsForcedOutToLogin() {
        signIn(server, "13800000002")
        // The old session is lost by stopping the server that issued it.
        server.stop() // a new server knows none of the old sessions
        // Port 0 takes any free port, and the client is then pointed at the new server's base URL.
        server = StubServer.start(0)
        NetworkManager.setBaseUrl(server.baseUrl())
        // The splash's session check fails against the new server, which sends the user to login
        // with the session cleared.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        startedOf(LoginActivity::class.java)
        assertFalse(UserManager.isLoggedIn())
        assertToast("登录已失效，请重新登录")
    }

    // ---- B4 delete the account ----

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the drawer's whole menu on the screen
    fun accountIsDeletedFromSettingsAccountSecurity() {
        signIn(server, "13900000012")
        val uid = UserManager.uid
        val main = launchToMain()
        openDrawer(main)
        // The drawer item is found by its MineSideItem entry; its label is checked before
        // clicking.
        val settingItem = sideItem(main, MineSideItem.SETTING)
        assertTrue("设置" in texts(settingItem, true))
        click(settingItem)
        val setting = open(SettingActivity::class.java)
        click(setting.v(R.id.rlAccountSecurity))
        val security = open(AccountSecurityActivity::class.java)
        // The account-security page shows the signed-in uid.
        assertEquals(uid, security.v<TextView>(R.id.tvID).text.toString())
        click(security.v(R.id.clDestroyAccount))
        val destroy = open(UserDestroyActivity::class.java)

        // Applying without the agreement only raises a toast; the user row is still there.
        click(destroy.v(R.id.btnDestroyApply))
        assertToast("请先同意账号注销协议")
        assertNotNull(userRow(uid))

        destroy.v<CheckBox>(R.id.cbDestroyAgreement).isChecked = true
        click(destroy.v(R.id.btnDestroyApply))
        idleUntil { destroy.isFinishing }
        assertFalse(UserManager.isLoggedIn())
        // Deletion keeps the row but drops its mobile and replaces its nickname.
        assertNull(userRow(uid)!!.get("mobile"))
        assertEquals("已注销用户", userRow(uid)!!.get("nickname").asString)
    }

    // ---- rules ----

    @Test
    fun sessionIsKeptInItsPreferencesFileAndLogoutClearsIt() {
        // Opens the same preferences file UserManager writes to.
        val prefs = com.blankj.utilcode.util.SPUtils.getInstance("app_user_context")
        UserManager.onLogin(LoginBean("7", "token-7", "sig-7"))
        assertEquals("7", prefs.getString("userID"))
        assertEquals("token-7", prefs.getString("userToken"))
        // A null bean changes nothing; the earlier uid "7" remains.
        UserManager.onLogin(null)
        assertEquals("7", UserManager.uid)

        // A new process reads them back from the preferences file of that name.
        prefs.put("userID", "8")
        prefs.put("userToken", "token-8")
        assertTrue(UserManager.isLoggedIn())
        assertEquals("8", UserManager.uid)
        assertEquals("token-8", UserManager.getToken())

        UserManager.onLogout()
        assertFalse(UserManager.isLoggedIn())
        // Logout removes the token key and signs the chat store out as well.
        assertFalse(prefs.contains("userToken"))
        assertNull(MessageStore.get().loginUser)
    }

    @Test
    fun commonParamsSendTheStoredDeviceValuesAndTheTokenOnlyWhenSignedIn() {
        AppPrefs.setServiceDeviceId("mid-42")
        // Kept so it can be restored at the end of the test.
        val channel = AppPrefs.getActivityChannelName()
        AppPrefs.setActivityChannelName("promo-test")
        // Sends one request through CommonParams to a final interceptor that records the outgoing
        // request and answers 200 with "{}", so no network is used. It returns the headers exactly
        // as CommonParams left them.
        fun sent(): okhttp3.Headers {
            var seen: Request? = null
            OkHttpClient.Builder().addInterceptor(CommonParams()).addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build()
            }.build().newCall(Request.Builder().url("http://127.0.0.1/x").build()).execute().close()
            return seen!!.headers()
        }
        UserManager.onLogin(LoginBean("7", "token-7", "sig-7"))
        val signedIn = sent()
        // Signed in, the token and uid go out along with the stored device id, channel and
        // versioncode "1".
        assertEquals("token-7", signedIn["token"])
        assertEquals("7", signedIn["uid"])
        assertEquals("mid-42", signedIn["mid"])
        assertEquals("promo-test", signedIn["realchannel"])
        assertEquals("1", signedIn["versioncode"])

        UserManager.onLogout()
        val signedOut = sent()
        // Signed out, token and uid are left out, but the device id is still sent.
        assertNull(signedOut["token"])
        assertNull(signedOut["uid"])
        assertEquals("mid-42", signedOut["mid"])
        AppPrefs.setActivityChannelName(channel) // the jump-game rule of other tests reads it
    }

    @Test
    fun loginGatedClickOpensLoginWhenSignedOutAndThrottledClickDropsASecondWithinItsWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ran = 0
        // Lets a little over a second of real time pass before the first gated click.
        Thread.sleep(1050)
        // Signed out, the gated action does not run; the toast appears and LoginActivity starts
        // instead.
        activity.clickWithLoginCheck { ran++ }
        assertEquals(0, ran)
        assertToast("请先登录")
        startedOf(LoginActivity::class.java)

        UserManager.onLogin(LoginBean("7", "token-7", "sig-7"))
        // Signed in, the same action runs once.
        activity.clickWithLoginCheck { ran++ }
        assertEquals(1, ran)

        var clicks = 0
        val view = View(activity)
        // Window of 300 ms; the 350 ms wait below puts the first click outside any earlier window.
        view.setThrottledClickListener(300) { clicks++ }
        Thread.sleep(350)
        view.performClick()
        // Falls inside the 300 ms window opened by the click just before it, so it is dropped.
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(350)
        // Arrives 350 ms later, outside the window, so the count becomes 2.
        view.performClick()
        assertEquals(2, clicks)
    }
}

/*
 * Checks the start-up path under Robolectric: the consent dialog that SplashActivity shows while
 * AppPrefs records no agreement, and MainActivity's tabs each loading a first page from a
 * StubServer. setUp starts the server and points NetworkManager at its base URL, and tearDown
 * stops it. The consent flag is kept in AppPrefs, so each test sets it first instead of depending
 * on what another test left.
 */
package launch

import android.view.View
import app.common.AppPrefs
import app.network.NetworkManager
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.main.MainActivity
import com.aldano.star.main.SplashActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import jobs.Screen.launchToMain
import jobs.Screen.stop
import jobs.Screen.idleUntil
import jobs.Screen.texts

/**
 * The program's start: SplashActivity's consent, then MainActivity's tabs, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        NetworkManager.setBaseUrl(server.baseUrl())
    }

    @After
    fun tearDown() = stop(server)

    @Test
    fun firstLaunchAsksForConsentOnceAndTwoRefusalsClose() {
        AppPrefs.setUserPrivacyAgreed(false)
        val refused = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvDisagree)!!.performClick()
        // The first refusal only opens a second prompt; the activity finishes on the second
        // refusal, and agreement stays false.
        assertFalse(refused.isFinishing)
        dialog.findViewById<View>(R.id.tvDisagree2)!!.performClick()
        assertTrue(refused.isFinishing)
        assertFalse(AppPrefs.isUserPrivacyAgreed())

        // Agreement is still false, so a new SplashActivity asks again; agreeing stores the flag.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree)!!.performClick()
        assertTrue(AppPrefs.isUserPrivacyAgreed())

        // Dialogs are reset so that getLatestDialog gives null unless this launch shows one.
        ShadowDialog.reset()
        val next = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        // With consent stored, the splash starts MainActivity after an asynchronous step, hence
        // the wait.
        idleUntil { shadowOf(next).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }

    @Test
    fun mainOpensWithItsTabsAndEachShowsItsFirstPage() {
        AppPrefs.setUserPrivacyAgreed(true)
        val main = launchToMain()
        // Each tab maps to a text that only its first page shows once loaded; MINE shows the login
        // prompt because no user is signed in.
        val expected = mapOf(
            HomeTabType.HOME to "星耀传说",
            HomeTabType.WELFARE to "获取记录",
            HomeTabType.MESSAGE to "系统通知",
            HomeTabType.MINE to "点击登录",
        )
        for ((tab, text) in expected) {
            main.selectTab(tab)
            idleUntil { text in texts(main.window.decorView) }
            assertTrue("$tab shows $text", text in texts(main.window.decorView))
        }
    }
}

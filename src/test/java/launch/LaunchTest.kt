package launch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.AppPrefs
import app.network.NetworkManager
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.main.MainActivity
import com.aldano.star.main.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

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
    fun tearDown() = server.stop()

    /** Runs the main looper while the stand-in answers on its own threads, until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun launchToMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun firstLaunchAsksForConsentOnceAndTwoRefusalsClose() {
        AppPrefs.setUserPrivacyAgreed(false)
        val refused = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvDisagree)!!.performClick()
        assertFalse(refused.isFinishing)
        dialog.findViewById<View>(R.id.tvDisagree2)!!.performClick()
        assertTrue(refused.isFinishing)
        assertFalse(AppPrefs.isUserPrivacyAgreed())

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree)!!.performClick()
        assertTrue(AppPrefs.isUserPrivacyAgreed())

        ShadowDialog.reset()
        launchToMain()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun mainOpensWithItsTabsAndEachShowsItsFirstPage() {
        AppPrefs.setUserPrivacyAgreed(true)
        val main = launchToMain()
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

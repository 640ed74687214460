package jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cachedata.UserManager
import app.network2.ApiManager
import com.aldano.star.main.MainActivity
import com.aldano.star.main.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** Shared steps of the job tests: running the main looper while the server stand-in answers, reading a screen. */
object Screen {
    /** Runs the main looper while the stand-in answers on its own threads, until [done] holds (10 s at most). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** The texts a view tree shows. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the activity [from] started, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** SplashActivity as the launcher starts it, until it opens MainActivity, which is then created. */
    fun launchToMain(): MainActivity =
        next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity::class.java)

    /** Signs [mobile] in as LoginActivity does: the SMS code the stand-in sent, codeLogin, UserManager.onLogin. */
    fun signIn(server: StubServer, mobile: String) {
        ApiManager.service.sendCode(mobile).blockingFirst()
        UserManager.onLogin(ApiManager.service.codeLogin(mobile, server.lastSmsCode(mobile)).blockingFirst().data)
    }
}

package jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cachedata.UserManager
import app.common.AppPrefs
import app.network.NetworkManager
import app.network2.ApiManager
import app.image2.LoadingDialog
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.bean.MineSideItem
import com.aldano.star.main.MainActivity
import com.aldano.star.main.mine.MineFragment
import com.aldano.star.main.mine.side.SideAdapter
import com.aldano.star.main.SplashActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.Store
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Shared steps of the job tests: running the main looper while the server stand-in answers, reading a screen. */
object Screen {
    /**
     * Runs the main looper while the stand-in answers on its own threads, until [done] holds (20 s at most).
     * Each round moves the looper's clock by [step]; zero keeps the app's own timers from racing the answers.
     */
    fun idleUntil(step: Duration = Duration.ofMillis(200), done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /** The texts a view tree shows ([all]: shown or not, as in a toast's own view). */
    fun texts(view: View, all: Boolean = false): List<String> = when {
        !all && !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), all) }
        else -> emptyList()
    }

    /** What the activity's window shows. */
    fun screen(a: Activity): View = a.window.decorView

    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

    /**
     * The visible view whose text is [text] (spaces and line ends around it don't count); with
     * [shown], only one the screen shows.
     */
    fun find(root: View, text: String, shown: Boolean = true): View? = when {
        shown && !root.isShown || root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString().trim() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text, shown) }
        else -> null
    }

    /** The list row (a RecyclerView's child) that shows [text]. */
    fun row(root: View, text: String): View? {
        var v: View? = find(root, text) ?: return null
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        return v
    }

    /** Waits until no loading dialog shows (it closes with an animation). */
    fun settle() = idleUntil { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }

    /**
     * A user's click, once the loading dialog has gone: the app drops a click within 500-1000 ms of
     * the last one it took. (The looper doesn't run meanwhile: a list could rebind [v]'s row.)
     */
    fun click(v: View) {
        settle()
        Thread.sleep(1050)
        assertTrue("clickable $v", v.performClick())
    }

    /** Clicks what shows [text] in [root]: the text's nearest clickable ancestor. */
    fun clickText(root: View, text: String, shown: Boolean = true) {
        settle()
        idleUntil { find(root, text, shown) != null }
        var v: View? = find(root, text, shown) ?: error("no \"$text\" in ${texts(root, !shown)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        click(v!!)
    }

    fun assertShows(root: View, vararg shown: String) {
        idleUntil { texts(root).containsAll(shown.toList()) }
        assertTrue(texts(root).toString(), texts(root).containsAll(shown.toList()))
    }

    /** The texts of the toasts shown so far (the app's toasts show theirs in a view of their own). */
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { t -> t.view?.let { texts(it, true).firstOrNull { s -> s.isNotEmpty() } } } + listOfNotNull(ShadowToast.getTextOfLatestToast())

    /** The text of the latest toast. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it, true).firstOrNull() } ?: ShadowToast.getTextOfLatestToast()

    /** The activities started since the last call, as the system got them. */
    fun started(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** Waits until an activity of [type] is started and returns its intent. */
    fun startedOf(type: Class<*>): Intent {
        var found: Intent? = null
        idleUntil { found = started().firstOrNull { it.component?.className == type.name }; found != null }
        return found ?: error("${type.simpleName} not started")
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = startedOf(type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The shown dialog fragment of [type] in [a]. */
    fun <T : DialogFragment> dialog(a: FragmentActivity, type: Class<T>): T? =
        a.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true }
            ?.let { type.cast(it) }

    /** The mine tab's page. */
    fun mine(main: MainActivity): View {
        main.selectTab(HomeTabType.MINE)
        idleUntil { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /** Opens the drawer as the mine page's settings icon does and waits for its menu; returns the menu. */
    fun openDrawer(main: MainActivity): RecyclerView {
        click(mine(main).v(R.id.ivBarSetting))
        // The drawer slides in frame by frame: draw the screen as the display would.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        idleUntil {
            main.window.decorView.draw(frame)
            main.v<RecyclerView>(R.id.rvSideSecond).childCount > 0
        }
        assertTrue("the drawer's menu shows", main.v<RecyclerView>(R.id.rvSideSecond).childCount > 0)
        return main.v(R.id.rvSideSecond)
    }

    /** The drawer's menu row of [item]. */
    fun sideItem(main: MainActivity, item: MineSideItem): View {
        val side = main.v<RecyclerView>(R.id.rvSideSecond)
        return side.findViewHolderForAdapterPosition((side.adapter as SideAdapter).data.indexOf(item))!!.itemView
    }

    /** Reads the stand-in's data under its lock. */
    fun <T> StubServer.data(read: Store.() -> T): T = synchronized(store) { store.read() }

    /**
     * Ends a test: the app's calls in flight are answered and handled while its activities live (else
     * their answers reach the next test's main looper), then the stand-in stops.
     */
    fun stop(server: StubServer) {
        idleUntil { server.quietFor(500) }
        server.stop()
    }

    /** Starts the server stand-in and points the app at it (its API and its upload bucket), the privacy terms agreed. */
    fun serve(): StubServer = StubServer.start(0).also {
        NetworkManager.setBaseUrl(it.baseUrl())
        System.setProperty("star.cos.baseUrl", it.baseUrl() + "cos/")
        AppPrefs.setUserPrivacyAgreed(true)
    }

    /** Opens the activity [from] started, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Picks [files] in the media picker (PictureSelector's camera or album) that [from] opened: the
     * device's camera and media store aren't here, so the picker's result callback gets them
     * ([cropped]: as its crop step hands them back). The picker holds that callback once opened (the
     * album as an activity, the camera as a fragment).
     */
    fun pick(from: Activity, vararg files: File, cropped: Boolean = false) {
        idleUntil { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        assertNotNull("the picker is open", SelectorProviders.getInstance().selectorConfig.onResultCallListener)
        if (shadowOf(from).peekNextStartedActivity()?.component?.className?.startsWith("com.luck.picture") == true)
            shadowOf(from).nextStartedActivity
        val picked = ArrayList(files.map { f ->
            LocalMedia.generateLocalMedia(from, f.path).apply { if (cropped) { cutPath = f.path; isCut = true } }
        })
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picked)
        SelectorProviders.getInstance().destroy()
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

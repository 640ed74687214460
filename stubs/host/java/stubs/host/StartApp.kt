// Host stand-in: runs the program on this machine, where no Android device is. It starts the API
// server's stand-in, lets Robolectric create AppApplication (the manifest's application) and start
// the launcher, SplashActivity, then prints what the screen holds (the activity, the texts it and
// its open dialogs show) and writes a PNG of it (-Dstar.screen=<file>, default target/screen.png).
// Not a test: surefire runs it only when named, see the README.
package stubs.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.NetworkManager
import com.aldano.star.main.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start(0)
        NetworkManager.setBaseUrl(server.baseUrl())
        System.setProperty("star.cos.baseUrl", server.baseUrl() + "cos/")
        try {
            val activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val roots = listOf(activity.window.decorView) +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct().map { it.window!!.decorView }
            println("Activity: ${activity.javaClass.name}")
            roots.forEach { root -> texts(root).forEach { println("  $it") } }
            writePng(roots, File(System.getProperty("star.screen", "target/screen.png")))
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The activity's window, then each dialog's window centred over it. */
    private fun writePng(roots: List<View>, file: File) {
        val screen = roots.first()
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        screen.draw(canvas)
        roots.drop(1).forEach { dialog ->
            canvas.save()
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${file.path}")
    }
}

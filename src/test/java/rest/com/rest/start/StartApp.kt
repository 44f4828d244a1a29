package rest.com.rest.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import rest.com.rest.testing.StubServers
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, with Robolectric as its host (README: `mvn -B test -Dtest=StartApp`): the stand-in
 * servers run on 127.0.0.1, Robolectric builds RestApplication from the manifest, and the launcher
 * activity is started. Each screen that the app opens next is started the same way; its visible text is
 * printed and its picture saved under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StubServers.start()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            count++
            intent = awaitNextScreen(activity)
            show(activity, File(screens, "%02d-%s.png".format(count, type.simpleName)))
        }
    }

    /** Runs the main looper until the activity opens another screen, or for a few seconds. */
    private fun awaitNextScreen(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + SETTLE_MILLIS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(activity: Activity, picture: File) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        printText(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(picture).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $picture")
    }

    private fun printText(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i))
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val SETTLE_MILLIS = 5000L
    }
}

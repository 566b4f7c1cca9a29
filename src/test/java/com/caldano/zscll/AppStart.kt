/*
 * Walks the app's start chain one activity at a time. Each started intent becomes an activity
 * built through Robolectric; the activity is given time to settle and captured, and then it gives
 * way to the next intent the application recorded. show writes a PNG and prints the visible
 * strings that texts collects. texts reads both classic TextViews and Compose semantics. The walk
 * ends when no further activity is started or after eight screens.
 */
package com.caldano.zscll

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test: starts the app the way Android does (the manifest's
 * launcher activity, then each activity it starts), with the stand-in server up and a device
 * location, lets the main looper run, saves a PNG of each screen under target/screens/ and prints
 * the texts it shows. The one user step is agreeing to the privacy terms on the first run.
 * Left out of the default test run (pom.xml); -Dtest=AppStart selects it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    private val screens = File("target/screens")

    @Test
    fun start() {
        println("stand-in server: " + StandInServer.start())
        // A value already given with -D wins; this only fills in a default spot.
        if (System.getProperty("zscll.amap.location") == null) {
            System.setProperty("zscll.amap.location", "31.2304,121.4737,上海市,310000")
        }
        // mkdirs leaves an existing directory alone, so screens from an earlier run are
        // overwritten file by file.
        screens.mkdirs()
        val app = RuntimeEnvironment.getApplication()
        // This is the launcher intent from the merged manifest; if it is null, the loop below
        // never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        // The cap of eight ends a chain that keeps starting activities, such as a page that
        // restarts itself.
        while (intent != null && count < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup() drives create, start, resume and visible, so the decor view has been
            // measured and laid out before it is captured.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            // Screens are numbered in start order, so file names sort as the user would see the
            // pages.
            show(activity.window.decorView, "${++count}-${type.simpleName}")
            // Only the latest dialog is looked at, and it may belong to an earlier screen; the
            // isShowing check skips one that was already dismissed.
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                show(dialog.window!!.decorView, "$count-${type.simpleName}-dialog")
                // Only the privacy agreement is answered: starting needs it.
                if (dialog is AlertDialog) {
                    // After the click, a second settle lets the start it triggers be recorded
                    // before the next intent is read.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    settle()
                }
            }
            // This takes the intent off the application's queue, so each one is built only once;
            // only the first pending start is followed from each screen.
            intent = shadowOf(app).nextStartedActivity
        }
        StandInServer.stop()
    }

    /** Runs the main looper for about five seconds of app time while background work goes on. */
    private fun settle() {
        // Fifty rounds of a 20 ms real sleep plus 100 ms of looper time give about one second of
        // wall time for five seconds of app time, and worker threads can post results between
        // rounds.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun show(view: View, name: String) {
        // A view that was never laid out has zero size, and Bitmap.createBitmap throws on that, so
        // only its texts are printed.
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The quality of 100 is ignored for PNG, which is lossless.
            File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== $name: " + texts(view).joinToString(" | "))
    }

    /**
     * A hidden view contributes nothing, and neither does anything under it; blank TextView texts
     * are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // A Compose host view is read through its semantics tree first, because Compose text does
        // not live in TextViews; its child views are walked after that.
        view is ViewGroup -> (if (view is ViewRootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The unmerged tree is used, so each node gives its own strings, parent before children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}

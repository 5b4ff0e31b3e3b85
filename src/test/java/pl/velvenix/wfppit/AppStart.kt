package pl.velvenix.wfppit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * Starts the app as Android does, under Robolectric: the manifest's Application, then the
 * MAIN/LAUNCHER activity; prints the texts on screen and writes app/target/app-start.png where
 * native graphics work. Not a test (its name keeps `mvn test` from running it); run it with
 * `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The screens' sound player reads its raw resources through MediaPlayer, which Robolectric
        // only plays with media info to stand for the device's decoder.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return println("The manifest names no MAIN/LAUNCHER activity.")
        val name = intent.component!!.className
        val cls = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            return println("Launcher activity $name is not built yet (see excluded-sources.txt).")
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
        println("Launched: $name")
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        screenshot(root)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semantics(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { semantics(it) }

    private fun screenshot(root: View) {
        try {
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/app-start.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No screenshot here: $e")
        }
    }
}

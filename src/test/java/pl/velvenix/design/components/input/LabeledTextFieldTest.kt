/*
 * Renders LabeledTextField in a bare Robolectric activity and drives it through Compose semantics
 * instead of a test rule. field builds a fresh activity, sets the content and drains the main
 * looper so the first composition runs. It then walks the views to the Compose root and the
 * semantics tree to the editable node. The test fires that node's SetText action as a keyboard
 * would and reads what onValueChange collected.
 */
package pl.velvenix.design.components.input

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LabeledTextFieldTest {

    /**
     * reported gathers every value handed to onValueChange. value stays "", so only the callback
     * is observed, not the field showing typed text.
     */
    private fun field(enabled: Boolean, reported: MutableList<String>): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LabeledTextField(label = "Document number", value = "", onValueChange = { reported += it }, enabled = enabled)
        }
        // Until the main looper idles, the composition has not run: composeRoot or find would
        // return null and the !! below would fail.
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!
        return find(root.semanticsOwner.unmergedRootSemanticsNode)!!
    }

    /**
     * Depth-first over the decor view's children. The first ViewRootForTest found is returned, or
     * null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the node itself when it carries EditableText, else the first match among its
     * children, depth-first through the unmerged tree.
     */
    private fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.contains(SemanticsProperties.EditableText) }
            ?: node.children.firstNotNullOfOrNull { find(it) }

    @Test
    fun anEnabledFieldReportsWhatIsTypedAndADisabledOneIsMarkedDisabled() {
        val reported = mutableListOf<String>()
        val enabled = field(true, reported)
        // SetText's action is nullable, so !! fails the test if the field offers none. Idling
        // afterwards runs posted work before reported is read.
        enabled.config[SemanticsActions.SetText].action!!(AnnotatedString("AB123"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("AB123", reported.last())

        // A second activity with its own list. Only the Disabled flag is checked here.
        val disabled = field(false, mutableListOf())
        assertTrue(disabled.config.contains(SemanticsProperties.Disabled))
    }
}

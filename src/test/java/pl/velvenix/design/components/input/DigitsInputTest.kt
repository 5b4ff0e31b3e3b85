/*
 * Renders a four-digit DigitsInput and types into its fields through the SetText semantics action,
 * one field at a time. The partial callback is expected after each accepted digit and the complete
 * callback once every field is filled. A letter or a two-character entry is refused: the field
 * stays empty and no callback fires.
 */
package pl.velvenix.design.components.input

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.composeRoot

@RunWith(RobolectricTestRunner::class)
class DigitsInputTest {

    /**
     * What each callback received, in order: onDigitsChange into partial, onValueChange into
     * complete.
     */
    private val partial = mutableListOf<String>()
    private val complete = mutableListOf<String>()

    /**
     * Returns the compose root and the editable nodes found right after the first render.
     */
    private fun fields(): Pair<ViewRootForTest, List<SemanticsNode>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DigitsInput(
                size = 4,
                onDigitsChange = { partial += it },
                onValueChange = { complete += it },
                onBackspace = {},
                state = DigitInputState.INITIAL
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!
        // ViewRootForTest gives access to the semantics tree of the composed content.
        return root to editable(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Depth-first, so the fields come back in the order they are laid out in the tree.
     */
    private fun editable(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.contains(SemanticsActions.SetText) }) +
            node.children.flatMap { editable(it) }

    /**
     * The nodes are found again on each call, since typing recomposes and older nodes may be
     * stale; idle then runs the changes.
     */
    private fun type(root: ViewRootForTest, index: Int, text: String) {
        val node = editable(root.semanticsOwner.unmergedRootSemanticsNode)[index]
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The field's shown text, or "" when the node has none.
     */
    private fun text(root: ViewRootForTest, index: Int): String =
        editable(root.semanticsOwner.unmergedRootSemanticsNode)[index].config
            .getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

    @Test
    fun typingEachDigitReportsTheDigitsSoFarAndTheWholeValueOnceAllAreFilled() {
        val (root, nodes) = fields()
        // size = 4 gives four editable fields.
        assertEquals(4, nodes.size)
        "4711".forEachIndexed { i, c -> type(root, i, c.toString()) }
        // Each digit reports the digits so far, "4" up to "4711", while the whole value is
        // reported once, when the last field is filled.
        assertEquals(listOf("4", "47", "471", "4711"), partial)
        assertEquals(listOf("4711"), complete)
    }

    @Test
    fun aLetterOrMoreThanOneCharacterIsRefused() {
        val (root, _) = fields()
        type(root, 0, "a")
        type(root, 0, "12")
        // Neither "a" nor "12" is taken: the first field stays empty and no partial value is
        // reported.
        assertEquals("", text(root, 0))
        assertEquals(emptyList<String>(), partial)
    }
}

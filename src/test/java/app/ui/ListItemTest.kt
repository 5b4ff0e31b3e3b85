/*
 * Renders ListItem in a bare ComponentActivity and reads back what it shows from the unmerged
 * semantics tree, in tree order. One helper lists the text of each node, another lists the parts
 * of a text that carry bold span styles. The test checks which lines appear and which part of a
 * HighlightedText is bold.
 */
package app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.composeRoot

@RunWith(RobolectricTestRunner::class)
class ListItemTest {

    /**
     * topText is null and bottomText is fixed, so the lines returned show whether an absent line
     * is left out.
     */
    private fun texts(text: DisplayText): List<AnnotatedString> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ListItem(topText = null, text = text, bottomText = "Office 2") }
        shadowOf(Looper.getMainLooper()).idle()
        val out = mutableListOf<AnnotatedString>()
        // Depth-first over unmerged nodes, so each Text node counts apart and the order follows
        // the tree.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { out += it }
            node.children.forEach { walk(it) }
        }
        walk(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * The substrings under bold span styles, taken from each span's start and end.
     */
    private fun bold(text: AnnotatedString) =
        text.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { text.text.substring(it.start, it.end) }

    @Test
    fun aSearchMatchIsShownInBoldWhateverItsCaseAndOnlyTheLinesGivenAreShown() {
        // "CENTRE" still marks "Centre", so the match ignores case.
        val shown = texts(DisplayText.HighlightedText("Kigali Centre", "CENTRE"))
        // With topText null only two lines appear: the text and "Office 2".
        assertEquals(listOf("Kigali Centre", "Office 2"), shown.map { it.text })
        assertEquals(listOf("Centre"), bold(shown[0]))

        // A query that does not occur leaves the text without any bold part.
        assertEquals(emptyList<String>(), bold(texts(DisplayText.HighlightedText("Kigali Centre", "Huye"))[0]))
    }
}

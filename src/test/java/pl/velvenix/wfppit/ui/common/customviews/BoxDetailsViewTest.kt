/*
 * Checks how BoxDetailsView.showBox lays out a box for a search query. A box with an old number
 * shows the old and generated number containers and hides the plain one. A box whose old number is
 * blank shows only the plain number. In each shown number every occurrence of the query is
 * highlighted, matched without regard to case.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.velvenix.wfppit.domain.model.Box

@RunWith(RobolectricTestRunner::class)
class BoxDetailsViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = BoxDetailsView(activity, Robolectric.buildAttributeSet().build())

    /**
     * Only the number and old number vary; every other field is empty or null.
     */
    private fun box(number: String, oldNumber: String?) =
        Box("b1", number, oldNumber, null, emptyList(), null, null, null, null)

    /**
     * Returns the text under each ForegroundColorSpan so a test can compare the highlighted parts.
     * The cast fails if the text is not Spanned.
     */
    private fun highlighted(text: CharSequence): List<String> = (text as Spanned).let { s ->
        s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() }
    }

    @Test
    fun aRenumberedBoxShowsItsOldAndNewNumbersAPlainBoxOnlyItsNumberEachMatchHighlighted() {
        // The query "42" occurs once in "BX-0042" and once in "old-42", so each number yields one
        // highlighted "42".
        view.showBox(box("BX-0042", "old-42"), "42")
        with(view.binding) {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
                listOf(oldBoxContainer.visibility, generatedBoxContainer.visibility, boxContainer.visibility))
            assertEquals(listOf("42"), highlighted(oldBoxNumber.text))
            assertEquals(listOf("42"), highlighted(generatedBoxNumber.text))
        }

        // An old number of a single space counts as absent, so only the plain container shows.
        // "BX" matches both "bx" ends of "bx-7-bx", giving two highlights.
        view.showBox(box("bx-7-bx", " "), "BX")
        with(view.binding) {
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
                listOf(oldBoxContainer.visibility, generatedBoxContainer.visibility, boxContainer.visibility))
            assertEquals(listOf("bx", "bx"), highlighted(boxNumber.text))
        }
    }
}

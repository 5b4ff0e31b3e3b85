/*
 * Checks that KeyValueInfoView puts a label resource and a value into one TextView as "label:
 * value". The label and the value are coloured by separate spans. The maxLines attribute the view
 * was built with is passed on to that TextView.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.velvenix.wfppit.productiontest.R

@RunWith(RobolectricTestRunner::class)
class KeyValueInfoViewTest {

    @Test
    fun theLabelAndValueShowOnOneLineStyledApartWithTheLinesTheLayoutAllows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "2").build()
        val view = KeyValueInfoView(activity, attrs)

        view.setLabelAndValue(R.string.box_label, "BX-42")

        val text = view.findViewById<TextView>(R.id.keyValueTextView)
        assertEquals("Box: BX-42", text.text.toString())
        assertEquals(2, text.maxLines)
        val spans = (text.text as Spanned).let { s ->
            s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.getSpanStart(it) to s.getSpanEnd(it) }
        }
        // In "Box: BX-42", the label span covers 0 to 4 ("Box:") and the value span covers 5 to 10
        // ("BX-42"), leaving the space at 4 unstyled. Sorting by start removes any dependence on
        // the order getSpans returns.
        assertEquals(listOf(0 to 4, 5 to 10), spans.sortedBy { it.first })
    }
}

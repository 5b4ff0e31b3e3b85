/*
 * Checks DigitsInputView built with and without a digitCount attribute. With no attribute it uses
 * three fields and hides the fourth; with 4 it shows the fourth. Each change reports the joined
 * input, and onComplete fires once the last field is filled. Typing into a filled field keeps only
 * the newest digit.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.velvenix.wfppit.productiontest.R

@RunWith(RobolectricTestRunner::class)
class DigitsInputViewTest {

    /**
     * Builds a new activity for each view. The attribute is left out when digitCount is null, so
     * the view's own default applies. The view is set as content so it is attached when its fields
     * are read.
     */
    private fun digitsView(digitCount: Int?): DigitsInputView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().apply {
            if (digitCount != null) addAttribute(R.attr.digitCount, "$digitCount")
        }.build()
        return DigitsInputView(activity, attrs).also { activity.setContentView(it) }
    }

    @Test
    fun threeDigitsCompleteTheInputAndTheLastOneReportsIt() {
        val view = digitsView(digitCount = null)
        val inputs = mutableListOf<String>()
        var completed = 0
        view.onInputChanged = functional.ValueCallback { inputs += it }
        view.onComplete = functional.Action { completed++ }

        // Each setText goes through the view's text handling. After "1", "2" and "3", the input
        // callback has seen "1", "12" and "123", and completion is reported only on the third.
        view.findViewById<EditText>(R.id.firstDigit).setText("1")
        view.findViewById<EditText>(R.id.secondDigit).setText("2")
        assertFalse(view.isComplete())
        assertEquals(0, completed)
        view.findViewById<EditText>(R.id.thirdDigit).setText("3")

        assertTrue(view.isComplete())
        assertEquals(1, completed)
        assertEquals("123", view.getInput())
        assertEquals(listOf("1", "12", "123"), inputs)
        assertEquals(android.view.View.GONE, view.findViewById<EditText>(R.id.fourthDigit).visibility)
    }

    @Test
    fun fourDigitsNeedTheFourthFieldAndATypedDigitReplacesTheOldOne() {
        val view = digitsView(digitCount = 4)
        // setDigits fills three of the four fields, so the input is not yet complete.
        view.setDigits("123")
        assertFalse(view.isComplete())

        val fourth = view.findViewById<EditText>(R.id.fourthDigit)
        assertEquals(android.view.View.VISIBLE, fourth.visibility)
        // append adds "7" after "4", yet the field then holds only "7". The newer digit replaces
        // the older one, and the joined input becomes "1237".
        fourth.setText("4")
        fourth.append("7")

        assertEquals("7", fourth.text.toString())
        assertTrue(view.isComplete())
        assertEquals("1237", view.getInput())
    }
}

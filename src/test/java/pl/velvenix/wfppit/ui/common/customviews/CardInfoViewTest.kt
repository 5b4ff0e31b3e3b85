/*
 * Checks CardInfoView.showInformation. A field shows only if it is listed in the configuration and
 * carries a usable value. A reference number shown from payment has its last four digits set apart
 * by exactly one colour span. A later setBoxNumber with a real value makes the box row visible.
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
import pl.velvenix.wfppit.session.CardInformation

@RunWith(RobolectricTestRunner::class)
class CardInfoViewTest {

    @Test
    fun onlyTheConfiguredFieldsWithAValueShowAndAPaymentReferenceStressesItsLastDigits() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CardInfoView(activity, Robolectric.buildAttributeSet().build())

        // Household id and sequence have values but are not listed, so they stay hidden. Batch
        // "null-null" and box " " are listed but treated as empty, so they hide too. Only the
        // reference number shows.
        view.showInformation(
            listOf(CardInformation.BATCH, CardInformation.BOX, CardInformation.REFERENCE_NUMBER),
            householdId = "HH-1", batch = "null-null", box = " ", sequence = "7",
            referenceNumber = "12345678", isCalledFromPayment = true,
        )

        with(view.binding) {
            assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
                listOf(householdIdGroup, batchGroup, boxGroup, sequenceGroup, referenceNumberGroup).map { it.visibility })
            val reference = referenceNumberValue.text as Spanned
            // single() fails unless exactly one span exists. Of "12345678", only "5678" is
            // coloured.
            val stressed = reference.getSpans(0, reference.length, ForegroundColorSpan::class.java).single()
            assertEquals("5678", reference.subSequence(reference.getSpanStart(stressed), reference.getSpanEnd(stressed)).toString())
        }
        // The box row, hidden above for a blank value, shows once a real number is set.
        view.setBoxNumber("BX-9")
        assertEquals(View.VISIBLE, view.binding.boxGroup.visibility)
    }
}

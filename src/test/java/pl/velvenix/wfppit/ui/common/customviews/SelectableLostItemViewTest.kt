/*
 * Checks SelectableLostItemView. setItemGroup shows a lost instrument's barcode as the title and
 * its ISO distribution time, reformatted, as the subtitle. The selected flag picks the background
 * drawable, and setSelectedItem switches it afterwards.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import app.distribution.model4.LostPaymentInstrument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.productiontest.R

@RunWith(RobolectricTestRunner::class)
class SelectableLostItemViewTest {

    @Test
    fun aLostItemShowsItsBarcodeAndDistributionTimeAndItsSelectionSwitchesTheBackground() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SelectableLostItemView(activity, Robolectric.buildAttributeSet().build())

        view.setItemGroup(LostPaymentInstrument("BC-1", "2024-03-05T14:07:00.000Z", isSelected = true))

        assertEquals("BC-1", view.binding.title.text.toString())
        // The subtitle uses the day.month.year @ hour:minute form.
        assertEquals("Distributed on 05.03.2024 @ 14:07", view.binding.subtitle.text.toString())
        // Backgrounds are told apart by the resource id the Robolectric shadow records for the
        // drawable.
        assertEquals(R.drawable.background_card_scan_selected, shadowOf(view.background).createdFromResId)
        view.setSelectedItem(false)
        assertEquals(R.drawable.background_card_scan, shadowOf(view.background).createdFromResId)
    }
}

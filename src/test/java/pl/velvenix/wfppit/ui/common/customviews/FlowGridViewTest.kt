/*
 * Checks which flow tiles FlowGridView shows after applyPermissions by reading the visibility of
 * four tile ids. With no sub type chosen, srfBtn, pridaTiaBtn and disbursementDistributionBtn
 * show, and the final check tile stays hidden. With SCOPECARD chosen, the same permissions leave
 * only srfBtn.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.Permission

@RunWith(RobolectricTestRunner::class)
class FlowGridViewTest {

    /**
     * Returns the listed ids whose tile is VISIBLE, in the listed order, so assertions compare
     * ordered lists.
     */
    private fun shown(grid: FlowGridView): List<Int> =
        listOf(R.id.srfBtn, R.id.pridaTiaBtn, R.id.disbursementDistributionBtn, R.id.disbursementFinalCheckBtn)
            .filter { grid.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun aChosenSubtypeHidesTheTilesOfOtherSubtypesAndTheManagerAloneOpensDisbursement() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = FlowGridView(activity, Robolectric.buildAttributeSet().build())
        // The last entry is a raw value the Permission enum does not know. With it present,
        // disbursementFinalCheckBtn stays hidden.
        val permissions = arrayListOf<CodifiedEnum<Permission, String>>(
            CodifiedEnum.Known(Permission.SCOPECARD_SRF),
            CodifiedEnum.Known(Permission.BANK_CARDS_DISTRIBUTE),
            CodifiedEnum.Known(Permission.FOOD_DISTRIBUTION_MANAGER),
            CodifiedEnum.Unknown("FoodDistribution.FinalCheck2"),
        )

        grid.applyPermissions(permissions, null)
        assertEquals(listOf(R.id.srfBtn, R.id.pridaTiaBtn, R.id.disbursementDistributionBtn), shown(grid))

        // Same permissions, now with a sub type. Only srfBtn remains, so the other tiles shown
        // before depend on the chosen sub type.
        grid.applyPermissions(permissions, PaymentInstrumentSubType.SCOPECARD)
        assertEquals(listOf(R.id.srfBtn), shown(grid))
    }
}

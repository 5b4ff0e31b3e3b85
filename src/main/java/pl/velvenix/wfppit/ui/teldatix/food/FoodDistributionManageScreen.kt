package pl.velvenix.wfppit.ui.teldatix.food

import android.view.View
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.DisbursementCounters

/**
 * Bare: the food distribution's manage screen, opened by nothing; only
 * ScreenCallbackDispatcher's case 12 names it, filling its two views (the distribution site and
 * today's counters).
 */
class FoodDistributionManageScreen : BaseFragment() {
    lateinit var binding: Binding

    /** The screen's two views, under the names the case reads. */
    class Binding(val k: View, val m: View)
}

/** What ScreenCallbackDispatcher's case 12 shows on the food distribution's manage screen. */
data class FoodDistributionData(
    val distributionSiteName: String? = null,
    val disbursementCounters: DisbursementCounters? = null,
)

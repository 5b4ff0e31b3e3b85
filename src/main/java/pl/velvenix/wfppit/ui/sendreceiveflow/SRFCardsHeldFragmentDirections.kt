package pl.velvenix.wfppit.ui.sendreceiveflow

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

/**
 * Where the cards-held screen leads.
 */
object SRFCardsHeldFragmentDirections {
    /**
     * To the report of the box, as lost, damaged or destroyed.
     */
    fun actionSrfCardsHeldToSrfCardsHeldReport(box: Box, reportType: ReportType?): NavDirections = object : NavDirections {
        override val actionId = R.id.action_srfCardsHeld_to_srfCardsHeldReport
        override val arguments = bundleOf("box" to box, "reportType" to reportType)
    }
}

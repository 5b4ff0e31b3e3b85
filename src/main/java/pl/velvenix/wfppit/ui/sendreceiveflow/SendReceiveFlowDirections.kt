package pl.velvenix.wfppit.ui.sendreceiveflow

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

/**
 * Where the send-and-receive lists lead.
 */
object SendReceiveFlowDirections {
    /**
     * To the report of the box, as lost, damaged or destroyed.
     */
    fun actionToReport(box: Box, reportType: ReportType?): NavDirections = object : NavDirections {
        override val actionId = R.id.actionToReport
        override val arguments = bundleOf("box" to box, "reportType" to reportType)
    }

    /**
     * To the details of the box, under the "box" argument.
     */
    class OpenBoxDetails(box: Box) : NavDirections {
        override val actionId = R.id.showSRFReceiveCardsDetailsScreen
        override val arguments = bundleOf("box" to box)
    }
}

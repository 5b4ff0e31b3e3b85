/*
 * Report-as-lost callback for a handed-over box row: invoking it navigates to the report screen
 * with the row's box and the lost report type.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.sendreceiveflow.SendReceiveFlowDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

class ReportAsLostAction(private val adapter: HandedOverBoxAdapter, private val item: Box) : () -> Unit {
    override fun invoke() {
        adapter.vm.navigator.navigate(SendReceiveFlowDirections.actionToReport(box = item, reportType = ReportType.LOST))
    }
}
